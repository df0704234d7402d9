/*
 * Coupon dialog that shows its layout and closes when the root view is tapped; it loads no data.
 */
package app.texas.com.devilfishhouse.widget;

import android.view.View;

import app.texas.com.devilfishhouse.R;

public class CouponDialog extends CenterDialog {
    @Override
    protected void initView() {
        // getView is non-null here because initView runs from onActivityCreated.
        getView().findViewById(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_coupon;
    }

    @Override
    protected void initData() {

    }
}
