/*
 * Converts drawables to bitmaps, fetches a remote image synchronously, and compresses an image
 * file by sampling its size down and then lowering JPEG quality until it fits a limit. The
 * download and compression paths log failures and return null.
 */
package app.texas.com.devilfishhouse.myUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public class BitmapUtil {

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable hands back its own bitmap, so recycling the result also affects the
            // drawable.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, so Math.max gives a 1x1 bitmap, as with a
        // plain color drawable.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 同步下载网络图片，需在子线程调用；失败返回 null
     */
    public static Drawable getDrawable(String url) {
        try (InputStream is = new URL(url).openStream()) {
            return Drawable.createFromStream(is, null);
        } catch (Exception e) {
            WLogger.log("图片下载失败：" + url);
            return null;
        }
    }

    public static class Compressor {

        /**
         * 压缩图片：小于 minLength 字节的原样返回；按 maxWidth/maxHeight 采样，再降低质量直到不超过 maxSizeKb。
         * outPath 为空时写入临时文件；图片无法解码时返回 null。
         */
        public static File compressImage(File file, long minLength, int maxSizeKb, int maxWidth, int maxHeight,
                                         String outPath, BitmapFactory.Options options, boolean recycle) {
            if (file.length() <= minLength) {
                return file;
            }
            // The first decode only fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            options.inSampleSize = 1;
            // Doubling sample size: a 4000x3000 image with 1280x1280 limits tries 2 (2000x1500),
            // then 4 (1000x750), and stops at 4.
            while (options.outWidth / options.inSampleSize > maxWidth || options.outHeight / options.inSampleSize > maxHeight) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
            if (bitmap == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            // Quality steps 90, 80 and so on down to 10; at 10 the loop stops even if the output
            // is still above maxSizeKb.
            while (out.size() > maxSizeKb * 1024 && quality > 10) {
                out.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            // The bitmap can be recycled at this point because its encoded bytes already sit in
            // out.
            if (recycle) {
                bitmap.recycle();
            }
            try {
                // A null outPath writes to a new temp file with prefix compress and suffix .jpg,
                // which the caller then owns.
                File result = outPath == null ? File.createTempFile("compress", ".jpg") : new File(outPath);
                try (FileOutputStream fos = new FileOutputStream(result)) {
                    out.writeTo(fos);
                }
                return result;
            } catch (Exception e) {
                WLogger.log("图片压缩失败：" + e.getMessage());
                return null;
            }
        }
    }
}
