/*
 * Shows the signed-in user's cached profile and lets the user edit the avatar, nickname, phone,
 * age and sex through dialogs. Only the nickname and the avatar URL are sent to the server.
 * initView binds the views, initData fills them from AppContext, and onClick opens the editor for
 * the tapped row. A picked photo goes through takeSuccess to updateIcon, which uploads it and
 * stores the returned URL in iconUrl. Submit passes iconUrl and the shown nickname to
 * updateUserInfo, so an upload must finish before submit for the new avatar to be saved.
 */
package app.texas.com.devilfishhouse.view.fragment.mine;

import android.Manifest;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.EventBus.EventCloseFragment;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.base.BaseDataBean;
import app.texas.com.devilfishhouse.http.Beans.mine.UserInfoBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.PermissionUtils;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;
import app.texas.com.devilfishhouse.weight.DialogHelper;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.jph.takephoto.model.TResult;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.StringUtil;
import com.garrolor.utils.iosDialog.ActionSheetDialog;
import com.garrolor.utils.iosDialog.AlertDialog;
import com.garrolor.utils.iosDialog.IosDialogHelper;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能:个人信息修改
 */
public class UserInfoFragment extends BaseFragment implements View.OnClickListener {


    /**
     * View fields filled by UserInfoFragment_ViewBinding when ButterKnife.bind runs, and set back
     * to null by its unbind.
     */
    LinearLayout ll_userIcon;
    CircleImageView iv_usericon;
    LinearLayout ll_userNickName;
    TextView tv_nickName;
    LinearLayout ll_userPhone;
    TextView tv_phone;
    LinearLayout ll_userAge;
    TextView tv_age;
    LinearLayout ll_userSex;
    TextView tv_userSex;
    Button bt_submit;
    /**
     * Each dialog is kept in a field so its own confirm listener can read its edit text after
     * openDialog has returned.
     */
    private DialogHelper.AppDialog appdialog;
    private DialogHelper.AppDialog appdialogphone;
    private DialogHelper.AppDialog appdialogage;
    /**
     * Set to 1 by the first sex sheet option and 2 by the second, and 0 until one is picked;
     * updateUserInfo does not read it.
     */
    private int sex;
    /**
     * Host activity, cast in initView and used to close this page after a successful save.
     */
    private SimpleBackActivity simpleBackActivity;
    /**
     * Avatar URL sent on submit: set from the cached profile in updateView and replaced by the URL
     * the server returns in updateIcon.
     */
    private String iconUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_userinfo;
    }

    @Override
    protected void initView(View view) {
        // Must run before any view field is used; the generated binding fills the fields and
        // routes row clicks to onClick.
        ButterKnife.bind(this, view);
        // The cast throws ClassCastException if this fragment is hosted by any other activity
        // type.
        simpleBackActivity = (SimpleBackActivity) getActivity();
    }

    @Override
    protected void initData() {
        UserInfoBean userInfoBean = AppContext.getInfoBean();
        updateView(userInfoBean);
    }

    /**
     * Picture and nickname are applied only when non-empty, so the layout defaults stay otherwise;
     * sex text is set as given. With an empty cached picture, iconUrl stays null until an upload
     * succeeds.
     */
    private void updateView(UserInfoBean baseBean) {
        if (!TextUtils.isEmpty(baseBean.getPic())) {
            setImageFromNet(iv_usericon, baseBean.getPic());
            iconUrl = baseBean.getPic();
        }
        if (!TextUtils.isEmpty(baseBean.getNickname())) {
            tv_nickName.setText(baseBean.getNickname());
        }
        tv_userSex.setText(baseBean.getSex());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit://提交
                updateUserInfo(iconUrl);
                break;
            case R.id.ll_userIcon://头像
                // If any of the three permissions is missing, an explanatory alert comes first;
                // its confirm button opens the same photo chooser, and cancel does nothing. The
                // chooser's result arrives in takeSuccess, takeFail or takeCancel.
                boolean isCamera = PermissionUtils.checkPermission(getActivity(), Manifest.permission.CAMERA);
                boolean isWrite = PermissionUtils.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                boolean isRead = PermissionUtils.checkPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                if (!isCamera || !isWrite || !isRead) {//警告弹窗提示
                    new AlertDialog(mContext).builder()
                            .setTitle("提示").setMsg("当前功能需要文件读写及相机权限,为了读取本地图片或者拍照图片,设置头像")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IosDialogHelper.showSelectPhotoDialog(getContext(), 2, getTakePhoto(), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                            .show();
                } else {
                    IosDialogHelper.showSelectPhotoDialog(getContext(), 2, getTakePhoto(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
                break;
            case R.id.ll_userNickname://nickName
                // Confirming with blank text after trim keeps the dialog open and turns the hint
                // red. Otherwise the trimmed text, for example "  Tom " becoming "Tom", goes into
                // tv_nickName and the dialog closes. The server sees it only on submit.
                appdialog = DialogHelper.openDialog(getContext(), "修改昵称", "", "确定", "取消", true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtil.isEmpty(appdialog.getEditText().getText().toString().trim())) {
                            appdialog.getEditText().setHint("请输入昵称");
                            appdialog.getEditText().setHintTextColor(getResources().getColor(R.color.index_red));
                        } else {
                            tv_nickName.setText(appdialog.getEditText().getText().toString().trim());
                            appdialog.dismiss();
                        }
                    }
                });
                break;
            case R.id.ll_userPhone://电话
                // Same confirm rule as the nickname dialog; the result only updates tv_phone,
                // which updateUserInfo does not send.
                appdialogphone = DialogHelper.openDialog(getContext(), "修改电话", "", "确定", "取消", true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtil.isEmpty(appdialogphone.getEditText().getText().toString().trim())) {
                            appdialogphone.getEditText().setHint("请输入电话号码");
                            appdialogphone.getEditText().setHintTextColor(getResources().getColor(R.color.index_red));
                        } else {
                            tv_phone.setText(appdialogphone.getEditText().getText().toString().trim());
                            appdialogphone.dismiss();
                        }
                    }
                });
                break;
            case R.id.ll_userAge://年龄
                appdialogage = DialogHelper.openDialog(getContext(), "修改年龄", "", "确定", "取消", true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtil.isEmpty(appdialogage.getEditText().getText().toString().trim())) {
                            appdialogage.getEditText().setHint("请输入年龄");
                            // Number input and the width limit are applied only after a blank
                            // confirm, so the first entry uses the dialog's default input type.
                            appdialogage.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                            appdialogage.getEditText().setMaxEms(3);
                            appdialogage.getEditText().setHintTextColor(getResources().getColor(R.color.index_red));
                        } else {
                            tv_age.setText(appdialogage.getEditText().getText().toString().trim());
                            appdialogage.dismiss();
                        }
                    }
                });
                break;
            case R.id.ll_userSex://性别
                // The first listener handles the male option and the second the female option; the
                // which index is only logged.
                IosDialogHelper.showSexDialog(getContext(), new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        WLogger.line();
                        WLogger.log("点击了" + which);
                        tv_userSex.setText("男");
                        sex = 1;
                    }
                }, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        tv_userSex.setText("女");
                        sex = 2;
                    }
                });
                break;

        }
    }

    /**
     * Saves the shown nickname and the given avatar URL. On a zero result code it also rewrites
     * the local cache, so later reads of AppContext show the change.
     */
    private void updateUserInfo(final String url) {
        Api.saveUserInfo(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                // baseBean is read only after super.onSuccess has run; with any non-zero code this
                // override does nothing more.
                if (baseBean.getCode() == 0) {
                    AppToast.showToast(UserInfoFragment.this.mContext, "修改成功", "");
                    // Takes the cached profile, overwrites nickname and picture, and wraps it in a
                    // BaseDataBean before storing it as JSON through AppContext.setInfoBean.
                    BaseDataBean<UserInfoBean> to = new BaseDataBean<>();
                    UserInfoBean userInfoBean = AppContext.getInfoBean();
                    userInfoBean.setNickname(tv_nickName.getText().toString());
                    userInfoBean.setPic(url);
                    to.setData(userInfoBean);
                    AppContext.setInfoBean(AppOperator.createGson().toJson(to));
                    // The REFRESH event is posted before the page closes, so subscribers reload
                    // while this fragment is still attached.
                    EventBus.getDefault().post(new EventCloseFragment(EventCloseFragment.Type.REFRESH));
                    simpleBackActivity.onBackPressed();
                }
            }
        }, url, tv_nickName.getText().toString());
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        WLogger.log("路径：" + result.getImage().getOriginalPath());
        // Shows the local file at once as a preview. iconUrl changes only when the upload below
        // returns code 0, so a submit made earlier sends the previous URL.
        getImageLoader().load(new File(result.getImage().getOriginalPath())).into(iv_usericon);
        updateIcon(result.getImage().getOriginalPath());
    }

    /**
     * 上传图片，获取头像
     */
    private void updateIcon(String path) {
        Api.updateIcon(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                WLogger.log("上传图片：" + responseBody);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                WLogger.log("上传图片：" + responseBody);
                if (baseBean.getCode() == 0) {
                    // The body is parsed again as BaseDataBean<String>, and its data string
                    // becomes the avatar URL that submit sends.
                    BaseDataBean<String> data = AppOperator.createGson().fromJson(responseBody,
                            new TypeToken<BaseDataBean<String>>() {
                            }.getType());
                    iconUrl = data.getData();
                }
            }
        }, path);

    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failure and cancel only delegate to BaseFragment; the avatar and iconUrl stay as they
        // were.
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }
}
