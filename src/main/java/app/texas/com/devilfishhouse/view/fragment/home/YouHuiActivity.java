/*
 * Screen that fetches a list through Api.wuye for the id passed in the intent extra "id", together
 * with the fixed value 2, and shows it in a vertical RecyclerView. initView binds the views and
 * makes the back icon close the screen. initData sends the request. Only a successful response
 * with code 0 and a non-null data block creates the layout manager and a GongGaoRecyAdapter over
 * the inner list. Failures and other codes leave the list empty. The ButterKnife binding in
 * initView must have run before onSuccess touches youhuiRecy.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrolor.activity.BaseBackActivity;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class YouHuiActivity extends BaseBackActivity {

    /**
     * These fields are package-private so the generated binding class can assign them.
     */
    @BindView(R.id.youhuiBack)
    ImageView youhuiBack;
    @BindView(R.id.youhuiRecy)
    RecyclerView youhuiRecy;
    @Override
    protected void initView() {
        // Fills youhuiBack and youhuiRecy from the layout. The click listener on the next line
        // depends on this having run.
        ButterKnife.bind(this);
        youhuiBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

        // If the extra is absent, the request is sent with id 0.
        int id = getIntent().getIntExtra("id",0);
        Api.wuye(new ResponseHandler(this,false){

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Only the base handler's failure handling runs, and the list stays empty.
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                Gson gson = AppOperator.createGson();
                TypeToken<WuYeBeans> typeToken = new TypeToken<WuYeBeans>() {
                };
                WuYeBeans dataListBeens = gson.fromJson(responseString, typeToken.getType());
                // Only code 0 is handled. Any other code leaves the screen as it is.
                int code = dataListBeens.getCode();
                if (code == 0) {
                    if (dataListBeens.getDataList()!=null){

                        List<WuYeBeans.DataListBean.ListBean> dataList=dataListBeens.getDataList().getList();
                        // The layout manager and the adapter are attached only once data has
                        // arrived, so before that the RecyclerView has neither.
                        youhuiRecy.setLayoutManager(new LinearLayoutManager(YouHuiActivity.this));
                        youhuiRecy.setAdapter(new GongGaoRecyAdapter(dataList,YouHuiActivity.this));

                    }

                }
            }
        },id,2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_you_hui;
    }

    @Override
    protected int getTitleRes() {
        // Title resource that this screen hands to the base activity.
        return R.string.zhoubianshangjia;
    }
}
