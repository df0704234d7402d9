/*
 * Holds a code, an ifVip int, two fee values and an agentDescription string, each returned exactly
 * as set.
 */
package app.texas.com.devilfishhouse.http.Beans;

public class VipInfoBean2 {

    private int code;
    private int ifVip;
    /**
     * Fees are strings here, whereas IsVipBean keeps monthFee as a double and onceFee as an int,
     * so callers must parse them before arithmetic and handle null or non-numeric text.
     */
    private String monthFee;
    private String onceFee;
    private String agentDescription;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getIfVip() {
        return ifVip;
    }

    public void setIfVip(int ifVip) {
        this.ifVip = ifVip;
    }

    public String getMonthFee() {
        return monthFee;
    }

    public void setMonthFee(String monthFee) {
        this.monthFee = monthFee;
    }

    public String getOnceFee() {
        return onceFee;
    }

    public void setOnceFee(String onceFee) {
        this.onceFee = onceFee;
    }

    public String getAgentDescription() {
        return agentDescription;
    }

    public void setAgentDescription(String agentDescription) {
        this.agentDescription = agentDescription;
    }
}
