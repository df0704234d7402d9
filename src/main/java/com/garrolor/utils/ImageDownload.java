/*
 * Saves a picture from a URL into the device's image gallery on a background thread, then reports
 * the outcome with a toast on the main thread.
 */
package com.garrolor.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.garrolor.weight.AppToast;

import java.io.File;

/**
 * 网络图片 保存到相册
 */
public class ImageDownload {

    public static void donwloadImg(Context context, final String url) {
        // The application context is captured so the thread does not hold the calling activity.
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String uri = null;
                try {
                    // The Glide future blocks until the file is downloaded, which is why this runs
                    // off the main thread. Any exception here or in insertImage leaves uri null,
                    // so the failure toast is shown.
                    File file = Glide.with(appContext).downloadOnly().load(url).submit().get();
                    uri = MediaStore.Images.Media.insertImage(appContext.getContentResolver(), file.getAbsolutePath(),
                            "IMG_" + System.currentTimeMillis() + ".jpg", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean success = uri != null;
                // Toasts must be shown from the main looper, so the result is posted there.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        AppToast.showToast(appContext, success ? "图片已保存到相册" : "图片保存失败", "");
                    }
                });
            }
        }).start();
    }
}
