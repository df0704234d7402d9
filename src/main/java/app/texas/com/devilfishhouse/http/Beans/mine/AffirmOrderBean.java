/*
 * Read-only order record with a long id, createTime as text, a mobile and username, an intro and
 * an orderNo string.
 */
package app.texas.com.devilfishhouse.http.Beans.mine;

public class AffirmOrderBean {
    private long id;
    private String createTime;
    private String mobile;
    private String username;
    private String intro;
    private String orderNo;

    public long getId() { return id; }
    public String getCreateTime() { return createTime; }
    public String getMobile() { return mobile; }
    public String getUsername() { return username; }
    public String getIntro() { return intro; }
    public String getOrderNo() { return orderNo; }
}
