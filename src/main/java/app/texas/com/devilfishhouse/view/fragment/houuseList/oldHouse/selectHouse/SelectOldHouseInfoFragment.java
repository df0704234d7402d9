/*
 * Lets the user pick a community from a searchable list and hands the choice back to the page that
 * opened it. initData shows the cached full list when the "oldHouseList" cache entry is non-empty,
 * and otherwise fetches it. Typing, or pressing Enter, in the search box fetches a list filtered
 * by the typed text. getdata numbers each request so that only the newest response replaces the
 * list, and it caches a successful unfiltered response for a day. Clicking a row posts an EventBus
 * event of type "00" carrying the community's address, coordinates, id and name, then closes the
 * page; CostumerSeeHouseFragment.onEvent listens for that type.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList.oldHouse.selectHouse;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.EventBus.EventBusStringBean;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.OldHouseNameBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseListDataBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.garrolor.adapter.BaseAdapter;
import com.garrolor.fragment.BaseRecycleViewFragment;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectOldHouseInfoFragment extends BaseRecycleViewFragment<OldHouseNameBean> {

    /**
     * Package-private because the view binding class assigns them directly.
     */
    ImageView iv_back;
    EditText et_searchinput;
    /**
     * Number of the most recent getdata call; each response compares its own number against it.
     */
    private int requestSeq = 0;
    private SimpleBackActivity simpleBackActivity;
    private SelectHouseAdapter selectHouseAdapter;

    /**
     * Query used by initData; an empty value means the unfiltered list, which is the case that may
     * be served from cache.
     */
    private String xiaoqu = "";
    /**
     * Rows currently shown; onItemClick indexes it by adapter position, so it is replaced together
     * with each setmData call.
     */
    private List<OldHouseNameBean> oldHouseNameBeanList = new ArrayList<>();

    @Override
    protected void initView(View root) {
        super.initView(root);
        ButterKnife.bind(this, root);
        simpleBackActivity = (SimpleBackActivity) getActivity();
        et_searchinput.setOnKeyListener(onKeyListener);
        et_searchinput.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initData() {
        if (TextUtils.isEmpty(xiaoqu)) {
            // The cache holds the raw JSON response string, so it is parsed exactly like a fresh
            // response below.
            if (!TextUtils.isEmpty(AppContext.getmAcache(mContext).getAsString("oldHouseList"))) {
                String xiaoquList = AppContext.getmAcache(mContext).getAsString("oldHouseList");
                BaseListDataBean<OldHouseNameBean> bean = AppOperator.createGson().fromJson(xiaoquList,
                        new TypeToken<BaseListDataBean<OldHouseNameBean>>() {
                        }.getType());
                oldHouseNameBeanList = bean.getData();
                if (!oldHouseNameBeanList.isEmpty()) {
                    setmData(oldHouseNameBeanList, oldHouseNameBeanList.size());
                }
            } else {
                getdata(xiaoqu);
            }
        } else {
            getdata(xiaoqu);
        }
    }

    private void getdata(final String xiaoqu) {
        // Example: typing "a" then "ab" sends requests 1 and 2; if the response to 1 arrives after
        // the response to 2, its seq 1 differs from requestSeq 2 and it is dropped, so the list
        // always shows the newest query's result.
        final int seq = ++requestSeq;
        ResponseHandler handler = new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("查询到的小区:" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("查询到的小区:" + responseString);
                // A response to an older request than the latest one is ignored.
                if (seq != requestSeq) {
                    return;
                }
                if (baseBean.getCode() == 0) {
                    // Only the unfiltered list is cached, for 24*60*60 = 86400 seconds (one day),
                    // so search results never overwrite the full list in the cache.
                    if (TextUtils.isEmpty(xiaoqu)) {
                        AppContext.getmAcache(mContext).put("oldHouseList", responseString, 24 * 60 * 60);
                    }
                    BaseListDataBean<OldHouseNameBean> bean = AppOperator.createGson().fromJson(responseString,
                            new TypeToken<BaseListDataBean<OldHouseNameBean>>() {
                            }.getType());
                    oldHouseNameBeanList = bean.getData();
                    if (!oldHouseNameBeanList.isEmpty()) {
                        setmData(oldHouseNameBeanList, oldHouseNameBeanList.size());
                    } else {
                        // An empty result is still handed to setmData with a count of 0, keeping
                        // the adapter in step with oldHouseNameBeanList, which onItemClick reads.
                        setmData(oldHouseNameBeanList, 0);
                    }
                } else {
                    // A non-zero code shows a toast and leaves the previous rows in place.
                    AppToast.showToast(mContext, "查询失败", "");
                }

            }
        };
        Api.getXiaoquList(handler, xiaoqu);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_oldhouseinfo;
    }

    @Override
    protected BaseAdapter getRecycleAdapter() {
        // Kept in a field as well as returned to the base class.
        selectHouseAdapter = new SelectHouseAdapter(mContext);
        return selectHouseAdapter;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        WLogger.log("点击了：" + position);
        // "00" is the type CostumerSeeHouseFragment.onEvent checks before taking the selection.
        EventBusStringBean ebsb = new EventBusStringBean("00");
        ebsb.setMessage(oldHouseNameBeanList.get(position).getDizhi());
        // Latitude and longitude are converted with Double.valueOf into the event's double fields.
        ebsb.setLat(Double.valueOf(oldHouseNameBeanList.get(position).getLatitude()));
        ebsb.setLng(Double.valueOf(oldHouseNameBeanList.get(position).getLongitude()));
        ebsb.setId(oldHouseNameBeanList.get(position).getId());
        ebsb.setOldHousename(oldHouseNameBeanList.get(position).getXiaoqu());
        // The event is posted before the page closes, so the subscriber on the previous page
        // already has the selection when it is shown again.
        EventBus.getDefault().post(ebsb);
        simpleBackActivity.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Back-arrow clicks reach here through the listener set by the view binding.
            case R.id.iv_back:
                simpleBackActivity.onBackPressed();
                break;
        }
    }

    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int i, KeyEvent keyEvent) {
            // onKey fires for both key down and key up; matching only ACTION_DOWN runs the search
            // once per Enter press.
            if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
                // The search runs only while the input method is active; Enter is consumed either
                // way.
                if (imm.isActive()) {
                    /**
                     * 将键盘隐藏
                     */
                    imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                    // Empty text shows a toast asking for a community name instead of sending a
                    // request.
                    if (!TextUtils.isEmpty(et_searchinput.getText().toString())) {
                        getdata(et_searchinput.getText().toString());
                    } else {
                        AppToast.showToast(mContext, "请输入小区名称", "");
                    }
                }
                // Returning true consumes Enter so the EditText does not handle it further.
                return true;
            }
            return false;
        }
    };
    /**
     * 监听输入框输入的变化情况。
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            WLogger.log("输入结果：" + editable.toString());
            // Every non-empty change sends a request, relying on the sequence check to discard
            // stale replies; clearing the box sends none, so the last results stay on screen.
            if(!TextUtils.isEmpty(editable.toString())){
                getdata(editable.toString());
            }
        }
    };
}
