/*
 * Lists notices for one id. initView binds views with ButterKnife and makes the back image finish
 * the activity. initData calls Api.wuye with the intent's id and 4. On a reply whose code is 0 and
 * whose data list is non-null, it fills the RecyclerView with a GongGaoRecyAdapter. The reply
 * handler uses the RecyclerView bound in initView, so it relies on initView having run first.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.WuYeBeans;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.garrolor.activity.BaseBackActivity;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class MessageTuiActivity extends BaseBackActivity {

    ImageView xiaoxituiBack;
    RecyclerView xiaoxituiRecy;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        xiaoxituiBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    protected void initData() {
        // Falls back to 0 when the intent carries no id extra.
        int userId = getIntent().getIntExtra("id",0);
        Api.wuye(new ResponseHandler(this, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {

                super.onFailure(statusCode, headers, content, error);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                super.onSuccess(statusCode, headers, content);
                // A TypeToken is used here even though WuYeBeans has no type parameter, so the
                // result is the same as passing WuYeBeans.class.
                WuYeBeans wuYeBeans = AppOperator.createGson().fromJson(content, new TypeToken<WuYeBeans>() {
                }.getType());
                if (wuYeBeans.getCode()==0&&wuYeBeans.getDataList()!=null){
                    List<WuYeBeans.DataListBean.ListBean> list=wuYeBeans.getDataList().getList();
                    // The layout manager and adapter are set only after a successful reply with
                    // code 0. On failure or a nonzero code, the list stays unpopulated.
                    xiaoxituiRecy.setLayoutManager(new LinearLayoutManager(MessageTuiActivity.this));
                    xiaoxituiRecy.setAdapter(new GongGaoRecyAdapter(list,MessageTuiActivity.this));
                }
            }
        },userId,4);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_tui;
    }

    @Override
    protected int getTitleRes() {
        return R.string.xiaoxitui;
    }
}
