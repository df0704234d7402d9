// Stand-in for artplayer's ExoPlayer engine: plays a URL through android.media.MediaPlayer.
package org.salient.artplayer.exo;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;

/**
 * Unlike artplayer's engine, which runs on Google's ExoPlayer library, this stub only logs errors.
 * Before preparation it ignores start and pause, and keeps a seek for the first start.
 */
public class ExoPlayer {

    private final Context context;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private long pendingSeek;

    public ExoPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Prepares the URL and starts it once ready, at the position of a seek asked for meanwhile. */
    public void open(String url, Surface surface, boolean looping, MediaPlayer.OnVideoSizeChangedListener sizeListener) {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(looping);
        mediaPlayer.setSurface(surface);
        mediaPlayer.setOnVideoSizeChangedListener(sizeListener);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (pendingSeek > 0) mp.seekTo((int) pendingSeek);
                mp.start();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.w("ExoPlayer", "error " + what + "/" + extra);
                prepared = false;
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(context, Uri.parse(url));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.w("ExoPlayer", "cannot open " + url, e);
        }
    }

    public void setLooping(boolean looping) {
        if (mediaPlayer != null) mediaPlayer.setLooping(looping);
    }

    public void setSurface(Surface surface) {
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    public void start() {
        if (prepared) mediaPlayer.start();
    }

    public void pause() {
        if (prepared) mediaPlayer.pause();
    }

    public void seekTo(long position) {
        if (prepared) mediaPlayer.seekTo((int) position);
        else pendingSeek = position;
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : pendingSeek;
    }

    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public void release() {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
        prepared = false;
        pendingSeek = 0;
    }
}
