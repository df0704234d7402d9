/*
 * Loads images into ImageViews: plain and blurred loads go through Glide, while a video frame is
 * pulled on a background thread and posted back to the view. One shared instance is created lazily
 * by getInstance.
 */
package app.texas.com.devilfishhouse.myUtils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;
import java.util.HashMap;

/**
 * 网络图片加载
 */
public class BitmapUitls {
    private static BitmapUitls instance;

    /**
     * synchronized keeps two threads from each creating an instance on first use.
     */
    public static synchronized BitmapUitls getInstance() {
        if (instance == null) {
            instance = new BitmapUitls();
        }
        return instance;
    }

    public void display(ImageView imageView, String url) {
        // Glide.with(imageView) ties the request to the view, and into() clears any earlier load
        // aimed at the same view.
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * 模糊显示（非会员内容）
     */
    public void displayVague(ImageView imageView, String url) {
        Glide.with(imageView).load(url).apply(RequestOptions.bitmapTransform(new VagueTransformation())).into(imageView);
    }

    /**
     * 取视频首帧显示
     */
    public void displayVideoPic(final ImageView imageView, final String videoUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap frame = null;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // The two-argument setDataSource with an empty header map is used so a remote
                    // url can be read.
                    retriever.setDataSource(videoUrl, new HashMap<String, String>());
                    frame = retriever.getFrameAtTime();
                } catch (Exception e) {
                    WLogger.log("视频首帧获取失败：" + videoUrl);
                } finally {
                    try {
                        // release runs in finally so the retriever's native resources are freed
                        // even when setDataSource throws.
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                final Bitmap bitmap = frame;
                if (bitmap != null) {
                    // setImageBitmap must run on the UI thread, so the result is posted through
                    // the view; a failed extraction leaves the view as it was.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        }).start();
    }

    private static class VagueTransformation extends BitmapTransformation {
        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Shrinks then stretches back: a 1600x1200 image becomes 100x75 and returns to
            // 1600x1200 with its detail smeared; Math.max keeps small sides at 1 pixel, so width
            // 10 gives 1 rather than 0.
            Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(1, toTransform.getWidth() / 16), Math.max(1, toTransform.getHeight() / 16), true);
            return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The fixed key, matched by equals and hashCode below, lets Glide's caches treat every
            // instance as the same transformation and reuse blurred results.
            messageDigest.update("vague".getBytes());
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof VagueTransformation;
        }

        @Override
        public int hashCode() {
            return "vague".hashCode();
        }
    }
}
