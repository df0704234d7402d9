/*
 * Holds two string values, ps and record, each null until set and returned exactly as stored.
 */
package app.texas.com.devilfishhouse.http.Beans;

public class ChengjiaoBean {
    private String ps;
    private String record;

    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }
}
