/*
 * Connects a VoiceFragment to its layout the same way the video binding does, without the progress
 * views. It stores the player, the download label and the parent view in the fragment's fields.
 * Taps on tv_download, iv_back and iv_share are forwarded to the fragment's onClick through
 * debouncing listeners. unbind clears those fields and listeners and may run only once.
 */
package app.texas.com.devilfishhouse.view.fragment.video;

import android.view.View;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.salient.artplayer.VideoView;

public class VoiceFragment_ViewBinding<T extends VoiceFragment> implements Unbinder{
    protected T target;

    private View tvDownloadView;

    private View ivBackView;

    private View ivShareView;

    public VoiceFragment_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // Each lookup throws if its id is absent from the inflated layout, so the layout must
        // define all five ids looked up here.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.Video_particulars_play, "field 'mVideoView'", VideoView.class);
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
        target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
        tvDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_parent = Utils.findRequiredView(source, R.id.rl_parent, "field 'rl_parent'");
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mVideoView = null;
        target.tvDownload = null;
        target.rl_parent = null;

        // Removing the listeners drops the views' references to the fragment.
        tvDownloadView.setOnClickListener(null);
        tvDownloadView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;

        this.target = null;
    }
}
