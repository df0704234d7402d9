/*
 * Builds a modal loading box. Builder collects an optional message and a cancelable flag, then
 * create() lays out a rounded, partly transparent panel with a spinning ProgressBar and, when the
 * message is non-empty, a white caption below it. The LoadingDialog it returns has no title bar
 * and a transparent window, so only the panel shows. Touches outside never dismiss it, while the
 * back key follows the cancelable flag.
 */
package com.garrolor.utils.iosDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrolor.utils.DensityUtil;

/**
 * 加载中 对话框：转圈 + 提示文字
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private Context context;
        private String message;
        /**
         * Defaults to true, so the back key cancels the dialog unless setCancelable(false) is
         * called.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Each call builds a new view tree and a new dialog, so one Builder can produce several
         * independent dialogs.
         */
        public LoadingDialog create() {
            int pad = DensityUtil.dip2px(context, 20);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            root.setPadding(pad, pad, pad, pad);
            // Keeps the panel at least 120 dp wide even when there is no caption.
            root.setMinimumWidth(DensityUtil.dip2px(context, 120));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#CC000000"));
            bg.setCornerRadius(DensityUtil.dip2px(context, 8));
            root.setBackground(bg);
            root.addView(new ProgressBar(context));
            // A null or empty message adds no TextView, which leaves only the spinner.
            if (!TextUtils.isEmpty(message)) {
                TextView tv = new TextView(context);
                tv.setText(message);
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(14);
                // The caption sits half of pad (the 20 dp panel padding, in px) below the spinner.
                tv.setPadding(0, pad / 2, 0, 0);
                root.addView(tv);
            }
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(cancelable);
            // Outside touches never dismiss the dialog, whatever the cancelable flag is.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
