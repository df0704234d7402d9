/*
 * Read-only holder of a single val string, with no setter.
 */
package app.texas.com.devilfishhouse.view.bean;

public class VersionBean {
    private String val;

    public String getVal() { return val; }
}
