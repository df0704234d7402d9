/*
 * Builds a poster bitmap the size of the background by drawing the background and then three
 * centered layers onto a new canvas; zoomImg gives a filtered resize for preparing those layers.
 */
package app.texas.com.devilfishhouse.myUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 拼接推广海报：背景图 + 二维码底框 + 二维码
 */
public class JointBitmapView extends View {

    public JointBitmapView(Context context) {
        super(context);
    }

    public Bitmap zoomImg(Bitmap bitmap, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * 底框与二维码水平居中，贴近海报底部
     */
    public Bitmap newBitmap(Context context, Bitmap qrBitmap, Bitmap qrBg, Bitmap qrBgBigger, Bitmap bgBitmap) {
        Bitmap result = Bitmap.createBitmap(bgBitmap.getWidth(), bgBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bgBitmap, 0, 0, null);
        float cx = bgBitmap.getWidth() / 2f;
        // cy sits half the outer frame's height plus 40dp above the bottom; a 1920 tall
        // background, 400 tall frame and density 3 give 1920-200-120 = 1600.
        float cy = bgBitmap.getHeight() - qrBgBigger.getHeight() / 2f - 40 * context.getResources().getDisplayMetrics().density;
        // Later bitmaps draw on top, so the QR code ends up above both frames.
        for (Bitmap b : new Bitmap[]{qrBgBigger, qrBg, qrBitmap}) {
            canvas.drawBitmap(b, cx - b.getWidth() / 2f, cy - b.getHeight() / 2f, null);
        }
        return result;
    }
}
