/*
 * Shows the signed-in user's QR code over a promotional background and shares a composed image of
 * the two. initData draws a QR code from AppConfig.regUrl plus the user's mobile number, shows any
 * background URL cached in SPUtils, then calls getPub to refresh that URL from the server. getPub
 * takes the list entry whose dictId is "5" as the background: it caches the URL, shows it with
 * Glide and loads it into mBgDrawable on a worker thread. A share tap builds mBitmap only when
 * both mBgDrawable and codeBitmap are set, then opens the share window after 500 ms.
 */
package app.texas.com.devilfishhouse.view.fragment.share;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.base.BaseListDataBean;
import app.texas.com.devilfishhouse.http.Beans.mine.UserInfoBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.BitmapUtil;
import app.texas.com.devilfishhouse.myUtils.JointBitmapView;
import app.texas.com.devilfishhouse.myUtils.SPUtils;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.view.bean.PubSourceItemBean;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.garrolor.AppConfig;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.DensityUtil;
import com.garrolor.utils.QRUtils;
import com.garrolor.utils.ShareUtils;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * 我的二维码
 */

public class MyShareFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These four views are assigned by MyShareFragment_ViewBinding when ButterKnife.bind runs in
     * initView.
     */
    RelativeLayout rl_parent;
    ImageView ivQR;
    ImageView ivBack;
    ImageView ivBg;
    /**
     * The QR image; it stays null when AppContext has no user info, and the share path then builds
     * no combined image.
     */
    private Bitmap codeBitmap;
    /**
     * The combined share image; only the share click writes it, so a bitmap from an earlier click
     * stays in place if a later click cannot compose a new one.
     */
    private Bitmap mBitmap;
    /**
     * The downloaded background; a worker thread in getPub writes it and the share click reads it
     * on the main thread, so it stays null until that download finishes.
     */
    private Drawable mBgDrawable;

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        // The back arrow is shown here; tapping it reaches onClick, which finishes the host
        // activity.
        ivBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    protected void initData() {
        UserInfoBean userInfo = AppContext.getInfoBean();
        if (userInfo != null){
            // The QR payload is the registration URL with the mobile number appended, rendered at
            // 200 by 200.
            codeBitmap = QRUtils.createNoLogoQRCode(AppConfig.regUrl + userInfo.getMobile(), 200, 200);
            ivQR.setImageBitmap(codeBitmap);
        }
        // A URL cached by an earlier getPub run lets the background show before the network reply;
        // with the empty default nothing is loaded.
        String codeStr = SPUtils.getString(mContext, SPUtils.KEY_EXTENSION, "");
        if (!TextUtils.isEmpty(codeStr)) {
            try {
                Glide.with(mContext).load(codeStr).into(ivBg);
            } catch (Exception e) {

            }
        }
        getPub();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.bt_share:
                if (mBgDrawable != null){
                    JointBitmapView jointBitmapView_one = new JointBitmapView(mContext);
                    Bitmap bookBigBmp = BitmapUtil.drawableToBitmap(getResources().getDrawable(R.mipmap.icon_share_qr_bg));
                    Bitmap bookBigBmp2 = BitmapUtil.drawableToBitmap(getResources().getDrawable(R.mipmap.icon_share_qr_bg_bigger));
                    // The background is scaled to 360 by 640 dp, converted to pixels for this
                    // device, before the QR code and the two frame images are joined onto it.
                    Bitmap bgBitmap = jointBitmapView_one.zoomImg(BitmapUtil.drawableToBitmap(mBgDrawable), DensityUtil.dip2px(mContext, 360), DensityUtil.dip2px(mContext, 640));
                    if (codeBitmap != null && bookBigBmp != null && bookBigBmp2 != null && bgBitmap != null) {
                        mBitmap = jointBitmapView_one.newBitmap(mContext, codeBitmap, bookBigBmp, bookBigBmp2, bgBitmap);
                    }
                }
                // The share window opens after 500 ms and checks mBitmap only then, so a null
                // image shows a toast instead of the share window.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mBitmap != null) {
                            ShareUtils.showShareBitmapWindow("码上领取你的购房补贴！", "我正在【示例家园】上视频看房，还有专属购房补贴！置业安家真舒服！", mContext, rl_parent, mBitmap);
                        } else {
                            AppToast.showToast(mContext, "无图片文件", "");
                        }
                    }
                }, 500);
                break;
        }
    }


    private void getPub() {
        Api.getAppPubSource(new ResponseHandler(mContext, true) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("开屏接口：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("开屏接口：" + responseString);
                // The raw response is parsed with Gson into a typed list wrapper; the list is read
                // only when code is 0.
                BaseListDataBean<PubSourceItemBean> baseBean = (BaseListDataBean<PubSourceItemBean>) AppOperator.createGson()
                        .fromJson(responseString, new TypeToken<BaseListDataBean<PubSourceItemBean>>() {
                        }.getType());
                if (baseBean.getCode() == 0) {
                    List<PubSourceItemBean> list = baseBean.getData();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            // Only the entry with dictId "5" is used; if several match, each
                            // overwrites the cached URL and starts its own download, and whichever
                            // thread finishes last sets mBgDrawable.
                            if (list.get(i).getDictId().equals("5")) {
                                // The entry holds a path that is prefixed with AppConfig.HOST to
                                // form the full image URL.
                                final String val = AppConfig.HOST + list.get(i).getVal();
                                // The URL is cached so the next initData can show the background
                                // before this request returns.
                                SPUtils.putString(mContext, SPUtils.KEY_EXTENSION, val);
                                WLogger.log("开屏接口：" + val);
                                try {
                                    Glide.with(mContext).load(val).into(ivBg);
                                } catch (Exception e) {

                                }
                                // The drawable is fetched on a new thread so the response callback
                                // does not wait for it; until that thread ends a share tap finds
                                // mBgDrawable null or still the previous image.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mBgDrawable = BitmapUtil.getDrawable(val);
                                    }
                                }).start();
                            }
                        }
                    }
                }

            }
        });
    }
}
