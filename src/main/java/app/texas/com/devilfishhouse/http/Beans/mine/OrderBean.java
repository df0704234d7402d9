/*
 * Read-only order record whose createTime is a long, unlike the text createTime in DidiBean, with
 * halls, demand, area, totalPrice and remark as strings.
 */
package app.texas.com.devilfishhouse.http.Beans.mine;

public class OrderBean {
    private String id;
    private long createTime;
    private String halls;
    private String demand;
    private String area;
    private String totalPrice;
    private String remark;

    public String getId() { return id; }
    public long getCreateTime() { return createTime; }
    public String getHalls() { return halls; }
    public String getDemand() { return demand; }
    public String getArea() { return area; }
    public String getTotalPrice() { return totalPrice; }
    public String getRemark() { return remark; }
}
