/*
 * Holds one record: customer name and phone, estateName, seeHouseTime, createTime and remark;
 * username, mobile, mdName and isVip; channel name, mobile and vip; and the flag, repeatflag and
 * flagremark values. remark is the only field with a setter, so it alone can change after the
 * object is filled.
 */
package app.texas.com.devilfishhouse.http.Beans;

public class BaobeiBean {
    private int id;
    private String customerName;
    private String customerPhone;
    private String estateName;
    private String seeHouseTime;
    private String createTime;
    private String remark;
    private String username;
    private String mobile;
    private String mdName;
    /**
     * isVip, channelVip, flag and repeatflag are ints and read as 0 when absent.
     */
    private int isVip;
    private String channelName;
    private String channelMobile;
    private int channelVip;
    private String flagremark;
    private int flag;
    private int repeatflag;

    public int getId() { return id; }
    public String getCustomerName() { return customerName; }
    public String getCustomerPhone() { return customerPhone; }
    public String getEstateName() { return estateName; }
    public String getSeeHouseTime() { return seeHouseTime; }
    public String getCreateTime() { return createTime; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getUsername() { return username; }
    public String getMobile() { return mobile; }
    public String getMdName() { return mdName; }
    public int getIsVip() { return isVip; }
    public String getChannelName() { return channelName; }
    public String getChannelMobile() { return channelMobile; }
    public int getChannelVip() { return channelVip; }
    public String getFlagremark() { return flagremark; }
    public int getFlag() { return flag; }
    public int getRepeatflag() { return repeatflag; }
}
