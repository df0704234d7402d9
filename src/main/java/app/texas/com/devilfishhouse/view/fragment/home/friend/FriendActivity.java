/*
 * Lets a user pick one shared item for an estate, preview its video cover, copy its text and
 * download its video before opening an external app. initView wires a horizontal list and a
 * checkbox, and initData loads the estate's items using the houseId extra. From then on, the
 * adapter's selected item and the projectChecked flag decide which text, cover and video are used.
 * Sharing and downloading both need a login token, VIP status and a passing server account check,
 * and downloading also needs storage permissions.
 */
package app.texas.com.devilfishhouse.view.fragment.home.friend;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.AppConfig.MyApplication;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.ApiHttpClient;
import app.texas.com.devilfishhouse.http.Beans.FriendBean;
import app.texas.com.devilfishhouse.http.Beans.FriendResponseBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseListDataBean;
import app.texas.com.devilfishhouse.http.Beans.mine.AccountBean;
import app.texas.com.devilfishhouse.http.DownloadUtil;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.JsonUtils;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.garrolor.AppConfig;
import com.garrolor.activity.BaseBackActivity;
import com.garrolor.permission.Acp;
import com.garrolor.permission.AcpListener;
import com.garrolor.permission.AcpOptions;
import com.garrolor.utils.iosDialog.AlertDialog;
import com.garrolor.utils.iosDialog.IosDialogHelper;
import com.garrolor.utils.iosDialog.LoadingDialog;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;

public class FriendActivity extends BaseBackActivity implements FriendShareAdapter.OnItemClickListener {

