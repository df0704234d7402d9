/*
 * Wallet response adding total and withdrawalTotal as strings, a totalPage count and a page of
 * WalletItemBean entries to the code and msg from BaseBean.
 */
package app.texas.com.devilfishhouse.http.Beans.mine;

import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;
import java.util.List;

public class WalletBean extends BaseBean {
    private String total;
    private String withdrawalTotal;
    private int totalPage;
    private List<WalletItemBean> data;

    public String getTotal() { return total; }
    public String getWithdrawalTotal() { return withdrawalTotal; }
    public int getTotalPage() { return totalPage; }
    public List<WalletItemBean> getData() { return data; }
}
