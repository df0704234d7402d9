/*
 * Holds one banner's pic and the estateId it refers to.
 */
package app.texas.com.devilfishhouse.http.Beans;

public class BannerBean {
    private String pic;
    private int estateId;

    public String getPic() { return pic; }
    public int getEstateId() { return estateId; }
}
