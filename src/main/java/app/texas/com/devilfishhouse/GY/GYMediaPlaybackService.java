/*
 * Owns one GYMediaPlaybackHelper, created in onCreate with the application context and released in
 * onDestroy. Bound clients receive GYMediaPlaybackServiceBinder, whose getService returns this
 * instance, so they can reach the helper or its session token. Started intents that carry
 * ACTION_PLAY or ACTION_PAUSE, as the helper's notification buttons send them, are recognised and
 * logged.
 */
package app.texas.com.devilfishhouse.GY;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

public class GYMediaPlaybackService extends Service {
    public static final String SESSION_TAG = "gy_media_session";
    private String LOGTAG = "GYMediaPlaybackService";//  LOG标签
    public static final String ACTION_PLAY = "gy_play";
    public static final String ACTION_PAUSE = "gy_pause";
    private AudioManager audioManager;

    private Binder binder = new GYMediaPlaybackServiceBinder();

    private GYMediaPlaybackHelper mediaPlaybackHelper; //  逻辑帮助类

    public class GYMediaPlaybackServiceBinder extends Binder {
        public GYMediaPlaybackService getService() {
            return GYMediaPlaybackService.this;
        }
    }

    public GYMediaPlaybackHelper getMediaPlaybackHelper() {
        return mediaPlaybackHelper;
    }

    public MediaSessionCompat.Token getMediaSessionToken(){
        return mediaPlaybackHelper.getMediaSessionToken();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Using the application context keeps the helper from holding a reference to the service
        // itself.
        mediaPlaybackHelper = new GYMediaPlaybackHelper(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(LOGTAG, " ********* onStartCommand ********** ");
        // A restarted service can receive a null intent, and a start may carry no action, so both
        // are checked before the switch.
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();

            switch (action) {
                case ACTION_PLAY:
                    Log.d(LOGTAG, " ********* ACTION_PLAY ********** ");
                    break;
                case ACTION_PAUSE:
                    Log.d(LOGTAG, " ********* ACTION_PAUSE ********** ");
                    break;
            }
        }

        // The base implementation returns START_STICKY here, so the system may restart the service
        // after killing it and deliver a null intent.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        mediaPlaybackHelper.release();
        super.onDestroy();
    }
}
