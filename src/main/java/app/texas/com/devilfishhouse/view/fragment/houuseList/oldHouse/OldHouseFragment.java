/*
 * Shows a paged list of second-hand house listings fetched through Api.getOldHouseList, filtered
 * by search title, house type, price range and district. The four popup buttons post an
 * EventBusStringBean of type "111" whose tag names the filter. onEvent, registered in initView and
 * unregistered in onDestroy, receives that event on the main thread, updates the filter fields,
 * resets to page one and calls initData again. initData uses pageNo to decide whether the response
 * replaces the list or extends it. A tapped row opens the detail page by its listing id.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList.oldHouse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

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
 * 二手房列表
 */

public class OldHouseFragment extends BaseRecycleViewFragment<HouseBean> {

  /**
   * Bound by OldHouseFragment_ViewBinding during initView; these fields stay null until
   * ButterKnife.bind runs.
   */
  MyTitleBar mTitleBar;
  PopupButton popbutton_houseType;
  PopupButton pop_houseArea;
  PopupButton pop_more;
  PopupButton pop_all;
  LinearLayout ll_parent;


  /**
   * On page one this list is passed to setmData. Later pages are appended to it, and onItemClick
   * indexes into it.
   */
  private List<HouseBean> houseBeans = new ArrayList<>();

  /**
   * Query filters sent with every request. Choosing 不限 sets houseType and quyu to an empty string.
   */
  private String title = "";
  private String houseType = "";
  /**
   * Price bounds parsed from the price popup's text. lowPirce becomes -1 both for 不限 and for the
   * reset filter.
   */
  private int lowPirce;
  private int hightPrice;
  private String quyu;


  //二手房的条件数据
  private String[] housetypes = {"不限", "住宅", "商铺", "写字楼", "公寓", "别墅"};
  private String[] houseAreas = {"不限", "市南区", "市北区", "崂山区", "李沧区", "黄岛区",
      "城阳区", "即墨区", "胶州市", "莱西市", "平度市", "青岛周边"};
  /**
   * onEvent parses this text back into numbers, so any new range must keep the "a-b万" or "n万以上"
   * form.
   */
  private String[] oldHousePrice = {"不限", "1-100万", "100-200万", "200-300万", "300万以上"};
  /**
   * Its single entry clears the filters through tag 3.
   */
  private String[] all = {"全部"};

  /**
   * Non-empty when the page is opened with a bundle value. initView then switches to the host
   * activity's title bar and its 添加 action.
   */
  String from = "";

