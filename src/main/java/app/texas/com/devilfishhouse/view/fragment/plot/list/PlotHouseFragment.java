/*
 * Shows a paged list of listings that the user narrows with four popup filters (type, price, area
 * and 全部/出租/出售) plus an optional search keyword. Each popup choice is posted on EventBus and comes
 * back to onEvent, which stores the filter in a field, resets pageNo to 1 and calls initData.
 * initData builds the request from those fields and, on success, appends the page to houseBeans
 * for the adapter. onRefresh and onLoadMore reach the same initData path by setting pageNo. A
 * check-mode toggle and a per-item setOnIm callback work on dataList, the latest page, and send
 * addGuan requests with the userId kept in SharedPreferences.
 */
package app.texas.com.devilfishhouse.view.fragment.plot.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import app.texas.com.devilfishhouse.weight.popbutton.PopupButton;
import app.texas.com.devilfishhouse.weight.popbutton.adapter.NormalAdapter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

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

/**
 *         地产房源列表
 */
public class PlotHouseFragment extends BaseRecycleViewFragment<PlotHouseListBean.DataListBean> {
    /**
     * These view fields are package-private because PlotHouseFragment_ViewBinding assigns them
     * directly. They are null before binding and again after onDestroyView unbinds.
     */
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

    /**
     * Holds the result of the bind in onCreateView, so onDestroyView can release the views.
     */
    Unbinder unbinder;
    /**
     * Holds every item loaded since the last page-1 load, in page order. This is the list handed
     * to setmData and indexed by onItemClick.
     */
    private List<PlotHouseListBean.DataListBean> houseBeans = new ArrayList<>();
    /**
     * Holds only the most recently received page and is replaced on each successful load. The
     * check-mode toggle and setOnIm work on this list, not on houseBeans.
     */
    private List<PlotHouseListBean.DataListBean> dataList = new ArrayList<>();
    // 类型
    private String[] housetypes = new String[]{"不限", "住宅", "商铺", "写字楼","公寓","别墅"};
    // 价格
    private String[] housePrices = new String[]{"不限", "0-10000", "10000-15000", "15000-20000", "20000-25000", "25000-30000", "30000-35000", "35000\u221240000", "40000以上"};
    /**
     * Price labels copied into housePrices when the 全部/出租/出售 popup picks anything other than 出租.
     */
    private String[] housePrices1 = new String[]{"不限", "0-10000", "10000-15000", "15000-20000", "20000-25000", "25000-30000", "30000-35000", "35000\u221240000", "40000以上"};
    /**
     * Price labels copied into housePrices when 出租 is picked. It has the same length (9) as
     * housePrices, so the element-by-element copy fits.
     */
    private String[] housePrices2 = new String[]{"不限", "0-1000", "1000-1500", "1500-2000", "2000-2500", "2500-3000", "3000-4000", "4000\u22126000", "6000以上"};

    // 区域
    private String[] houseAreas = new String[]{"不限", "市南区", "市北区", "崂山区", "李沧区", "黄岛区", "城阳区", "即墨区", "胶州市", "莱西市", "平度市", "青岛周边"};
    /**
     * Created in getRecycleAdapter and kept so the load callback and the check-mode buttons can
     * refresh it or set its item callback.
     */
    private PlotHouseListAdapter plotHouseListAdapter;
    /**
     * Options for the tag-3 popup; onEvent and initPopButton compare the selected text against
     * these exact strings.
     */
    private String[] all = new String[]{"全部", "出租", "出售"};
    /**
     * 0 after 全部, 1 after 出售, 2 after 出租. Only 2 changes the price key that initData sends.
     */
    private int currentType = 0;
    /**
     * Null means no type filter; it is null at start, and a selection of 不限 is stored as null.
     */
    private String houseType;//类型
    private String price;//价格
    /**
     * Null means no area filter; a selection of 不限 is stored as null.
     */
    private String quyu;//区域
    /**
     * Copied from the "from" argument in onAttach. Only the value "search" lets type-66 events set
     * the keyword.
     */
    private String from;
    private String name; //关键字
    /**
     * Id of the item last passed to setOnIm; the else branch there sends this value.
     */
    private int id;
    // 判断是否是我的关注  true 是我的关注    否则不是
    private boolean isboan;
    /**
     * One flag shared by all items and flipped on every setOnIm call, so successive taps alternate
     * branches whichever item is tapped. For example, tapping item A and then item B runs the true
     * branch for A and the else branch for B.
     */
    private boolean isb;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            from = bundle.getString("from");
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        // 注册 EvenBus
        EventBus.getDefault().register(this);

