/*
 * Shows a view pager holding a single page, NewNearByNewHouseFragment, which receives a "type"
 * argument of "search". Butter Knife fills the two header images and wires their clicks to onClick
 * through NearByHouseFragment_ViewBinding. The back image closes the host activity's page, and the
 * search image opens the search page.
 */
package app.texas.com.devilfishhouse.view.fragment.home.nearbuHouse;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import butterknife.ButterKnife;

import com.garrolor.adapter.BaseViewPagerAdapter;
import com.garrolor.fragment.BaseViewPageFragment;

public class NearByHouseFragment extends BaseViewPageFragment implements View.OnClickListener {
    ImageView iv_finish;
    ImageView iv_search;
    private SimpleBackActivity simpleBackActivity;

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Binds after super.initView so that the image fields and their click routing exist for
        // this view.
        ButterKnife.bind(this, view);
        // The cast throws ClassCastException unless the host activity is a SimpleBackActivity.
        simpleBackActivity = (SimpleBackActivity) getActivity();
    }

    @Override
    public BaseViewPagerAdapter.PagerInfo[] getPagers() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "search");
        // One page with an empty title, so the pager shows only this content.
        return new BaseViewPagerAdapter.PagerInfo[]{
                new BaseViewPagerAdapter.PagerInfo("", NewNearByNewHouseFragment.class, bundle),
        };
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                simpleBackActivity.onBackPressed();
                break;
            case R.id.iv_search:
                // Passes null, so the search page gets no extra arguments.
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.SEARCHFRAGMENT, null);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_nearbyhouse;
    }
}
