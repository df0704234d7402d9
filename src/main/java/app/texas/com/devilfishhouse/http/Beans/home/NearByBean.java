/*
 * Read-only map point with id, type, name and mobile strings plus latitude and longitude doubles,
 * which read 0.0 when not set.
 */
package app.texas.com.devilfishhouse.http.Beans.home;

public class NearByBean {
    private String id;
    private String type;
    private String name;
    private String mobile;
    private double latitude;
    private double longitude;

    public String getId() { return id; }
    public String getType() { return type; }
    public String getName() { return name; }
    public String getMobile() { return mobile; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
}
