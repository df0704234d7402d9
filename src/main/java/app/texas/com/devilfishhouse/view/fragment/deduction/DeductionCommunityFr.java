/*
 * Keeps the parent's page and changes four hooks: the request that loads the sale list, the page
 * opened for community details, the page opened for a house, and the list adapter.
 */
package app.texas.com.devilfishhouse.view.fragment.deduction;

import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.view.fragment.auction.AuctionCommunityFr;
import app.texas.com.devilfishhouse.view.fragment.deduction.adapter.DeductionCommunityAd;

import com.loopj.android.http.RequestParams;
import com.garrolor.adapter.BaseAdapter;

/**
 * 工抵房小区: 小区图片 + 在售工抵房列表, the work-offset twin of AuctionCommunityFr (same layout and
 * binding). The community id comes from the "id" argument.
 */
public class DeductionCommunityFr extends AuctionCommunityFr {

    @Override
    protected void requestSaleList(ResponseHandler handler, RequestParams params) {
        // The handler and params passed in are forwarded unchanged to getgdCommunity.
        Api.getgdCommunity(handler, params);
    }

    @Override
    protected SimpleBackPage detailsPage() {
        return SimpleBackPage.DEDUCTION_COMMUNITY_DETAILS;
    }

    @Override
    protected SimpleBackPage housePage() {
        return SimpleBackPage.DEDUCTION_HOUSE_DETAILS;
    }

    @Override
    protected BaseAdapter getRecycleAdapter() {
        // Returns a new adapter on each call, built with mContext.
        return new DeductionCommunityAd(mContext);
    }
}
