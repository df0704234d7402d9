/*
 * Holds a response code, an ifVip flag and two fee amounts, plus an isSelect boolean that defaults
 * to false.
 */
package app.texas.com.devilfishhouse.http.Beans;

public class IsVipBean {

    private boolean isSelect;
    private int code;
    private int ifVip;//是否是vip，1是，0不是
    /**
     * monthFee is a double while onceFee is an int, so once amounts carry no fractional part.
     */
    private double monthFee;
    private int onceFee;

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Named setSelect, not setIsSelect, to pair with the isSelect() getter.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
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

    public double getMonthFee() {
        return monthFee;
    }

    public void setMonthFee(double monthFee) {
        this.monthFee = monthFee;
    }

    public int getOnceFee() {
        return onceFee;
    }

    public void setOnceFee(int onceFee) {
        this.onceFee = onceFee;
    }
}
