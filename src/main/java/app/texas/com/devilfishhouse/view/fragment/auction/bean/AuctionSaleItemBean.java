/*
 * Holds one sale listing, almost every detail kept as a String, plus a top flag and a list of
 * media files. Only top can change after the item is filled, through setTop; everything else is
 * read-only. Each media entry is a nested Media holder of url, name and suffix.
 */
package app.texas.com.devilfishhouse.view.fragment.auction.bean;

import java.util.List;

public class AuctionSaleItemBean {
    private String id;
    private String title;
    private String xiaoQu;
    private String houseHold;
    private String area;
    private String years;
    /**
     * price, unitPrice, marketPrice and proxyFee are text, so arithmetic needs parsing first;
     * Utils.getDouble turns null or empty into 0 and throws on other non-numeric text.
     */
    private String price;
    private String unitPrice;
    private String decoration;
    private String chaoXiang;
    private String floor;
    private String buildingType;
    private String elevator;
    private String doubleGas;
    private String utilities;
    private String propertyCosts;
    private String propertyYears;
    private String propertyType;
    private String marketPrice;
    private String homeBuyingPoint;
    private String houseDesc;
    private String serviceIntroduction;
    private String proxyFee;
    private String contactMobile;
    /**
     * latitude and longitude are also text and must be parsed before use as coordinates; either
     * stays null when never set.
     */
    private String latitude;
    private String longitude;
    private String auctionProgress;
    private String indate;
    private String fpSaleTime;
    private String listUrl;
    /**
     * top is the only field with a setter, so it can be changed locally after filling; as a
     * primitive boolean it defaults to false.
     */
    private boolean top;
    /**
     * media stays null when never filled, so check it before indexing.
     */
    private List<Media> media;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getXiaoQu() { return xiaoQu; }
    public String getHouseHold() { return houseHold; }
    public String getArea() { return area; }
    public String getYears() { return years; }
    public String getPrice() { return price; }
    public String getUnitPrice() { return unitPrice; }
    public String getDecoration() { return decoration; }
    public String getChaoXiang() { return chaoXiang; }
    public String getFloor() { return floor; }
    public String getBuildingType() { return buildingType; }
    public String getElevator() { return elevator; }
    public String getDoubleGas() { return doubleGas; }
    public String getUtilities() { return utilities; }
    public String getPropertyCosts() { return propertyCosts; }
    public String getPropertyYears() { return propertyYears; }
    public String getPropertyType() { return propertyType; }
    public String getMarketPrice() { return marketPrice; }
    public String getHomeBuyingPoint() { return homeBuyingPoint; }
    public String getHouseDesc() { return houseDesc; }
    public String getServiceIntroduction() { return serviceIntroduction; }
    public String getProxyFee() { return proxyFee; }
    public String getContactMobile() { return contactMobile; }
    public String getLatitude() { return latitude; }
    public String getLongitude() { return longitude; }
    public String getAuctionProgress() { return auctionProgress; }
    public String getIndate() { return indate; }
    public String getFpSaleTime() { return fpSaleTime; }
    public String getListUrl() { return listUrl; }
    public boolean isTop() { return top; }
    public void setTop(boolean top) { this.top = top; }
    public List<Media> getMedia() { return media; }

    /**
     * Static nested, so it can be created without an enclosing item; one file's url, name and
     * suffix, all as text.
     */
    public static class Media {
        private String url;
        private String name;
        private String suffix;

        public String getUrl() { return url; }
        public String getName() { return name; }
        public String getSuffix() { return suffix; }
    }
}
