/*
 * Plays one video handed in through the fragment arguments, resuming at a saved position, and
 * offers back, share and download actions. onAttach copies the arguments into fields. initView
 * binds the views through the generated binding and starts playback. onClick dispatches taps on
 * the three bound buttons. A download must pass a login check, a VIP check and a storage
 * permission request before down() starts the transfer. The isCanReturn flag is shared by down(),
 * its callbacks, onClick and onBackPressed: it stays false while a transfer runs, so leaving the
 * screen is refused with a toast.
 */
package app.texas.com.devilfishhouse.view.fragment.video;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.AppConfig.MyApplication;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.ApiHttpClient;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import butterknife.ButterKnife;

import com.garrolor.fragment.BaseFragment;
import com.garrolor.permission.Acp;
import com.garrolor.permission.AcpListener;
import com.garrolor.permission.AcpOptions;
import com.garrolor.utils.ShareUtils;
import com.garrolor.utils.iosDialog.IosDialogHelper;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;
import org.salient.artplayer.ui.ControlPanel;

public class VideoFragment extends BaseFragment implements  View.OnClickListener {
    /**
     * Position passed to seekTo once playback has started; getLong yields 0 when the key is
     * missing, so the seek then goes to the start.
     */
    private long current;
    private String video;
    private String title;
    private String des;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments every field keeps its Java default: current is 0 and the three strings
        // stay null. When a bundle exists but lacks a key, the strings get the empty-string
        // defaults instead.
        Bundle bundle=getArguments();
        if(bundle!=null) {
            current = bundle.getLong("current");
            video = bundle.getString("video", "");
            title = bundle.getString("title", "");
            des = bundle.getString("des", "");
        }
    }
    /**
     * Filled by VideoFragment_ViewBinding when ButterKnife.bind runs in initView, so these are
     * null before initView and after unbind.
     */
    VideoView mVideoView;
    TextView tvDownload;
    View rl_parent;
    LinearLayout progressly;
    ProgressBar progresspb;
    TextView progresstv;
    @Override
    protected void initView(View view) {
        ButterKnife.bind(this,view);
        mVideoView.setUp(video);
        mVideoView.setControlPanel(new ControlPanel(getContext()));
        // The seek is posted 50 ms ahead, so start() below runs first and the seek is applied to a
        // player that has already been told to start.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MediaPlayerManager.instance().seekTo(current);
            }
        },50);
        mVideoView.start();
    }

    @Override
    protected void initData() {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }
    @Override
    public void onClick(View view){
        switch (view.getId()){
            // While a download runs isCanReturn is false, so the back icon shows a toast instead
            // of finishing the activity, the same as onBackPressed.
            case R.id.iv_back:     //返回
                if(isCanReturn){
                    getActivity().finish();
                }else{
                    AppToast.showToast(getContext(),"正在下载视频，请稍候操作","");
                }
                break;
            case R.id.iv_share: //分享
                ShareUtils.showShareWindow(title,des,mContext,rl_parent,video);
                break;
            case R.id.tv_download://下载
                // An empty or null token counts as not logged in. Otherwise the info bean's VIP
                // flag chooses between a dialog that opens the VIP center page and the permission
                // request that leads to down().
                if(TextUtils.isEmpty(AppContext.getToken())){
                    AppToast.showToast(getContext(),"请登录后操作","");
                }else{
                    if(!AppContext.getInfoBean().getIsVip()) {
                        IosDialogHelper.showIsVipDialog(mContext, "非vip不能下载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UiHelper.shoSimpleBack(mContext, SimpleBackPage.VIPCENTER, null);
                            }
                        });
                    }else {
                        requestPermission(mainfest2);
                    }
                }
                break;
        }
    }
    /**
     * Both storage permissions are requested together; only onGranted goes on to down().
     */
    private String [] mainfest2=new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * False only from the start of down() until the transfer ends, whether by success, failure or
     * a progress call reporting all bytes written.
     */
    private boolean isCanReturn=true;
    @Override
    public boolean onBackPressed() {
        if(isCanReturn){
            return super.onBackPressed();
        }
        AppToast.showToast(getContext(),"正在下载视频，请稍候操作","");
        return true;
    }

    public void requestPermission(String... permissions){
        Acp.getmInstance(MyApplication.instance).request(new AcpOptions.Builder()
                        .setPermissions(permissions)

                        .setDeniedMessage("您拒绝存储权限申请，此功能将不能正常使用，您可以去设置页面重新授权")
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        down();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });

    }

    private void down() {
        // The label text is the state guard: it holds the idle text only when no transfer is
        // running, so repeated taps during a download start nothing. When the guard passes, the
        // label is hidden and relabelled, and the progress layout is shown.
        if("下载视频".equals(tvDownload.getText().toString().trim())){
            isCanReturn=false;
            progressly.setVisibility(View.VISIBLE);
            tvDownload.setVisibility(View.GONE);
            tvDownload.setText("下载中...");
            ApiHttpClient.downloadFile(video,new ResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString,File file) {
                    // Asks the media scanner to index the saved file so it shows up in other apps.
                    // The application context is used, as the fragment may have left its activity.
                    Context ctx = MyApplication.instance;
                    ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    Toast.makeText(ctx,"下载成功",Toast.LENGTH_SHORT).show();

                    // responseString is shown as the saved location, the label is made visible
                    // again and the back guard is released.
                    tvDownload.setText("视频位置："+responseString);
                    tvDownload.setVisibility(View.VISIBLE);
                    progressly.setVisibility(View.GONE);
                    isCanReturn=true;
                }

                @Override
                public void onFailure(int statusCode, Throwable throwable) {
                    super.onFailure(statusCode, throwable);
                    // Restoring the idle label text lets the next tap pass the guard in down()
                    // again.
                    tvDownload.setText("下载视频");
                    tvDownload.setVisibility(View.VISIBLE);
                    progressly.setVisibility(View.GONE);
                    isCanReturn = true;
                }

                @Override
                public void onProgress(long bytesWritten, long total) {
                    try {
                        // pr is the integer percentage: 512 of 2048 bytes gives 51200 / 2048 = 25.
                        // A zero total makes the division throw, and the catch leaves the views
                        // unchanged.
                        long pr = bytesWritten * 100 / total;
                        // A call reporting more bytes than the total is skipped.
                        if (total >= bytesWritten) {
                            Log.e("progress", "progress===>" + pr + "%");
                            tvDownload.setText("下载 " + (pr) +  "%");
                            progresspb.setProgress((int) pr);
                            progresstv.setText((pr) + " %");
                            // On the call reporting all bytes, the label comes back showing 100%
                            // and back is allowed again, before onSuccess replaces the label text.
                            if (bytesWritten==total){
                                tvDownload.setVisibility(View.VISIBLE);
                                progressly.setVisibility(View.GONE);
                                isCanReturn=true;
                            }
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            });
        }
    }
}