    /**
     * Intent extra key for the estate id; initView reads it with 0 as the default.
     */
    public final static String HOUSEID = "houseId";
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.friend_circle_introduce)
    TextView introduceView;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.containerView)
    View containerView;
    @BindView(R.id.tv_download)
    TextView tvDownload;

    @Override
    protected int getTitleRes() {
        return R.string.wx_freind_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend;
    }

    /**
     * True while the checkbox is ticked. It selects the project video over the base video in
     * getVideoUrl, and type 2 over type 1 in download.
     */
    boolean projectChecked = false;

    /**
     * Items of the current estate; getCfByEstateId replaces it with the server list and hands it
     * to the adapter.
     */
    List<FriendBean> listBeans;
    FriendShareAdapter friendShareAdapter;
    private Integer houseid;
    @BindView(R.id.iv_start_3)
    ImageView ivStart3;

    /**
     * Hides or shows the vs_nodata view, which is looked up by id on each call rather than bound.
     */
    void hideNoDataView(boolean hide) {
        if (hide) {
            findViewById(R.id.vs_nodata).setVisibility(View.GONE);
        } else {
            findViewById(R.id.vs_nodata).setVisibility(View.VISIBLE);
        }
    }


    /**
     * Copies the selected item's text, then either opens the external app once the user says the
     * video is already downloaded, or downloads it first through checkDown(true). Without a token
     * it stops with a login toast, and a non-VIP user gets a dialog leading to the VIP center
     * page.
     */
    public void shareToFriend() {

        if(TextUtils.isEmpty(AppContext.getToken())){
            AppToast.showToast(this,"请登录后操作","");
            return;
        }

        if (!AppContext.getInfoBean().getIsVip()) {
            IosDialogHelper.showIsVipDialog(this, "非vip不能转发", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.shoSimpleBack(FriendActivity.this, SimpleBackPage.VIPCENTER, null);
                }
            });
            return;
        }

        // The account request acts as a server-side check: only a response code of 0 lets sharing
        // go on, and any other code shows the server's message.
        Api.getAccount(new ResponseHandler(this, false) {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("jiaoyan：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("jiaoyan：" + responseString);

                BaseListDataBean mListDataBean = AppOperator.createGson().fromJson(responseString, new TypeToken<BaseListDataBean<AccountBean>>() {
                }.getType());
                if (mListDataBean.getCode() == 0) {
                    // The text is copied before the dialog, so it is ready to paste whichever
                    // button is pressed.
                    copyContentToClipboard();
                    new AlertDialog(FriendActivity.this).builder().setTitle("提示")
                            .setMsg("视频是否已下载？").setPositiveButton("已下载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(FriendActivity.this, "复制成功，请手动进入微信编辑内容", 2).show();
                            // Waits 2000 ms so the toast can be read before the other app comes to
                            // the front.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    jumpToWexin();
                                }
                            }, 2000);
                        }
                    }).setNegativeButton("未下载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkDown(true);
                        }
                    }).show();
                } else {
                    Toast.makeText(FriendActivity.this, mListDataBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Starts the launcher activity of package com.tencent.mm directly, in its own task through
     * FLAG_ACTIVITY_NEW_TASK. If that activity does not exist, a toast is shown instead of the
     * exception escaping.
     */
    private void jumpToWexin() {
        try {
            Intent intent = new Intent("android.intent.action.MAIN");
            ComponentName cop = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cop);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "手机未安装微信，无法跳转", 2).show();
        }
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        introduceView.setSelected(true);
        // With no houseId extra the estate id becomes 0.
        houseid = this.getIntent().getIntExtra(HOUSEID, 0);
        listBeans = new ArrayList<>();
        // The adapter starts with an empty list; getCfByEstateId replaces it once the server
        // answers.
        friendShareAdapter = new FriendShareAdapter(listBeans, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false));
        friendShareAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(friendShareAdapter);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking or unticking switches between the base and project video and reloads the
                // cover straight away.
                if (isChecked) {
                    projectChecked = true;
                } else {
                    projectChecked = false;
                }
                updateVideo();
            }
        });
    }

    /**
     * Opens the video page at position 0 for the current video URL. It releases the shared player
     * first so only one playback runs, then shows ivStart3.
     */
    public void startVideo(){
        Bundle bundle = new Bundle();
        bundle.putLong("current", 0);
        bundle.putString("video", getVideoUrl());
        bundle.putString("title", "视频播放");
        bundle.putString("des", "");
        MediaPlayerManager.instance().releaseMediaPlayer();
        UiHelper.shoSimpleBack(this, SimpleBackPage.FRIEND_VIDEO, bundle);
        ivStart3.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        getCfByEstateId();
    }


    private void getCfByEstateId() {
        RequestParams params = new RequestParams();
        params.put("estateId", houseid);
        // Posts estateId to the server. A parsed response shows the container, swaps the adapter
        // list, and fills the text and cover from the adapter's selected item. A null parse result
        // or a failed request hides the container.
        ApiHttpClient.post("/circleFriend/getCfByEstateId", params, new ResponseHandler(this, false) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                FriendResponseBean bean = JsonUtils.fromJson(responseString, FriendResponseBean.class);
                if (bean != null) {
                    containerView.setVisibility(View.VISIBLE);
                    listBeans = bean.getData();
                    friendShareAdapter.setDataList(listBeans);
                    friendShareAdapter.notifyDataSetChanged();
                    introduceView.setText(friendShareAdapter.getSelectItem().getText());
                    updateVideo();
                    hideNoDataView(true);
                } else {//没有转发数据
                    containerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);

                containerView.setVisibility(View.GONE);

            }
        });
    }


    String getVideoUrl() {
        String url = null;
        if (!projectChecked) {
            url = friendShareAdapter.getSelectItem().getBaseViewUrl();
            if (url != null && !url.startsWith("http")) {
                url = AppConfig.HOST + url;
            }
        } else {
            url = friendShareAdapter.getSelectItem().getProjectViewUrl();
            if (url != null && !url.startsWith("http")) {
                url = AppConfig.HOST + url;
            }
        }
        return url;
    }

    void updateVideo() {
        try {
            // Glide's frame option takes microseconds, so the cover is the video frame at one
            // second, cropped to fill imageView. Exceptions thrown while starting the load are
            // swallowed so the screen stays usable.
            Glide.with(this).setDefaultRequestOptions(new RequestOptions().frame(1000000L).centerCrop())
                    .load(getVideoUrl())
                    .into(imageView);
        } catch (Exception e) {
            // 封面加载失败时忽略
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * The text comes from the clicked item, while the cover comes from the adapter's selected
     * item; notifyDataSetChanged redraws every row.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        FriendBean current = friendShareAdapter.getItem(position);
        if (current == null) {
            return;
        }
        introduceView.setText(current.getText());
        friendShareAdapter.notifyDataSetChanged();
        updateVideo();
    }

    public void onBack() {
        finish();
    }

    /**
     * Puts the selected item's text on the system clipboard as plain text under the label "Label",
     * replacing what was there.
     */
    public void copyContentToClipboard() {
        String content = friendShareAdapter.getSelectItem().getText();
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", content);
// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }


    /**
     * loadingDialog stays null until the first download starts, hence the null check.
     */
    void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private LoadingDialog loadingDialog;

    /**
     * Repeats the account check used by shareToFriend, and only code 0 starts the download.
     * enterWx is passed through, so the external app opens afterwards only when the download began
     * from the share dialog.
     */
    private void checkDown(boolean enterWx) {
        Api.getAccount(new ResponseHandler(this, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("校验：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);

                WLogger.log("校验：" + responseString);
                BaseListDataBean mListDataBean = AppOperator.createGson().fromJson(responseString, new TypeToken<BaseListDataBean<AccountBean>>() {
                }.getType());

                if (mListDataBean.getCode() == 0) {
                    download(enterWx);
                } else {
                    Toast.makeText(FriendActivity.this, mListDataBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds the download URL from the selected item's id and a type: 1 for the base video, 2 for
     * the project video. For example, id 7 with the checkbox ticked gives HOST +
     * "circleFriend/downloadVideo?id=7&type=2". It returns without showing a dialog when nothing
     * is selected.
     */
    void download(boolean enterWx) {
        RequestParams requestParams = new RequestParams();
        FriendBean itemDataBean = friendShareAdapter.getSelectItem();

        if (itemDataBean == null) return;
        Integer type = 1;
        requestParams.put("id", itemDataBean.getId());
        if (projectChecked) {
            type = 2;
            requestParams.put("type", 2);
        } else {
            requestParams.put("type", 1);
        }
        String url = AppConfig.HOST + "circleFriend/downloadVideo?id=" + itemDataBean.getId() + "&type=" + type;
        // Stays up until hideLoading is called from the success or failure callback.
        loadingDialog = IosDialogHelper.showLoadingDialog(this, "下载中...");
        DownloadUtil.builder().downloadVideo(url, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // The dialog, broadcast and toast are handled on the main thread, whatever thread
                // reports the result.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // Asks the media scanner to index the new file so it appears in the
                        // device's media apps.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile
                                (file)));
                        Toast.makeText(FriendActivity.this, "下载成功：" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                        // Only the share path opens the other app, one second after the toast.
                        if (enterWx) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    jumpToWexin();
                                }
                            }, 1000);
                        }
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed(Exception ex) {
                System.out.println("=====url====Exception====" + ex.getMessage());
                Toast.makeText(FriendActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }


    /**
     * Download button path, with the same login and VIP checks as sharing. It then requests the
     * storage permissions in mainfest and, once they are granted, runs the account check and
     * downloads without opening the other app.
     */
    public void onDownloadClick() {

        if(TextUtils.isEmpty(AppContext.getToken())){
            Log.e("userId",""+AppContext.getToken());
            AppToast.showToast(this,"请登录后操作","");
            return;
        }


        if (!AppContext.getInfoBean().getIsVip()) {


            IosDialogHelper.showIsVipDialog(this, "非vip不能下载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.shoSimpleBack(FriendActivity.this, SimpleBackPage.VIPCENTER, null);
                }
            });

            return;
        }

        Acp.getmInstance(MyApplication.instance).request(new AcpOptions.Builder().setPermissions(mainfest).setDeniedMessage("您拒绝存储权限申请，此功能将不能正常使用，您可以去设置页面重新授权").build(), new AcpListener() {
            @Override
            public void onGranted() {
                checkDown(false);
            }

            @Override
            public void onDenied(List<String> permissions) {
            }
        });
    }

    /**
     * Storage permissions requested before a download, since the video is saved as a file.
     */
    private String[] mainfest = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
}
