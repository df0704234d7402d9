/*
 * Shows the signed-in user's task progress as a list of rows, each with the task name, a progress
 * bar and a whole-number percentage. initView binds the view fields through ButterKnife and sets
 * up the title bar. initData then requests task details and parses the JSON reply into TaskBean
 * objects. The list goes into the adapter, and the adapter is attached to list_yearsTask. The
 * adapter reads only its own mItems list, which setDatas replaces outright.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.TaskBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseListDataBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.weight.MyTitleBar;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class MyTaskFragment extends BaseFragment {

    MyTitleBar mTitleBar;

    ListView list_normalTask;

    ListView list_yearsTask;

    private List<TaskBean> mytaskBeans = new ArrayList<>();
    private TaskAdapter taskAdapter;
    /**
     * Holds the host activity cast in initView, so this fragment must be hosted by a
     * SimpleBackActivity or the cast throws ClassCastException.
     */
    private SimpleBackActivity simpleBackActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mytask;
    }

    @Override
    protected void initView(View view) {
        // Binding must come before the title bar calls, because mTitleBar is only filled by
        // MyTaskFragment_ViewBinding and would otherwise be null here.
        ButterKnife.bind(this, view);
        simpleBackActivity = (SimpleBackActivity) getActivity();
        mTitleBar.setBackGroundColor(R.color.trans);
        mTitleBar.setTitle("任务进度");
        mTitleBar.setBackIcon(R.mipmap.ic_turn_back_img);
        mTitleBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simpleBackActivity.onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        // The adapter is created before the request starts, so the success callback always has an
        // adapter to fill.
        taskAdapter = new TaskAdapter();

        Api.getTaskDetail(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("我的任务：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("我的任务：" + responseString);
                // The TypeToken carries the generic element type to Gson, so the data list holds
                // TaskBean objects rather than generic maps.
                BaseListDataBean baseListBean = AppOperator.createGson().fromJson(responseString, new TypeToken<BaseListDataBean<TaskBean>>() {
                }.getType());
                if (baseListBean.getCode() == 0) {
                    // A null or empty data list leaves the adapter's initial empty list in place,
                    // so the list is still attached but shows no rows.
                    if (baseListBean.getData() != null && baseListBean.getData().size() > 0) {
                        taskAdapter.setDatas(baseListBean.getData());
                    }
                    // The adapter is attached only when the code is 0; for any other code
                    // list_yearsTask gets no adapter from this request.
                    list_yearsTask.setAdapter(taskAdapter);
                }
            }
        });
    }

    class TaskAdapter extends BaseAdapter {

        List<TaskBean> mItems = new ArrayList<>();

        /**
         * Keeps the caller's list itself rather than a copy, and does not notify observers, so it
         * relies on setAdapter being called afterwards as initData does.
         */
        public void setDatas(List<TaskBean> datas) {
            mItems = datas;
        }

        @Override
        public int getCount() {
            return mItems.size();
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
            // Each call inflates a new row, creates a new holder and fills both from mItems at
            // this position.
            HolderView holderView = new HolderView();
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_mytask, null, false);
            view.setTag(holderView);
            holderView.tv_TaskType = (TextView) view.findViewById(R.id.tv_taskType);
            holderView.tv_taskTitle = (TextView) view.findViewById(R.id.tv_taskTitle);
            holderView.progressBar = (ProgressBar) view.findViewById(R.id.progressbar_task);
            holderView.tv_taskNum = (TextView) view.findViewById(R.id.tv_taskNum);
            holderView.tv_baifenbi = (TextView) view.findViewById(R.id.tv_baifenbi);

            holderView.tv_TaskType.setText(mItems.get(position).getName());
            holderView.tv_taskTitle.setText(mItems.get(position).getName());
            // The max is set before the progress because ProgressBar clamps progress to the
            // current max, which by default is 100.
            holderView.progressBar.setMax(mItems.get(position).getMubiao());
            holderView.progressBar.setProgress(mItems.get(position).getNumber());
            int mubiao = mItems.get(position).getMubiao();
            // Integer division truncates, so 3 done of a target of 8 gives 300 / 8 = 37, shown as
            // "37%". A target of 0 shows "0%" without dividing, and 12 of 8 shows "150%".
            holderView.tv_baifenbi.setText((mubiao != 0 ? mItems.get(position).getNumber() * 100 / mubiao : 0) + "%");

            return view;
        }

        class HolderView {
            private TextView tv_TaskType, tv_taskTitle, tv_taskNum, tv_baifenbi;
            private ProgressBar progressBar;
        }
    }
}
