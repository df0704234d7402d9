/*
 * Plays one audio URL at a time through a single MediaPlayer. The fields loaded, prepared, paused
 * and playRequested record which URL is in the player, whether prepareAsync has finished, whether
 * the last stop was a pause and whether playback is wanted. load resets these fields, and
 * onPrepared starts playback only if a start came first. play reports OnStart and drives
 * progressRunnable.
 */
package app.texas.com.devilfishhouse.GY;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 音频播放服务: prepares the "url" extra on start; the bound GYVoiceBinder plays, pauses and seeks it
 * and listeners hear of start, completion and the position (ms, once a second).
 */
public class GYVoiceService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    private static final String LOGTAG = "GYVoiceService";

    private MediaPlayer mediaPlayer;
    private String loaded;
    private boolean prepared, paused, playRequested;
    private final List<GYVoiceServiceListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler();
    private final Binder binder = new GYVoiceBinder();

    public interface GYVoiceServiceListener {
        void OnStart();

        void OnCompletion();

        void OnSeekChanged(int progress);
    }

    public class GYVoiceBinder extends Binder {
        /**
         * playRequested is set first so that a URL still preparing starts in onPrepared; e.g.
         * start(a) while a prepares does nothing now, and onPrepared then plays it.
         */
        public void start(String url) {
            playRequested = true;
            if (!url.equals(loaded)) {
                load(url);
            } else if (prepared) {
                play();
            }
        }

        /**
         * Clearing playRequested keeps a pending prepare from starting playback; setting paused
         * makes the next play a resume with no OnStart.
         */
        public void pasue() {
            playRequested = false;
            if (prepared && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                paused = true;
                handler.removeCallbacks(progressRunnable);
            }
        }

        public void seek(int progress) {
            if (prepared) {
                mediaPlayer.seekTo(progress);
            }
        }

        public int getDuration() {
            return prepared ? mediaPlayer.getDuration() : 0;
        }

        public void addListener(GYVoiceServiceListener listener) {
            // Listeners stay until onUnbind clears them; adding the same listener twice makes it
            // hear each event twice.
            listeners.add(listener);
        }
    }

    /**
     * Reports the position in ms and reschedules itself every 1000 ms only while the player is
     * playing, so the loop ends by itself after a pause or completion.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (prepared && mediaPlayer.isPlaying()) {
                for (GYVoiceServiceListener listener : listeners) {
                    listener.OnSeekChanged(mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing url extra, or one that is already loaded, is ignored, so restarting with the
        // same URL keeps the current playback; a null loaded just makes equals false.
        if (intent != null && intent.getStringExtra("url") != null && !intent.getStringExtra("url").equals(loaded)) {
            load(intent.getStringExtra("url"));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        listeners.clear();
        return super.onUnbind(intent);
    }

    private void load(String url) {
        loaded = url;
        prepared = false;
        paused = false;
        handler.removeCallbacks(progressRunnable);
        try {
            // reset returns the player to idle so setDataSource is accepted from any state; a
            // failure is only logged and prepared stays false, so start will not play it.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e(LOGTAG, "音频加载失败：" + url, e);
        }
    }

    /**
     * A fresh start (not a resume after pasue) is reported to the listeners as OnStart.
     */
    private void play() {
        mediaPlayer.start();
        if (!paused) {
            for (GYVoiceServiceListener listener : listeners) {
                listener.OnStart();
            }
        }
        paused = false;
        // Removing before posting keeps a single progress loop even when play runs twice.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (playRequested) {
            play();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.removeCallbacks(progressRunnable);
        // Clearing paused makes the next start count as a fresh one, so it reports OnStart again.
        playRequested = false;
        paused = false;
        for (GYVoiceServiceListener listener : listeners) {
            listener.OnCompletion();
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(progressRunnable);
        mediaPlayer.release();
        super.onDestroy();
    }
}
