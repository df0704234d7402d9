/*
 * Shows a paged list of the user's customer reports, loaded through Api.getMycustomeBaobei using
 * the base fragment's pageNo and pageSize. onRefresh resets pageNo to 1 and onLoadMore increments
 * it before calling initData. The first page replaces baobeiBeans, and later pages are appended to
 * it. The adapter's click callbacks open a reason dialog; a non-empty reason reaches setFlag,
 * which submits the report with flag 0 (wuxiaoclick) or 1 (youxiaoclick) and reloads page 1 on
 * success. A long press copies the customer's name and phone to the clipboard.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.baobei;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.BaobeiBean;
import app.texas.com.devilfishhouse.http.Beans.base.ListDataBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;
import app.texas.com.devilfishhouse.weight.DialogHelper;

import com.google.gson.reflect.TypeToken;
import com.garrolor.adapter.BaseAdapter;
import com.garrolor.fragment.BaseRecycleViewFragment;
import com.garrolor.utils.iosDialog.IosDialogHelper;
import com.garrolor.utils.iosDialog.LoadingDialog;
import com.garrolor.weight.AppToast;
import com.yanzhenjie.recyclerview.swipe.SwipeItemLongClickListener;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class MyCustomerBaoBeiFragment extends BaseRecycleViewFragment<BaobeiBean> implements BaoBeiAdapter.WuXiaoClick,SwipeItemLongClickListener {

    /**
     * Null until getRecycleAdapter runs; list responses push the latest islpfzr value to it.
     */
    BaoBeiAdapter baoBeiAdapter;
    SimpleBackActivity simpleBackActivity;
    /**
     * Holds the shown rows: setFlag and onItemLongClick index into it by adapter position. If page
     * 1 returns null data it stays null, and later pages are then not appended.
     */
    private List<BaobeiBean> baobeiBeans = new ArrayList<>();
    /**
     * Overwritten only when a list response carries a non-null value, so a missing field keeps the
     * previous one. It reaches the adapter in getRecycleAdapter and on each list response.
     */
    private String islpfzr = "";
    @Override
    protected void initView(View view) {
        super.initView(view);
        // The cast requires the hosting activity to be a SimpleBackActivity; any other host throws
        // ClassCastException here.
        simpleBackActivity = (SimpleBackActivity)getActivity();
        simpleBackActivity = (SimpleBackActivity)getActivity();
        simpleBackActivity.mTitleBar.setBackGroundColor(R.color.main_background);
        simpleBackActivity.mTitleBar.setTitleColor( R.color.color_text_FF888888);
        simpleBackActivity.mTitleBar.setBackIcon(R.mipmap.iv_back);
        simpleBackActivity.mTitleBar.setTitle("预约报备");
        // Registers this fragment so that long presses reach onItemLongClick.
        my_recycleView.setSwipeItemLongClickListener(this);

    }

    @Override
    protected void initData() {
        // Both callbacks belong to the request for page pageNo, so they decide between replacing
        // and appending by that value.
        Api.getMycustomeBaobei(new ResponseHandler(mContext,false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                WLogger.log("我的客户报备列表："+responseBody);
                // A failed load shows an empty list (null data, count 0); a failed later page is
                // counted back so it can be retried.
                setmData(null,0);
                if (pageNo > 1) {
                    pageNo--;
                }

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                WLogger.log("我的客户报备列表："+responseBody);
                // The TypeToken makes Gson build BaobeiBean elements even though the variable is
                // declared with the raw type.
                ListDataBean dataBean = AppOperator.createGson().fromJson(responseBody,new TypeToken<ListDataBean<BaobeiBean>>(){}.getType());
                if(dataBean.getIslpfzr()!=null){
                    islpfzr = dataBean.getIslpfzr();
                }
                // This guard covers a response that arrives while the adapter is still null;
                // getRecycleAdapter then applies the stored value itself.
                if(baoBeiAdapter!=null){
                    baoBeiAdapter.setIslpfzr(islpfzr);
                }
                // Page 1 replaces the list and stops the refresh indicator; any other page appends
                // to the existing list.
                if(pageNo ==1) {

                    mRefreshLayout.setRefreshing(false);
                    baobeiBeans = dataBean.getData();
                    if(baobeiBeans==null){
                        setmData(baobeiBeans,0);
                    }else if(dataBean.getNextPage()==0) {
                        setmData(baobeiBeans, dataBean.getData().size());
                    }else {
                        // one extra slot signals that more pages can be loaded
                        setmData(baobeiBeans, dataBean.getData().size()+1);
                    }
                } else {
                    // The adapter is notified even when nothing was appended, so the list redraws
                    // either way.
                    if(baobeiBeans!=null && dataBean.getData()!=null){
                        baobeiBeans.addAll(dataBean.getData());
                    }
                    adapter.notifyDataSetChanged();

                    // No more pages remain when nextPage is 0 or equals the page just loaded. For
                    // example, pageNo 3 with nextPage 3 passes false as the second argument;
                    // pageNo 2 with nextPage 3 passes true.
                    if (pageNo == dataBean.getNextPage() || dataBean.getNextPage() == 0) {
                        my_recycleView.loadMoreFinish(false, false);
                    } else {
                        my_recycleView.loadMoreFinish(false, true);
                    }

                }
            }
        },pageNo,pageSize);
    }

    @Override
    public void onRefresh() {
        // Returning to page 1 makes the success path replace baobeiBeans instead of appending to
        // it.
        pageNo = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // If this request fails, onFailure decrements pageNo, so the next load asks for the same
        // page again.
        pageNo +=1;
        initData();

    }

    @Override
    protected BaseAdapter getRecycleAdapter() {
        // Passes the islpfzr value already held, since a list response may have arrived first, and
        // registers this fragment for the wuxiaoclick and youxiaoclick callbacks.
        baoBeiAdapter = new BaoBeiAdapter(mContext,getChildFragmentManager());
        baoBeiAdapter.setIslpfzr(islpfzr);
        baoBeiAdapter.setWuXiaoClick(this);
        return baoBeiAdapter;
    }

    @Override
    public void wuxiaoclick(int position) {
        // The dialog is kept in a field because setFlag reads its input and dismisses it. Empty
        // input only shows a toast and leaves the dialog open.
        wuXiaoDialog = DialogHelper.showWuxiaoDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(wuXiaoDialog.getInput())){
                    AppToast.showToast(mContext,"请输入无效原因","");
                }else {
                    setWuxiao(position);
                }

            }
        });
    }

    @Override
    public void youxiaoclick(int position) {
        // Uses the same dialog as wuxiaoclick with an extra hint argument, but submits flag 1
        // instead of 0.
        wuXiaoDialog = DialogHelper.showWuxiaoDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(wuXiaoDialog.getInput())){
                    AppToast.showToast(mContext,"请输入有效原因","");
                }else {
                    setFlag(position,1);
                }

            }
        },"请输入有效原因");
    }

    /**
     * Shared by both click handlers and holds the most recently shown dialog, which setFlag reads.
     */
    private DialogHelper.WuXiaoDialog wuXiaoDialog;
    private void setWuxiao(int position) {
        setFlag(position,0);
    }
    private LoadingDialog loadiing;

    /**
     * Dismisses the reason dialog and shows a loading dialog before submitting. Both response
     * callbacks close the loading dialog.
     */
    private void setFlag(int position,int flag) {
        if(wuXiaoDialog!=null && wuXiaoDialog.isShowing()){
            wuXiaoDialog.dismiss();
        }
        loadiing = IosDialogHelper.showLoadingDialog(mContext,"提交中....");
        Api.setUpCustomerReport(new ResponseHandler(mContext,true) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                WLogger.log("标识报备无效："+responseBody);
                if(loadiing!=null && loadiing.isShowing()){
                    loadiing.dismiss();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                WLogger.log("标识报备无效："+responseBody);
                if(loadiing!=null && loadiing.isShowing()){
                    loadiing.dismiss();
                }
                // Only code 0 shows the success toast and reloads from page 1, which refetches the
                // changed report. Any other code just closes the loading dialog.
                if(baseBean.getCode()==0){
                    AppToast.showToast(mContext,"提交成功","");
                    onRefresh();
                }
            }
        },baobeiBeans.get(position).getId(),wuXiaoDialog.getInput(),flag);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(View view, int position) {
        // Copies one line of text, the customer name followed by the phone, for the pressed row's
        // report.
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText("客户姓名："+baobeiBeans.get(position).getCustomerName()+" 客户电话："+baobeiBeans.get(position).getCustomerPhone());
        AppToast.showToast(mContext,"复制成功","");
    }
}
