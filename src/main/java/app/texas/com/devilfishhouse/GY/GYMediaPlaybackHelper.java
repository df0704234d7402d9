/*
 * Plays audio with a MediaPlayer and exposes it to the system as a MediaSessionCompat. Session
 * transport callbacks change the player, and the PlaybackStateCompat in playbackStateCompat
 * decides which changes are allowed. A URI request starts loading and moves the state to
 * CONNECTING; onPrepared then moves it to PLAYING; pause and play switch between PLAYING and
 * PAUSED. After each move to playing or paused, a media-style notification is posted again, and
 * its button sends an intent to GYMediaPlaybackService. The constructor builds the session and the
 * player, and release frees both.
 */
package app.texas.com.devilfishhouse.GY;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.widget.SeekBar;

import app.texas.com.devilfishhouse.R;

import java.io.IOException;

public class GYMediaPlaybackHelper implements MediaPlayer.OnPreparedListener,  MediaPlayer.OnBufferingUpdateListener {
    private String LOGTAG = "GYMediaPlaybackService";//  LOG标签
    private Context context; //  MediaPlaybackHelper 初始化的时候Context，初始化的时候一定要传Context
    private MediaSessionCompat mediaSessionCompat; // MediaSession的Compat：Android v4包下的兼容处理
    private MediaControllerCompat mediaControllerCompat; //  MediaController的Compat：Android v4包下的兼容处理
    private SeekBar seekBar; //  播放条
    public MediaPlayer mediaPlayer; //  播放器
    /**
     * The single record of the current state. It is replaced rather than changed in place, and
     * each new value is also pushed to the session so controllers see it.
     */
    private PlaybackStateCompat playbackStateCompat; //  播放状态Compat：Android v4包下的兼容处理
    //    监听系统状态回调
    private MediaSessionCompat.Callback mediaSessionCallback = new MediaSessionCompat.Callback() {


        @Override
        public void onPlayFromSearch(String query, Bundle extras) {
            super.onPlayFromSearch(query, extras);
            Log.d(LOGTAG, " ********** onPlayFromSearch *********** ");
            // The search query itself is parsed as a URI, so only a query that holds a playable
            // address loads anything.
            onPlayFromUri(Uri.parse(query), null);
        }

        @Override
        public void onPlayFromUri(Uri uri, Bundle extras) {
            super.onPlayFromUri(uri, extras);
            Log.d(LOGTAG, " ********** onPlayFromUri *********** ");

            try {
                int state = playbackStateCompat.getState();
                // A new source is loaded only from NONE, PLAYING, PAUSED or ERROR. While CONNECTING,
                // meaning a prepare is still running, the request is ignored. setSeekBar must have
                // been called before this point.
                if (state == PlaybackStateCompat.STATE_NONE
                        || state == PlaybackStateCompat.STATE_PLAYING
                        || state == PlaybackStateCompat.STATE_PAUSED
                        || state == PlaybackStateCompat.STATE_ERROR) {

                    //  手动更新UI
                    seekBar.setProgress(0);

                    // 停止
                    mediaPlayer.reset();
                    //  加载数据
                    mediaPlayer.setDataSource(String.valueOf(uri));
                    // Returns at once. Playback starts later in onPrepared, which is why the state
                    // becomes CONNECTING here.
                    mediaPlayer.prepareAsync(); //  异步

                    //  更新播放状态 - state 设定为 STATE_CONNECTING，onPrepared中自动改为播放状态STATE_PLAYING
                    playbackStateCompat = new PlaybackStateCompat.Builder()
                            .setState(PlaybackStateCompat.STATE_CONNECTING, 0, 1f)
                            .build();
                    mediaSessionCompat.setPlaybackState(playbackStateCompat);

                    //   这里的数据在项目中去取，我这里测试
                    MediaMetadataCompat musicEntity = getMusicEntity("测试Title", "作者", "专辑");
                    mediaSessionCompat.setMetadata(musicEntity);
                }

            } catch (IOException e) {
                // The player has been reset, so the session is moved to the error state.
                e.printStackTrace();
                playbackStateCompat = new PlaybackStateCompat.Builder()
                        .setState(PlaybackStateCompat.STATE_ERROR, 0, 1f)
                        .setErrorMessage(String.valueOf(e.getMessage()))
                        .build();
                mediaSessionCompat.setPlaybackState(playbackStateCompat);
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            // A pause while the state is CONNECTING or NONE is ignored.
            if (playbackStateCompat.getState() == PlaybackStateCompat.STATE_PLAYING) {
                mediaPlayer.pause();
                playbackStateCompat = new PlaybackStateCompat.Builder()
                        .setState(PlaybackStateCompat.STATE_PAUSED, 0, 1f)
                        .build();
                mediaSessionCompat.setPlaybackState(playbackStateCompat);
                updateNotification();
            }
        }

        @Override
        public void onPlay() {

            //  更新播放状态 - state 如果从暂停到播放则更新为 STATE_PLAYING
            if (playbackStateCompat.getState() == PlaybackStateCompat.STATE_PAUSED) {
                mediaPlayer.start(); // 播放 mediaPlayer
                playbackStateCompat = new PlaybackStateCompat.Builder()
                        .setState(PlaybackStateCompat.STATE_PLAYING, 0, 1f)
                        .build();
                mediaSessionCompat.setPlaybackState(playbackStateCompat);
                updateNotification();
            }
        }

    };


    /**
     * 获取音乐MediaMetaData数据，在这里存取你的音乐，demo作用
     *
     * @param title  标题
     * @param author 作者
     * @param album  专辑
     */
    private MediaMetadataCompat getMusicEntity(String title, String author, String album) {

        // Only author, album and title are set, so the session reports no duration or artwork.
        MediaMetadataCompat mediaMetadataCompat = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_AUTHOR, author)//  作者
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)//  专辑
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)//  标题
                .build();



        return mediaMetadataCompat;
    }

    /**
     * Everything is set up in the constructor, so the session is active as soon as the helper
     * exists.
     */
    public GYMediaPlaybackHelper(Context context) {
        this.context = context;
        initService(context);
    }

    /**
     * 获取MediaSessionCompat的Token
     */
    public MediaSessionCompat.Token getMediaSessionToken() {
        // The owning service passes this token on, so that controllers can connect to the session.
        return mediaSessionCompat.getSessionToken();
    }

    /**
     * 初始化MediaSession系统
     */
    private void initService(Context context) {
        Log.d(LOGTAG, " *********** initService ************ ");

        /*
         * 初始化播放状态对象，并设置当前状态是非激活状态 STATE_NONE 0
         */
        playbackStateCompat = new PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_NONE, 0, 1f)
                .build();


        /*
         * 初始化MediaSession
         * 回调 Callback,初始化 PlaybackState
         *
         */
        mediaSessionCompat = new MediaSessionCompat(context, "gy_media_session");
        // The state object is created first, so the setPlaybackState call below has a value to
        // publish. The callback is attached before the session is activated.
        mediaSessionCompat.setCallback(mediaSessionCallback);
        mediaSessionCompat.setActive(true);
        mediaSessionCompat.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);// 这个必须设定，不然系统收不到消息
        mediaSessionCompat.setPlaybackState(playbackStateCompat);


        /*
         * 初始化音频播放器
         * 各种监听回调
         */
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Both listeners point back at this helper, so onPrepared and onBufferingUpdate below are
        // the player's callbacks.
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);

        /*
         *  初始化媒体控制Compat
         */
        try {
            // If the controller cannot be created, the exception is printed and
            // mediaControllerCompat stays null.
            mediaControllerCompat = new MediaControllerCompat(context, mediaSessionCompat.getSessionToken());
        } catch (RemoteException e) {
            e.printStackTrace();
        }


    }

    /**
     * Runs after an asynchronous prepare succeeds, so this is where a newly loaded source starts
     * playing.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        //  准备好了 播放
        mediaPlayer.start();
        //  更新播放状态 - state 手动更新状态到 STATE_PLAYING
        playbackStateCompat = new PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_PLAYING, 0, 1f)
                .build();
        mediaSessionCompat.setPlaybackState(playbackStateCompat);

        updateNotification();

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    /**
     * 更新 Notification
     */
    private void updateNotification() {
        NotificationCompat.Action play_pause_Action;
        // The button offers the opposite of the current state. While PLAYING it pauses and sends
        // ACTION_PAUSE; in any other state it plays and sends ACTION_PLAY.
        if (playbackStateCompat.getState() == PlaybackStateCompat.STATE_PLAYING) {
            play_pause_Action = createAction(R.drawable.img_pause, "Pause", GYMediaPlaybackService.ACTION_PAUSE);
        } else {
            play_pause_Action = createAction(R.drawable.img_play, "Play", GYMediaPlaybackService.ACTION_PLAY);

        }

        new NotificationCompat.Builder(context);


        NotificationManager systemService = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is ongoing only while PLAYING, so a paused notification can be swiped
        // away.
        Notification build = new NotificationCompat.Builder(context)
                .setContentTitle("测试ContentTitle")
                .setContentText("测试ContentText")
                .setOngoing(playbackStateCompat.getState() == PlaybackStateCompat.STATE_PLAYING)
                .setShowWhen(false)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(false)
                .addAction(play_pause_Action)
                .setStyle(new android.support.v4.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(mediaSessionCompat.getSessionToken())
                        .setShowActionsInCompactView(0)//  设定要显示的Button#Actions下标
                )
                .build();

        // The fixed id 1 means each call replaces the previous notification instead of adding
        // another one.
        systemService.notify(1, build);


    }

    /**
     * Notification Button 新建一个按钮需要回调方法
     *
     * @param iconResId 按钮图标
     * @param s         按钮文字
     * @param gyPause   发给 GYMediaPlaybackService 的 action
     */
    private NotificationCompat.Action createAction(int iconResId, String s, String gyPause) {

        Intent intent = new Intent(context, GYMediaPlaybackService.class);
        intent.setAction(gyPause);
        // Play and pause share request code 1 but have different actions, and Intent.filterEquals
        // compares actions. They therefore get two separate PendingIntents. With flags 0, an
        // existing PendingIntent with the same action is reused.
        PendingIntent pendingIntent = PendingIntent.getService(context, 1, intent, 0);
        return new NotificationCompat.Action(iconResId, s, pendingIntent);
    }


    public interface GYMediaPlayerUpdateCallBack {
        void onPrepared(MediaPlayer mp);

        void onCompletion(MediaPlayer mp);

        void onBufferingUpdate(MediaPlayer mp, int percent);
    }

    private GYMediaPlayerUpdateCallBack playerUpdateCallBack;


    public void setMediaPlayerUpdateListener(GYMediaPlayerUpdateCallBack listener) {
        this.playerUpdateCallBack = listener;
    }

    public void setSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
    }

    /**
     * Frees the player and the session when the owning service is destroyed.
     */
    public void release() {
        // After this, neither the player nor the session can be used, so it belongs at the end of
        // the owner's life. GYMediaPlaybackService calls it from onDestroy.
        mediaPlayer.release();
        mediaSessionCompat.release();
    }
}
