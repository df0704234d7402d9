/*
 * Plays one video URL, passed in the fragment arguments, in a JzvdStd player that starts as soon
 * as the view is bound. The back key goes to the player first and reaches the base fragment only
 * when the player does not handle it. All player videos are released on pause, so playback does
 * not go on after the fragment leaves the foreground.
 */
package app.texas.com.devilfishhouse.view.fragment.video;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.texas.com.devilfishhouse.R;

import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.garrolor.fragment.BaseFragment;

/**
 * 朋友视频播放
 */

public class FriendVideoFragment extends BaseFragment implements View.OnClickListener {

    JzvdStd jzVideo;
    View rl_parent;
    private long current;
    private String video;
    private String title;
    private String des;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            // Arguments are read in onAttach so they are set before initView uses them; a missing
            // string becomes "", and getLong gives 0 for a missing "current".
            current = args.getLong("current");
            video = args.getString("video", "");
            title = args.getString("title", "");
            des = args.getString("des", "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_video;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        System.out.println("==========friend=================" + video);
        // The player is given the URL with an empty title and started at once, so an empty URL
        // reaches the player unchanged.
        jzVideo.setUp(video, "");
        jzVideo.startVideo();

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }


    @Override
    public boolean onBackPressed() {
        //返回键的监听
        if (JzvdStd.backPress()) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause stops every JzvdStd instance, not only this one.
        JzvdStd.releaseAllVideos();
    }
}
