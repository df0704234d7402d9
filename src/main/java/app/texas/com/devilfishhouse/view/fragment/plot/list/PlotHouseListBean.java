/*
 * Holds one parsed page of the community list: a next-page number and a list of DataListBean
 * entries. Each entry carries a community's display data plus three boolean flags that the client
 * sets. The list adapter reads pic, if_attention, xiaoqu, the sale and rent counts and averages
 * and create_time, and it flips ches when a checkbox is tapped. The other fields are plain
 * accessor pairs with no logic of their own.
 */
package app.texas.com.devilfishhouse.view.fragment.plot.list;

import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;

import java.util.List;

/**
 * Adds the page number and entry list to whatever BaseBean holds.
 */
public class PlotHouseListBean extends BaseBean {

    /**
     * An int field, so it stays 0 until setNextPage is called.
     */
    private int nextPage;
    /**
     * Stays null until set; the getter hands back the stored list itself rather than a copy.
     */
    private List<DataListBean> dataList;

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One community entry, also reused as the xiaoquInfo of PlotListDetailBean, so both screens
     * share these fields.
     */
    public static class DataListBean {
        /**
         * Flipped by the list adapter each time the row's checkbox is tapped.
         */
        private boolean ches;
        private boolean checkeds;
        /**
         * Read by the list adapter: true shows the row's checkbox, and false hides it entirely
         * with GONE.
         */
        private boolean chescks;
        private int id;
        /**
         * Kept as text; the adapter ticks the checkbox only when it equals "1", so "0", null and
         * any other value leave it clear.
         */
        private String if_attention;
        private String build_type;
        private String dizhi;
        private String property_costs;
        private String average_price_esf;
        private String create_time;
        private String property_type;
        private String years;
        private String traffic;
        private String greening_rate;
        private String property_company;
        private String life_shopping;
        private String volume_rate;
        private String medical_package;
        private String developer;
        private String xiaoqu;
        /**
         * sale_num, rent_num and sale_ave are ints that default to 0, while rent_ave below is a
         * String.
         */
        private int sale_num;
        private int rent_num;
        private int sale_ave;
        /**
         * The adapter appends "" to it, so a null rent_ave shows as "null", unlike the int fields,
         * which show "0".
         */
        private String rent_ave;
        private String property_years;
        /**
         * Coordinates are stored as text; nothing here parses them into numbers.
         */
        private String longitude;
        private String latitude;
        /**
         * May hold several picture paths separated by commas; the adapters split it and display
         * only the first.
         */
        private String pic;
        private String education;
        private String entertainment;
        private String double_gas;

        /**
         * Read and negated by the list adapter's click handler to toggle the flag.
         */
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

        /**
         * Returns the visibility flag that the adapter checks on every bind.
         */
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
         * Returns the raw comma-separated string; callers do the splitting.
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



        /**
         * Returns the text that the adapter compares against "1".
         */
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


        /**
         * An int id that defaults to 0 if it is never set.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        /**
         * 租售
         *
         * @return
         */
        public int getRent_num() {
            // An int, so the adapter turns it into text before display.
            return rent_num;
        }

        public void setRent_num(int rent_num) {
            this.rent_num = rent_num;
        }

        /**
         * 附近交通
         *
         * @return
         */
        public String getTraffic() {
            return traffic;
        }

        public void setTraffic(String traffic) {
            this.traffic = traffic;
        }

        /**
         * 地址
         *
         * @return
         */
        public String getDizhi() {
            // Returns the address text unchanged.
            return dizhi;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }

        /**
         * 日期
         *
         * @return
         */
        public String getCreate_time() {
            // Returns the stored text unchanged; no date parsing or formatting happens here.
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        /**
         * 出售
         *
         * @return
         */
        public int getSale_num() {
            // Shown in the list row's sale column after conversion to text.
            return sale_num;
        }

        public void setSale_num(int sale_num) {
            this.sale_num = sale_num;
        }

        public int getSale_ave() {
            // An int average, shown in the row's first average column.
            return sale_ave;
        }

        public void setSale_ave(int sale_ave) {
            this.sale_ave = sale_ave;
        }

        /**
         * 小区名
         *
         * @return
         */
        public String getXiaoqu() {
            // Shown as the row title in the community list.
            return xiaoqu;
        }

        public void setXiaoqu(String xiaoqu) {
            this.xiaoqu = xiaoqu;
        }

        /**
         * 均价（元/平)
         *
         * @return
         */
        public String getAverage_price_esf() {
            // Stored as text, separate from the int sale_ave that the list row displays.
            return average_price_esf;
        }

        public void setAverage_price_esf(String average_price_esf) {
            this.average_price_esf = average_price_esf;
        }

        /**
         * 开发商
         *
         * @return
         */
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
}
