/*
 * Holds a parsed list reply: the fragment passes the JSON text to JsonUtils.fromJson with this
 * class, checks the code inherited from BaseBean, and then gives getDataList to its list adapter.
 * Each SaleEntity describes one listing. Every value is kept as a String, including
 * numeric-looking ones such as price, area and the coordinates, so any arithmetic or comparison
 * needs the caller to parse first. The fragment uses this same class for both the sale and the
 * rent list replies.
 */
package app.texas.com.devilfishhouse.view.fragment.plot.list_detail;

import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;

import java.util.List;

/**
 * BaseBean supplies getCode; the fragment treats 0 as success and ignores dataList for any other
 * code.
 */
public class SaleListBean extends BaseBean {

    /**
     * Null when the reply carries no list, and both fragment callbacks check for that before
     * building an adapter; the row click handlers index into this list, so it must not be replaced
     * after the adapter is created.
     */
    private List<SaleEntity> dataList;

    public List<SaleEntity> getDataList() {
        return dataList;
    }

    public void setDataList(List<SaleEntity> dataList) {
        this.dataList = dataList;
    }

    /**
     * A non-static inner class, so every instance holds a reference to an enclosing SaleListBean
     * and cannot be constructed without one.
     */
    public class SaleEntity {

        /**
         * The value the fragment puts under the "id" key when a row is tapped, so it selects the
         * listing shown on the detail page that opens.
         */
        private String id;
        private String title;
        private String building_type;
        private String price;
        private String area;
        private String floor;
        private String chaoxiang;
        private String pic;
        private String decoration;
        private String state;
        /**
         * Kept separately from price; nothing here derives one from the other, so the two hold
         * whatever the reply sent, even if they disagree.
         */
        private String unit_price;
        private String contactsmobile;
        /**
         * Coordinates are Strings, so a caller that needs numbers must parse them, e.g. with
         * Double.parseDouble, which throws on null or an empty string.
         */
        private String longitude;
        private String latitude;
        private String houseid;
        private String household;
        private String xiaoqu;
        private String create_person;
        /**
         * Timestamps stay as raw text, so their format is whatever the reply uses and any sorting
         * by them must parse first.
         */
        private String create_time;
        private String refresh_time;
        private String property_years;
        private String years;
        private String elevator;
        private String check_type;
        private String ways;
        private String utilities;
        private String pay_type;
        private String look_time;
        private String double_gas;
        private String property_costs;
        private String property_type;
        private String if_sole;
        private String trading_years;
        private String owner_mentality;
        private String home_buying_point;
        private String service_introduction;
        private String dec;
        /**
         * A String rather than a boolean, so callers compare its text instead of testing a flag,
         * and null means the reply omitted it.
         */
        private String ifAttention;

        /**
         * A separate field from id; the fragment's row click handlers read getId, not this value.
         */
        public String getHouseid() {
            return houseid;
        }

        public void setHouseid(String houseid) {
            this.houseid = houseid;
        }

        public String getDec() {
            return dec;
        }

        public void setDec(String dec) {
            this.dec = dec;
        }

        public String getIfAttention() {
            return ifAttention;
        }

        public void setIfAttention(String ifAttention) {
            this.ifAttention = ifAttention;
        }

        public String getWays() {
            return ways;
        }

        public void setWays(String ways) {
            this.ways = ways;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getLook_time() {
            return look_time;
        }

        public void setLook_time(String look_time) {
            this.look_time = look_time;
        }

        public String getCheck_type() {
            return check_type;
        }

        public void setCheck_type(String check_type) {
            this.check_type = check_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCreate_person() {
            return create_person;
        }

        public void setCreate_person(String create_person) {
            this.create_person = create_person;
        }

        public String getYears() {
            return years;
        }

        public void setYears(String years) {
            this.years = years;
        }

        public String getBuilding_type() {
            return building_type;
        }

        public void setBuilding_type(String building_type) {
            this.building_type = building_type;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getChaoxiang() {
            return chaoxiang;
        }

        public void setChaoxiang(String chaoxiang) {
            this.chaoxiang = chaoxiang;
        }

        public String getDecoration() {
            return decoration;
        }

        public void setDecoration(String decoration) {
            this.decoration = decoration;
        }

        public String getElevator() {
            return elevator;
        }

        public void setElevator(String elevator) {
            this.elevator = elevator;
        }

        public String getDouble_gas() {
            return double_gas;
        }

        public void setDouble_gas(String double_gas) {
            this.double_gas = double_gas;
        }

        public String getUtilities() {
            return utilities;
        }

        public void setUtilities(String utilities) {
            this.utilities = utilities;
        }

        public String getProperty_costs() {
            return property_costs;
        }

        public void setProperty_costs(String property_costs) {
            this.property_costs = property_costs;
        }

        public String getProperty_years() {
            return property_years;
        }

        public void setProperty_years(String property_years) {
            this.property_years = property_years;
        }

        public String getProperty_type() {
            return property_type;
        }

        public void setProperty_type(String property_type) {
            this.property_type = property_type;
        }

        public String getTrading_years() {
            return trading_years;
        }

        public void setTrading_years(String trading_years) {
            this.trading_years = trading_years;
        }

        public String getIf_sole() {
            return if_sole;
        }

        public void setIf_sole(String if_sole) {
            this.if_sole = if_sole;
        }

        public String getHome_buying_point() {
            return home_buying_point;
        }

        public void setHome_buying_point(String home_buying_point) {
            this.home_buying_point = home_buying_point;
        }

        public String getOwner_mentality() {
            return owner_mentality;
        }

        public void setOwner_mentality(String owner_mentality) {
            this.owner_mentality = owner_mentality;
        }

        public String getService_introduction() {
            return service_introduction;
        }

        public void setService_introduction(String service_introduction) {
            this.service_introduction = service_introduction;
        }

        public String getDetails_follow() {
            return details_follow;
        }

        public void setDetails_follow(String details_follow) {
            this.details_follow = details_follow;
        }

        /**
         * Declared after its accessors; Java allows a field declaration anywhere in the class
         * body, so the getter and setter above refer to it normally.
         */
        private String details_follow;

        public String getXiaoquid() {
            return xiaoquid;
        }

        public void setXiaoquid(String xiaoquid) {
            this.xiaoquid = xiaoquid;
        }

        /**
         * Same placement as details_follow, declared below the methods that use it.
         */
        private String xiaoquid;

        /**
         * A per-listing copy; the fragment's header text comes from getXiaoqu on its separate
         * detail reply, not from these entries.
         */
        public String getXiaoqu() {
            return xiaoqu;
        }

        public void setXiaoqu(String xiaoqu) {
            this.xiaoqu = xiaoqu;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getContactsmobile() {
            return contactsmobile;
        }

        public void setContactsmobile(String contactsmobile) {
            this.contactsmobile = contactsmobile;
        }

        public String getRefresh_time() {
            return refresh_time;
        }

        public void setRefresh_time(String refresh_time) {
            this.refresh_time = refresh_time;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * Returned as a String and put into the Bundle unchanged with putString, unlike the
         * fragment's own int id, which is turned into a String with id + "".
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Kept as one String; nothing in this class splits it, so any list of pictures packed into
         * it must be split by the caller.
         */
        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHousehold() {
            return household;
        }

        public void setHousehold(String household) {
            this.household = household;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Like price, returned as unparsed text, so a null here reaches the caller unchanged.
         */
        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }
    }
}
