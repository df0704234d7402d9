/*
 * Read-only listing record for one house: a String id next to an int xiaoquid, descriptive text
 * fields such as price, area, floor and chaoxiang, a pic, and coordinates as doubles.
 */
package app.texas.com.devilfishhouse.http.Beans.home;

public class SecondHandHouseBean {
    private String id;
    private int xiaoquid;
    private String name;
    private String title;
    /**
     * price and area are text, so sorting or summing them needs parsing first.
     */
    private String price;
    private String contactsmobile;
    private String houseType;
    private String area;
    private String floor;
    private String decoration;
    private String years;
    private String household;
    private String huxing;
    private String gongnuan;
    private String jishuifangshi;
    private String chaoxiang;
    private String pic;
    private String des;
    private String quyu;
    /**
     * latitude and longitude default to 0.0 when absent, which callers cannot tell apart from a
     * real point at 0,0.
     */
    private double latitude;
    private double longitude;

    public String getId() { return id; }
    public int getXiaoquid() { return xiaoquid; }
    public String getName() { return name; }
    public String getTitle() { return title; }
    public String getPrice() { return price; }
    public String getContactsmobile() { return contactsmobile; }
    public String getHouseType() { return houseType; }
    public String getArea() { return area; }
    public String getFloor() { return floor; }
    public String getDecoration() { return decoration; }
    public String getYears() { return years; }
    public String getHousehold() { return household; }
    public String getHuxing() { return huxing; }
    public String getGongnuan() { return gongnuan; }
    public String getJishuifangshi() { return jishuifangshi; }
    public String getChaoxiang() { return chaoxiang; }
    public String getPic() { return pic; }
    public String getDes() { return des; }
    public String getQuyu() { return quyu; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
}
