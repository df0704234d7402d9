/*
 * Builds a share intent, either text with a link or a JPEG written to the cache directory, and
 * shows a bottom popup of four targets plus cancel. A picked target gets a copy of the intent,
 * aimed at a fixed component or package, or sent through the system chooser for the last entry.
 * When an aimed target cannot be resolved, a toast reports it as not installed. TARGETS drives
 * both the buttons and this routing.
 */
package com.garrolor.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garrolor.AppConfig;
import com.garrolor.weight.AppToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 分享弹窗：底部弹出 微信/朋友圈/QQ/更多，经系统分享发送文字链接或图片
 */
public class ShareUtils {

    /**
     * Each row is label, package, activity. A null activity targets the package only, and a null
     * package means the chooser.
     */
    private static final String[][] TARGETS = {
            {"微信", "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"},
            {"朋友圈", "com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"},
            {"QQ", "com.tencent.mobileqq", null},
            {"更多", null, null}};

    /**
     * 分享文字与链接，url 为空时分享 app 下载页
     */
    public static void showShareWindow(String title, String des, Context context, View parent, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The text is the title, the optional description, then the link, each on its own line. An
        // empty url falls back to AppConfig.shreUrl.
        intent.putExtra(Intent.EXTRA_TEXT, title + (TextUtils.isEmpty(des) ? "" : "\n" + des) + "\n"
                + (TextUtils.isEmpty(url) ? AppConfig.shreUrl : url));
        showWindow(context, parent, intent);
    }

    /**
     * 分享图片
     */
    public static void showShareBitmapWindow(String title, String des, Context context, View parent, Bitmap bitmap) {
        // A timestamped name gives each share its own cache file, written as a full-quality JPEG
        // before the Uri is built.
        File file = new File(context.getCacheDir(), "share_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            AppToast.showToast(context, "图片保存失败", "");
            return;
        }
        // The authority string must match a FileProvider declared for this app, and the read grant
        // lets the receiving app open the file.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, des);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        showWindow(context, parent, intent);
    }

    private static void showWindow(final Context context, View parent, final Intent intent) {
        int pad = DensityUtil.dip2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout row = new LinearLayout(context);
        root.addView(row);
        // The window is created before the buttons so their listeners can dismiss it. true makes
        // it focusable so back closes it.
        final PopupWindow window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (final String[] target : TARGETS) {
            TextView item = newItem(context, target[0], pad);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                    // Each click works on a fresh copy of the intent, so a component or package
                    // set for one target does not carry over to the next pick.
                    share(context, new Intent(intent), target);
                }
            });
            // Zero width with weight 1 splits the row evenly among the targets.
            row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        TextView cancel = newItem(context, "取消", pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private static TextView newItem(Context context, String text, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(15);
        tv.setTextColor(Color.DKGRAY);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, pad, 0, pad);
        return tv;
    }

    private static void share(Context context, Intent intent, String[] target) {
        // A null package marks the last entry, so the system chooser lists every app that accepts
        // the intent.
        if (target[1] == null) {
            context.startActivity(Intent.createChooser(intent, "分享到"));
            return;
        }
        if (target[2] != null) {
            intent.setComponent(new ComponentName(target[1], target[2]));
        } else {
            intent.setPackage(target[1]);
        }
        // A null resolve means the aimed app is not installed. The name in the toast is chosen by
        // comparing the label with the third row's.
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            AppToast.showToast(context, "未安装" + ("QQ".equals(target[0]) ? "QQ" : "微信"), "");
            return;
        }
        context.startActivity(intent);
    }
}
