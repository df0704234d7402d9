/*
 * Connects SelectOldHouseInfoFragment to its inflated layout: it finds the back arrow and the
 * search box by id, assigns them to the fragment's fields, and forwards back-arrow clicks to the
 * fragment's onClick. unbind reverses this by clearing the fields and removing the click listener.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList.oldHouse.selectHouse;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectOldHouseInfoFragment_ViewBinding<T extends SelectOldHouseInfoFragment> implements Unbinder {
    protected T target;

    /**
     * Back-arrow view, kept so unbind can remove its click listener.
     */
    private View view2131231023;

    public SelectOldHouseInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131231023 = view;
        // Debounced listener, so rapid repeated taps do not each trigger onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_searchinput = Utils.findRequiredViewAsType(source, R.id.et_searchinput, "field 'et_searchinput'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_back = null;
        target.et_searchinput = null;

        // The listener captures the fragment, so it is removed to stop the view calling into a
        // released target.
        view2131231023.setOnClickListener(null);
        view2131231023 = null;

        this.target = null;
    }
}
