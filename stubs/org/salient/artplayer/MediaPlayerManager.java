// Stand-in for artplayer's MediaPlayerManager: the one shared player and the VideoView it currently plays in.
package org.salient.artplayer;

import org.salient.artplayer.exo.ExoPlayer;

/**
 * When no player has been set, play() here creates an ExoPlayer, whereas artplayer's own manager
 * starts out with its SystemMediaPlayer.
 */
public class MediaPlayerManager {

    private static final MediaPlayerManager INSTANCE = new MediaPlayerManager();
    private ExoPlayer player;
    private VideoView current;
    private boolean looping;

    public static MediaPlayerManager instance() {
        return INSTANCE;
    }

    public void setMediaPlayer(ExoPlayer mediaPlayer) {
        releaseMediaPlayer();
        player = mediaPlayer;
    }

    public void setLooping(boolean isLooping) {
        looping = isLooping;
        if (player != null) player.setLooping(isLooping);
    }

    void play(VideoView videoView) {
        releaseMediaPlayer();
        if (player == null) player = new ExoPlayer(videoView.getContext());
        current = videoView;
        player.open(videoView.getUrl(), videoView.getSurface(), looping, videoView);
    }

    VideoView getCurrentVideoView() {
        return current;
    }

    void setSurface(android.view.Surface surface) {
        if (player != null) player.setSurface(surface);
    }

    public void start() {
        if (player != null) player.start();
    }

    public void pause() {
        if (player != null) player.pause();
    }

    public void seekTo(long time) {
        if (player != null) player.seekTo(time);
    }

    public boolean isPlaying() {
        return current != null && player.isPlaying();
    }

    public long getCurrentPositionWhenPlaying() {
        return current != null ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return current != null ? player.getDuration() : 0;
    }

    public void releaseMediaPlayer() {
        if (player != null) player.release();
        current = null;
    }
}
