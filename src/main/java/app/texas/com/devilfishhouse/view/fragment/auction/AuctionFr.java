/*
 * Shows a paged list of auction listings with popup filters for type, price and area, an
 * all/rent/sale switch, a name search and a mode that marks items for following. Filter picks do
 * not query directly: they post an EventBusStringBean of type "000" whose tag is the filter index,
 * and onEvent, run on the main thread, stores the value, resets pageNo to 1 and calls initData.
 * initData sends the current page, filters, name and stored userId, then replaces houseBeans on
 * page 1 or appends to it on later pages. houseBeans is the list the adapter shows, and positions
 * from taps index into it. The fragment registers with EventBus in initView and unregisters in
 * onDestroy.
 */
package app.texas.com.devilfishhouse.view.fragment.auction;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.EventBus.EventBusStringBean;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.GuanZhuBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseDataBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.JsonUtils;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;
import app.texas.com.devilfishhouse.view.fragment.auction.adapter.AuctionAd;
import app.texas.com.devilfishhouse.view.fragment.auction.bean.AuctionItemBean;
import app.texas.com.devilfishhouse.view.fragment.auction.bean.AuctionListBean;
import app.texas.com.devilfishhouse.weight.popbutton.PopupButton;
import app.texas.com.devilfishhouse.weight.popbutton.adapter.NormalAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.garrolor.adapter.BaseAdapter;
import com.garrolor.fragment.BaseRecycleViewFragment;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuctionFr extends BaseRecycleViewFragment<AuctionItemBean> {

    @BindView(R.id.plotBack)
    ImageView plotBack;
    @BindView(R.id.myGuanZhu)
    CheckBox myGuanZhu;
    //滚动的头部
    @BindView(R.id.popbutton_houseType)
    PopupButton popbutton_houseType;
    @BindView(R.id.popbutton_housePrice)
    PopupButton pop_housePrice;
    @BindView(R.id.popbutton_houseArea)
    PopupButton pop_houseArea;
    @BindView(R.id.popbutton_all)
    PopupButton pop_all;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.call)
    Button call;
    @BindView(R.id.xiangce)
    Button xiangce;
    @BindView(R.id.dianji)
    RelativeLayout dianji;
    /**
     * Index 0 is the no-filter option, which onEvent turns into a null houseType.
     */
    private String[] housetypes = {"不限", "住宅", "商铺", "写字楼", "公寓", "别墅"};
    /**
     * This is the array the price popup shows; the all-button copies housePrices1 over it element
     * by element, so both arrays need the same length (9 here) or the copy throws.
     */
    private String[] housePrices = {"不限", "0-10000", "10000-15000", "15000-20000", "20000-25000", "25000-30000", "30000-35000", "35000−40000", "40000以上"};
    private String[] housePrices1 = {"不限", "0-10000", "10000-15000", "15000-20000", "20000-25000", "25000-30000", "30000-35000", "35000−40000", "40000以上"};
    private String[] housePrices2 = {"不限", "0-1000", "1000-1500", "1500-2000", "2000-2500", "2500-3000", "3000-4000", "4000−6000", "6000以上"};
    private String[] houseAreas = {"不限", "市南区", "市北区", "崂山区", "李沧区", "黄岛区", "城阳区", "即墨区", "胶州市", "莱西市", "平度市", "青岛周边"};
    private String[] all = {"全部", "出租", "出售"};
    /**
     * The list handed to the adapter through setmData; item taps and box taps index into it. After
     * page 1 it is the page-1 list object itself, and later pages are added to it.
     */
    private List<AuctionItemBean> houseBeans = new ArrayList<>();
    /**
     * Holds only the most recently fetched page; the follow-mode buttons mark and clear flags on
     * this list.
     */
    private List<AuctionItemBean> dataList = new ArrayList<>();
    private AuctionAd auctionAd;
    /**
     * Filter values sent by initData; houseType and quyu become null when the first option is
     * picked, and all three become null on a full reset.
     */
    private String houseType;
    private String quyu;
    private String price;
    /**
     * Read once from the arguments in onAttach; only the value "search" lets type "66" events set
     * the name filter.
     */
    private String from;
    private String name;
    private String id;
    /**
     * True while the follow-selection panel is shown; flipped only after the login check passes.
     */
    private boolean isboan;
    private boolean isb;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments may be absent, in which case from stays null and search events are ignored.
        Bundle bundle = getArguments();
        if (bundle != null) {
            from = bundle.getString("from");
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Binding must come first: every bound field is null until this call, and the listeners
        // below use them.
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroy; without it onEvent never runs and no filter
        // change reaches initData.
        EventBus.getDefault().register(this);
        plotBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // The index given to each popup becomes the event tag, so 0 type, 1 price, 2 area must
        // match the branches in onEvent.
        initPopButton(pop_housePrice, housePrices, 1);
        popbutton_houseType.setVisibility(View.VISIBLE);
        pop_all.setVisibility(View.VISIBLE);
        initPopButton(popbutton_houseType, housetypes, 0);
        tv_line.setVisibility(View.GONE);
        initPopButton(pop_houseArea, houseAreas, 2);
        myGuanZhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = AppContext.getToken();
                // With no token the tap only shows a toast, so the mode and the item flags stay as
                // they were.
                if (TextUtils.isEmpty(token)) {
                    Toast.makeText(getActivity(), "请登录后操作！", Toast.LENGTH_SHORT).show();
                    return;
                }
                isboan = !isboan;
                if (isboan) {
                    // Entering the mode shows the panel and sets both flags on each item of the
                    // latest page, so the adapter can draw its check boxes.
                    dianji.setVisibility(View.VISIBLE);
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).setChescks(true);
                        dataList.get(i).setChes(true);
                        // The call button leaves the mode's visual state: it hides the panel and
                        // clears the chescks flag on every item, then redraws.
                        call.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dianji.setVisibility(View.GONE);
                                for (int i = 0; i < dataList.size(); i++) {
                                    dataList.get(i).setChescks(false);
                                }
                                auctionAd.notifyDataSetChanged();
                            }
                        });
                    }
                } else {
                    // Leaving the mode clears only chescks; the ches flag set on entry is left as
                    // it is.
                    dianji.setVisibility(View.GONE);
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).setChescks(false);
                    }
                }
                // The adapter is created in getRecycleAdapter, so the null check covers taps
                // before it exists.
                if (auctionAd != null) {
                    auctionAd.notifyDataSetChanged();
                }
                // The xiangce button does the same as the call button: hides the panel, clears the
                // flags and redraws.
                xiangce.setOnClickListener(new View.OnClickListener() {
                    private GuanZhuBean data;

                    @Override
                    public void onClick(View v) {
                        dianji.setVisibility(View.GONE);
                        for (int i = 0; i < dataList.size(); i++) {
                            dataList.get(i).setChescks(false);
                        }
                        if (auctionAd != null) {
                            auctionAd.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        pop_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the price options from housePrices1 before posting tag 3 with "全部",
                // which onEvent handles as a full reset.
                for (int i = 0; i < housePrices.length; i++) {
                    housePrices[i] = housePrices1[i];
                }
                sendMessage("全部", 3);
            }
        });
    }

    @Override
    protected void initData() {
        RequestParams params = new RequestParams();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        // currentType chooses the price key: 2 (rent) sends rentPrice, and 0 or 1 send salePrice.
        // For example, picking "出租" sets currentType 2, so the next request sends price as
        // rentPrice.
        params.put((currentType != 2) ? "salePrice" : "rentPrice", price);
        params.put("type", houseType);
        params.put("area", quyu);
        // An empty search name is sent as null, the same as no name.
        params.put("name", TextUtils.isEmpty(name) ? null : name);
        SharedPreferences sps = getActivity().getSharedPreferences("userIds", Activity.MODE_PRIVATE);
        // The id is read from the "userIds" preferences and is "" if none was stored.
        String userId = sps.getString("userId", "");
        params.put("userId", userId);
        Api.addXiaoXi1(new ResponseHandler(getContext(), false) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                AuctionListBean bean = JsonUtils.fromJson(responseString, AuctionListBean.class);
                // Only code 0 with a non-null list changes the data; other replies leave the list
                // and paging state untouched.
                if (bean != null && bean.getCode() == 0) {
                    if (bean.getDataList() != null) {
                        dataList = bean.getDataList();
                        // Page 1 replaces the shown list. The count passed is the page size plus
                        // one when the page has items, e.g. 10 items give 11, and 0 when it is
                        // empty.
                        if (pageNo == 1) {
                            houseBeans = dataList;
                            mRefreshLayout.setRefreshing(false);
                            if (dataList.size() == 0) {
                                setmData(houseBeans, dataList.size());
                            } else {
                                setmData(houseBeans, dataList.size() + 1);
                            }
                        } else {
                            // Later pages are appended, and load-more stays enabled unless the
                            // page came back empty.
                            houseBeans.addAll(dataList);
                            adapter.notifyDataSetChanged();
                            if (dataList.size() == 0) {//显示暂无更多内容
                                my_recycleView.loadMoreFinish(false, false);
                            } else {
                                my_recycleView.loadMoreFinish(false, true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                // A failed later page steps pageNo back and keeps load-more enabled; a failed first
                // page passes the current houseBeans with a count of 0. The refresh spinner stops.
                if (pageNo > 1) {
                    pageNo--;
                    my_recycleView.loadMoreFinish(false, true);
                } else {
                    setmData(houseBeans, 0);
                }
                mRefreshLayout.setRefreshing(false);
            }
        }, params);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page; initData then replaces houseBeans.
        pageNo = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request; the failure handler steps it back so the same
        // page is asked for again.
        pageNo++;
        initData();
    }

    //在这里重写适配器
    @Override
    protected BaseAdapter getRecycleAdapter() {
        // The field keeps the adapter so the follow-mode listeners can redraw it.
        auctionAd = new AuctionAd(mContext);
        // A tapped box follows or unfollows that community, as the community list does.
        auctionAd.setSetOnItem(new AuctionAd.SetOnItem() {
            @Override
            public void setOnIm(int position) {
                // position indexes houseBeans, the list the adapter was given.
                follow(getContext(), houseBeans.get(position));
            }
        });
        return auctionAd;
    }

    /** Follows or unfollows the item's community for the stored user; the server toggles it and names which. */
    public static void follow(final Context context, final AuctionItemBean item) {
        // The same stored userId that initData sends; "" when none was saved.
        String userId = context.getSharedPreferences("userIds", Context.MODE_PRIVATE).getString("userId", "");
        Api.addGuan(new ResponseHandler(context, false) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                BaseDataBean<GuanZhuBean> baseDataBean = AppOperator.createGson().fromJson(responseString, new TypeToken<BaseDataBean<GuanZhuBean>>() {
                }.getType());
                // The local flag is flipped without reading the reply: "1" becomes "0", and
                // anything else, null included, becomes "1".
                item.setIf_attention("1".equals(item.getIf_attention()) ? "0" : "1");
                // The toast shows the server's message from the parsed reply.
                Toast.makeText(context, baseDataBean.getData().getMsg() + "", Toast.LENGTH_SHORT).show();
            }
        }, item.getId(), userId);
    }

    //点击楼盘进去详情
    @Override
    public void onItemClick(View view, int i) {
        Bundle bundle = new Bundle();
        // Opens the community detail page with the id of the tapped listing in houseBeans.
        bundle.putString("id", houseBeans.get(i).getId());
        UiHelper.shoSimpleBack(mContext, SimpleBackPage.AUCTION_COMMUNITY, bundle);
    }

    //初始化筛选弹出框，选中后发送筛选消息
    private void initPopButton(final PopupButton pop, final String[] strings, final int pos) {
        // Each popup inflates its own list view and adapter, so each keeps its own highlighted
        // row.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup, null);
        ListView lv = (ListView) contentView.findViewById(R.id.lv);
        final NormalAdapter adapter = new NormalAdapter(getContext(), R.layout.popup_item, strings, R.drawable.normal, R.drawable.press);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked row is highlighted and becomes the button's text before the popup
                // closes and the filter event is posted.
                adapter.setPressPostion(position);
                adapter.notifyDataSetChanged();
                pop.setText(strings[position]);
                pop.hidePopup();
                // Cases 0 to 2 all post the picked text with the popup's index; case 3 first
                // restores the price options.
                switch (pos) {
                    case 0:
                        sendMessage(strings[position], pos);
                        break;
                    case 1:
                        sendMessage(strings[position], pos);
                        break;
                    case 2:
                        sendMessage(strings[position], pos);
                        break;
                    case 3:
                        for (int i = 0; i < housePrices.length; i++) {
                            housePrices[i] = housePrices1[i];
                        }
                        sendMessage(strings[position], pos);
                        break;
                }
            }
        });
        pop.setPopupView(contentView, ll_parent);
    }

    private void sendMessage(String string, int pos) {
        // Type "000" marks a filter event and the tag carries the filter index, which onEvent
        // compares as text ("0" to "3").
        EventBusStringBean eventBusStringBean = new EventBusStringBean("000");
        eventBusStringBean.setTag(pos + "");
        eventBusStringBean.setMessage(string);
        EventBus.getDefault().post(eventBusStringBean);
    }

    /**
     * Runs on the main thread, so initData and the view changes in the reset branch run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusStringBean bean) {
        if (bean.getType().equals("000")) {
            // Any filter change restarts paging at page 1 before the new request.
            pageNo = 1;
            if (bean.getTag().equals("0")) {
                houseType = bean.getMessage();
                if (houseType.equals("不限")) {
                    houseType = null;
                }
                initData();
            } else if (bean.getTag().equals("1")) {
                // The price text is stored as picked and sent under the key chosen by currentType.
                price = bean.getMessage();
                initData();
            } else if (bean.getTag().equals("2")) {
                quyu = bean.getMessage();
                if (quyu.equals("不限")) {
                    quyu = null;
                }
                initData();
            } else if (bean.getTag().equals("3")) {
                // "全部" sets currentType 0, restores the three button labels and clears all three
                // filters; "出租" and "出售" set currentType 2 and 1 and keep the other filters.
                if ("全部".equals(bean.getMessage())) {
                    currentType = 0;
                    popbutton_houseType.setText("类型");
                    pop_housePrice.setText("价格");
                    pop_houseArea.setText("区域");
                    houseType = null;
                    quyu = null;
                    price = null;
                } else if ("出租".equals(bean.getMessage())) {
                    currentType = 2;
                } else if ("出售".equals(bean.getMessage())) {
                    currentType = 1;
                }
                initData();
            }
        } else if (bean.getType().equals("66")) {
            // Search text is taken only when the fragment was opened with from set to "search"; it
            // also restarts at page 1.
            if ("search".equals(from)) {
                name = bean.getMessage();
                pageNo = 1;
                initData();
            }
        }
    }

    /**
     * 0 all, 1 sale, 2 rent; initData sends rentPrice only for 2.
     */
    private int currentType = 0; // 0 全部 1. 出售 2. 出租

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, matching the register in initView, so no event
        // reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_auction;
    }

}