  /**
   * Requests page pageNo with every current filter. Callers set pageNo first, so refresh,
   * load-more and filter changes all share this one method.
   */
  @Override
  protected void initData() {
    Api.getOldHouseList(new ResponseHandler(mContext, false) {
      @Override
      public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        WLogger.log("二手房列表：" + responseString);
        // A failed first page shows an empty list. A failed later page steps pageNo back so the
        // next load-more requests the same page again: page 3 fails, pageNo returns to 2, and
        // onLoadMore asks for 3 once more.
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
        WLogger.log("二手房列表：" + responseString);
        BaseListDataBean<HouseBean> response = AppOperator.createGson().fromJson(responseString, new TypeToken<BaseListDataBean<HouseBean>>() {
        }.getType());
        // On page one the response list replaces houseBeans and the refresh spinner stops.
        // setmData receives the item count, plus one when the server reports a next page, or 0
        // when there is no data and no next page. For example, 10 items with nextPage 2 pass 11.
        if (pageNo == 1) {
          houseBeans = response.getDataList();
          mRefreshLayout.setRefreshing(false);
          if (houseBeans == null && response.getNextPage() == 0) {
            setmData(houseBeans, 0);
          } else if (response.getNextPage() == 0) {
            setmData(houseBeans, response.getDataList().size());
          } else {
            setmData(houseBeans, response.getDataList().size() + 1);
          }

        } else {
          houseBeans.addAll(response.getDataList());
          // Loading more stops when the server's next page equals the page just fetched or is 0.
          // For example, fetching page 3 with nextPage 3 stops. Otherwise loadMoreFinish is told
          // that more pages remain.
          if (pageNo == response.getNextPage() || response.getNextPage() == 0)
            my_recycleView.loadMoreFinish(false, false);
          else
            my_recycleView.loadMoreFinish(false, true);
          adapter.notifyDataSetChanged();
        }


      }
    }, title, pageNo, pageSize, houseType, lowPirce, hightPrice, quyu);
  }

  @Override
  public void initBundle(Bundle bundle) {
    super.initBundle(bundle);
    if (bundle != null) {
      if (!TextUtils.isEmpty(bundle.getString("from")))
        from = bundle.getString("from");
    }
  }

  /**
   * Filter events arrive here, including the ones this fragment posts itself through sendMessage,
   * so every popup choice takes effect through this method. Type "55" carries a search title. Type
   * "111" carries a popup choice whose tag, 0 to 3, names the filter.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventBusStringBean type) {
    if (type.getType().equals("55")) { //房源查询
      WLogger.log("新房查询：" + type.getMessage());
      pageNo = 1;
      title = type.getMessage();
      initData();
    } else if (type.getType().equals("111")) {
      pageNo = 1;
      WLogger.log("房屋属性查询：" + type.getMessage());
      if (type.getTag().equals("0")) {
        houseType = type.getMessage();
        if (houseType.equals("不限")) {
          houseType = "";
        }
        initData();
      } else if (type.getTag().equals("1")) {
        // Price text becomes bounds. "300万以上" loses "万以上" and sets lowPirce to 300. "100-200万"
        // loses "万", is split on "-", and sets lowPirce to 100 and hightPrice to 200.
        String s = type.getMessage();
        if (s.contains("以上")) {
          lowPirce = Integer.valueOf(s.replace("万以上", ""));
        } else if (s.contains("-")) {
          String[] strings;
          if (s.contains("万")) {
            s = s.replace("万", "");
            strings = s.split("-");
          } else {
            strings = s.split("-");
          }
          lowPirce = Integer.valueOf(strings[0]);
          hightPrice = Integer.valueOf(strings[1]);
        } else if (s.equals("不限")) {
          lowPirce = -1;
        }

        initData();
      } else if (type.getTag().equals("2")) {
        quyu = type.getMessage();
        if (quyu.equals("不限")) {
          quyu = "";
        }
        initData();
      } else if (type.getTag().equals("3")) {
        houseType = "";
        quyu = "";
        lowPirce = -1;
        initData();
      }
    }

  }

  /**
   * Refresh and load-more only move pageNo and reuse initData, which tells them apart by whether
   * pageNo is 1.
   */
  @Override
  public void onRefresh() {
    pageNo = 1;
    initData();
  }

  @Override
  public void onLoadMore() {
    pageNo++;
    initData();
  }


  /**
   * ButterKnife.bind must run before initPopButton, which reads the bound popup fields and
   * ll_parent. The EventBus registration here pairs with the unregister in onDestroy.
   */
  @Override
  protected void initView(View rootView) {
    super.initView(rootView);
    ButterKnife.bind(this, rootView);
    EventBus.getDefault().register(this);
    initPopButton(popbutton_houseType, housetypes, 0);
    initPopButton(pop_more, oldHousePrice, 1);
    initPopButton(pop_houseArea, houseAreas, 2);
    initPopButton(pop_all, all, 3);

    mTitleBar.setTitle("二手房");

    WLogger.log("from:" + from);

    // When from is set, the cast assumes the host is a SimpleBackActivity. Its title bar is reused
    // for an 添加 button that opens the add page.
    if (!TextUtils.isEmpty(from)) {
      mTitleBar.setVisibility(View.GONE);
      simpleBackPage = (SimpleBackActivity) getActivity();
      simpleBackPage.mTitleBar.setmTitleRight("添加");
      simpleBackPage.mTitleBar.setmTitleRightOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          UiHelper.shoSimpleBack(mContext, SimpleBackPage.OLDHOUSEADD, null);
        }
      });
    }
  }

  SimpleBackActivity simpleBackPage;

  @Override
  protected BaseAdapter getRecycleAdapter() {
    return new OldHouseListAdapter(mContext);
  }

  /**
   * position indexes houseBeans, so the adapter must show that list in the same order. The listing
   * id is passed as a string under "id".
   */
  @Override
  public void onItemClick(View v, int position) {
    Bundle b = new Bundle();
    b.putString("id", houseBeans.get(position).getId() + "");
    UiHelper.shoSimpleBack(mContext, SimpleBackPage.OLDHOUSEINFO, b);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_oldhouselist;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }


  //初始化POP
  private void initPopButton(final PopupButton pop, final String[] sts, final int pos) {
    // Each popup gets its own inflated list view and a NormalAdapter over sts, which uses the
    // normal and press drawables to mark the chosen row. pos says which filter the popup drives
    // and becomes the event tag.
    View showView = LayoutInflater.from(getContext()).inflate(R.layout.popup, null);
    ListView lvPopupList = (ListView) showView.findViewById(R.id.lv);
    final NormalAdapter adapter = new NormalAdapter(getContext(), R.layout.popup_item,
        sts, R.drawable.normal, R.drawable.press);
    lvPopupList.setAdapter(adapter);
    lvPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setPressPostion(position);
        adapter.notifyDataSetChanged();
        pop.setText(sts[position]);
        pop.hidePopup();
        // Tags 0 to 2 only forward the choice. Tag 3 also restores the other three buttons'
        // default labels before the reset event is sent.
        switch (pos) {
          case 0:
            sendMessage(sts[position], pos);
            break;
          case 1:
            sendMessage(sts[position], pos);
            break;
          case 2:
            sendMessage(sts[position], pos);
            break;
          case 3:
            popbutton_houseType.setText("类型");
            pop_more.setText("价格");
            pop_houseArea.setText("区域");
            sendMessage(sts[position], pos);
            break;
        }
      }
    });

    pop.setPopupView(showView, ll_parent);
  }

  /**
   * 发送请求
   *
   * @param message
   * @param tag
   */
  private void sendMessage(String message, int tag) {
    EventBusStringBean e = new EventBusStringBean("111");
    e.setTag(tag + "");
    e.setMessage(message);
    EventBus.getDefault().post(e);
  }
}
