/*
 * Describes one fee choice with its price texts, referee reward and month count; every field is
 * read-only except select, which callers flip through setSelect to mark the chosen item.
 */
package app.texas.com.devilfishhouse.http.Beans;

public class VipFeeItemBean {
    private String fee;
    private String discountPrice;
    private String payText;
    private String discountText;
    private int month;
    private String refereeReward;
    private boolean select;

    public String getFee() { return fee; }
    public String getDiscountPrice() { return discountPrice; }
    public String getPayText() { return payText; }
    public String getDiscountText() { return discountText; }
    public int getMonth() { return month; }
    public String getRefereeReward() { return refereeReward; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
