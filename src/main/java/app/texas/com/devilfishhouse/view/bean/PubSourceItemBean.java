/*
 * Read-only holder of a dictId string and its val string; there are no setters.
 */
package app.texas.com.devilfishhouse.view.bean;

public class PubSourceItemBean {
    private String dictId;
    private String val;

    public String getDictId() { return dictId; }
    public String getVal() { return val; }
}
