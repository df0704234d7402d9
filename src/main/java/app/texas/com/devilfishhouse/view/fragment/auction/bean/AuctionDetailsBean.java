/*
 * Wraps a response that carries BaseBean's fields plus one AuctionItemBean, xiaoquInfo, which
 * DeductionCommunityDetailsFr reads once the code is 0.
 */
package app.texas.com.devilfishhouse.view.fragment.auction.bean;

import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;

/**
 * @描述 拍卖详情bean
 */
public class AuctionDetailsBean extends BaseBean {

    private AuctionItemBean xiaoquInfo;

    public AuctionItemBean getXiaoquInfo() {
        return xiaoquInfo;
    }

    public void setXiaoquInfo(AuctionItemBean xiaoquInfo) {
        this.xiaoquInfo = xiaoquInfo;
    }
}
