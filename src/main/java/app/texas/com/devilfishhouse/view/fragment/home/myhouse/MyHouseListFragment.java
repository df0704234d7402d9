/*
 * Shows a paged list of houses in a swipe-menu recycler view, in one of two modes chosen by the
 * "from" bundle value: the user's own listings when it is empty, or followed listings otherwise.
 * initBundle fixes the mode, initView sets up the title bar and swipe menu, and initData picks the
 * endpoint for the current pageNo. onRefresh resets pageNo to 1 and onLoadMore advances it; page 1
 * replaces houseBeans and later pages append to it. Every click and swipe action looks up its
 * house in houseBeans by adapter position. A successful delete or unfollow reloads from page 1.
 */
package app.texas.com.devilfishhouse.view.fragment.home.myhouse;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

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
import app.texas.com.devilfishhouse.view.fragment.houuseList.newhouse.NewHouseListAdapter;
import app.texas.com.devilfishhouse.weight.DialogHelper;

import com.google.gson.reflect.TypeToken;
import com.garrolor.adapter.BaseAdapter;
import com.garrolor.fragment.BaseRecycleViewFragment;
import com.garrolor.utils.iosDialog.IosDialogHelper;
import com.garrolor.utils.iosDialog.LoadingDialog;
import com.garrolor.weight.AppToast;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class MyHouseListFragment extends BaseRecycleViewFragment<HouseBean> implements NewHouseListAdapter.ItemDeleteClickListener, SwipeMenuItemClickListener {

    /**
     * Cast from getActivity() in initView, so this fragment must be hosted by a SimpleBackActivity
     * or that cast throws ClassCastException.
     */
    private SimpleBackActivity simpleBackActivity;
    NewHouseListAdapter newHouseListAdapter;
    /**
     * Rows shown by the adapter, indexed by adapter position for clicks and swipe actions;
     * replaced on page 1 and appended to on later pages.
     */
    private List<HouseBean> houseBeans = new ArrayList<>();
    /**
     * Mode flag read everywhere through TextUtils.isEmpty, so null (key absent) and "" both mean
     * the own-listings mode.
     */
    String from = "";
    /**
     * Created lazily on the first unfollow and then reused for every later unfollow request.
     */
    private LoadingDialog loadingDialog;
    /**
     * Recreated on each refresh action and dismissed by whichever request in the refresh chain
     * finishes that chain.
     */
    private LoadingDialog refreshDialog;

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // getString returns null when the key is missing; the isEmpty checks treat that the
            // same as the empty default.
            from = bundle.getString("from");
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        simpleBackActivity = (SimpleBackActivity) getActivity();
        simpleBackActivity.mTitleBar.setBackGroundColor(R.color.main_background);
        simpleBackActivity.mTitleBar.setTitleColor(R.color.color_text_FF888888);
        simpleBackActivity.mTitleBar.setBackIcon(R.mipmap.iv_back);
        // Own-listings mode shows an add icon that opens the add page with no bundle, so no id
        // reaches that page, unlike the edit swipe action, which passes one.
        if (TextUtils.isEmpty(from)) {
            simpleBackActivity.mTitleBar.setIcon(R.mipmap.add_broken);
            simpleBackActivity.mTitleBar.setIconOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.shoSimpleBack(mContext, SimpleBackPage.OLDHOUSEADD, null);
                }
            });
        } else {
            simpleBackActivity.mTitleBar.setTitle("我的关注");
        }
        // The menu creator reads "from" as well, so the swipe menu always matches the title bar
        // mode.
        my_recycleView.setSwipeMenuCreator(swipeMenuCreator);
        my_recycleView.setSwipeMenuItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Chosen on every load, so refresh and load-more always hit the same endpoint as the first
        // load.
        if (TextUtils.isEmpty(from)) {
            getMyHouseList();
        } else {
            getMyLikeList();
        }
    }

    private void getMyLikeList() {
        Api.getMylikeHouseList(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("我的关注房源：" + responseString);
                // On page 1 only the refresh spinner is stopped; on a later page pageNo is stepped
                // back so the next load-more asks for the same page again.
                if (pageNo == 1) {
                    mRefreshLayout.setRefreshing(false);
                } else {
                    pageNo--;
                    my_recycleView.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("我的关注房源：" + responseString);
                BaseListDataBean<HouseBean> bean = AppOperator.createGson().fromJson(responseString,
                        new TypeToken<BaseListDataBean<HouseBean>>() {
                        }.getType());
                if (pageNo == 1) {
                    // The followed-listings response carries its rows in getData, while the
                    // own-listings response uses getDataList.
                    houseBeans = bean.getData();
                    mRefreshLayout.setRefreshing(false);
                    if (houseBeans != null) {
                        // The count passed is the page size, plus one when the server reports a
                        // next page: for example 10 rows with nextPage 2 pass 11, and 10 rows with
                        // nextPage 0 pass 10.
                        if (bean.getNextPage() == 0) {
                            setmData(houseBeans, bean.getData().size());
                        } else {
                            setmData(houseBeans, bean.getData().size() + 1);
                        }
                    } else {
                        // A null data list passes null with a count of 0.
                        setmData(houseBeans, 0);
                    }
                } else {
                    if (bean.getData() != null) {
                        // Appends to the list that page 1 handed to setmData, then notifies the
                        // adapter; a null page adds nothing but still finishes the load.
                        houseBeans.addAll(bean.getData());
                    }
                    adapter.notifyDataSetChanged();
                    // The second flag is false when nextPage is 0 or equals the page just loaded,
                    // so for example loading page 3 with nextPage 3 ends paging, while nextPage 4
                    // keeps it open.
                    if (pageNo == bean.getNextPage() || bean.getNextPage() == 0) {
                        my_recycleView.loadMoreFinish(false, false);
                    } else {
                        my_recycleView.loadMoreFinish(false, true);
                    }
                }
            }
        }, pageNo, pageSize);
    }

    /**
     * Same paging flow as getMyLikeList, but against the own-listings endpoint and reading rows
     * from getDataList.
     */
    private void getMyHouseList() {
        Api.getMyHouseList(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("我的房源列表：" + responseString);
                // Failure handling matches the followed list: stop the spinner on page 1, or roll
                // pageNo back for a retry.
                if (pageNo == 1) {
                    mRefreshLayout.setRefreshing(false);
                } else {
                    pageNo--;
                    my_recycleView.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("我的房源列表：" + responseString);
                BaseListDataBean<HouseBean> bean = AppOperator.createGson().fromJson(responseString,
                        new TypeToken<BaseListDataBean<HouseBean>>() {
                        }.getType());
                if (pageNo == 1) {
                    // Page 1 replaces houseBeans outright, so rows from an earlier refresh are
                    // dropped rather than merged.
                    houseBeans = bean.getDataList();
                    mRefreshLayout.setRefreshing(false);
                    if (houseBeans != null) {
                        if (bean.getNextPage() == 0) {
                            setmData(houseBeans, bean.getDataList().size());
                        } else {
                            setmData(houseBeans, bean.getDataList().size() + 1);
                        }
                    } else {
                        setmData(houseBeans, 0);
                    }
                } else {
                    if (bean.getDataList() != null) {
                        houseBeans.addAll(bean.getDataList());
                    }
                    adapter.notifyDataSetChanged();
                    if (pageNo == bean.getNextPage() || bean.getNextPage() == 0) {
                        my_recycleView.loadMoreFinish(false, false);
                    } else {
                        my_recycleView.loadMoreFinish(false, true);
                    }
                }
            }
        }, pageNo, pageSize);
    }

    @Override
    public void onRefresh() {
        // Resets to the first page before loading, so the page-1 branch in the response handlers
        // replaces houseBeans.
        pageNo = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; both failure handlers decrement it again on a non-first
        // page.
        pageNo++;
        initData();
    }

    @Override
    protected BaseAdapter getRecycleAdapter() {
        // Built with a second argument of 0 and tag 1; the delete callback is routed back to
        // delcetItem here.
        newHouseListAdapter = new NewHouseListAdapter(mContext, 0);
        newHouseListAdapter.setTag(1);
        newHouseListAdapter.setItemDeleteClickListener(this);
        return newHouseListAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The house id is sent as a string under "id" for the info page, while the edit swipe
        // action sends it as an int under the same key.
        bundle.putString("id", houseBeans.get(position).getId() + "");
        UiHelper.shoSimpleBack(mContext, SimpleBackPage.OLDHOUSEINFO, bundle);
    }

    @Override
    public void delcetItem(int position) {
        // Nothing is deleted until the confirm button runs delcetHouse; closing the dialog any
        // other way leaves the list unchanged.
        IosDialogHelper.showTwoButtonDialog(mContext, "删除提示", "您确定要删除此房源吗？",
                //确定
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position captured here is used later to look up the id, so it must
                        // still match houseBeans when the button is pressed.
                        delcetHouse(position);
                    }
                });
    }

    private void delcetHouse(int position) {
        Api.deleteMyhouse(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("删除我的房源：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("删除我的房源：" + responseString);
                // Only code 0 counts as success; the list is then reloaded from page 1 rather than
                // having the one row removed locally.
                if (baseBean.getCode() == 0) {
                    AppToast.showToast(mContext, "删除成功", "");
                    onRefresh();
                }
            }
        }, (long) houseBeans.get(position).getId());
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Every menu item uses the item_height dimension as its width, so each button is as
            // wide as a row is tall.
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);
            if (TextUtils.isEmpty(from)) {
                //添加右侧的，如果不添加，则右侧不会出现菜单。
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                        .setBackgroundColor(getResources().getColor(R.color.red))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                SwipeMenuItem addItem = new SwipeMenuItem(mContext)
                        .setBackgroundColor(getResources().getColor(R.color.maincolor))
                        .setText("修改")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                SwipeMenuItem refreshItem = new SwipeMenuItem(mContext)
                        .setBackgroundColor(getResources().getColor(R.color.color_text_FF666666))
                        .setImage(R.mipmap.item_refresh)
                        .setText("刷新")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // Add order fixes the menu indexes that onItemClick switches on: 0 refresh, 1
                // edit, 2 delete.
                rightMenu.addMenuItem(refreshItem);
                rightMenu.addMenuItem(addItem);
                rightMenu.addMenuItem(deleteItem);
            } else {
                SwipeMenuItem cancleItem = new SwipeMenuItem(mContext)
                        .setBackgroundColor(getResources().getColor(R.color.red))
                        .setText("取消关注")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // Followed mode has a single unfollow button, so onItemClick does not need to
                // check the index in that mode.
                rightMenu.addMenuItem(cancleItem);
            }
        }
    };

    @Override
    public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
        WLogger.log("菜单按钮：" + swipeMenuBridge.getDirection() + "----" + swipeMenuBridge.getPosition() + "----" + swipeMenuBridge.getAdapterPosition());
        // The menu is closed before the action runs, so it does not stay open behind the dialogs
        // and pages the actions open.
        swipeMenuBridge.closeMenu();
        if (TextUtils.isEmpty(from)) {

            // getPosition is the button index within the menu and getAdapterPosition is the row;
            // the row indexes houseBeans.
            switch (swipeMenuBridge.getPosition()) {
                case 0:
                    getrefreshNum(swipeMenuBridge.getAdapterPosition());
                    break;
                case 1:
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", houseBeans.get(swipeMenuBridge.getAdapterPosition()).getId());
                    // Opens the same add page as the title bar icon, but with the house id, so
                    // that page receives the house to edit.
                    UiHelper.shoSimpleBack(mContext, SimpleBackPage.OLDHOUSEADD, bundle);
                    break;
                case 2:
                    delcetItem(swipeMenuBridge.getAdapterPosition());
                    break;
            }
        } else {
            // Any button in followed mode unfollows, using the id of the house in that row.
            cancleLikeHouse(houseBeans.get(swipeMenuBridge.getAdapterPosition()).getId());
        }
    }

    private void getrefreshNum(int adapterPosition) {
        // The dialog stays up through both requests when refreshing is allowed, and is only
        // dismissed by refreshSh in that case.
        refreshDialog = IosDialogHelper.showLoadingDialog(mContext, "刷新中...");
        Api.getRefreshNum(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("今日剩余刷新次数：" + responseString);
                if (refreshDialog != null && refreshDialog.isShowing()) {
                    refreshDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("今日剩余刷新次数：" + responseString);
                if (baseBean.getCode() == 0) {
                    // At least one refresh left moves on to the actual refresh; zero closes the
                    // dialog with nothing else shown.
                    if (baseBean.getRemainRefreshNum() >= 1) {
                        refreshSh(baseBean.getRemainRefreshNum(), adapterPosition);
                    } else if (refreshDialog != null && refreshDialog.isShowing()) {
                        refreshDialog.dismiss();
                    }
                } else {
                    if (refreshDialog != null && refreshDialog.isShowing()) {
                        refreshDialog.dismiss();
                    }
                }
            }
        });

    }

    /**
     * Second step of the refresh action, run only after getrefreshNum saw a nonzero remaining
     * count.
     */
    private void refreshSh(int remainRefreshNum, int adapterPosition) {
        Api.refreshSh(new ResponseHandler(mContext, true) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("刷新房源：" + responseString);
                if (refreshDialog != null && refreshDialog.isShowing()) {
                    refreshDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("刷新房源：" + responseString);
                // Dismissed on every response, whether or not the refresh itself succeeded.
                if (refreshDialog != null && refreshDialog.isShowing()) {
                    refreshDialog.dismiss();
                }
                if (baseBean.getCode() == 0) {
                    // Shows the count from before this refresh minus one, so 3 remaining shows
                    // "2"; it is computed locally, not re-read from the server.
                    DialogHelper.showRefreshDialog(mContext, (remainRefreshNum - 1) + "");
                }
            }
        }, houseBeans.get(adapterPosition).getId());
    }

    private void cancleLikeHouse(int likeId) {
        // The dialog is reused across calls, so show is called explicitly each time, including on
        // the first call right after creation.
        if (loadingDialog == null) {
            loadingDialog = IosDialogHelper.showLoadingDialog(mContext, "请求中...");
        }
        loadingDialog.show();
        Api.cancleLikeHouse(new ResponseHandler(mContext, true) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("取消关注：" + responseString);
                // Dismissed on both failure and success, so a failed unfollow still clears the
                // dialog.
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("取消关注：" + responseString);
                loadingDialog.dismiss();
                if (baseBean.getCode() == 0) {
                    AppToast.showToast(mContext, "取消关注成功", "");
                    // Reloading from page 1 drops the unfollowed house from the list.
                    onRefresh();
                }
            }
        }, "" + likeId);
    }
}
