/*
 * Shows a paged list of new housing developments fetched from the server, with popup buttons that
 * filter by property type, price band and district. Each popup choice is posted on EventBus as a
 * "000" event whose tag names the filter (0 type, 1 price, 2 district, 3 reset). This fragment,
 * registered in initView, receives that event in onEvent, updates the matching query field, goes
 * back to page 1 and calls initData again. A "44" event sets the name search the same way.
 * initData sends the current filters with pageNo and pageSize, and houseBeans holds the rows that
 * item clicks index into.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList.newhouse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.EventBus.EventBusStringBean;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.HouseBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseListDataBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;
import app.texas.com.devilfishhouse.weight.popbutton.PopupButton;
import app.texas.com.devilfishhouse.weight.popbutton.adapter.NormalAdapter;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.garrolor.adapter.BaseAdapter;
import com.garrolor.fragment.BaseRecycleViewFragment;
import com.garrolor.weight.MyTitleBar;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新房盘
 */
public class NewHouseFragment extends BaseRecycleViewFragment<HouseBean> {
    MyTitleBar mTitleBar;
    PopupButton popbutton_houseType;
    PopupButton pop_housePrice;
    PopupButton pop_houseArea;
    PopupButton pop_all;
    LinearLayout ll_parent;
    TextView tv_line;
    /**
     * Rows given to setmData; replaced on page 1, appended to on later pages, and indexed by
     * onItemClick, so positions must match what the list shows.
     */
    private List<HouseBean> houseBeans = new ArrayList<>();
    private SimpleBackActivity simpleBackActivity;

    /* 查询名称 */
    private String name = "";
    /* 经营性质 */
    private String houseType = "";
    /* 最低价格 */
    private double lowPirce = -1;
    /* 最高价格 */
    private double hightPrice;
    /* 区域 */
    private String quyu;
    private boolean isVideo;

    /**
     * Popup labels; the chosen label is posted as text, so onEvent works on these exact strings,
     * with 不限 turned into an empty filter.
     */
    private String[] housetypes = {"不限", "住宅", "商铺", "写字楼", "公寓", "别墅"};
    /**
     * onEvent splits each band on "-" into lowPirce and hightPrice; for the last one it strips 以上
     * and sets only lowPirce, e.g. 40000以上 gives 40000.
     */
    private String[] housePrices = {"不限", "0-10000", "10000-15000", "15000-20000", "20000-25000", "25000-30000",
            "30000-35000", "35000-40000", "40000以上"};
    private String[] houseAreas = {"不限", "市南区", "市北区", "崂山区", "李沧区", "黄岛区", "城阳区", "即墨区", "胶州市", "莱西市",
            "平度市", "青岛周边"};
    private String[] all = {"全部"};
    /**
     * Both come from the launch Bundle; if either is non-empty, this fragment's own title bar is
     * hidden.
     */
    private String from = "", mainTab = "";

