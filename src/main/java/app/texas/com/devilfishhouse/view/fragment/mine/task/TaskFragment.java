/*
 * Lists the tasks the user can claim, with a claim button on each row and a header button that
 * opens the task-progress page. initView binds the views, and initData fetches the task list. On
 * code 0 with data it replaces taskBeans and attaches a new MyTaskAdapter, which reads that field
 * directly. Tapping a row's button calls getTask, which shows a loading dialog that both response
 * callbacks dismiss. Taps on the back icon and the progress button reach onClick through
 * TaskFragment_ViewBinding.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.task;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.TaskBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseListDataBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.iosDialog.IosDialogHelper;
import com.garrolor.utils.iosDialog.LoadingDialog;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends BaseFragment implements View.OnClickListener {


    ImageView iv_back;

    TextView tv_taskInfo;

    Button bt_mytask;

    ListView lv_task;

    private SimpleBackActivity simpleBackActivity;

    private List<TaskBean> taskBeans = new ArrayList<>();
    private MyTaskAdapter myTaskAdapter;
    /**
     * Shared between getTask and its callbacks; each new claim replaces the reference with a
     * freshly shown dialog.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        simpleBackActivity = (SimpleBackActivity) getActivity();
    }

    @Override
    protected void initData() {


        Api.getTaskList(new ResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("任务列表：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("任务列表：" + responseString);
                // The response code is checked on baseBean, from the handler, before the body is
                // parsed into the typed list.
                if (baseBean.getCode() == 0) {
                    BaseListDataBean baseListBean = AppOperator.createGson().fromJson(responseString, new TypeToken<BaseListDataBean<TaskBean>>() {
                    }.getType());
                    if (baseListBean.getData() != null) {
                        // The field is replaced and a new adapter attached, because MyTaskAdapter
                        // reads taskBeans on every call. When the data is null, the earlier list
                        // stays.
                        taskBeans = baseListBean.getData();
                        myTaskAdapter = new MyTaskAdapter();
                        lv_task.setAdapter(myTaskAdapter);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                simpleBackActivity.onBackPressed();
                break;
            case R.id.bt_mytask:
                // A non-empty token counts as signed in; otherwise a toast is shown and no page
                // opens.
                if (!TextUtils.isEmpty(AppContext.getToken())) {
                    //我的任务进度
                    UiHelper.shoSimpleBack(mContext, SimpleBackPage.MYTASKFRAGMENT, null);
                } else {
                    AppToast.showToast(mContext, "请先登录", "");
                }
                break;
        }
    }

    class MyTaskAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return taskBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            HolderView holderView = new HolderView();
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_task, null, false);
            view.setTag(holderView);
            holderView.tv_TaskType = (TextView) view.findViewById(R.id.tv_taskType);
            holderView.tv_taskTitle = (TextView) view.findViewById(R.id.tv_taskTitle);
            holderView.tv_taskInfo = (TextView) view.findViewById(R.id.tv_item_taskInfo);
            holderView.bt_getTask = (Button) view.findViewById(R.id.bt_getTask);

            holderView.tv_TaskType.setText(taskBeans.get(position).getName());
            holderView.tv_taskTitle.setText(taskBeans.get(position).getName());
            // An empty description leaves the text the row layout already has.
            if (!TextUtils.isEmpty(taskBeans.get(position).getDec()))
                holderView.tv_taskInfo.setText(taskBeans.get(position).getDec() + "");

            // An istake of 0 gets a click listener. Any other value only relabels the button and
            // attaches no listener, so tapping it does nothing.
            if (taskBeans.get(position).getIstake() == 0) {
                holderView.bt_getTask.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a token the tap does nothing and shows no toast. With a token,
                        // only a user whose type is "7" sends the claim; other types get a toast.
                        if (!TextUtils.isEmpty(AppContext.getToken())) {
                            if (AppContext.getInfoBean().getType().equals("7")) {
                                //继续请求任务
                                getTask(taskBeans.get(position).getId());
                            } else {
                                AppToast.showToast(mContext, "", "店长可领取任务");
                            }
                        }
                    }
                });
            } else {
                holderView.bt_getTask.setText("已领取");
            }


            return view;
        }

        class HolderView {
            private TextView tv_TaskType, tv_taskTitle, tv_taskInfo;
            private Button bt_getTask;
        }
    }

    /**
     * Claims the task with this id. The list is not refetched here, so rows keep their earlier
     * state until initData runs again.
     */
    private void getTask(int taskId) {
        // The dialog is shown before the request starts. Both callbacks dismiss it only while it
        // is still showing.
        loadingDialog = IosDialogHelper.showLoadingDialog(mContext, "领取中...");
        Api.getTask(new ResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("领取任务：" + responseString);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("领取任务：" + responseString);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // The success toast appears only for code 0. Other codes dismiss the dialog
                // without a message from this method.
                if (baseBean.getCode() == 0) {
                    AppToast.showToast(mContext, "领取成功", "");
                }
            }
        }, taskId);
    }
}
