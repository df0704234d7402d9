/*
 * Collects a broker application (two uploaded photos, name, phone, address, intro) and submits it.
 * Tapping either picture opens a bottom popup to pick or capture a photo. The take-photo callbacks
 * close the popup and upload the image, and the URL the server returns goes into iconOne or
 * iconTwo depending on which picture was tapped. A location chosen on a separate page arrives as
 * an EventBus event of type "11", which fills the coordinates and the address text. Submitting
 * checks the uploaded URLs and text fields in order, sends them together, and on success closes
 * the page and marks the cached user's agent state "0".
 */
package app.texas.com.devilfishhouse.view.fragment.mine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.EventBus.EventBusStringBean;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.mine.UserInfoBean;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.base.BaseDataBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jph.takephoto.model.TResult;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.StringUtil;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrokeRegistFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.iv_iconOne)
    ImageView iv_iconOne;
    @BindView(R.id.iv_iconTwo)
    ImageView iv_iconTwo;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_borkerPhone)
    EditText et_borkerPhone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.bt_submit)
    Button bt_submit;
    @BindView(R.id.et_intro)
    EditText et_intro;

    SimpleBackActivity simpleBackActivity;

    private PopupWindow popupWindow;
    /**
     * Image URLs returned by updateIcon; they stay empty until an upload succeeds, and registBorke
     * refuses to submit while either one is empty.
     */
    String iconTwo;
    String iconOne;

     /**
      * Coordinates default to 0.0 and are only set by a type "11" event in onEvent; they are sent
      * as they stand.
      */
     private double lng;
     private double lat;

    /**
     * Records which picture was tapped last: 0 for iv_iconOne, 1 for iv_iconTwo. It is set before
     * the popup opens and read in takeSuccess to choose the slot for the upload.
     */
    private int clickImageTag = 0; //点击图片的标识


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_broker_register;
    }

    @Override
    protected void initView(View mRoot) {
        ButterKnife.bind(this, mRoot);
        // Pairs with the unregister in onDestroy; without this registration onEvent would never
        // receive the picked location.
        EventBus.getDefault().register(this);

        // The cast assumes the host is a SimpleBackActivity; any other host throws
        // ClassCastException here.
        simpleBackActivity= (SimpleBackActivity) getActivity();

    }

    @Override
    protected void initData() {

    }

    /**
     * Runs on the main thread because it writes to tv_address; events of any type other than "11"
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusStringBean bean) {
        if(bean.getType().equals("11")){
            WLogger.log("经纬度："+bean.getLat()+"--"+bean.getLng());
            lat = bean.getLat();
            lng = bean.getLng();
            tv_address.setText(bean.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_iconOne, R.id.iv_iconTwo,R.id.bt_submit,R.id.ll_houseLocation})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_iconOne:
                clickImageTag = 0;
                showtakepic();
                break;
            case R.id.iv_iconTwo:

                clickImageTag = 1;
                showtakepic();

                break;
            case R.id.bt_submit:
                //提交申请
                registBorke();
                break;
            case R.id.ll_houseLocation:

                // Opens the location page; its result does not come back as a return value but
                // through onEvent.
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.SELECTLOCATION, null);
                break;
        }

    }

    /**
     * Validates in a fixed order (ID photo, card photo, name, phone, address), shows the message
     * for the first missing item and stops, so only a complete form reaches the request.
     */
    public void registBorke(){

        //上传身份证正面照片
        if(TextUtils.isEmpty(iconOne)){
            AppToast.showToast(mContext,"请上传身份证正面照片","");
            return;
        }

        //上传名片正面照片
        if(TextUtils.isEmpty(iconTwo)){
            AppToast.showToast(mContext,"请上传名片正面照片","");
            return;
        }

        if(StringUtil.isNull(et_name)){
            AppToast.showToast(mContext,"请输入姓名","");
            return;
        }

        if(StringUtil.isNull(et_borkerPhone)){
            AppToast.showToast(mContext,"请输入联系电话","");
            return;
        }

        if(StringUtil.isNull(tv_address)){
            AppToast.showToast(mContext,"请选择常驻地址","");
            return;
        }

        // Joins both URLs with a comma, ID photo first. For example, "u1" and "u2" become "u1,u2".
        String icons =iconOne+","+ iconTwo;

        // Arguments after the handler follow the order name, photos, lng, lat, intro, phone.
        Api.registbroke(new ResponseHandler(mContext, true) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);

                WLogger.log("经纪人认证："+responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);

                WLogger.log("经纪人认证："+responseString);

                // A code of 0 counts as success; any other code leaves the page open with the
                // user's input intact.
                if (baseBean.getCode() == 0) {
                    AppToast.showToast(BrokeRegistFragment.this.mContext, "资料提交成功，等待审核", "");
                    simpleBackActivity.onBackPressed();

                    // Wraps the cached user info in a new BaseDataBean, sets its agent state to
                    // "0" and stores it back as JSON, so later reads of AppContext see the pending
                    // application.
                    BaseDataBean<UserInfoBean> to = new BaseDataBean<>();
                    to.setData(AppContext.getInfoBean());
                    to.getData().setAgentState("0");
                    AppContext.setInfoBean(AppOperator.createGson().toJson(to));
                }
            }
        },et_name.getText().toString(),icons,lng,lat,et_intro.getText().toString(),et_borkerPhone.getText().toString());
    }

    private void showtakepic() {
        // Stops a second popup from stacking on top of one that is already showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        // Anchor view that the popup is positioned against at the bottom of the screen.
        final LinearLayout mllbottom = (LinearLayout) mRoot.findViewById(R.id.view_parent);
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_takephoto, null);
        popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        popupWindow.showAtLocation(mllbottom, Gravity.BOTTOM, 0, 0);

        view.findViewById(R.id.item__cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        view.findViewById(R.id.item_select_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks at most one image from the gallery, matching takeSuccess, which reads a
                // single image.
                getTakePhoto().onPickMultiple(1);
            }
        });
        view.findViewById(R.id.item_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture target is named after the current time in milliseconds under temp on
                // external storage. The parent directory is created first so the camera has
                // somewhere to write.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis()
                        + ".jpg");
                if (!file.getParentFile().exists())
                    file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                getTakePhoto().onPickFromCapture(imageUri);
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The popup is closed before the upload starts, so a new pick needs a fresh tap on a
        // picture.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        WLogger.log("路径：" + result.getImage().getOriginalPath() + "---" + result.getImage().getCompressPath());

        // Both branches upload the original path, not the compressed one; only the slot index
        // differs.
        if(clickImageTag==0){
            updateIcon(result.getImage().getOriginalPath(), 0);
        }else {
            updateIcon(result.getImage().getOriginalPath(), 1);
        }

    }

    /**
     * The parameter shadows the field, so the slot is fixed when the upload starts. If the user
     * taps the other picture before the response arrives, the earlier image still lands in its own
     * slot.
     */
    private void updateIcon(final String img, final int clickImageTag) {
        Api.updateIcon(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("上传图片：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("上传图片：" + responseString);

                if (baseBean.getCode() == 0) {
                    Gson gson = AppOperator.createGson();
                    // Parses the response a second time as BaseDataBean<String>; its data is the
                    // stored image URL, which is kept and loaded into the matching ImageView.
                    BaseDataBean<String> bean = gson.fromJson(responseString, new TypeToken<BaseDataBean<String>>() {
                    }.getType());
                    try {

                        if(clickImageTag==0){
                            iconOne = bean.getData();
                            Glide.with((Context) BrokeRegistFragment.this.mContext).load(iconOne).into(iv_iconOne);
                        }else{
                            iconTwo = bean.getData();
                            Glide.with((Context) BrokeRegistFragment.this.mContext).load(iconTwo).into(iv_iconTwo);
                        }

                    } catch (Exception e) {

                    }

                }
            }
        }, img);
    }


    @Override
    public void takeCancel() {
        super.takeCancel();
        // Cancel and failure only close the popup; the previously uploaded URLs stay as they were.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
