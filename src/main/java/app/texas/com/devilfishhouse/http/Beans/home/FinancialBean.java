/*
 * Implements Serializable so instances can go through Java serialization; all four fields are
 * Strings, which are serializable themselves.
 */
package app.texas.com.devilfishhouse.http.Beans.home;

import java.io.Serializable;

public class FinancialBean implements Serializable {
    private String pic;
    private String summary;
    private String name;
    private String createTime;

    public String getPic() { return pic; }
    public String getSummary() { return summary; }
    public String getName() { return name; }
    public String getCreateTime() { return createTime; }
}
