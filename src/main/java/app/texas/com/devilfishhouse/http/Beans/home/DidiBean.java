/*
 * Read-only record with a long id and demand, halls, area, totalPrice, village, remark and
 * createTime all held as text, so callers must parse numbers themselves before any arithmetic.
 */
package app.texas.com.devilfishhouse.http.Beans.home;

public class DidiBean {
    private long id;
    private String demand;
    private String halls;
    private String area;
    private String totalPrice;
    private String village;
    private String remark;
    private String createTime;

    public long getId() { return id; }
    public String getDemand() { return demand; }
    public String getHalls() { return halls; }
    public String getArea() { return area; }
    public String getTotalPrice() { return totalPrice; }
    public String getVillage() { return village; }
    public String getRemark() { return remark; }
    public String getCreateTime() { return createTime; }
}
