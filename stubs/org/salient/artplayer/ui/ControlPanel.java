// Stand-in for artplayer's ControlPanel: a play/pause button, a seek bar and the played/total time over a VideoView.
package org.salient.artplayer.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;

import java.util.Locale;

/**
 * While attached to a window it refreshes itself every 500 ms, redrawing the button icon, seek bar
 * and time text from the shared MediaPlayerManager. It shows zeros unless its parent, cast to
 * VideoView, is the current player. A seek is sent only when the thumb is released.
 */
public class ControlPanel extends FrameLayout {

    private final ImageView playButton;
    private final SeekBar seekBar;
    private final TextView timeText;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
            postDelayed(this, 500);
        }
    };

    public ControlPanel(Context context) {
        this(context, null);
    }

    public ControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoView videoView = (VideoView) getParent();
                if (videoView.isCurrentPlaying() && MediaPlayerManager.instance().isPlaying()) videoView.pause();
                else videoView.start();
                update();
            }
        });
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x66000000);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (((VideoView) getParent()).isCurrentPlaying()) MediaPlayerManager.instance().seekTo(seekBar.getProgress());
            }
        });
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        timeText = new TextView(context);
        timeText.setTextColor(Color.WHITE);
        timeText.setTextSize(12);
        timeText.setPadding(0, 0, 16, 0);
        bar.addView(timeText);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private void update() {
        MediaPlayerManager manager = MediaPlayerManager.instance();
        boolean current = ((VideoView) getParent()).isCurrentPlaying();
        long position = current ? manager.getCurrentPositionWhenPlaying() : 0;
        long duration = current ? manager.getDuration() : 0;
        playButton.setImageResource(current && manager.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        seekBar.setMax((int) duration);
        if (!seekBar.isPressed()) seekBar.setProgress((int) position);
        timeText.setText(time(position) + "/" + time(duration));
    }

    private static String time(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
