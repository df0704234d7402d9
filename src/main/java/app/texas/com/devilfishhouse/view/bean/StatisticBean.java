/*
 * Holds two text values, estateNews and myCustomerReport, as a plain data bean built on BaseBean,
 * read and written only through its getters and setters.
 */
package app.texas.com.devilfishhouse.view.bean;

import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;

public class StatisticBean extends BaseBean {

    private String estateNews;
    private String myCustomerReport;

    public String getEstateNews() {
        return estateNews;
    }

    public void setEstateNews(String estateNews) {
        this.estateNews = estateNews;
    }

    public String getMyCustomerReport() {
        return myCustomerReport;
    }

    public void setMyCustomerReport(String myCustomerReport) {
        this.myCustomerReport = myCustomerReport;
    }
}
