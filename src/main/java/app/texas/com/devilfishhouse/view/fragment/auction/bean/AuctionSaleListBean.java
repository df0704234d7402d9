/*
 * A response whose sale items sit two levels deep, read as getData().getData(); either level may
 * be null.
 */
package app.texas.com.devilfishhouse.view.fragment.auction.bean;

import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;
import java.util.List;

public class AuctionSaleListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<AuctionSaleItemBean> data;

        public List<AuctionSaleItemBean> getData() { return data; }
    }
}
