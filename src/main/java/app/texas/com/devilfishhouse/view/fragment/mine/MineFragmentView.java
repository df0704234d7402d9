/*
 * Shows the signed-in user's own page: profile name and picture, a VIP badge, a deal count, an
 * uploaded logo image, a report-count badge and the agent review status, and sends taps on its
 * rows to other pages. Visible state is rebuilt by updateView from AppContext's token and info
 * bean, which runs on resume, when the fragment is shown again, and when an EventBus REFRESH event
 * arrives. The network callbacks write shared fields that later taps read: getVipInfo sets
 * isRecharge for the agent row, and getLogoinfo sets logoBean for the delete-logo action. Changing
 * the logo runs from onClick to selectImage, then takeSuccess, then an upload, then a fresh
 * getLogoinfo. EventBus registration in initView is paired with unregistering in onDestroy.
 */
package app.texas.com.devilfishhouse.view.fragment.mine;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.Base.BaseFragmentView;
import app.texas.com.devilfishhouse.Base.BasePresenter;
import app.texas.com.devilfishhouse.EventBus.EventCloseFragment;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.ApiHttpClient;
import app.texas.com.devilfishhouse.http.Beans.ChengjiaoResultBean;
import app.texas.com.devilfishhouse.http.Beans.VipInfoBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseDataBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.JsonUtils;
import app.texas.com.devilfishhouse.myUtils.PermissionUtils;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;
import app.texas.com.devilfishhouse.view.bean.StatisticBean;
import app.texas.com.devilfishhouse.view.fragment.home.nearbyService.StoreActivity;
import app.texas.com.devilfishhouse.view.login.LoginView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.jph.takephoto.model.TResult;
import com.loopj.android.http.RequestParams;
import com.garrolor.AppConfig;
import com.garrolor.utils.iosDialog.AlertDialog;
import com.garrolor.utils.iosDialog.IosDialogHelper;
import com.garrolor.weight.AppToast;
import com.garrolor.weight.MyTitleBar;