        // Back finishes the hosting activity.
        plotBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // The price popup is built from the housePrices array object itself, so later in-place
        // rewrites of that array change the text this popup shows on its button and posts.
        initPopButton(pop_housePrice, housePrices, 1);

        //控制View显示

        popbutton_houseType.setVisibility(View.VISIBLE);
        pop_all.setVisibility(View.VISIBLE);
        initPopButton(popbutton_houseType, housetypes, 0);
        // Tag 3 is the only popup whose click handler does extra work (refilling the price labels)
        // before posting.
        initPopButton(pop_all, all, 3);
        tv_line.setVisibility(View.GONE);

        initPopButton(pop_houseArea, houseAreas, 2);
        myGuanZhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a token the click is refused before isboan flips, so the mode stays as
                // it was.
                if (TextUtils.isEmpty(AppContext.getToken())) {//未登录状态
                    Toast.makeText(getActivity(), "请登录后操作！", Toast.LENGTH_SHORT).show();
                    return;
                }

                isboan = !isboan;

                // Entering check mode shows the dianji bar and marks every item of the latest page
                // with both flags. Leaving it hides the bar and clears only the chescks flag.
                if (isboan) {
                    dianji.setVisibility(View.VISIBLE);

                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).setChescks(true);
                        dataList.get(i).setChes(true);

