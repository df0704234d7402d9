/*
 * Shows the list returned by Api.wuye for the id and typeId from the starting Intent;
 * FuWuListActivity supplies both when a grid cell is tapped. initView binds the views through
 * ButterKnife and makes the back image finish the activity. initData sends the request, and the
 * callback parses the reply into WuYeBeans. When the code is 0 and a data list is present, it
 * attaches a vertical GongGaoRecyAdapter list to bianminRecy. It shares R.layout.activity_fu_wu
 * with FuWuListActivity, so both bind the same view ids.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

public class FuWuActivity extends BaseBackActivity {
    ImageView fuwuBack;
    RecyclerView bianminRecy;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        fuwuBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra reads as 0 for either id or typeId, and that 0 is what the request
        // carries.
        int id = intent.getIntExtra("id", 0);
        int typeId = intent.getIntExtra("typeId", 0);
        Api.wuye(new ResponseHandler(this, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                // Logs the whole response body at error level under the tag TAG before it is
                // parsed.
                Log.e("TAG", responseString);
                WuYeBeans wuYeBeans = AppOperator.createGson().fromJson(responseString, new TypeToken<WuYeBeans>() {
                }.getType());
                // Any other code, or a null data list, leaves bianminRecy without an adapter, so
                // nothing is shown.
                if (wuYeBeans.getCode() == 0) {
                    if (wuYeBeans.getDataList() != null) {
                        List<WuYeBeans.DataListBean.ListBean> list = wuYeBeans.getDataList().getList();
                        bianminRecy.setLayoutManager(new LinearLayoutManager(FuWuActivity.this));
                        bianminRecy.setAdapter(new GongGaoRecyAdapter(list, FuWuActivity.this));

                    }
                }
            }
        }, id, 3, typeId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fu_wu;
    }

    @Override
    protected int getTitleRes() {
        return R.string.bianmin;
    }
}
