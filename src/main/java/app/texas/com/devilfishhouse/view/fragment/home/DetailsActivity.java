/*
 * Shows one detail record chosen by the "id" intent extra. initView binds the views and makes the
 * back image finish the screen, and initData calls Api.details with that id. On success the JSON
 * is parsed into DetailsBean, whose info supplies the title, an excerpt of the content and an
 * image loaded with Glide. A failure runs only ResponseHandler's own handling.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.DetailsBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.garrolor.activity.BaseBackActivity;

import cz.msebera.android.httpclient.Header;

public class DetailsActivity extends BaseBackActivity {
    ImageView detailsBack;
    ImageView detailsImg;
    TextView detailstitles;
    TextView detailsName;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        detailsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // A missing "id" extra gives 0, which is still sent to Api.details.
        int id1 = getIntent().getIntExtra("id", 0);
        Api.details(new ResponseHandler(this, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                // The whole response body is parsed as DetailsBean, and the fields shown all come
                // from its info part.
                DetailsBean detailsBean = AppOperator.createGson().fromJson(responseString, new TypeToken<DetailsBean>() {
                }.getType());
                DetailsBean.InfoBean bean = detailsBean.getInfo();
                String content = bean.getContent();
                // This takes indices 3 through 15, which is 13 characters. "abcdefghijklmnop"
                // gives "defghijklmnop". Shorter content yields what is there; null content yields "".
                String substring = content == null ? "" : content.substring(Math.min(3, content.length()), Math.min(16, content.length()));
                detailsName.setText(substring);
                detailstitles.setText(bean.getTitle());
                // Any exception while starting the Glide load is caught and ignored, so the title
                // and excerpt stay on screen and the image keeps its previous content.
                try {
                    Glide.with(DetailsActivity.this).load(bean.getPic()).into(detailsImg);
                } catch (Exception e) {

                }
            }
        }, id1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    protected int getTitleRes() {
        return 0;
    }
}
