/*
 * Read-only coupon record carrying two naming schemes side by side, start_time and end_time next
 * to endTime, name next to couponName, plus amt, estateName and an isUse int; readers should check
 * which of a pair is filled.
 */
package app.texas.com.devilfishhouse.http.Beans.mine;

public class CouponBean {
    private String id;
    private String name;
    private String start_time;
    private String end_time;
    private String amt;
    private String couponName;
    private String endTime;
    private String estateName;
    private int isUse;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getStart_time() { return start_time; }
    public String getEnd_time() { return end_time; }
    public String getAmt() { return amt; }
    public String getCouponName() { return couponName; }
    public String getEndTime() { return endTime; }
    public String getEstateName() { return estateName; }
    public int getIsUse() { return isUse; }
}
