/*
 * Shows a paged list of requests whose orders can be grabbed, built on BaseRecycleViewFragment,
 * which supplies pageNo, pageSize, the refresh layout, the recycler view and the adapter.
 * onRefresh resets pageNo to 1 and onLoadMore advances it, and both call initData to fetch that
 * page. Page 1 replaces the data through setmData, and later pages are appended to didiBeans.
 * Tapping a row's grab button reaches robListener through DidiAdapter; it posts the item's id and
 * opens the order page on success.
 */
package app.texas.com.devilfishhouse.view.fragment.home.didi;

import android.view.View;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.base.BaseListDataBean;
import app.texas.com.devilfishhouse.http.Beans.home.DidiBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrolor.adapter.BaseAdapter;
import com.garrolor.fragment.BaseRecycleViewFragment;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DidiListFragment extends BaseRecycleViewFragment<DidiBean> implements DidiAdapter.RobOrderListener {

    private SimpleBackActivity simpleBackActivity;
    /**
     * Rows fetched so far: replaced by the first page, extended by later ones, and indexed by
     * robListener.
     */
    private List<DidiBean> didiBeans = new ArrayList<>();
    private DidiAdapter didiAdapter;
    @Override
    protected void initView(View view) {
        super.initView(view);

        simpleBackActivity = (SimpleBackActivity) getActivity();
        // Restyles the shared title bar after the base view setup.
        simpleBackActivity.mTitleBar.setBackGroundColor(R.color.main_background);
        simpleBackActivity.mTitleBar.setTitleColor(R.color.color_text_FF888888);
        simpleBackActivity.mTitleBar.setBackIcon(R.mipmap.iv_back);
    }

    @Override
    protected void initData() {
        Api.getDidiList(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                super.onFailure(i, headers, s, throwable);
                WLogger.log("可抢单列表：" + s);
                // A failed later page steps pageNo back, so the next load-more asks for the same
                // page again.
                if (pageNo == 1) {
                    mRefreshLayout.setRefreshing(false);
                } else {
                    pageNo--;
                    my_recycleView.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                super.onSuccess(i, headers, s);
                WLogger.log("可抢单列表：" + s);
                Gson gson = AppOperator.createGson();
                Type type = new TypeToken<BaseListDataBean<DidiBean>>() {
                }.getType();
                BaseListDataBean<DidiBean> didiBeanBaseListDataBean = gson.fromJson(s, type);
                if (pageNo == 1) {
                    mRefreshLayout.setRefreshing(false);
                    didiBeans = didiBeanBaseListDataBean.getDataList();
                    // Example of the count passed with the list: no list gives 0, 10 rows with
                    // nextPage 0 give 10, and 10 rows with a non-zero nextPage give 11.
                    if (didiBeans == null) {
                        setmData(didiBeans, 0);
                    } else {
                        if (didiBeanBaseListDataBean.getNextPage() == 0) {
                            setmData(didiBeans, didiBeanBaseListDataBean.getDataList().size());
                        } else {
                            setmData(didiBeans, didiBeanBaseListDataBean.getDataList().size() + 1);
                        }

                    }
                } else {
                    if (didiBeanBaseListDataBean.getDataList() != null) {
                        didiBeans.addAll(didiBeanBaseListDataBean.getDataList());
                    }

                    // Example: on page 2 with nextPage 3 the second argument is true; with
                    // nextPage 0, or nextPage equal to pageNo, it is false.
                    if (pageNo != didiBeanBaseListDataBean.getNextPage() && didiBeanBaseListDataBean.getNextPage() != 0) {
                        my_recycleView.loadMoreFinish(false, true);
                    } else {
                        my_recycleView.loadMoreFinish(false, false);
                    }
                    // Later pages refresh the adapter through this notify rather than through
                    // setmData.
                    adapter.notifyDataSetChanged();

                }

            }
        }, pageNo, pageSize);
    }


    @Override
    protected BaseAdapter getRecycleAdapter() {
        didiAdapter = new DidiAdapter(mContext);
        // Registers this fragment so grab taps in any row reach robListener.
        didiAdapter.setRobOrderListener(this);
        return didiAdapter;
    }

    @Override
    public void onItemClick(View view, int i) {
    }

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

    @Override
    public void robListener(int position) {
        // Uses the row's position as an index into didiBeans, so the adapter's items and this list
        // must stay in the same order. A success code of 0 shows a toast and opens the MYORDER
        // page; other codes do nothing more here.
        Api.robOrder(new ResponseHandler(mContext, true) {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                super.onFailure(i, headers, s, throwable);
                WLogger.log("滴滴抢单：" + s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                super.onSuccess(i, headers, s);
                WLogger.log("滴滴抢单：" + s);
                if (baseBean.getCode() == 0) {
                    AppToast.showToast(DidiListFragment.this.mContext,"抢单成功，等待用户确认。","");
                    UiHelper.shoSimpleBack(DidiListFragment.this.mContext,SimpleBackPage.MYORDER,null);
                }
            }
        }, didiBeans.get(position).getId());
    }
}
