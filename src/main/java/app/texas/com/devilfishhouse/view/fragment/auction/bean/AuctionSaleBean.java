/*
 * Wraps a response with BaseBean's fields plus one AuctionSaleItemBean, data, read and replaced
 * through plain accessors.
 */
package app.texas.com.devilfishhouse.view.fragment.auction.bean;

import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;

public class AuctionSaleBean extends BaseBean {
    private AuctionSaleItemBean data;

    public AuctionSaleItemBean getData() {
        return data;
    }

    public void setData(AuctionSaleItemBean data) {
        this.data = data;
    }
}
