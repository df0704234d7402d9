/*
 * Shows a paged, filterable list of housing updates for the estate id passed in the arguments,
 * with four popup filters and a subscribe toggle. initData first fetches the filter options; once
 * they arrive the popups are built and page one is requested. After that, each filter choice,
 * clear, refresh or load-more calls getSearchList with the current filter ids and the pageNo
 * inherited from the base fragment. Two seconds after initData the subscription state is read, and
 * isClickSubscribe gates the subscribe button so only one subscribe request runs at a time.
 * Opening an item, or dismissing the VIP dialog, posts a read record that clears that row's
 * highlight flag on success.
 */
package app.texas.com.devilfishhouse.view.fragment.dynamic;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseListDataBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.JsonUtils;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;
import app.texas.com.devilfishhouse.view.fragment.dynamic.adapter.HouseDynamicListAdapter;
import app.texas.com.devilfishhouse.view.fragment.dynamic.adapter.HouseDynamicTypeAdapter;
import app.texas.com.devilfishhouse.view.fragment.dynamic.bean.HouseDynamicListBean;
import app.texas.com.devilfishhouse.view.fragment.dynamic.bean.HouseDynamicTypeBean;
import app.texas.com.devilfishhouse.view.fragment.dynamic.bean.SubscribeBean;
import app.texas.com.devilfishhouse.weight.popbutton.PopupButton;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import com.garrolor.adapter.BaseAdapter;
import com.garrolor.fragment.BaseRecycleViewFragment;
import com.garrolor.utils.iosDialog.IosDialogHelper;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class HouseDynamicFragment extends BaseRecycleViewFragment<HouseDynamicListBean> {
    /**
     * Backing list indexed by onItemClick: replaced by the server's page when pageNo is 1, and
     * extended with each later page.
     */
    private List<HouseDynamicListBean> dataList = new ArrayList<>();
    /**
     * Filter ids start empty, are set by the popups, return to empty on tv_clear, and are all sent
     * with every list request.
     */
    private String areaId = "";
    private String typeDictId = "";
    /**
     * Comes only from the bundle and is never changed by the filters or by clearing.
     */
    private String estateId = "";
    private String priceDictId = "";
    private String timeDictId = "";
    private HouseDynamicListAdapter houseDynamicListAdapter;

    ImageView plotBack;

    PopupButton pop_type, pop_price, pop_area, pop_time;
    LinearLayout ll_parent;
    LinearLayout ll_subscribe;
    CheckBox check_box_subscribe;
    TextView tv_clear;
    /**
     * Option lists start empty from initView and are replaced by the server's lists in
     * getSearchListType before any popup is built.
     */
    private List<HouseDynamicTypeBean.Item> areaList;
    private List<HouseDynamicTypeBean.Item> priceList;
    private List<HouseDynamicTypeBean.Item> typeList;
    private List<HouseDynamicTypeBean.Item> timeList;

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // The default makes a missing key give an empty string rather than null, so the list
        // request always gets a string.
        estateId = bundle.getString("estateId", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_dynamic;
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        // Binding must run first, because it is what assigns plotBack and the other view fields
        // used below and in the callbacks.
        ButterKnife.bind(this, root);
        plotBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // Created here so the lists are non-null before the filter response arrives.
        areaList = new ArrayList<>();
        priceList = new ArrayList<>();
        typeList = new ArrayList<>();
        timeList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        getSearchListType();
        // Until this delayed read runs and returns, isClickSubscribe keeps its default false, so
        // clicks on ll_subscribe do nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getSubscribeStatus();
            }
        }, 2000);

    }


    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onSuccess replace dataList instead of appending to it.
        pageNo = 1;
        getSearchList();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; after page 1, for example, this asks for page 2 and its
        // rows are appended.
        pageNo++;
        getSearchList();
    }

    /**
     * 类型
     */
    private void getSearchListType() {
        // Only when the code is 0 are the option lists stored, the popups built and page one
        // loaded; on failure nothing beyond the base handler runs, so no list request starts from
        // here.
        Api.getSearchList(new ResponseHandler(mContext, false) {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                super.onSuccess(statusCode, headers, response);
                HouseDynamicTypeBean houseDynamicTypeBean = JsonUtils.fromJson(response, HouseDynamicTypeBean.class);
                if (houseDynamicTypeBean.getCode() == 0) {
                    priceList = houseDynamicTypeBean.getPrice();
                    typeList = houseDynamicTypeBean.getType();
                    timeList = houseDynamicTypeBean.getTime();
                    areaList = houseDynamicTypeBean.getArea();

                    // Area items carry their label and id in areaName and areaId, so they are
                    // copied into des and id, which the popup adapter and click handler read for
                    // every list.
                    for (HouseDynamicTypeBean.Item item : areaList) {
                        item.setDes(item.getAreaName());
                        item.setId(item.getAreaId());
                    }

                    // The last argument picks which filter field a selection writes: 0 area, 1
                    // price, 2 type, 3 time.
                    initPopButton(pop_area, areaList, 0);
                    initPopButton(pop_price, priceList, 1);
                    initPopButton(pop_type, typeList, 2);
                    initPopButton(pop_time, timeList, 3);

                    // Loading waits until the popups exist, so the first page is always fetched
                    // with all filters empty.
                    onRefresh();
                }
            }
        });

    }

    private void getSearchList() {
        // Sends the five filter ids, the JPush registration id, the current page and a page size
        // of 10.
        Api.getList(areaId, typeDictId, estateId, priceDictId, timeDictId, JPushInterface.getRegistrationID(mContext), pageNo, 10, new ResponseHandler(mContext, false) {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("动态列表2：" + responseString);
                // On failure the current list is shown with a count of 0 and the spinner stops.
                setmData(dataList, 0);
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                super.onSuccess(statusCode, headers, response);
                mRefreshLayout.setRefreshing(false);
                WLogger.log("动态列表1：" + response);
                // The TypeToken keeps the generic element type so the rows parse as
                // HouseDynamicListBean.
                BaseListDataBean<HouseDynamicListBean> baseListDataBean = AppOperator.createGson().fromJson(response, new TypeToken<BaseListDataBean<HouseDynamicListBean>>() {
                }.getType());
                if (baseListDataBean.getCode() == 0) {
                    if (baseListDataBean.getData() != null) {
                        // Page one replaces the list and passes the server's count to setmData;
                        // later pages append and notify the adapter instead.
                        if (pageNo == 1) {
                            dataList = baseListDataBean.getData();
                            mRefreshLayout.setRefreshing(false);
                            if (dataList == null) {
                                setmData(dataList, 0);
                            } else {
                                setmData(dataList, baseListDataBean.getCount());
                            }
                        } else {
                            dataList.addAll(baseListDataBean.getData());
                            adapter.notifyDataSetChanged();
                            // The second flag is false when nextPage equals pageNo or is 0, and
                            // true otherwise; e.g. pageNo 3 with nextPage 4 passes true, and
                            // pageNo 3 with nextPage 3 passes false.
                            if (pageNo == baseListDataBean.getNextPage() || baseListDataBean.getNextPage() == 0) {
                                my_recycleView.loadMoreFinish(false, false);
                            } else {
                                my_recycleView.loadMoreFinish(false, true);
                            }
                        }
                    } else {
                        // A success with no data ends load-more with both flags false.
                        my_recycleView.loadMoreFinish(false, false);
                    }
                } else {
                    // A non-zero code shows the existing list with a count of 0.
                    setmData(dataList, 0);
                }
            }
        });

    }

    @Override
    protected BaseAdapter getRecycleAdapter() {
        // Kept in a field so readLog can update a single row's flag after the read is recorded.
        houseDynamicListAdapter = new HouseDynamicListAdapter(mContext);
        return houseDynamicListAdapter;
    }

    @Override
    public void onItemClick(View v, final int position) {//点击item
        final HouseDynamicListBean houseDynamicListBean = dataList.get(position);
        // Level "1" items need a token and VIP status; a non-VIP user gets a dialog instead of the
        // detail, and both of its buttons record a read, the first also opening the VIP center.
        // Any other level opens the detail directly.
        if (houseDynamicListBean.getLevel().equals("1")) {
            if (TextUtils.isEmpty(AppContext.getToken())) {
                AppToast.showToast(mContext, "请登录后操作", "");
                return;
            }
            if (!AppContext.getInfoBean().getIsVip()) {
                IosDialogHelper.showIsVipDialog(mContext, "非vip不能查看详情", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UiHelper.shoSimpleBack(mContext, SimpleBackPage.VIPCENTER, null);
                        readLog(position, houseDynamicListBean.getId());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                         readLog(position, houseDynamicListBean.getId());
                    }
                });

                return;
            }
            openDetail(position, houseDynamicListBean.getId());
        } else {
            openDetail(position, houseDynamicListBean.getId());
        }


    }

    /**
     * Passes the item id under "id" to the detail page, then records the read.
     */
    private void openDetail(int position, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        UiHelper.shoSimpleBack(mContext, SimpleBackPage.HOUSE_DYNAMIC_DETAIL, bundle);
        readLog(position, id);
    }

    /**
     * The position captured at click time is used when the response arrives; on success that row's
     * isDeptBackGro becomes "0" and only that row is redrawn.
     */
    private void readLog(final int position, String id) {
        Api.readLog(JPushInterface.getRegistrationID(mContext), id, new ResponseHandler(mContext, false) {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("统计222：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                super.onSuccess(statusCode, headers, response);
                WLogger.log("统计1111：" + response);
                houseDynamicListAdapter.mItems.get(position).setIsDeptBackGro("0");
                houseDynamicListAdapter.notifyItemChanged(position);
            }
        });
    }


    private void initPopButton(final PopupButton pop, final List<HouseDynamicTypeBean.Item> houseDynamicTypeBean, final int pos) {
        // Builds the popup list for one filter: a tap marks the row pressed, shows its des on the
        // button, hides the popup, stores its id in the field chosen by pos, and reloads from page
        // 1.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.popup, null);
        ListView lv = (ListView) v.findViewById(R.id.lv);
        final HouseDynamicTypeAdapter adapter = new HouseDynamicTypeAdapter(getContext(),
                R.layout.popup_item, houseDynamicTypeBean,
                R.drawable.normal, R.drawable.press);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                adapter.setPressPostion(i);
                adapter.notifyDataSetChanged();
                pop.setText(houseDynamicTypeBean.get(i).getDes());
                pop.hidePopup();
                switch (pos) {
                    case 0:
                        areaId = houseDynamicTypeBean.get(i).getId();
                        break;
                    case 1:
                        priceDictId = houseDynamicTypeBean.get(i).getId();
                        break;
                    case 2:
                        typeDictId = houseDynamicTypeBean.get(i).getId();
                        break;
                    case 3:
                        timeDictId = houseDynamicTypeBean.get(i).getId();
                        break;
                    default:
                        break;
                }
                pageNo = 1;
                getSearchList();
            }
        });
        // Attaches the inflated list as this button's popup, anchored on ll_parent.
        pop.setPopupView(v, ll_parent);

    }

    /**
     * 订阅状态
     */
    private void getSubscribeStatus() {
        // Without a token no request is made, but the button is enabled so a click reaches
        // subscribe(), which then shows the login toast.
        if (TextUtils.isEmpty(AppContext.getToken())) {
            isClickSubscribe = true;
            return;
        }
        Api.getSubscribeStatus(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("统计222：" + responseString);
                isClickSubscribe = true;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                super.onSuccess(statusCode, headers, response);
                WLogger.log("统计1111：" + response);
                // Re-enabled before parsing, so a non-zero code still leaves the button usable.
                isClickSubscribe = true;
                SubscribeBean subscribeBean = JsonUtils.fromJson(response, SubscribeBean.class);
                if (subscribeBean.getCode() == 0) {
                    // Status "1" marks subscribed and checks the box; any other status unchecks
                    // it.
                    if (subscribeBean.getStatus().equals("1")) {
                        isSubscribe = true;
                    } else {
                        isSubscribe = false;
                    }
                    check_box_subscribe.setChecked(isSubscribe);
                }
            }
        });
    }

    /**
     * 订阅
     */
    private void subscribe() {
        // Sends the opposite of the current state ("0" when subscribed, "1" otherwise) and
        // disables the button until either callback runs; only a code of 0 flips isSubscribe and
        // the checkbox.
        if (TextUtils.isEmpty(AppContext.getToken())) {
            AppToast.showToast(mContext, "请登录后操作", "");
            return;
        }
        isClickSubscribe = false;
        String status;
        if (isSubscribe) {
            status = "0";
        } else {
            status = "1";
        }
        Api.subscribe(status, new ResponseHandler(mContext, true) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("订阅error：" + responseString);
                isClickSubscribe = true;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                super.onSuccess(statusCode, headers, response);
                WLogger.log("订阅：" + response);
                isClickSubscribe = true;
                BaseBean baseBean = JsonUtils.fromJson(response, BaseBean.class);
                if (baseBean.getCode() == 0) {
                    isSubscribe = !isSubscribe;
                    check_box_subscribe.setChecked(isSubscribe);
                }
            }
        });
    }

    /**
     * False until the status read or a subscribe request finishes; onClick ignores ll_subscribe
     * while it is false.
     */
    private boolean isClickSubscribe;
    /**
     * Mirrors the last state confirmed by the server and decides which status subscribe() sends.
     */
    private boolean isSubscribe;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_subscribe:
                if (isClickSubscribe) {
                    subscribe();
                }
                break;
            case R.id.tv_clear:
                areaId = "";
                typeDictId = "";
                priceDictId = "";
                timeDictId = "";
                pop_area.setText("区域");
                pop_price.setText("价格");
                pop_type.setText("类型");
                pop_time.setText("最新");
                mRefreshLayout.measure(0, 0);
                // Shows the spinner, then reloads page one with every filter empty.
                mRefreshLayout.setRefreshing(true);
                onRefresh();
                break;
            case R.id.re:
                if (my_recycleView != null) {
                    // Two taps on re within 3 seconds scroll to the top: the first sets
                    // clickNumber to 1 and schedules a reset after 3000 ms, dropping any earlier
                    // pending reset, and a second tap before then scrolls and sets it back to 0.
                    if (clickNumber == 1) {
                        clickNumber = 0;
                        my_recycleView.smoothScrollToPosition(0);
                    } else {
                        clickNumber = 1;
                        clickHandler.removeCallbacks(resetClickNumber);
                        clickHandler.postDelayed(resetClickNumber, 3000);
                    }
                }


                break;

        }
    }

    /**
     * Holds 0 or 1: whether one tap on re is waiting for its second.
     */
    private int clickNumber;
    private final Handler clickHandler = new Handler();
    /**
     * Posted on clickHandler by the re tap logic; running it ends the double-tap window.
     */
    private final Runnable resetClickNumber = new Runnable() {
        @Override
        public void run() {
            clickNumber = 0;
        }
    };

}
