/*
 * ButterKnife binding for GYVoicePlayerFragment. It assigns the logo, the play button and the seek
 * bar to the fragment's fields. The play button and the back arrow get debouncing listeners that
 * forward to onClick, though the fragment later replaces the play button's listener with itself.
 * unbind clears the fields and both listeners, and throws if it is called again.
 */
package app.texas.com.devilfishhouse.view.fragment.video;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GYVoicePlayerFragment_ViewBinding<T extends GYVoicePlayerFragment> implements Unbinder {
  protected T target;

  private View startOrStopView;

  private View ivBackView;

  public GYVoicePlayerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.logoView = Utils.findRequiredViewAsType(source, R.id.logo_view, "field 'logoView'", ImageView.class);
    View view;
    // One lookup serves both the field and the click listener, so the view is cast to Button
    // separately and fails if it is another type.
    view = Utils.findRequiredView(source, R.id.startOrStop, "field 'startOrStopBtn' and method 'onClick'");
    target.startOrStopBtn = Utils.castView(view, R.id.startOrStop, "field 'startOrStopBtn'", Button.class);
    startOrStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seek bar must be a SeekBar with this id, or the binding throws.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.gy_seekBar, "field 'seekBar'", SeekBar.class);
    // The back arrow only gets a listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    // A second unbind throws because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoView = null;
    target.startOrStopBtn = null;
    target.seekBar = null;

    startOrStopView.setOnClickListener(null);
    startOrStopView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