                        // The call handler hides the bar and clears chescks on the latest page. If
                        // dataList is empty the loop body never runs and no call handler is set
                        // here.
                        call.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dianji.setVisibility(View.GONE);
                                for (int i = 0; i < dataList.size(); i++) {
                                    dataList.get(i).setChescks(false);
                                }
                                plotHouseListAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } else {
                    dianji.setVisibility(View.GONE);
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).setChescks(false);
                    }
                }
                // The null check covers the case where getRecycleAdapter has not yet created the
                // adapter.
                if (plotHouseListAdapter != null) {
                    plotHouseListAdapter.notifyDataSetChanged();
                }

                // xiangce gets the same hide-and-clear behaviour as call, reassigned on every
                // toggle, whether check mode is entered or left.
                xiangce.setOnClickListener(new View.OnClickListener() {
                    private GuanZhuBean data;

                    @Override
                    public void onClick(View view) {
                        dianji.setVisibility(View.GONE);
                        for (int i = 0; i < dataList.size(); i++) {
                            dataList.get(i).setChescks(false);
                        }
                        if (plotHouseListAdapter != null) {
                            plotHouseListAdapter.notifyDataSetChanged();
                        }

                    }
                });

            }

        });
    }

    @Override
    protected void initData() {
        // Builds the query from the current filter fields and page counters; every filter change,
        // refresh and load-more ends here.
        RequestParams requestParams = new RequestParams();
        requestParams.put("pageNum", pageNo);
        requestParams.put("pageSize", pageSize);

        // Price goes under salePrice unless currentType is 2. For example, choosing 出租 and then
        // 1000-1500 sends rentPrice=1000-1500.
        String key = "salePrice";

        if (currentType == 2) {
            key = "rentPrice";
        }

        requestParams.put(key, price);
        requestParams.put("type", houseType);
        requestParams.put("area", quyu);
        // An empty keyword is sent as null, the same as no keyword.
        requestParams.put("name", TextUtils.isEmpty(name) ? null : name);

        // userId is read once per load and captured by the item callbacks below, so they send the
        // id stored at load time. If none is stored it is an empty string.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("userIds",Context.MODE_PRIVATE);
        String userId = sharedPreferences.getString("userId", "");
        Log.e("sss",userId);

        Api.addXiaoXi(new ResponseHandler(getContext(), false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                // On failure the items already loaded are shown again, with 0 as the count
                // argument.
                setmData(houseBeans, 0);
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; for example, a failed page 3 puts pageNo back to 2. Page 1 is left
                // unchanged.
                if (pageNo > 1) {
                    pageNo--;
                }
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                PlotHouseListBean plotHouseListBean = JsonUtils.fromJson(responseString, PlotHouseListBean.class);
                // A null parse, a nonzero code or a missing list leaves the shown data untouched;
                // the refresh indicator is still stopped below.
                if (plotHouseListBean != null && plotHouseListBean.getCode() == 0 && plotHouseListBean.getDataList() != null) {
                    dataList = plotHouseListBean.getDataList();
                    // Page 1 means a refresh or a new filter, so earlier results are dropped
                    // before appending.
                    if (pageNo == 1) {
                        houseBeans.clear();
                    }
                    houseBeans.addAll(dataList);
                    // The second argument is 0 for an empty page and the page size plus one
                    // otherwise; for example, a page of 10 items passes 11.
                    if (dataList.size() == 0) {
                        setmData(houseBeans, dataList.size());
                    } else {
                        setmData(houseBeans, dataList.size() + 1);

                        // The callback is installed after each non-empty page and indexes
                        // dataList, so ids is taken as a position within the latest page.
                        plotHouseListAdapter.setSetOnItem(new PlotHouseListAdapter.SetOnItem() {

                            @Override
                            public void setOnIm(int ids) {
                                 final   PlotHouseListBean.DataListBean dataListBean = dataList.get(ids);

                                isb = !isb;

                                  // id is set before the branch, so both branches send the tapped
                                  // item's id together with userId.
                                  id = dataListBean.getId();
                                if (isb) {
                                    // Only this branch stores the item id under "ids" in the
                                    // userIds preferences; commit writes it synchronously.
                                    final int communityId = dataListBean.getId();
                                    SharedPreferences sharedPreferences = getContext().getSharedPreferences("userIds", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("ids", communityId + "");
                                    edit.commit();

                                    Api.addGuan(new ResponseHandler(getContext(), false) {
                                        @Override
                                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                            super.onFailure(statusCode, headers, responseString, throwable);
                                        }

                                        @Override
                                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                            super.onSuccess(statusCode, headers, responseString);
                                            // The response is parsed as BaseDataBean<GuanZhuBean>
                                            // and its message shown as a toast. The else branch
                                            // handles its response the same way.
                                            BaseDataBean<GuanZhuBean> baseDataBean = AppOperator.createGson().fromJson(responseString, new TypeToken<BaseDataBean<GuanZhuBean>>() {
                                            }.getType());
                                            GuanZhuBean data = baseDataBean.getData();
                                            Toast.makeText(getContext(),data.getMsg()+"",Toast.LENGTH_SHORT).show();
                                        }
                                    }, communityId + "",userId + "");

                                } else {
                                    // Sends the same request with the same item id as the branch
                                    // above, without writing the preference.
                                    Api.addGuan(new ResponseHandler(getContext(), false) {
                                        @Override
                                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                            super.onFailure(statusCode, headers, responseString, throwable);
                                        }

                                        @Override
                                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                            super.onSuccess(statusCode, headers, responseString);
                                            BaseDataBean<GuanZhuBean> baseDataBean = AppOperator.createGson().fromJson(responseString, new TypeToken<BaseDataBean<GuanZhuBean>>() {
                                            }.getType());
                                            GuanZhuBean data = baseDataBean.getData();
                                            Toast.makeText(getContext(),data.getMsg()+"",Toast.LENGTH_SHORT).show();
                                        }
                                    },id + "",userId + "");



                                }
                            }
                            });

                        }

                    }

                // Runs for every successful HTTP response, including ones that fail the code or
                // list check above.
                mRefreshLayout.setRefreshing(false);
            }

        }, requestParams);


    }

    @Override
    public void onRefresh() {
        // Page 1 makes the success path clear houseBeans before appending.
        pageNo = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; the failure handler rolls it back.
        pageNo++;
        initData();
    }

    /**
     * MAIN thread mode delivers on the UI thread, so the handler can set button text and start
     * loads directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusStringBean event) {
        String type = event.getType();
        // Type 000 comes from sendMessage, whose tag is the popup position given to initPopButton.
        if (type.equals("000")) {
            String tag = event.getTag();
            pageNo = 1;
            if (tag.equals("0")) {//类型
                houseType = event.getMessage();

                if (houseType.equals("不限")) {
                    houseType = null;
                }
                initData();
            } else if (tag.equals("1")) {//价格
                // The price is stored as the label text and sent under the key chosen in initData.
                // Unlike type and area, 不限 is kept as text.
                price = event.getMessage();
                initData();
            } else if (tag.equals("2")) {//区域
                quyu = event.getMessage();

                if (quyu.equals("不限")) {
                    quyu = null;
                }
                initData();
            } else if (tag.equals("3")) {//是否出租/出售呢
                // 全部 resets every filter and the three button labels, so the next load has no
                // filters and uses salePrice as the key.
                if ("全部".equals(event.getMessage())) {
                    currentType = 0;
                    popbutton_houseType.setText("类型");
                    pop_housePrice.setText("价格");
                    pop_houseArea.setText("区域");
                    houseType = null;
                    quyu = null;
                    price = null;
                } else if ("出租".equals(event.getMessage())) {
                    // 出租 and 出售 change only currentType; the type, area and price filters stay as
                    // they were.
                    currentType = 2;

                } else if ("出售".equals(event.getMessage())) {
                    currentType = 1;

                }
                initData();
            }
        } else if (type.equals("66")) {
            // Keyword events are ignored unless this fragment was opened with from set to search;
            // a new keyword restarts at page 1.
            if ("search".equals(from)) {
                name = event.getMessage();
                pageNo = 1;
                initData();
            }
        }
    }

    @Override
    protected BaseAdapter getRecycleAdapter() {
        // Kept in a field because initData installs the item callback on it and the check-mode
        // buttons refresh it.
        plotHouseListAdapter = new PlotHouseListAdapter(mContext);
        return plotHouseListAdapter;

    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes houseBeans, the full accumulated list, and the item's id is passed to
        // the detail page.
        bundle.putInt("id", houseBeans.get(position).getId());
        UiHelper.shoSimpleBack(mContext, SimpleBackPage.PLOT_DETAIL, bundle);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Attaches a popup list of strings to pop. Picking an entry highlights it, sets it as the
     * button text, closes the popup and posts it tagged with pos. strings is captured by
     * reference, so later in-place edits to the array change what this listener reads.
     */
    private void initPopButton(final PopupButton pop, final String[] strings, final int pos) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup, null);
        ListView popListView = (ListView) view.findViewById(R.id.lv);
        final NormalAdapter adapter = new NormalAdapter(getContext(), R.layout.popup_item, strings, R.drawable.normal, R.drawable.press);
        popListView.setAdapter(adapter);
        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setPressPostion(position);
                adapter.notifyDataSetChanged();
                pop.setText(strings[position]);
                pop.hidePopup();
                // Tags 0 to 2 post the text unchanged; tag 3 first refills housePrices.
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
                        // Copying element by element keeps the same array object that the price
                        // popup's listener captured, so it now reads the new labels. For example,
                        // after 出租, price position 2 posts 1000-1500 instead of 10000-15000.
                        if ("出租".equals(strings[position])) {
                            for (int i = 0; i < housePrices.length; i++) {
                                housePrices[i] = housePrices2[i];//重新装载
                            }
                        } else {
                            for (int i = 0; i < housePrices.length; i++) {
                                housePrices[i] = housePrices1[i];//重新装载
                            }
                        }
                        sendMessage(strings[position], pos);
                        break;
                    default:
                        break;
                }
            }
        });
        pop.setPopupView(view, ll_parent);
    }

    /**
     * Posts to the default EventBus instead of calling onEvent, so every registered subscriber for
     * EventBusStringBean receives it, including this fragment.
     */
    private void sendMessage(String msg, int tag) {
        EventBusStringBean eventBusStringBean = new EventBusStringBean("000");
        eventBusStringBean.setTag(tag + "");
        eventBusStringBean.setMessage(msg);
        EventBus.getDefault().post(eventBusStringBean);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder from this bind is the one released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the eleven view fields; the same unbinder throws if unbound a second
        // time.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id the view binding looks up, or binding throws.
        return R.layout.fragment_plot;
    }

}
