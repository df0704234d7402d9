/*
 * Plays an audio item through the same video view and control panel, resuming at a saved position,
 * and offers back, share and download actions. onAttach reads the arguments and fixes the share
 * title. initView installs an ExoPlayer and starts playback; 50 ms later it seeks and reports a
 * play to the server through addTimes. Downloading here has no login, VIP, permission or progress
 * handling. The download label text alone keeps a second transfer from starting while one is
 * running.
 */
package app.texas.com.devilfishhouse.view.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.texas.com.devilfishhouse.AppConfig.MyApplication;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.ApiHttpClient;
import app.texas.com.devilfishhouse.http.ResponseHandler;

import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.ShareUtils;

import cz.msebera.android.httpclient.Header;

import java.io.File;

import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;
import org.salient.artplayer.exo.ExoPlayer;
import org.salient.artplayer.ui.ControlPanel;

public class VoiceFragment extends BaseFragment implements View.OnClickListener {
    private long current;
    private String video;
    private String title;
    private String des;
    /**
     * Id sent with the play-count request; getString gives an empty string when the key is
     * missing.
     */
    private String audioId;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle=getArguments();
        if(bundle!=null) {
            current = bundle.getLong("current");
            video = bundle.getString("video", "");
            title = bundle.getString("title", "");
            des = bundle.getString("des", "");
            audioId = bundle.getString("audioId", "");
        }
        // Set after the bundle is read, so the share title is always this fixed text, whatever the
        // arguments held.
        title="音频播放";
    }
    VideoView mVideoView;
    TextView tvDownload;
    View rl_parent;
    @Override
    protected void initView(View view) {
        ButterKnife.bind(this,view);
        // The ExoPlayer is installed on the manager before setUp and start, so this playback goes
        // through it.
        MediaPlayerManager.instance().setMediaPlayer(new ExoPlayer(getActivity()));
        mVideoView.setUp(video);
        mVideoView.setControlPanel(new ControlPanel(getContext()));
        // The seek and the play-count post run together, once, 50 ms after start() has been
        // called.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MediaPlayerManager.instance().seekTo(current);
                addTimes();
            }
        },50);
        mVideoView.requestFocus();
        mVideoView.start();
        mVideoView.requestFocus();
    }

    @Override
    protected void initData() {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voice;
    }
    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:     //返回
                getActivity().finish();
                break;
            case R.id.iv_share: //分享
                ShareUtils.showShareWindow(title,des,mContext,rl_parent,video);
                break;
            case R.id.tv_download://下载
                // Only the idle label text passes. The label switches to the in-progress text
                // before the request, so taps during a transfer are ignored until success or
                // failure changes the text again.
                if("下载音频".equals(tvDownload.getText().toString().trim())){
                    tvDownload.setText("下载中...");
                    ApiHttpClient.downloadFile(video,new ResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString,File file) {
                            // The application context is used, as the fragment may have left its activity.
                            Context ctx = MyApplication.instance;
                            ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                            Toast.makeText(ctx,"下载成功",Toast.LENGTH_SHORT).show();

                            tvDownload.setText("音频位置："+responseString);
                        }
                        @Override
                        public void onFailure(int statusCode, Throwable throwable) {
                            super.onFailure(statusCode, throwable);
                            // Failure restores the idle text, so the guard above accepts the next
                            // tap.
                            tvDownload.setText("下载音频");
                        }
                    });
                }
                break;
        }
    }

    /*修改相应的播放次数*/
    private void addTimes(){
        // audioId is null only when the fragment had no arguments; an empty string from a missing
        // key is still posted.
        RequestParams requestParams=new RequestParams();
        if(audioId==null)
            return;
        requestParams.put("audioId",audioId);
        // Both callbacks are empty apart from the base failure handling, so the result of the
        // count update never changes this screen.
        ApiHttpClient.post("/audio/addTimes",requestParams,new ResponseHandler(getActivity(),false) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }
        });

    }
}
