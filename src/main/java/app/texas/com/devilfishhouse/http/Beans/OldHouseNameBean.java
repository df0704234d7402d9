/*
 * Holds id, xiaoqu, dizhi and coordinates; unlike the map beans, latitude and longitude are
 * strings here and need parsing before use as numbers.
 */
package app.texas.com.devilfishhouse.http.Beans;

public class OldHouseNameBean {
    private int id;
    private String xiaoqu;
    private String dizhi;
    private String latitude;
    private String longitude;

    public int getId() { return id; }
    public String getXiaoqu() { return xiaoqu; }
    public String getDizhi() { return dizhi; }
    public String getLatitude() { return latitude; }
    public String getLongitude() { return longitude; }
}
