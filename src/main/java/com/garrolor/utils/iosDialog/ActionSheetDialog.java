/*
 * Builds a bottom-sheet Dialog in code: an optional grey title, a scrolling column of option rows
 * and a separate cancel row, sliding up from the screen's bottom. builder must run first, because
 * it creates the dialog and the views that the other methods use. Each added item takes the next
 * number from a counter starting at 1, and a tap reports that number and closes the dialog.
 */
package com.garrolor.utils.iosDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garrolor.utils.DensityUtil;
import com.garrolor.utils.DeviceUtil;

/**
 * ios 风格 底部选项框；选项点击回调的 which 从 1 开始
 */
public class ActionSheetDialog {

    public enum SheetItemColor {
        /**
         * Each constant holds a hex color string that addSheetItem parses for the item's text
         * color.
         */
        Blue("#037BFF"), Red("#FD4A2E");

        private String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private Context context;
    private Dialog dialog;
    private TextView txt_title;
    private LinearLayout lLayout_content;
    private ScrollView sLayout_content;
    /**
     * Number of items added so far. It also gives the next item's 1-based number and decides in
     * show whether the list gets a height cap.
     */
    private int itemCount;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The light grey root shows through the 1-pixel gaps between white rows and the 6 dp gap
        // above cancel, which draws the dividers.
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));
        txt_title = newItem("", 13, Color.GRAY);
        txt_title.setVisibility(View.GONE);
        root.addView(txt_title);
        sLayout_content = new ScrollView(context);
        lLayout_content = new LinearLayout(context);
        lLayout_content.setOrientation(LinearLayout.VERTICAL);
        sLayout_content.addView(lLayout_content);
        root.addView(sLayout_content);
        TextView cancel = newItem("取消", 16, Color.BLACK);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DensityUtil.dip2px(context, 6);
        root.addView(cancel, lp);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // The transparent background leaves only the views' own colors. Bottom gravity with full
        // width pins the sheet to the screen's foot, and the input-method animation slides it up.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return this;
    }

    private TextView newItem(String text, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        int pad = DensityUtil.dip2px(context, 14);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    public ActionSheetDialog setTitle(String title) {
        txt_title.setText(title);
        // An empty or null title hides the row, so it takes no space.
        txt_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Pre-increment numbers the first item 1, the second 2, and so on, and the value is fixed
        // for this row's click.
        final int which = ++itemCount;
        // A null color falls back to Blue.
        TextView item = newItem(strItem, 16, Color.parseColor((color == null ? SheetItemColor.Blue : color).color));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes even when no listener is given.
                if (listener != null) {
                    listener.onClick(which);
                }
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = 1;
        lLayout_content.addView(item, lp);
        return this;
    }

    public void show() {
        // Seven or more items cap the list at half the screen height so it scrolls, e.g. 960
        // pixels on a 1920-pixel display. Fewer items keep their natural height.
        if (itemCount >= 7) {
            sLayout_content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DeviceUtil.getDisplayMetrics(context).heightPixels / 2));
        }
        dialog.show();
    }
}
