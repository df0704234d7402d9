/*
 * Shows a paged, filterable list of items loaded from the server, with popup buttons for type,
 * price, area and sale or rent mode, plus a follow checkbox that switches a selection mode.
 * Choosing a filter does not query directly: the choice is posted on the EventBus as a message of
 * type "000" tagged with its column number, and this fragment's own subscriber sets the matching
 * filter field, resets pageNo to 1 and calls initData. initData sends the page and current
 * filters; on success page 1 replaces the list and later pages are appended to houseBeans. A type
 * "66" message sets a name search, but only when the fragment was opened with "from" equal to
 * "search".
 */
package app.texas.com.devilfishhouse.view.fragment.deduction;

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
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.JsonUtils;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;
import app.texas.com.devilfishhouse.view.fragment.auction.AuctionFr;
import app.texas.com.devilfishhouse.view.fragment.auction.bean.AuctionItemBean;
import app.texas.com.devilfishhouse.view.fragment.auction.bean.AuctionListBean;
import app.texas.com.devilfishhouse.view.fragment.deduction.adapter.DeductionAd;
import app.texas.com.devilfishhouse.weight.popbutton.PopupButton;
import app.texas.com.devilfishhouse.weight.popbutton.adapter.NormalAdapter;

import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.garrolor.adapter.BaseAdapter;
import com.garrolor.fragment.BaseRecycleViewFragment;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeductionFr extends BaseRecycleViewFragment<AuctionItemBean> {
    ImageView plotBack;
    CheckBox myGuanZhu;
    PopupButton popbutton_houseType;
    PopupButton pop_housePrice;
    PopupButton pop_houseArea;
    PopupButton pop_all;
    LinearLayout ll_parent;
    TextView tv_line;
    Button call;
    Button xiangce;
    RelativeLayout dianji;
    TextView tvTitle;

    /**
     * Flipped by each follow-checkbox click that has a token; while true the dianji bar is shown
     * and items are marked.
     */
    private boolean isboan = false;
    private boolean isb;
    /**
     * Holds only the most recently loaded page and is replaced on each successful response, so the
     * selection toggles reach only that page's items, not all of houseBeans.
     */
    private List<AuctionItemBean> dataList = new ArrayList<>();
    private String[] housetypes = {"不限", "住宅", "商铺", "写字楼", "公寓", "别墅"};
    /**
     * This array object is the one handed to the price popup in initPopButton; switching rent or
     * sale copies housePrices1 or housePrices2 into it element by element instead of reassigning
     * the field. All three arrays have nine entries, so the copy loops stay in bounds.
     */
    private String[] housePrices = {"不限", "0-10000", "10000-15000", "15000-20000", "20000-25000", "25000-30000", "30000-35000", "35000\u221240000", "40000以上"};
    private String[] housePrices1 = {"不限", "0-10000", "10000-15000", "15000-20000", "20000-25000", "25000-30000", "30000-35000", "35000\u221240000", "40000以上"};
    private String[] housePrices2 = {"不限", "0-1000", "1000-1500", "1500-2000", "2000-2500", "2500-3000", "3000-4000", "4000\u22126000", "6000以上"};
    private String[] houseAreas = {"不限", "市南区", "市北区", "崂山区", "李沧区", "黄岛区", "城阳区", "即墨区", "胶州市", "莱西市", "平度市", "青岛周边"};

    private String[] all = {"全部", "出租", "出售"};
    private DeductionAd auctionAd;
    private List<AuctionItemBean> houseBeans = new ArrayList<>();
    //传值
    private String houseType;//类型
    private String price; //单价
    private String quyu; //区域

    private String from;
    private String name;
    /**
     * Chooses the price key in initData: 2 sends "rentPrice", 0 and 1 send "salePrice".
     */
    private int currentType = 0;//0全部 1出售 2租赁

    @Override
    protected int getLayoutId() {
        return R.layout.fr_auction;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Without arguments from stays null, and the "66" search message is then ignored in
        // onEvent.
        Bundle bundle = getArguments();
        if (bundle != null) {
            from = bundle.getString("from");
        }

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Fills the view fields above through the generated binding; they are null until this
        // runs, so it must come before any use of them.
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        tvTitle.setText(getResources().getString(R.string.DeductionCommunity));
        plotBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // The last argument becomes the message tag and picks the field onEvent sets: 0 type, 1
        // price, 2 area. pop_all gets a click listener below instead of a popup.
        initPopButton(pop_housePrice, housePrices, 1);
        popbutton_houseType.setVisibility(View.VISIBLE);
        pop_all.setVisibility(View.VISIBLE);
        initPopButton(popbutton_houseType, housetypes, 0);
        tv_line.setVisibility(View.GONE);
        initPopButton(pop_houseArea, houseAreas, 2);
        myGuanZhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login token the selection mode does not change.
                if (TextUtils.isEmpty(AppContext.getToken())) {
                    Toast.makeText(getActivity(), "请登录后操作！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each item of dataList gets both flags on entering the mode; leaving it clears
                // only setChescks.
                isboan = !isboan;
                if (isboan) {
                    dianji.setVisibility(View.VISIBLE);
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).setChescks(true);
                        dataList.get(i).setChes(true);
                        // The call button hides the bar and clears every item's setChescks flag,
                        // leaving setChes as set.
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
                    dianji.setVisibility(View.GONE);
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).setChescks(false);
                    }
                }
                // auctionAd is created only in getRecycleAdapter, so it can still be null here.
                if (auctionAd != null) {
                    auctionAd.notifyDataSetChanged();
                }
                // The xiangce button does the same clearing as the call button; its data field is
                // never assigned here.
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
            public void onClick(View v) {
                // Restores the sale price ranges before the reset, so the price popup again shows
                // housePrices1.
                for (int i = 0; i < housePrices.length; i++) {
                    housePrices[i] = housePrices1[i];
                }
                // Tag 3 with "全部" makes onEvent clear all three filters and the mode.
                sendMessage("全部", 3);
            }
        });
    }

    @Override
    protected void initData() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("page", pageNo);
        requestParams.put("limit", pageSize);
        // The same price string goes under a different key by mode; for example, after choosing
        // "出租" (currentType 2) a chosen "1000-1500" is sent as rentPrice.
        requestParams.put(currentType == 2 ? "rentPrice" : "salePrice", price);
        requestParams.put("type", houseType);
        requestParams.put("area", quyu);
        // An empty search name is sent as null, not as an empty string.
        requestParams.put("name", TextUtils.isEmpty(name) ? null : name);//小区名称
        SharedPreferences preferences = getActivity().getSharedPreferences("userIds", Context.MODE_PRIVATE);
        // Falls back to "" when no userId has been stored under "userIds".
        String userId = preferences.getString("userId", "");
        requestParams.put("userId", userId);
        Api.addXiaoXi2(new ResponseHandler(getContext(), false) {


            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                super.onSuccess(statusCode, headers, response);

                AuctionListBean data = JsonUtils.fromJson(response, AuctionListBean.class);
                // Only code 0 with a parsed body updates the list; any other response leaves the
                // list and page as they were.
                if (data != null && data.getCode() == 0) {
                    if (data.getDataList() != null) {
                        dataList = data.getDataList();
                        if (pageNo == 1) {
                            // On page 1 houseBeans becomes the same list object as dataList, and
                            // later pages are added into that object.
                            houseBeans = dataList;
                            mRefreshLayout.setRefreshing(false);
                            // The count passed is the size plus one for a non-empty page, e.g. 10
                            // items give 11, and 0 for an empty one.
                            if (dataList.size() == 0) {
                                setmData(houseBeans, dataList.size());
                            } else {
                                setmData(houseBeans, dataList.size() + 1);
                            }
                        } else {
                            houseBeans.addAll(dataList);
                            adapter.notifyDataSetChanged();
                            // A later page that comes back empty is reported with false as the
                            // second argument, a non-empty one with true.
                            if (dataList.size() == 0) {
                                my_recycleView.loadMoreFinish(false, false);
                            } else {
                                my_recycleView.loadMoreFinish(false, true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
                super.onFailure(statusCode, headers, errorResponse, throwable);
                // On a first-page failure the current list object is kept but passed with count 0;
                // a failed later page steps pageNo back so the next attempt retries it.
                if (pageNo > 1) {
                    pageNo--;
                    my_recycleView.loadMoreFinish(false, true);
                } else {
                    setmData(houseBeans, 0);
                }
                mRefreshLayout.setRefreshing(false);
            }
        }, requestParams);

    }


    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1, so the response replaces the list instead of
        // appending.
        pageNo = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // pageNo is raised before the request; onFailure lowers it again.
        pageNo++;
        initData();
    }

    @Override
    protected BaseAdapter getRecycleAdapter() {
        auctionAd = new DeductionAd(mContext);
        // A tapped box follows or unfollows that community, as the community list does.
        auctionAd.setSetOnItem(new DeductionAd.SetOnItem() {
            @Override
            public void setOnIm(int position) {
                // position indexes houseBeans, the list of all pages loaded so far.
                AuctionFr.follow(getContext(), houseBeans.get(position));
            }
        });
        return auctionAd;
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The id of the tapped item from houseBeans is passed to the detail page.
        bundle.putString("id", houseBeans.get(position).getId());
        UiHelper.shoSimpleBack(mContext, SimpleBackPage.DEDUCTION_COMMUNITY, bundle);
    }

    /**
     * 初始化PopupButton
     *
     * @param pop 要设置的PopupButton
     * @param txt 要显示在pop上的文本
     * @param pos 栏目的位置
     */
    private void initPopButton(final PopupButton pop, final String[]
            txt, final int pos) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.popup, null);
        ListView lv = (ListView) v.findViewById(R.id.lv);
        // The adapter holds the same txt array, so later in-place changes to housePrices appear in
        // this popup.
        final NormalAdapter adapter = new NormalAdapter(getContext(), R.layout.popup_item, txt,
                R.drawable.normal, R.drawable.press);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the chosen row, shows the choice as the button text and closes the popup
                // before posting it.
                adapter.setPressPostion(position);
                adapter.notifyDataSetChanged();
                pop.setText(txt[position]);
                pop.hidePopup();
                // Columns 0 to 2 only post the choice; column 3 first swaps the price ranges: "出租"
                // loads the rent ranges, anything else the sale ranges.
                switch (pos) {
                    case 1:

                        sendMessage(txt[position], pos);
                        break;
                    case 0:
                        sendMessage(txt[position], pos);
                        break;
                    case 2:
                        sendMessage(txt[position], pos);

                        break;

                    case 3:
                        if ("出租".equals(txt[position])) {
                            for (int i = 0; i < housePrices.length; i++) {
                                housePrices[i] = housePrices2[i];
                            }

                        } else {
                            for (int i = 0; i < housePrices.length; i++) {
                                housePrices[i] = housePrices1[i];
                            }
                        }
                        sendMessage(txt[position], pos);

                        break;
                }
            }
        });
        pop.setPopupView(v, ll_parent);
    }

    private void sendMessage(String message, int position) {
        // Type "000" marks filter messages; the tag is the column number as a string, matched in
        // onEvent.
        EventBusStringBean busBean = new EventBusStringBean("000");
        busBean.setTag("" + position);
        busBean.setMessage(message);
        EventBus.getDefault().post(busBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusStringBean busBean) {
        // Messages of any type other than "000" and "66" are ignored.
        if (!busBean.getType().equals("000")) {
            if (!busBean.getType().equals("66")) {
                return;
            }
            if (!"search".equals(from)) {
                return;
            } else {
                name = busBean.getMessage();
                pageNo = 1;
                initData();
            }
        } else {
            pageNo = 1;
            if (busBean.getTag().equals("0")) {
                houseType = busBean.getMessage();
                // "不限" is mapped to null so no type filter is applied; area does the same below.
                if (houseType.equals("不限")) {
                    houseType = null;
                }


                initData();
            } else if (busBean.getTag().equals("1")) {
                // The price text is stored as shown, "不限" included.
                price = busBean.getMessage();
                initData();

            } else if (busBean.getTag().equals("2")) {
                quyu = busBean.getMessage();
                if (quyu.equals("不限")) {
                    quyu = null;
                }

                initData();

            } else if (busBean.getTag().equals("3")) {

                // "全部" resets the three button labels and all filters; "出租" and "出售" only change
                // the mode and keep the other filters.
                if ("全部".equals(busBean.getMessage())) {
                    currentType = 0;
                    popbutton_houseType.setText("类型");
                    pop_housePrice.setText("价格");
                    pop_houseArea.setText("区域");
                    houseType = null;
                    quyu = null;
                    price = null;
                } else if ("出租".equals(busBean.getMessage())) {
                    currentType = 2;
                } else if ("出售".equals(busBean.getMessage())) {
                    currentType = 1;
                }
                initData();
            }

        }
    }


    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no further events reach this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
