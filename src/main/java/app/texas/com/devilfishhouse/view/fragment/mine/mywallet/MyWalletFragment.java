/*
 * Shows a wallet screen: the balance and withdrawn total in three bound text views, and a paged
 * list of wallet records in the base class's recycler view. Every load goes through initData,
 * which calls Api.records with the base class's pageNo and pageSize. onRefresh, onResume and a
 * REFRESH event reset pageNo to 1 first, while onLoadMore advances it. A first-page response
 * replaces dataList and hands it to setmData, a later page is appended to it, and totalPage
 * decides whether more can load. The balance string kept in total gates the withdraw button, and
 * EventBus registration runs from initView to onDestroy.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.mywallet;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.texas.com.devilfishhouse.EventBus.EventCloseFragment;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.mine.WalletBean;
import app.texas.com.devilfishhouse.http.Beans.mine.WalletItemBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.garrolor.adapter.BaseAdapter;
import com.garrolor.fragment.BaseRecycleViewFragment;
import com.garrolor.utils.iosDialog.AlertDialog;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWalletFragment extends BaseRecycleViewFragment<WalletItemBean> {

    /**
     * Filled by MyWalletFragment_ViewBinding when ButterKnife.bind runs in initView, and null
     * before that.
     */
    TextView tv_total;
    TextView tv_widthDraw;
    TextView tv_WithdrawalTotal;
    /**
     * Last balance string from the server; it starts at "0.00", so a tap before any load counts as
     * a zero balance and shows the insufficient-balance toast.
     */
    private String total = "0.00";
    private SimpleBackActivity simpleBackActivity;
    /**
     * Rows loaded so far: a first page replaces it, later pages append to it, and the failure path
     * passes it to setmData as it is.
     */
    private List<WalletItemBean> dataList;

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Binding must come before the listener below, since tv_widthDraw is only set by the
        // binding class.
        ButterKnife.bind(this, view);
        // This registration is paired with the unregister in onDestroy, and onEvent is called only
        // between the two.
        EventBus.getDefault().register(this);
        simpleBackActivity = (SimpleBackActivity) getActivity();
        tv_widthDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The withdraw page opens only when total parses to more than zero: "12.50" opens
                // it, while "0.00" shows the toast.
                if(!TextUtils.isEmpty(total) && Double.valueOf(total)>0){
                    UiHelper.shoSimpleBack(mContext, SimpleBackPage.WIDTHDRAW, null);
                }else{
                    AppToast.showToast(mContext,"余额不足，无法提现","");
                }
            }
        });
        // Created here so that the failure callback has a list to pass even before any page has
        // loaded.
        dataList = new ArrayList<>();

    }

    @Override
    protected void initData() {
        // The caller must set pageNo before this runs, because both callbacks read it again when
        // the response arrives.
        Api.records(pageNo, pageSize, new ResponseHandler(mContext, false) {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                // On failure the spinner stops and the current list is shown with a count of 0; a
                // failed later page is counted back so it can be retried.
                mRefreshLayout.setRefreshing(false);
                setmData(dataList, 0);
                // Only pages after the first are counted back, so pageNo never drops below 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                WLogger.log("钱包：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WalletBean walletBean = AppOperator.createGson().fromJson(responseString, new TypeToken<WalletBean>() {
                }.getType());
                WLogger.log("钱包：" + responseString);
                // Code 0 is handled as success; any other code shows the server message and leaves
                // the page when the dialog button is pressed.
                if (walletBean.getCode() == 0) {

                    // An empty total falls back to "0.00" both on screen and in total, so the
                    // withdraw check sees a zero balance.
                    if (!TextUtils.isEmpty(walletBean.getTotal())) {
                        total = walletBean.getTotal();
                        tv_total.setText(walletBean.getTotal() + "元");
                    } else {
                        tv_total.setText("0.00" + "元");
                        total = "0.00";
                    }
                    if (!TextUtils.isEmpty(walletBean.getWithdrawalTotal())) {
                        tv_WithdrawalTotal.setText(walletBean.getWithdrawalTotal() + "元");
                    } else {
                        tv_WithdrawalTotal.setText("0.00" + "元");
                    }

                    if (walletBean.getData() != null) {
                        // Page 1 replaces the list and stops the spinner, so a refresh after three
                        // loaded pages discards them and starts again from the new first page.
                        if (pageNo == 1) {
                            mRefreshLayout.setRefreshing(false);
                            dataList = walletBean.getData();
                            if (walletBean.getData() == null) {
                                setmData(dataList, 0);
                            } else {
                                // The count passed is the row count plus one: 10 rows give 11.
                                setmData(dataList, dataList.size() + 1);
                            }
                        } else {
                            // Later pages are appended to dataList, and the adapter is then
                            // notified to redraw.
                            dataList.addAll(walletBean.getData());
                            adapter.notifyDataSetChanged();
                        }
                        // With totalPage 3, pages 1 and 2 pass true as the second argument, and
                        // page 3 passes false.
                        if (pageNo < walletBean.getTotalPage()) {
                            my_recycleView.loadMoreFinish(false, true);
                        } else {
                            my_recycleView.loadMoreFinish(false, false);
                        }
                    }else{
                        // A success response with no data list also passes false, the same as the
                        // last page.
                        my_recycleView.loadMoreFinish(false, false);
                    }
                } else {
                    new AlertDialog(mContext).builder()
                            .setTitle("提示")
                            .setMsg(baseBean.getMsg())
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    simpleBackActivity.onBackPressed();
                                }
                            }).show();
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    public void onRefresh() {
        // Reset before initData so that the response takes the first-page path and replaces the
        // list.
        pageNo = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request is made, and the failure callback undoes this step.
        pageNo++;
        initData();
    }

    @Override
    protected BaseAdapter getRecycleAdapter() {
        return new WalletAdapter(mContext);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCloseFragment message) {
        // Only REFRESH events reload, and other types are ignored; the spinner is started by hand
        // because no pull gesture started it.
        if (message.getType() == EventCloseFragment.Type.REFRESH) {
            mRefreshLayout.setRefreshing(true);
            pageNo = 1;
            initData();
        }
    }

    @Override   //提现记录刷新数据
    public void onResume() {
        super.onResume();
        // Runs on each return to the fragment, for example after the withdraw page closes, so the
        // balance and records are fetched again from page 1.
        mRefreshLayout.setRefreshing(true);
        pageNo = 1;
        initData();
    }
}
