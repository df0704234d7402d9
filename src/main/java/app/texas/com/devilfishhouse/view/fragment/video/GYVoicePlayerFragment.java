/*
 * Audio player screen that plays the URL passed in as "video" through GYVoiceService. initView
 * starts the service and binds to it; when voiceServiceConnection receives the binder, it adds a
 * listener that switches the button image, sets the seek bar range and counts a play on the
 * server. Until that binder arrives, the play button and the seek bar do nothing. The isPaying
 * flag is set by the button and by the service callbacks, and it decides whether a tap pauses or
 * starts playback. onDestroy stops the service and unbinds it. When the fragment's own
 * onServiceConnected receives a GYMediaPlaybackService binder, it hooks the playback helper and a
 * MediaControllerCompat to this screen.
 */
package app.texas.com.devilfishhouse.view.fragment.video;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.texas.com.devilfishhouse.GY.GYMediaPlaybackHelper;
import app.texas.com.devilfishhouse.GY.GYMediaPlaybackService;
import app.texas.com.devilfishhouse.GY.GYVoiceService;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.ApiHttpClient;
import app.texas.com.devilfishhouse.http.ResponseHandler;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.loopj.android.http.RequestParams;
import com.garrolor.fragment.BaseFragment;

import cz.msebera.android.httpclient.Header;

/**
 * @describe 音频播放器
 */

public class GYVoicePlayerFragment extends BaseFragment implements View.OnClickListener , ServiceConnection, GYMediaPlaybackHelper.GYMediaPlayerUpdateCallBack {
    public static final String TAG = "GYMediaPlaybackService";

    ImageView logoView;
    Button startOrStopBtn;
    SeekBar seekBar;


    private long current;
    private String video;
    private String title;
    private String des;
    private String audioId;
    private String logo;
    /**
     * The binder is null before the connection and after a disconnect; the click and seek handlers
     * check for null, but the service listener calls it directly.
     */
    private GYVoiceService.GYVoiceBinder voiceBinder;

