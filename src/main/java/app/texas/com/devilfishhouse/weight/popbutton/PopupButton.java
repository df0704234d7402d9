/*
 * Turns a TextView into the toggle for a dropdown: setPopupView builds a focusable popup and wires
 * the click, and each click then shows or hides it. Selected is set on show and cleared in
 * onDismiss, which also runs for outside touches and back presses, so the button state follows the
 * popup however it closes. Until setPopupView is called, hidePopup does nothing and clicks have no
 * handler.
 */
package app.texas.com.devilfishhouse.weight.popbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;


/**
 * 筛选按钮：点击在 parent（筛选栏）下方弹出 setPopupView 给出的视图，弹出时按钮为 selected 状态
 */
public class PopupButton extends TextView implements PopupWindow.OnDismissListener {

    private PopupWindow popupWindow;
    private View parent;

    public PopupButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param view   弹出的内容
     * @param parent 弹窗显示在其下方，与其同宽
     */
    public void setPopupView(View view, View parent) {
        this.parent = parent;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    hidePopup();
                } else {
                    showPopup();
                }
            }
        });
    }

    private void showPopup() {
        // The width is read at show time rather than in setPopupView, because parent's width is
        // only known after layout.
        popupWindow.setWidth(parent.getWidth());
        popupWindow.showAsDropDown(parent);
        setSelected(true);
    }

    public void hidePopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        setSelected(false);
    }
}
