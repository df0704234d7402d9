/*
 * Lets the user pick or shoot one photo from a bottom popup, shows it in add_pic, and sends it to
 * the card test API as downscaled, JPEG-compressed Base64 text, logging the reply. A click on
 * add_pic opens the popup, and the base fragment's photo helper calls takeSuccess with the result,
 * which closes the popup and starts the upload. bitmapToString, getSmallBitmap and
 * calculateInSampleSize form a static chain that decodes the file at reduced size before
 * compressing it.
 */
package app.texas.com.devilfishhouse.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.WLogger;

import butterknife.ButterKnife;

import com.jph.takephoto.model.TResult;
import com.garrolor.fragment.BaseFragment;

import cz.msebera.android.httpclient.Header;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class TestCardFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Package-private so the view binding class can assign it; it is null until initView binds the
     * view.
     */
    ImageView add_pic;
    private PopupWindow popupWindow;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_testcard;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_pic:
                showtakepic();
                break;
        }
    }
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Closes the chooser popup once a photo arrives, whether from the album or the camera.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        WLogger.log("路径：" + result.getImage().getOriginalPath() + "---" + result.getImage().getCompressPath());
        getImageLoader().load(new File(result.getImage().getOriginalPath())).into(add_pic);
        // The original path is encoded, not the compressed one; a null result means the file could
        // not be decoded, and no request is sent.
        String string = bitmapToString(result.getImage().getOriginalPath());
        if (string == null) {
            return;
        }

        //身份证测试
        testCard(string);



    }


    /*
   * 上传图片点击
   * */
    private void showtakepic() {
        // Stops a second popup from stacking on one that is still showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        LinearLayout linearlayout = (LinearLayout) mRoot.findViewById(R.id.view_parent);
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        View mView = mLayoutInflater.inflate(R.layout.item_takephoto, null);
        popupWindow = new PopupWindow(mView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置背景
        ColorDrawable dw = new ColorDrawable(-1);
        popupWindow.setBackgroundDrawable(dw);
        // 设置动画
        // Set before showAtLocation, so the animation applies to this show.
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        popupWindow.showAtLocation(linearlayout, Gravity.BOTTOM, 0, 0);
        // 取消
        mView.findViewById(R.id.item__cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });
        //选择相册
        (mView.findViewById(R.id.item_select_photo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Album pick is limited to one image.
                getTakePhoto().onPickMultiple(1);
            }
        });
        mView.findViewById(R.id.item_take_photo).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The time-based name gives each capture its own file; parent folders are created
                // first so the camera has somewhere to write.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                getTakePhoto().onPickFromCapture(imageUri);

            }
        });


    }

    /**
     * 图片转化成base64字符串
     */
    public static String bitmapToString(String filePath) {
        //将图片转为base64 压缩上传
        Bitmap bm = getSmallBitmap(filePath);
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 40 of 100 trades detail for a smaller upload; the DEFAULT flag inserts line
        // breaks into the Base64 text.
        bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        byte[] b = baos.toByteArray();
        WLogger.log("压缩后文件：" + b.length);
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    //根据路径获得图片并压缩返回bitmap用于显示
    public static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only reads the image size into options, without allocating pixels, so
        // the sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // Returns null if the file can't be decoded.
        return BitmapFactory.decodeFile(filePath, options);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Example: a 3000×4000 photo against 480×800 gives widthRatio round(6.25) = 6 and
        // heightRatio round(5.0) = 5, and the smaller value, 5, is used. An image within both
        // limits keeps 1.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    public void testCard(String s){
        // The reply is only logged, on success and failure alike.
        Api.testCard(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[]
                    headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("结果："+responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String
                    responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("结果："+responseString);

            }
        },s);


    }

}
