/*
 * Back-bar activity that gives the base class its layout and title resource and fills a WebView in
 * initView; initData has nothing to load.
 */
package app.texas.com.devilfishhouse.View.Fragment.home.headline;

import android.webkit.WebView;

import app.texas.com.devilfishhouse.R;

import com.garrolor.activity.BaseBackActivity;

/**
 * 新闻详情: shows the HTML passed in the "content" extra.
 */
public class NewsDetailActivity extends BaseBackActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected int getTitleRes() {
        return R.string.headlineinfo;
    }

    @Override
    protected void initView() {
        initTitle();
        WebView webView = (WebView) findViewById(R.id.news_web);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // A null base URL loads the string as local data, with UTF-8 given both as the default
        // encoding and as the encoding of the passed string.
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("content"), "text/html", "UTF-8", null);
    }

    @Override
    protected void initData() {
    }
}