    /**
     * Reads the optional from, mainTab and isVideo arguments; a missing string keeps the empty
     * default, and isVideo defaults to false.
     */
    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            if (bundle.getString("from") != null)
                from = bundle.getString("from");
        }
        if (bundle != null) {
            if (bundle.getString("mainTab") != null)
                mainTab = bundle.getString("mainTab");
        }
        if (bundle != null) {
            if (bundle.getString("from") != null)
                from = bundle.getString("from");
        }

        if (bundle != null) {
            isVideo = bundle.getBoolean("isVideo", false);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        if (!TextUtils.isEmpty(from) || !TextUtils.isEmpty(mainTab)) {
            mTitleBar.setVisibility(View.GONE);
        }
        mTitleBar.setTitle("新楼盘");
        // Registered here and unregistered in onDestroy; popup choices reach onEvent only while
        // registered.
        EventBus.getDefault().register(this);
        initPopButton(pop_housePrice, housePrices, 1);
        // With a mainTab, the tab name becomes the fixed houseType filter, and the type and reset
        // popups are hidden and never filled; 外区精品 also hides the price and district buttons and
        // their container.
        if (!TextUtils.isEmpty(mainTab)) {
            if (mainTab.equals("外区精品")) {
                pop_houseArea.setVisibility(View.GONE);
                pop_housePrice.setVisibility(View.GONE);
                ll_parent.setVisibility(View.GONE);
            }
            // The cast needs the hosting activity to be a SimpleBackActivity whenever mainTab is
            // set; that activity's title bar shows the tab name instead.
            simpleBackActivity = (SimpleBackActivity) getActivity();
            popbutton_houseType.setVisibility(View.GONE);
            pop_all.setVisibility(View.GONE);
            simpleBackActivity.mTitleBar.setTitle(mainTab);
            houseType = mainTab;
            tv_line.setVisibility(View.VISIBLE);
        } else {
            popbutton_houseType.setVisibility(View.VISIBLE);
            pop_all.setVisibility(View.VISIBLE);
            initPopButton(popbutton_houseType, housetypes, 0);
            initPopButton(pop_all, all, 3);
            tv_line.setVisibility(View.GONE);
        }

        // The district popup is filled in both modes.
        initPopButton(pop_houseArea, houseAreas, 2);
    }

    @Override
    protected void initData() {
        // Sends the filter fields as they are at call time; onRefresh, onLoadMore and onEvent set
        // pageNo and the filters before calling this.
        Api.getNewHouseList(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("新楼盘：" + responseString);
                // A failed first page gives the adapter the current list with a count of 0; a failed
                // later page steps pageNo back and keeps load-more enabled.
                if (pageNo == 1) {
                    setmData(houseBeans, 0);
                } else {
                    pageNo--;
                    my_recycleView.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("新楼盘：" + responseString);
                BaseListDataBean baseListDataBean = AppOperator.createGson().fromJson(responseString, new TypeToken<BaseListDataBean<HouseBean>>() {
                }.getType());
                // Page 1 replaces the list and stops the refresh spinner; setmData gets the row
                // count, plus one when nextPage is non-zero, e.g. 10 rows with nextPage 2 give 11,
                // and a null list gives 0.
                if (pageNo == 1) {
                    houseBeans = baseListDataBean.getDataList();
                    mRefreshLayout.setRefreshing(false);
                    if (houseBeans == null) {
                        setmData(houseBeans, 0);
                    } else {
                        if (baseListDataBean.getNextPage() == 0) {
                            setmData(houseBeans, baseListDataBean.getDataList().size());
                        } else {
                            setmData(houseBeans, baseListDataBean.getDataList().size() + 1);
                        }
                    }

                } else {
                    // Later pages append to houseBeans and notify the adapter; loading more stops
                    // when nextPage is 0 or equals the page just loaded, e.g. pageNo 3 with
                    // nextPage 3 calls loadMoreFinish(false, false).
                    houseBeans.addAll(baseListDataBean.getDataList());
                    adapter.notifyDataSetChanged();
                    if (pageNo == baseListDataBean.getNextPage() || baseListDataBean.getNextPage() == 0)
                        my_recycleView.loadMoreFinish(false, false);
                    else
                        my_recycleView.loadMoreFinish(false, true);
                }
            }
        }, name, pageNo, pageSize, houseType, lowPirce, hightPrice, quyu);
    }

    @Override
    public void onRefresh() {
        // A refresh always starts again from page 1 with the current filters.
        pageNo = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // pageNo moves forward before the request; a failure steps it back, so the same page is
        // asked for next time.
        pageNo++;
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusStringBean eventBusStringBean) {
        // Type 44 carries a search name; the other filters are kept and paging restarts at page 1.
        if (eventBusStringBean.getType().equals("44")) {
            name = eventBusStringBean.getMessage();
            pageNo = 1;
            WLogger.log("新房查询：" + eventBusStringBean.getMessage());
            initData();
        }

        // Type 000 comes from sendMessage; its tag picks which filter the message sets.
        if (eventBusStringBean.getType().equals("000")) {
            WLogger.log("房屋属性查询：" + eventBusStringBean.getMessage());
            pageNo = 1;
            if (eventBusStringBean.getTag().equals("0")) {
                houseType = eventBusStringBean.getMessage();
                if (houseType.equals("不限")) houseType = "";
                initData();
            } else if (eventBusStringBean.getTag().equals("1")) {
                String str = eventBusStringBean.getMessage();
                // Price text is parsed by shape: "10000-15000" gives low 10000 and high 15000, and
                // "40000以上" gives low 40000.
                if (str.contains("以上"))
                    lowPirce = Double.valueOf(str.replace("以上", ""));
                else if (str.contains("-")) {
                    String[] strinsgs = str.split("-");
                    lowPirce = Double.valueOf(strinsgs[0]);
                    hightPrice = Double.valueOf(strinsgs[1]);
                } else if (str.contains("不限")){
                    // 不限 sets lowPirce back to -1 and leaves hightPrice as it was.
                    lowPirce = -1;
                }
                initData();
            } else if (eventBusStringBean.getTag().equals("2")) {
                quyu = eventBusStringBean.getMessage();
                if (quyu.equals("不限")) quyu = "";
                initData();
            } else if (eventBusStringBean.getTag().equals("3")) {
                // Tag 3 is the 全部 choice: it clears type and district and sets lowPirce to -1, to
                // match the labels reset in initPopButton.
                houseType = "";
                quyu = "";
                lowPirce = -1;
                initData();
            }
        }
    }

    @Override
    protected BaseAdapter getRecycleAdapter() {
        return new NewHouseListAdapter(mContext);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Finds the row in houseBeans by position and opens the HOUSEINFO2 page with its name and
        // id; isVideo is always sent as true here, not the value read from the Bundle.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isVideo", true);
        bundle.putString("name", houseBeans.get(position).getName());
        bundle.putInt("houseId", houseBeans.get(position).getId());
        UiHelper.shoSimpleBack(mContext, SimpleBackPage.HOUSEINFO2, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newhouse;
    }

    /**
     * pos：0:填充housetypes 1：填充housePrices  2：填充houseAreas 3:填充all
     */
    private void initPopButton(final PopupButton pop, final String[] strings, final int pos) {
        // Builds one popup: a ListView of the given strings, whose NormalAdapter shows the picked
        // row with the press drawable, bound to pop and shown on ll_parent.
        View content = LayoutInflater.from(getContext()).inflate(R.layout.popup, null);
        // 获取引用
        final ListView listView = (ListView) content.findViewById(R.id.lv);

        // 设置适配器
        final NormalAdapter adapter = new NormalAdapter(
                getContext(),
                R.layout.popup_item,
                strings,
                R.drawable.normal,
                R.drawable.press
        );
        listView.setAdapter(adapter);

        // 设置监听
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 更新前景适配器状态
                adapter.setPressPostion(position);
                adapter.notifyDataSetChanged();
                // 更新popButton显示文字
                pop.setText(strings[position]);
                // 关闭popWindow窗口
                pop.hidePopup();

                // Choices 0 to 2 only post their text; choice 3 also puts the other buttons back
                // to their placeholder labels, because the reset event clears all their filters.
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
                        popbutton_houseType.setText("类型");
                        pop_housePrice.setText("价格");
                        pop_houseArea.setText("区域");
                        sendMessage(strings[position], pos);
                        break;
                }
            }
        });

        // 绑定真显视图
        pop.setPopupView(content, ll_parent);
    }

    private void sendMessage(String str, int tag) {
        // Posts a 000 event with the popup index as tag text, e.g. a price pick becomes tag "1"
        // with message "10000-15000"; onEvent in this fragment handles it.
        EventBusStringBean eventBusStringBean = new EventBusStringBean("000");
        eventBusStringBean.setTag(tag + "");
        eventBusStringBean.setMessage(str);
        EventBus.getDefault().post(eventBusStringBean);
    }
}
