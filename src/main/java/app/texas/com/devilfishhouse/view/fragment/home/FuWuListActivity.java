/*
 * Shows a three-column grid of service entries from Api.getServiceList and, on a tap, opens
 * FuWuActivity for that entry. initView binds the views with ButterKnife and makes the back image
 * finish the activity. initData saves the Intent's id in xqid and sends the request. On a reply
 * with code 0, it builds a ConvenienceListAdapter over the parsed list. The click listener fires
 * later and reads xqid and the captured list at tap time. It forwards xqid as id and the tapped
 * entry's id as typeId.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.GetServiceBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.view.fragment.home.adapter.ConvenienceListAdapter;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.garrolor.activity.BaseBackActivity;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class FuWuListActivity extends BaseBackActivity {
    ImageView fuwuBack;
    RecyclerView bianminRecy;
    /**
     * Keeps the id extra from the starting Intent for the grid's click listener to pass on; it is
     * 0 when the extra is absent.
     */
    private int xqid;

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
        xqid = intent.getIntExtra("id", 0);
        Api.getServiceList(new ResponseHandler(this, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                Log.e("TAG", responseString);
                // Parsed with a plain Gson instance straight into GetServiceBean, whereas the
                // WuYeBeans screens go through AppOperator.createGson().
                GetServiceBean getServiceBean = new Gson().fromJson(responseString, GetServiceBean.class);
                if (getServiceBean.getCode() == 0) {
                    List<GetServiceBean.ListBean> list = getServiceBean.getList();
                    bianminRecy.setLayoutManager(new GridLayoutManager(FuWuListActivity.this, 3));
                    ConvenienceListAdapter convenienceListAdapter = new ConvenienceListAdapter(FuWuListActivity.this, list);
                    bianminRecy.setAdapter(convenienceListAdapter);
                    convenienceListAdapter.setOnItemCliclkLabel(new ConvenienceListAdapter.onItemCliclkLabel() {
                        @Override
                        public void onClick(int pos, int position) {
                            // Only the second argument, position, picks the entry: a tap on
                            // position 2 reads list.get(2).getId(), which becomes typeId, while
                            // xqid becomes id.
                            int id = list.get(position).getId();
                            Intent intent = new Intent(FuWuListActivity.this, FuWuActivity.class);
                            intent.putExtra("id", xqid);
                            intent.putExtra("typeId", id);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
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
