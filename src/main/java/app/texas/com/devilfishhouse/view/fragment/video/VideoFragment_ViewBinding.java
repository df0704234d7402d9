/*
 * Connects a VideoFragment to its inflated layout. The constructor looks up each view by id in
 * source, casts it and stores it in the fragment's fields. It also attaches debouncing click
 * listeners to tv_download, iv_back and iv_share, and all three forward to the fragment's onClick.
 * unbind undoes this by clearing the fragment fields, the listeners and its own references.
 */
package app.texas.com.devilfishhouse.view.fragment.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.salient.artplayer.VideoView;

public class VideoFragment_ViewBinding<T extends VideoFragment> implements Unbinder{
    /**
     * Null after unbind; a second unbind call sees this and throws IllegalStateException.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the click listener from each view.
     */
    private View tvDownloadView;

    private View ivBackView;

    private View ivShareView;

    public VideoFragment_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is missing from the layout, with the description
        // string in the error, so the layout must contain every id looked up here.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.Video_particulars_play, "field 'mVideoView'", VideoView.class);
        // tv_download is both a field and a click source, so the view is found once, cast for the
        // field and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
        target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
        tvDownloadView = view;
        // The debouncing listener collapses rapid repeated taps, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_parent = Utils.findRequiredView(source, R.id.rl_parent, "field 'rl_parent'");
        target.progressly = Utils.findRequiredViewAsType(source, R.id.progressly, "field 'progressly'", LinearLayout.class);
        target.progresspb = Utils.findRequiredViewAsType(source, R.id.progresspb, "field 'progresspb'", ProgressBar.class);
        target.progresstv = Utils.findRequiredViewAsType(source, R.id.progresstv, "field 'progresstv'", TextView.class);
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mVideoView = null;
        target.tvDownload = null;
        target.rl_parent = null;
        target.progressly = null;
        target.progresspb = null;
        target.progresstv = null;

        // Removing the listeners means the views no longer reach the fragment through the
        // anonymous listeners.
        tvDownloadView.setOnClickListener(null);
        tvDownloadView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;

        this.target = null;
    }
}