import cz.msebera.android.httpclient.Header;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragmentView extends BaseFragmentView implements View.OnClickListener {

    /**
     * The views below are injected by ButterKnife from fragment_mine, so they can be used only
     * after the layout has been bound.
     */
    @BindView(R.id.titleBar)
    MyTitleBar mTitleBar;
    @BindView(R.id.ll_myhouse)
    LinearLayout ll_myhouse;
    @BindView(R.id.ll_myOrder)
    LinearLayout ll_myOrder;
    @BindView(R.id.ll_myChengjiao)
    LinearLayout ll_myChengjiao;
    @BindView(R.id.ll_mywallet)
    LinearLayout ll_mywallet;
    @BindView(R.id.ll_loginout)
    LinearLayout ll_loginout;
    @BindView(R.id.tv_myorder)
    TextView tv_myorder;
    @BindView(R.id.imageViewPhoto)
    ImageView imageViewPhoto;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.tv_yuyue_number)
    TextView tv_yuyue_number;
    @BindView(R.id.tv_myyuyue)
    TextView tv_myyuyue;//预约报备
    @BindView(R.id.ll_mystore)
    LinearLayout ll_mystore;//我的门店
    @BindView(R.id.tv_line)
    TextView tv_line;//我的门店下面的线
    @BindView(R.id.ll_mysubordinates)
    LinearLayout ll_mysubordinates;//我的下属
    @BindView(R.id.tv_brokenStatus)
    TextView tv_brokenStatus;
    @BindView(R.id.tv_mychengjiao)
    TextView tv_mychengjiao;
    @BindView(R.id.ll_vipCenter)
    LinearLayout ll_vipCenter;
    @BindView(R.id.ll_addOlderHouse)
    LinearLayout ll_addOlderHouse;
    @BindView(R.id.ll_likeHouse)
    LinearLayout ll_likeHouse;
    @BindView(R.id.iv_userIcon)
    ImageView iv_userIcon;
    @BindView(R.id.tv_nickName)
    TextView tv_nickName;
    @BindView(R.id.ll_jingjiren)
    LinearLayout ll_jingjiren;
    @BindView(R.id.ll_callphone)
    LinearLayout ll_callphone;


    @BindView(R.id.ll_mytask)
    LinearLayout ll_mytask;
    @BindView(R.id.tv_line_task)
    TextView tv_line_task;
    @BindView(R.id.tv_mytaskLine)
    TextView tv_mytaskLine;

    /**
     * Written only by a successful getVipInfo response and read only by the agent row in onClick.
     * Until that response arrives it stays false, so a tap that comes first takes the VIP-center
     * path.
     */
    private boolean isRecharge = false;//是否开通vip
    /**
     * The last parsed /api/viewLogo response. It is null before the first success, and a failed
     * request keeps the previous value.
     */
    LogoBean logoBean;

    /**
     * Created and stored by getPresenter.
     */
    MinePresenter minePresenter;

    /**
     * Holds the label's original colours from the layout, captured once before any setTextColor
     * call. The "0" and "2" agent states use it to undo the green set by state "1" or by non-agent
     * types.
     */
    private ColorStateList brokenStatusColors;


    /**
     * Called by the take-photo flow with the chosen or captured image. The local file is shown
     * right away, then the same path is uploaded. If the upload fails, the local preview stays on
     * screen and nothing else changes.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        WLogger.log("路径："+result.getImage().getOriginalPath());
        // This preview has no CircleCrop. It is replaced by the cropped server image once
        // getLogoinfo runs after a successful upload.
        getImageLoader().load(new File(result.getImage().getOriginalPath())).into(imageViewPhoto);
        Api.uploadLogo(new ResponseHandler(){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("图片上传失败："+responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("图片上传成功："+responseString);

                // Re-reads the logo from the server so that logoBean and the picture match what
                // was stored.
                getLogoinfo();
            }
        },result.getImage().getOriginalPath());

    }

    /**
     * Starts three independent asynchronous requests with no order between them, and each one
     * updates its own views when it finishes.
     */
    @Override
    protected void initData() {
        Api.getMyVolumeList(new ResponseHandler(mContext,false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("我的成交记录："+responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("我的成交记录："+responseString);
                BaseDataBean<ChengjiaoResultBean> dataBean = AppOperator.createGson().fromJson(responseString, new TypeToken<BaseDataBean<ChengjiaoResultBean>>() {
                }.getType());


                // When the response has no data, the deal label keeps its layout text.
                if(dataBean.getData()!=null){
                    // For example, a volume of 3 gives the text "成交3套".
                    tv_mychengjiao.setText("成交"+dataBean.getData().getVolume()+"套");
                }

            }
        });


        // updateView, which onResume also runs, repeats these two calls, so both requests can be
        // in flight twice when the screen first appears.
        getVipInfo();
        getLogoinfo();

    }


    @Override
    protected void initView(View view) {
        super.initView(view);

        // Registration is paired with unregister in onDestroy, and onEvent receives nothing before
        // this point.
        EventBus.getDefault().register(this);

    }

    /**
     * Builds a new presenter on each call and keeps the latest one in minePresenter.
     */
    @Override
    protected BasePresenter getPresenter() {
        minePresenter = new MinePresenter(this);
        return minePresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Every handled tap, including logout, first needs a non-empty token. Without one, the login
     * screen opens and the tapped row does nothing.
     */
    @Override
    public void onClick(final View v) {

        if (!checkLogin()) {
            return;
        }

        // Ids that are not listed below fall through without any action.
        switch (v.getId()) {
            case R.id.iv_erweima:
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.TUIGUANG, null);
                break;
            case R.id.iv_setting:
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.SETTING, null);
                break;
            case R.id.ll_callphone:
                IosDialogHelper.showTwoButtonDialog(getContext());
                break;
            case R.id.ll_jingjiren:
                // Acts only for info type "5" whose agent state is "-1" or "2"; any other type or
                // state does nothing. For example, type "5" with state "2" and isRecharge false
                // shows the toast and then opens VIPCENTER, while isRecharge true opens
                // BORKERREGIST.
                if(AppContext.getInfoBean().getType().equals("5")){
                    // The constant comes first in each equals call, so a null agent state simply
                    // fails the test.
                    if("-1".equals(AppContext.getInfoBean().getAgentState())||"2".equals(AppContext.getInfoBean().getAgentState())){
                        if(isRecharge){
                            UiHelper.shoSimpleBack(mContext, SimpleBackPage.BORKERREGIST, null);
                        }else {
                            AppToast.showToast(getContext(),"","请先开通代理");
                            UiHelper.shoSimpleBack(mContext, SimpleBackPage.VIPCENTER, null);
                        }
                    }
                }
                break;
            case R.id.iv_userIcon:
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.USERINFO, null);
                break;
            case R.id.ll_vipCenter:
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.VIPCENTER, null);
                break;
            case R.id.ll_myhouse:
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.MYHOUSELIST, null);
                break;
            case R.id.ll_addOlderHouse://新增老房
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.OLDHOUSEADD, null);
                break;
            case R.id.ll_likeHouse://喜爱房源
                Bundle housebundle = new Bundle();
                // The "from" value of "like" is passed in the bundle to MYHOUSELIST2.
                housebundle.putString("from", "like");
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.MYHOUSELIST2, housebundle);
                break;
            case R.id.ll_myOrder:
                Bundle bundle = new Bundle();
                // Passes the row's current label as the page title, so the next page shows the
                // same wording as this row.
                bundle.putString("title", tv_myorder.getText().toString());
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.MYORDER, bundle);
                break;
            case R.id.ll_myChengjiao:
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.CHEJIAOJILU, null);
                break;
            case R.id.ll_mytask:
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.MYTASKFRAGMENT, null);
                break;
            case R.id.ll_mywallet:
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.MYWALLET, null);//我的钱包
                break;
            case R.id.ll_mystore:
                // This row opens StoreActivity directly rather than through shoSimpleBack, and
                // tags the launch with "from" = "mine".
                Intent intent = new Intent(mContext, StoreActivity.class);
                intent.putExtra("from", "mine");
                startActivity(intent);
                break;
            case R.id.ll_cusetomer:
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.MYCUSTOMEBAOBEI, null);//我的客户报备
                break;
            case R.id.ll_mysubordinates://我的下属
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.MYSUBORDINATES, null);
                break;
            // On confirm it clears the visible session state and AppContext's password cache,
            // token, info bean and user id, deletes the push alias, clears the stored "userIds"
            // preferences, then opens login.
            case R.id.ll_loginout:
                IosDialogHelper.showTwoButtonDialog(mContext, "退出", "您确定要退出吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The signed-out look is set here at once. Because the token is emptied
                        // before LoginView starts, an updateView on return also takes the
                        // signed-out branch.
                        tv_nickName.setText("登录/注册");
                        ll_loginout.setVisibility(View.GONE);
                        // Setting a click listener makes the nickname clickable again after
                        // updateView turned clicking off, so tapping it opens login.
                        tv_nickName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppContext.clearPushAlias(mContext);
                                startActivity(new Intent(mContext, LoginView.class));
                            }
                        });
                        AppContext.clearPushAlias(mContext);
                        iv_vip.setVisibility(View.GONE);
                        AppContext.getmAcache(mContext).put("pass", "");
                        AppContext.setToken("");
                        AppContext.setInfoBean("");
                        AppContext.setUserId("");
                        startActivity(new Intent(mContext, LoginView.class));
                    }
                });
                break;
            case R.id.ll_tuiguang://专享房源推广
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.SHARE, null);
                break;
            case R.id.ll_coupon:
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.MYCOUPON, null);
                break;
            case R.id.ll_changeBorke:
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.CHANGEBROKE, null);
                break;
            case R.id.seeHouse:
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.CUSTOMERSEEHOUSE, null);
                break;
            case R.id.ll_mylogo:
                //读取文件与摄像头权限
               boolean checkReadFile= PermissionUtils.checkPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                boolean checkCamera=PermissionUtils.checkPermission(getActivity(), Manifest.permission.CAMERA);
                System.out.println("checkReadFile="+checkReadFile);
                System.out.println("checkCamera="+checkCamera);
                // Both permissions must already be granted to go straight to the picker. Otherwise
                // an explanation dialog appears: confirming calls selectImage, and cancelling
                // closes the dialog with no action.
                if (checkReadFile&&checkCamera){
                    selectImage();
                }else {
                   new AlertDialog(mContext).builder()
                           .setTitle("提示")
                            .setMsg("当前功能需要拍摄照片和录制视频，以及读取设备照片和文件权限，为了设置个人头像功能。")
                                            .setPositiveButton("确定", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    selectImage();

                                                }
                                            }).setNegativeButton("取消", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            }).show();
                }
                break;
        }
    }

    /**
     * Opens the photo dialog for one image with the base class's TakePhoto instance, and the
     * chosen image comes back through takeSuccess. The extra listener deletes the logo only when
     * logoBean holds a non-empty URL, so with no logo loaded yet it does nothing.
     */
    private void selectImage() {
        IosDialogHelper.showSelectPhotoDialog(getContext(), 1, getTakePhoto(),new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (logoBean != null && !TextUtils.isEmpty(logoBean.getLogoUrl())) {
                    delLogo();
                }
            }
        });
    }

    /**
     * A null or empty token opens LoginView and returns false. Callers must stop when the result
     * is false.
     */
    public boolean checkLogin() {
        if (TextUtils.isEmpty(AppContext.getToken())) {
            startActivity(new Intent(mContext, LoginView.class));
            return false;
        }
        return true;
    }

    /**
     * Redraws the page from AppContext every time it runs and starts three requests whose answers
     * update the views later. The signed-in branch fills the profile and role-specific rows, and
     * the signed-out branch turns the nickname into a login link.
     */
    private void updateView() {
        getLogoinfo();
        getVipInfo();
        getAppStatistic();
        if (!TextUtils.isEmpty(AppContext.getToken())) {
            tv_nickName.setText(AppContext.getInfoBean().getNickname());

            // The avatar is loaded only when a picture URL exists, so an empty one keeps whatever
            // image the view already shows.
            if(!TextUtils.isEmpty(AppContext.getInfoBean().getPic())){
                setImageFromNet(iv_userIcon, AppContext.getInfoBean().getPic());
            }


            ll_loginout.setVisibility(View.VISIBLE);
            // Turns off the click handling that the signed-out branch enabled with
            // setOnClickListener. The old login listener stays attached but cannot fire while the
            // view is not clickable.
            tv_nickName.setClickable(false);

            // Type "5" hides the task divider lines and every other type shows them. Both branches
            // set the same label text.
            if(AppContext.getInfoBean().getType().equals("5")){
                tv_myyuyue.setText("预约报备");

                tv_line_task.setVisibility(View.GONE);
                tv_mytaskLine.setVisibility(View.GONE);
            }else {
                tv_myyuyue.setText("预约报备");

                tv_line_task.setVisibility(View.VISIBLE);
                tv_mytaskLine.setVisibility(View.VISIBLE);
            }
            // The store row and its divider are visible only for type "7".
            if(AppContext.getInfoBean().getType().equals("7")){
                ll_mystore.setVisibility(View.VISIBLE);
                tv_line.setVisibility(View.VISIBLE);
            }else {
                ll_mystore.setVisibility(View.GONE);
                tv_line.setVisibility(View.GONE);
            }
            if(AppContext.getInfoBean().getType().equals("5")){

            }else if(AppContext.getInfoBean().getType().equals("6")){
            }

            // The colours are captured here, before any branch recolours the label, so they remain
            // the layout's own.
            if (brokenStatusColors == null) brokenStatusColors = tv_brokenStatus.getTextColors();
            // For type "5" the label follows the agent state: "0" and "2" use the original colours
            // and "1" uses green. An empty or unlisted state leaves the label unchanged. Every
            // other type always shows the certified text in green.
            if(AppContext.getInfoBean().getType().equals("5")){
                if(!TextUtils.isEmpty(AppContext.getInfoBean().getAgentState())){
                    if(AppContext.getInfoBean().getAgentState().equals("0")){
                        tv_brokenStatus.setText("审核中");
                        tv_brokenStatus.setTextColor(brokenStatusColors);
                    }else if(AppContext.getInfoBean().getAgentState().equals("1")){
                        tv_brokenStatus.setText("已认证");
                        tv_brokenStatus.setTextColor(mContext.getResources().getColor(R.color.green));
                    }else if(AppContext.getInfoBean().getAgentState().equals("2")){
                        tv_brokenStatus.setText("审核未通过");
                        tv_brokenStatus.setTextColor(brokenStatusColors);
                    }
                }
            }else {
                tv_brokenStatus.setText("已认证");
                tv_brokenStatus.setTextColor(mContext.getResources().getColor(R.color.green));
            }
        } else {
            // On the signed-out path the logout row and VIP badge are hidden, but the profile
            // picture, status label and role rows keep their earlier values.
            tv_nickName.setText("登录/注册");
            ll_loginout.setVisibility(View.GONE);
            iv_vip.setVisibility(View.GONE);
            tv_nickName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, LoginView.class));
                }
            });
        }

        mTitleBar.setTitle("我的");

    }

    /**
     * Sends no request without a token. On code 0, isRecharge is true only when isVip is exactly
     * 1, while the badge and AppContext's VIP flag treat any value other than 0 as VIP. For
     * example, isVip 2 shows the badge but leaves isRecharge false. The badge and flag change only
     * when an info bean exists.
     */
    private void getVipInfo() {
        if (!TextUtils.isEmpty(AppContext.getToken())) {
            Api.getVipInfo(new ResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    WLogger.log("vip信息获取22：" + responseString);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    super.onSuccess(statusCode, headers, responseString);
                    WLogger.log("vip信息获取22：" + responseString);
                    BaseDataBean<VipInfoBean> dataBean = AppOperator.createGson().fromJson(responseString, new TypeToken<BaseDataBean<VipInfoBean>>() {
                    }.getType());

                    // A non-zero code leaves isRecharge and the badge as they were.
                    if (dataBean.getCode() == 0) {
                        VipInfoBean vipInfoBean = dataBean.getData();
                        isRecharge = vipInfoBean.getIsVip() == 1 ? true : false;

                        if (AppContext.getInfoBean() != null) {
                            if (vipInfoBean.getIsVip() == 0) {
                                iv_vip.setVisibility(View.GONE);
                                AppContext.setIsVip(false);
                            } else {
                                AppContext.setIsVip(true);
                                iv_vip.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }
            });
        }

    }

    /**
     * Target type for parsing the /api/viewLogo response. Its fields are filled by the names code
     * and logoUrl, and only logoUrl is read in this class.
     */
    private class LogoBean {

        Integer code;
        String logoUrl;

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }
    }

    /**
     * Requests the logo with empty parameters. A non-empty logoUrl is appended straight to
     * AppConfig.HOST with no separator added, and the result is drawn with a circle crop. An empty
     * or missing URL, or a response that fails to parse, shows the bundled logo instead, and a
     * failed request leaves the view and logoBean unchanged.
     */
    private void getLogoinfo() {
        ApiHttpClient.get("/api/viewLogo", new RequestParams(), new ResponseHandler(getContext(), false) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                logoBean = JsonUtils.fromJson(responseString, LogoBean.class);
                if (logoBean != null && !TextUtils.isEmpty(logoBean.getLogoUrl())) {
                    getImageLoader().load(AppConfig.HOST + logoBean.getLogoUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageViewPhoto);
                } else {
                    // No logo: cancel any pending load and show the layout's default picture.
                    getImageLoader().clear(imageViewPhoto);
                    imageViewPhoto.setImageResource(R.mipmap.logo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }
        });
    }

    /**
     * Without a token, the badge is hidden and no request is sent. The push registration id is
     * sent with the request.
     */
    private void getAppStatistic() {
        if (TextUtils.isEmpty(AppContext.getToken())) {
            tv_yuyue_number.setVisibility(View.GONE);
            return;
        }
        Api.getAppStatistic(JPushInterface.getRegistrationID(mContext), new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("角标1：" + responseString);
                tv_yuyue_number.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("角标2：" + responseString);
                StatisticBean sBean = JsonUtils.fromJson(responseString, StatisticBean.class);
                // A non-zero code leaves the badge as it was. An empty or "0" count hides it.
                if (sBean.getCode() == 0) {
                    if (!TextUtils.isEmpty(sBean.getMyCustomerReport()) && !sBean.getMyCustomerReport().equals("0")) {
                        tv_yuyue_number.setVisibility(View.VISIBLE);
                        // The text size shrinks as the count gets longer: "7" gets 11, "12" gets
                        // 10, and "105" or longer gets 9.
                        if (sBean.getMyCustomerReport().length() == 1) {
                            tv_yuyue_number.setTextSize(11);
                        } else if (sBean.getMyCustomerReport().length() == 2) {
                            tv_yuyue_number.setTextSize(10);
                        } else {
                            tv_yuyue_number.setTextSize(9);
                        }
                        tv_yuyue_number.setText(sBean.getMyCustomerReport());
                    } else {
                        tv_yuyue_number.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * On success this only clears the Glide request on the logo view. Unlike getLogoinfo's empty
     * case, it does not set the bundled default picture, and logoBean keeps the old URL until the
     * next getLogoinfo.
     */
    private void delLogo() {
        Api.delLogo(new ResponseHandler(mContext, true) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                Log.e("TAG", responseString);
                getImageLoader().clear(imageViewPhoto);
            }
        });
    }

    /**
     * Delivered on the main thread because updateView changes views. Event types other than
     * REFRESH are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCloseFragment closeFragment) {
        if (closeFragment.getType() == EventCloseFragment.Type.REFRESH) {
            updateView();
        }
    }

    /**
     * Redraws each time the fragment resumes, for example after returning from login or another
     * page.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateView();
    }

    /**
     * Switching fragments with show and hide does not call onResume, so redrawing when the
     * fragment becomes visible keeps the page current.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateView();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initView. Without it, EventBus would keep a reference
        // to this destroyed fragment and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
