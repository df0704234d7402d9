package app.texas.com.devilfishhouse.http.Beans.mine;

public class UserInfoBean {
    private String id;
    private String type;
    private boolean isVip;
    private String agentState;
    private String nickname;
    private String pic;
    private String mobile;
    private String sex;

    public String getId() { return id; }
    public String getType() { return type; }
    /**
     * The getter is named getIsVip rather than isIsVip and pairs with setIsVip; isVip reads false
     * when never set.
     */
    public boolean getIsVip() { return isVip; }
    public void setIsVip(boolean isVip) { this.isVip = isVip; }
    public String getAgentState() { return agentState; }
    public void setAgentState(String agentState) { this.agentState = agentState; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
    public String getMobile() { return mobile; }
    public String getSex() { return sex; }
}
