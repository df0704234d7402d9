/*
 * Shows the list returned by Api.wuye for the Intent's id with the second argument 1. initView
 * binds the views via ButterKnife and makes the back image finish the activity. initData sends the
 * request, and the callback parses the JSON into WuYeBeans. For a code of 0 with a data list, it
 * puts a vertical GongGaoRecyAdapter list into gonggaoRecy. The binding has to run first, since
 * gonggaoRecy stays null until GonfGaoActivity_ViewBinding assigns it.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.content.Intent;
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

public class GonfGaoActivity extends BaseBackActivity {
    ImageView gonggaoBack;
    RecyclerView gonggaoRecy;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        gonggaoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without an id extra this is 0, and 0 is what the request carries.
        int id = intent.getIntExtra("id", 0);
        Api.wuye(new ResponseHandler(this, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                // fromJson throws JsonSyntaxException inside the callback if the body is not valid
                // JSON.
                WuYeBeans wuYeBeans = AppOperator.createGson().fromJson(responseString, new TypeToken<WuYeBeans>() {
                }.getType());
                // A non-zero code or a null data list leaves gonggaoRecy with no adapter, so the
                // screen stays empty.
                if (wuYeBeans.getCode() == 0) {
                    if (wuYeBeans.getDataList() != null) {
                        List<WuYeBeans.DataListBean.ListBean> list = wuYeBeans.getDataList().getList();
                        gonggaoRecy.setLayoutManager(new LinearLayoutManager(GonfGaoActivity.this));
                        gonggaoRecy.setAdapter(new GongGaoRecyAdapter(list, GonfGaoActivity.this));
                    }
                }
            }
        }, id, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gonf_gao;
    }

    @Override
    protected int getTitleRes() {
        return R.string.wuyegonggao;
    }
}
