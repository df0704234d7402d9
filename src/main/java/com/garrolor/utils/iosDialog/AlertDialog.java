/*
 * Builds an iOS-style alert in code. builder() creates a rounded white card holding a hidden
 * title, a message, a divider and a row for the negative and positive buttons, then wraps the card
 * in a Dialog that is 80% of the screen wide. The setters only change views that builder()
 * created, so builder() must run before any setter or show(); until then every view field and the
 * dialog are null. Each button wraps the caller's listener: a click runs that listener and then
 * dismisses the dialog, unless isClickNotDismiss is set.
 */
package com.garrolor.utils.iosDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrolor.utils.DensityUtil;
import com.garrolor.utils.DeviceUtil;

/**
 * ios 风格 提示框：标题、内容、取消/确定按钮；按钮点击后关闭（setIsClickNotDismiss(true) 时不关闭）
 */
public class AlertDialog {

    private Context context;
    private Dialog dialog;
    /**
     * Created by builder(). The title and both buttons start GONE and become visible only once
     * they are given content.
     */
    private TextView txt_title, txt_msg, btn_neg, btn_pos;
    /**
     * Vertical divider between the two buttons, shown only while both buttons are visible.
     */
    private View line_btn;
    /**
     * Read when a button is clicked, so it affects buttons set up before it changed as well as
     * after.
     */
    private boolean isClickNotDismiss;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        int pad = DensityUtil.dip2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(DensityUtil.dip2px(context, 10));
        root.setBackground(bg);

        txt_title = newText(18, Color.BLACK);
        txt_title.setTypeface(Typeface.DEFAULT_BOLD);
        txt_title.setPadding(pad, pad, pad, 0);
        txt_title.setVisibility(View.GONE);
        root.addView(txt_title);
        txt_msg = newText(15, Color.DKGRAY);
        txt_msg.setPadding(pad, pad, pad, pad);
        root.addView(txt_msg);
        View line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        // The separator between the message and the button row is a raw 1 px high, not converted
        // from dp.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        btn_neg = newButton(buttons);
        line_btn = new View(context);
        line_btn.setBackgroundColor(Color.LTGRAY);
        line_btn.setVisibility(View.GONE);
        buttons.addView(line_btn, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        btn_pos = newButton(buttons);
        root.addView(buttons);

        dialog = new Dialog(context);
        // Must come before setContentView; the platform rejects a window feature requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // The transparent window background lets the card's rounded corners show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Example: on a 1080 px wide display the window is (int) (1080 * 0.8f) = 864 px wide, and
        // its height wraps the card.
        dialog.getWindow().setLayout((int) (DeviceUtil.getDisplayMetrics(context).widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    private TextView newText(int sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private TextView newButton(LinearLayout parent) {
        TextView tv = newText(16, Color.parseColor("#037BFF"));
        int pad = DensityUtil.dip2px(context, 12);
        tv.setPadding(0, pad, 0, pad);
        tv.setVisibility(View.GONE);
        // Zero width with weight 1 splits the row evenly among the visible buttons. A GONE button
        // takes no share, so a single button fills the whole row.
        parent.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    public AlertDialog setTitle(String title) {
        txt_title.setText(title);
        // A null or empty title hides the title row again, so the message sits at the top of the
        // card.
        txt_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txt_msg.setText(msg);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 为 true 时 点击按钮 不关闭对话框
     */
    public void setIsClickNotDismiss(boolean isClickNotDismiss) {
        // Returns nothing, unlike the other setters, so it cannot be used inside a builder chain.
        this.isClickNotDismiss = isClickNotDismiss;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        setButton(btn_pos, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        setButton(btn_neg, text, listener);
        return this;
    }

    /**
     * Replaces any earlier listener on that button. The wrapper calls the caller's listener before
     * dismissing, so that listener can still read the dialog's views.
     */
    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                if (!isClickNotDismiss) {
                    dialog.dismiss();
                }
            }
        });
        // Recomputed each time a button is set. Buttons only ever go from GONE to VISIBLE here, so
        // the divider stays hidden after one button is set and appears once both are.
        line_btn.setVisibility(btn_neg.getVisibility() == View.VISIBLE && btn_pos.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    public void show() {
        dialog.show();
    }
}