    private GYMediaPlaybackService playbackService;
    private MediaControllerCompat mediaControllerCompat;
    private GYMediaPlaybackHelper playbackHelper;
    /**
     * The fragment's own view of play state: a tap sets it and the service's start and completion
     * callbacks overwrite it.
     */
    private boolean isPaying;



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            current = args.getLong("current");
            video = args.getString("video", "");
            title = args.getString("title", "");
            des = args.getString("des", "");
            // audioId stays null only when there are no arguments; a missing key gives "", and
            // addTimes still posts that.
            audioId = args.getString("audioId", "");
            logo = args.getString("logo");
        }
        // The title is always replaced by this fixed text, whatever the arguments held.
        title = "音频播放";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_g_y_voice_player;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);

        try {
            // The logo is drawn with a circular crop, and any exception from the load is ignored.
            Glide.with(getContext()).load(logo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(logoView);
        } catch (Exception e) {
        }
        // This replaces the debouncing listener the binding installed, so taps on this button
        // reach onClick directly.
        startOrStopBtn.setOnClickListener(this);

        Intent serviceIntent = new Intent(getActivity(), GYVoiceService.class);
        serviceIntent.putExtra("url", video);

        // The service is started as well as bound, so it only stops once both stopService and
        // unbindService have run in onDestroy; the URL goes with it as the "url" extra.
        getActivity().startService(serviceIntent);
        getActivity().bindService(serviceIntent, voiceServiceConnection, Context.BIND_AUTO_CREATE);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The seek happens only when the finger lifts, using the bar's progress in the same
            // units as getDuration, which set its maximum.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (voiceBinder != null) {
                    voiceBinder.seek(seekBar.getProgress());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        Intent stopIntent = new Intent(getActivity(), GYVoiceService.class);
        getActivity().stopService(stopIntent);
        // The unbind uses the same connection object passed to bindService in initView.
        getActivity().unbindService(voiceServiceConnection);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        Log.d(TAG, " *************** 点击事件 **************** ");
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.startOrStop:
            {
                // A tap before the binder arrives is ignored, and the button image stays as it is.
                if (voiceBinder == null) {
                    break;
                }
                // When playing, pause and show the start icon; otherwise start passes the URL
                // again and the stop icon is shown.
                if (isPaying) {
                    voiceBinder.pasue();
                    startOrStopBtn.setBackgroundResource(R.mipmap.icon_start);
                    isPaying = false;
                } else {
                    voiceBinder.start(video);
                    isPaying = true;
                    startOrStopBtn.setBackgroundResource(R.mipmap.stop);
                }
            }
            break;
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Posts the audio id to /audio/addTimes so the server counts a play; the success reply is
     * ignored.
     */
    private void addTimes() {
        RequestParams params = new RequestParams();
        if (audioId == null) {
            return;
        }
        params.put("audioId", audioId);
        ApiHttpClient.post("/audio/addTimes", params, new ResponseHandler(getActivity(), false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

            }
        });
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Only a GYMediaPlaybackService binder is handled; any other binder does nothing here.
        if (iBinder instanceof GYMediaPlaybackService.GYMediaPlaybackServiceBinder) {
            try {
                Log.d(TAG, " *********** onServiceConnected **************** ");
                GYMediaPlaybackService.GYMediaPlaybackServiceBinder  serviceBinder = (GYMediaPlaybackService.GYMediaPlaybackServiceBinder)iBinder;
                playbackService = serviceBinder.getService();
                playbackHelper = playbackService.getMediaPlaybackHelper();
                // The helper reports player events to this fragment's empty MediaPlayer callbacks
                // and gets the seek bar to drive.
                playbackHelper.setMediaPlayerUpdateListener(this);
                playbackHelper.setSeekBar(seekBar);
                // The controller is built from the service's session token and registers
                // mediaControllerCallback; any exception here is printed and the rest of the setup
                // is skipped.
                mediaControllerCompat = new MediaControllerCompat(getActivity(),playbackService.getMediaSessionToken());
                // 注册回调
                mediaControllerCompat.registerCallback(mediaControllerCallback);
            }catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    }


    /**
     * Connection used for GYVoiceService; it assumes the binder it receives is a GYVoiceBinder.
     */
    private ServiceConnection voiceServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取已经绑定的服务连接对象，别忘了强转哦
            voiceBinder = (GYVoiceService.GYVoiceBinder)service;
            voiceBinder.addListener(new GYVoiceService.GYVoiceServiceListener() {
                @Override
                public void OnStart() {
                    Log.d(TAG, "播放开始");
                    //按钮改成停止
                    startOrStopBtn.setBackgroundResource(R.mipmap.stop);
                    // The bar's maximum is set to the track duration, so the progress values from
                    // OnSeekChanged fit into it.
                    seekBar.setMax(voiceBinder.getDuration());
                    isPaying = true;
                    // Each OnStart callback posts one play count to the server.
                    addTimes();

                }

                @Override
                public void OnCompletion() {
                    Log.d(TAG, "播放完毕");

                    // When playback completes, the state is reset so the next tap calls start
                    // again.
                    isPaying = false;
                    startOrStopBtn.setBackgroundResource(R.mipmap.icon_start);
                }

                @Override
                public void OnSeekChanged(int progress) {
                    Log.d(TAG, "播放进度 -- " + String.valueOf(progress));
                    seekBar.setProgress(progress);
                }

            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            //断开连接释放不能再使用啦
            voiceBinder = null;
        }
    };

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    /**
     * Both callbacks only defer to the base class, so session changes have no effect on the
     * screen.
     */
    private MediaControllerCompat.Callback mediaControllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            super.onPlaybackStateChanged(state);
        }


        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            super.onMetadataChanged(metadata);
        }
    };

    @Override
    public void onPrepared(MediaPlayer mp) {

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }
}
