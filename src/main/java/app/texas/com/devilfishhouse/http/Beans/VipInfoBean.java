/*
 * Holds an end date string and an isVip int.
 */
package app.texas.com.devilfishhouse.http.Beans;

public class VipInfoBean {

    private String endDate;
    /**
     * Starts at 0 even if setIsVip is never called, while endDate stays null.
     */
    private int isVip = 0;

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }
}
