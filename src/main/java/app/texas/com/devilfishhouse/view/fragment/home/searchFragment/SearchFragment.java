/*
 * Shows a search screen: a ViewPager of result pages and a text field whose Enter key hides the
 * soft keyboard and posts the typed text on the default EventBus. initView binds the views, builds
 * the pager from getPagers and attaches the key listener. The companion binding class routes
 * back-icon taps to onClick. The pager page that is current when Enter is pressed picks the event
 * code, so each page's subscriber can tell which tab a query belongs to.
 */
package app.texas.com.devilfishhouse.view.fragment.home.searchFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import app.texas.com.devilfishhouse.EventBus.EventBusStringBean;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;
import app.texas.com.devilfishhouse.view.fragment.houuseList.newhouse.NewHouseFragment;

import butterknife.ButterKnife;

import com.garrolor.adapter.BaseViewPagerAdapter;
import com.garrolor.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * @类的作用:搜索
 */

public class SearchFragment extends BaseFragment implements View.OnClickListener {
    ViewPager mBaseViewpager;
    private BaseViewPagerAdapter mViewpageAdapter;
    ImageView iv_back;
    EditText et_searchinput;
    private SimpleBackActivity simpleBackActivity;
    /**
     * Only the key-down of Enter is handled, and it returns true even when no search is sent, so
     * the field never receives that Enter. Every other key, and Enter's key-up, returns false and
     * falls through to default handling.
     */
    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // 判断enter键是否被按下
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() ==
                    KeyEvent.ACTION_DOWN) {
                // 键盘缩回
                InputMethodManager instance = (InputMethodManager) mContext.getSystemService(Context.
                        INPUT_METHOD_SERVICE);
                // The keyboard is hidden and the event posted only while the input method is
                // active; otherwise the Enter is consumed silently.
                if (instance.isActive()) {
                    instance.hideSoftInputFromWindow(
                            v.getApplicationWindowToken(), 0);
                    WLogger.log("页面：" + mBaseViewpager.getCurrentItem());
                    // Each event carries the raw field text, which may be empty. Page 0 posts code
                    // 44, page 1 posts 55, page 2 posts 66, and any other index posts nothing.
                    if (mBaseViewpager.getCurrentItem() == 0) {
                        EventBusStringBean eventBus = new EventBusStringBean("44");
                        eventBus.setMessage(et_searchinput.getText().toString());
                        EventBus.getDefault().post(eventBus);
                    } else if (mBaseViewpager.getCurrentItem() == 1) {
                        EventBusStringBean eventBus = new EventBusStringBean("55");
                        eventBus.setMessage(et_searchinput.getText().toString());
                        EventBus.getDefault().post(eventBus);
                    } else if (mBaseViewpager.getCurrentItem() == 2) {
                        EventBusStringBean eventBus = new EventBusStringBean("66");
                        eventBus.setMessage(et_searchinput.getText().toString());
                        EventBus.getDefault().post(eventBus);
                    }
                }
                return true;
            }
            return false;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // The fragment must be hosted by SimpleBackActivity or this cast throws
        // ClassCastException; onClick reuses the reference.
        simpleBackActivity = (SimpleBackActivity) getActivity();
        mViewpageAdapter = new BaseViewPagerAdapter(getChildFragmentManager(), getPagers(), getContext());
        mBaseViewpager.setAdapter(mViewpageAdapter);
        mBaseViewpager.setCurrentItem(0, true);

        et_searchinput.setOnKeyListener(onKeyListener);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                simpleBackActivity.onBackPressed();
                break;
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * The order of this array fixes the page indexes that onKey maps to event codes, so the
     * NewHouseFragment entry is page 0, and it receives from=search in its arguments.
     */
    public BaseViewPagerAdapter.PagerInfo[] getPagers() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "search");
        return new BaseViewPagerAdapter.PagerInfo[]{
                new BaseViewPagerAdapter.PagerInfo("新房", NewHouseFragment.class, bundle)
        };
    }
}
