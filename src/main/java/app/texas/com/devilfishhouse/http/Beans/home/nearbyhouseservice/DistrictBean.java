/*
 * Read-only district entry with an int id, name, number and price as strings, and latitude and
 * longitude doubles that read 0.0 when not set.
 */
package app.texas.com.devilfishhouse.http.Beans.home.nearbyhouseservice;

public class DistrictBean {
    private int id;
    private String name;
    private String number;
    private String price;
    private double latitude;
    private double longitude;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getNumber() { return number; }
    public String getPrice() { return price; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
}
