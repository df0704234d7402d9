/*
 * Holds one record of text values and three boolean flags. Each value is reached only through its
 * getter and setter, with no checks or conversion. DeductionCommunityDetailsFr takes an instance
 * from AuctionDetailsBean and copies most of the String values into text views. It also splits pic
 * into image pages and parses latitude and longitude into doubles for its map marker. Prices,
 * counts, rates and coordinates are all kept as Strings, so any parsing or formatting falls to
 * whoever reads them.
 */
package app.texas.com.devilfishhouse.view.fragment.auction.bean;

public class AuctionItemBean {
    private String id;
    private String dizhi;
    private String xiaoqu;
    private String average_price_esf;
    private String rent_ave;
    private String rent_num;
    private String sale_ave;
    private String sale_num;
    /**
     * Shown as-is in the fourth description row of the details page.
     */
    private String double_gas;
    private String traffic;
    private String education;
    private String medical_package;
    private String life_shopping;
    private String entertainment;
    /**
     * A comma-separated list of picture strings; the details page splits it on commas for its
     * image pager and treats null or "" as no pictures.
     */
    private String pic;
    private String fp_sale_ave;
    private String fp_sale_num;
    /**
     * gd_sale_num and gd_sale_ave feed the details page's on-sale line and headline price, unlike
     * the other sale and rent pairs.
     */
    private String gd_sale_num;
    private String gd_sale_ave;
    /**
     * These three start as "" rather than null, unlike every other String field here, so their
     * getters return "" until a setter replaces the value; storing null through the setter makes
     * them return null.
     */
    private String fp_discount_rate="";
    private String fp_start_price="";
    private String fp_sale_time="";
    private String if_attention;
    private String create_time;


    private String property_type;
    private String build_type;
    private String years;
    private String property_years;
    private String developer;
    private String property_company;
    private String volume_rate;
    private String greening_rate;
    /**
     * Both coordinates stay Strings here; the details page parses each with Double.parseDouble
     * only when it is non-empty, so "" or null leaves that axis at 0, while text that is not a
     * number makes the parse throw NumberFormatException.
     */
    private String longitude;//经度
    private String latitude;//纬度
    /**
     * Shown as-is in the sixth description row of the details page.
     */
    private String property_costs;

    /**
     * The three flags default to false and use is-prefixed getters, the JavaBean form for
     * booleans.
     */
    private boolean chescks;
    private boolean ches;
    private boolean checkeds;

    /**
     * On a fresh instance this returns "" because of the field initializer, as do the start-price
     * and sale-time getters below.
     */
    public String getFp_discount_rate() {
        return fp_discount_rate;
    }

    /**
     * Setters store the value as given, with no trimming, validation or null handling.
     */
    public void setFp_discount_rate(String fp_discount_rate) {
        this.fp_discount_rate = fp_discount_rate;
    }

    public String getFp_start_price() {
        return fp_start_price;
    }

    public void setFp_start_price(String fp_start_price) {
        this.fp_start_price = fp_start_price;
    }

    public String getFp_sale_time() {
        return fp_sale_time;
    }

    public void setFp_sale_time(String fp_sale_time) {
        this.fp_sale_time = fp_sale_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getFp_sale_num() {
        return fp_sale_num;
    }

    public void setFp_sale_num(String fp_sale_num) {
        this.fp_sale_num = fp_sale_num;
    }

    public String getFp_sale_ave() {
        return fp_sale_ave;
    }

    public void setFp_sale_ave(String fp_sale_ave) {
        this.fp_sale_ave = fp_sale_ave;
    }

    public String getGd_sale_num() {
        // The details page wraps this count in its on-sale line, so "5" is shown as 出售房源：5 套.
        return gd_sale_num;
    }

    public void setGd_sale_num(String gd_sale_num) {
        this.gd_sale_num = gd_sale_num;
    }

    public String getGd_sale_ave() {
        // The details page puts this text straight into its price view with no unit or formatting
        // added.
        return gd_sale_ave;
    }

    public void setGd_sale_ave(String gd_sale_ave) {
        this.gd_sale_ave = gd_sale_ave;
    }

    public boolean isChes() {
        return ches;
    }

    public void setChes(boolean ches) {
        this.ches = ches;
    }

    public boolean isCheckeds() {
        return checkeds;
    }

    public void setCheckeds(boolean checkeds) {
        this.checkeds = checkeds;
    }

    public boolean isChescks() {
        return chescks;
    }

    public void setChescks(boolean chescks) {
        this.chescks = chescks;
    }


    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getDouble_gas() {
        return double_gas;
    }

    public void setDouble_gas(String double_gas) {
        this.double_gas = double_gas;
    }

    public String getEntertainment() {
        return entertainment;
    }

    public void setEntertainment(String entertainment) {
        this.entertainment = entertainment;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getMedical_package() {
        return medical_package;
    }

    public void setMedical_package(String medical_package) {
        this.medical_package = medical_package;
    }

    /**
     * Returns the raw joined string; splitting, counting and empty checks are left to the caller.
     */
    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getGreening_rate() {
        return greening_rate;
    }

    public void setGreening_rate(String greening_rate) {
        this.greening_rate = greening_rate;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getLife_shopping() {
        return life_shopping;
    }

    public void setLife_shopping(String life_shopping) {
        this.life_shopping = life_shopping;
    }

    public String getProperty_years() {
        return property_years;
    }

    public void setProperty_years(String property_years) {
        this.property_years = property_years;
    }

    public String getRent_ave() {
        return rent_ave;
    }

    public void setRent_ave(String rent_ave) {
        this.rent_ave = rent_ave;
    }

    public String getIf_attention() {
        return if_attention;
    }

    public void setIf_attention(String if_attention) {
        this.if_attention = if_attention;
    }

    public String getProperty_type() {
        return property_type;
    }

    public void setProperty_type(String property_type) {
        this.property_type = property_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProperty_costs() {
        return property_costs;
    }

    public void setProperty_costs(String property_costs) {
        this.property_costs = property_costs;
    }

    public String getProperty_company() {
        return property_company;
    }

    public void setProperty_company(String property_company) {
        this.property_company = property_company;
    }

    public String getBuild_type() {
        return build_type;
    }

    public void setBuild_type(String build_type) {
        this.build_type = build_type;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTraffic() {
        return traffic;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    public String getDizhi() {
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public String getRent_num() {
        return rent_num;
    }

    public void setRent_num(String rent_num) {
        this.rent_num = rent_num;
    }

    public String getSale_num() {
        return sale_num;
    }

    public void setSale_num(String sale_num) {
        this.sale_num = sale_num;
    }

    public String getSale_ave() {
        return sale_ave;
    }

    public void setSale_ave(String sale_ave) {
        this.sale_ave = sale_ave;
    }

    public String getXiaoqu() {
        return xiaoqu;
    }

    public void setXiaoqu(String xiaoqu) {
        this.xiaoqu = xiaoqu;
    }

    public String getAverage_price_esf() {
        return average_price_esf;
    }

    public void setAverage_price_esf(String average_price_esf) {
        this.average_price_esf = average_price_esf;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public String getVolume_rate() {
        return volume_rate;
    }

    public void setVolume_rate(String volume_rate) {
        this.volume_rate = volume_rate;
    }


}
