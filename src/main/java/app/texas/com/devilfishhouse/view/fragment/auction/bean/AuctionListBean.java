/*
 * A BaseBean response that adds a dataList of AuctionItemBean entries; the getter hands back the
 * field itself, which is null if never filled.
 */
package app.texas.com.devilfishhouse.view.fragment.auction.bean;

import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;
import java.util.List;

public class AuctionListBean extends BaseBean {
    private List<AuctionItemBean> dataList;

    public List<AuctionItemBean> getDataList() { return dataList; }
}
