/*
 * One wallet entry: a money string, its createTime text and a des description.
 */
package app.texas.com.devilfishhouse.http.Beans.mine;

public class WalletItemBean {
    private String money;
    private String createTime;
    private String des;

    public String getMoney() { return money; }
    public String getCreateTime() { return createTime; }
    public String getDes() { return des; }
}
