// Stand-in for artplayer's VideoView: a TextureView screen for the shared MediaPlayerManager, with an optional ControlPanel on top.
package org.salient.artplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import org.salient.artplayer.ui.ControlPanel;

/**
 * Unlike artplayer's VideoView, this stub plays only in place, with no fullscreen or tiny-window
 * modes; starting a view that is not the current one takes over the shared player.
 */
public class VideoView extends FrameLayout implements TextureView.SurfaceTextureListener, MediaPlayer.OnVideoSizeChangedListener {

    private final TextureView textureView;
    private Surface surface;
    private String url;
    private ControlPanel controlPanel;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) setBackgroundColor(Color.BLACK);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setUp(String url) {
        this.url = url;
    }

    public void setControlPanel(ControlPanel panel) {
        if (controlPanel != null) removeView(controlPanel);
        controlPanel = panel;
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Resumes this view's paused video, or makes it the one the shared player plays, from the start. */
    public void start() {
        if (isCurrentPlaying()) MediaPlayerManager.instance().start();
        else MediaPlayerManager.instance().play(this);
    }

    public void pause() {
        if (isCurrentPlaying()) MediaPlayerManager.instance().pause();
    }

    public boolean isCurrentPlaying() {
        return MediaPlayerManager.instance().getCurrentVideoView() == this;
    }

    String getUrl() {
        return url;
    }

    Surface getSurface() {
        return surface;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (width == 0 || height == 0 || getWidth() == 0 || getHeight() == 0) return;
        float scale = Math.min((float) getWidth() / width, (float) getHeight() / height);
        textureView.setLayoutParams(new LayoutParams(Math.round(width * scale), Math.round(height * scale), Gravity.CENTER));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (isCurrentPlaying()) MediaPlayerManager.instance().setSurface(surface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (isCurrentPlaying()) MediaPlayerManager.instance().setSurface(null);
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        if (isCurrentPlaying()) MediaPlayerManager.instance().releaseMediaPlayer();
        super.onDetachedFromWindow();
    }
}
