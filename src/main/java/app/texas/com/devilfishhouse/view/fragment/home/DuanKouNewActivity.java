/*
 * Shows the entries passed in the "protList" intent extra as a horizontal strip. For the chosen
 * entry, it lists that entry's comma-separated picture URLs in a 3-column grid and its video URLs
 * in a vertical list. In selection mode the user ticks items one by one or all at once; the ticked
 * flags drive the "selected N" title, while the parallel imgClick and vidClick lists mark chosen
 * indexes with -1 for downloading. Downloading requires a token, VIP status, storage permission
 * and a successful account check. save then sums the files' sizes on a background thread and
 * starts each download on the main thread a second later. Progress reports are added up per item
 * against that total, and the downloading flag keeps buttons and the back key inert until the
 * downloads end or progress reaches 100%.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.AppConfig.MyApplication;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.ApiHttpClient;
import app.texas.com.devilfishhouse.http.Beans.DownSizeBean;
import app.texas.com.devilfishhouse.http.Beans.HouseInfoBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseListDataBean;
import app.texas.com.devilfishhouse.http.Beans.mine.AccountBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;
import app.texas.com.devilfishhouse.view.push.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrolor.activity.BaseBackActivity;
import com.garrolor.permission.Acp;
import com.garrolor.permission.AcpListener;
import com.garrolor.permission.AcpOptions;
import com.garrolor.utils.iosDialog.IosDialogHelper;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class DuanKouNewActivity extends BaseBackActivity implements View.OnClickListener {
    @BindView(R.id.tou)
    RelativeLayout tou;
    @BindView(R.id.pingfang)
    RecyclerView pingfang;
    @BindView(R.id.tupian)
    RecyclerView tupian;
    @BindView(R.id.shiping)
    RecyclerView shipin;
    @BindView(R.id.progresspb)
    ProgressBar progresspb;
    @BindView(R.id.r)
    RelativeLayout r;
    @BindView(R.id.glid)
    ImageView glid;
    @BindView(R.id.duankouback)
    ImageView duankouback;
    @BindView(R.id.vies)
    View vies;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.choice_save)
    TextView choice_save;
    @BindView(R.id.xiazai)
    Button xiazai;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.tv_download_progress)
    TextView tvDownloadProgress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private PingFangNewAdapter pingFangAdapter;
    private TuWenNewAdapter tuWenAdapter;
    private ShiPinNewAdapter shiPinAdapter;
    private List<HouseInfoBean.protListEntity> protListEntityList;
    /**
     * Index into protListEntityList of the entry whose media is shown. It starts at 0, so the
     * first entry's media is what initData loads.
     */
    private int cluick = 0;
    /**
     * Items of the current entry; each holds a URL as its name and a ticked flag that
     * getClickNumber counts.
     */
    private List<StringClickBean> imageList = new ArrayList<>();
    private List<StringClickBean> videoList = new ArrayList<>();
    /**
     * True while selection mode is on; the adapters' display and the title counter follow it.
     */
    private boolean isVis = false;
    /**
     * Parallel to imageList: index i holds -1 when item i is marked for download. initImgVideo and
     * clearClick store i itself there. save reads only these markers, not the ticked flags.
     */
    private List<Integer> imgClick = new ArrayList<>();
    private List<Integer> vidClick = new ArrayList<>();
    /**
     * saveImageNumber counts the image downloads started by save; haveSaveImageNumber counts those
     * that reported success or failure. The video pair below works the same way, and equal pairs
     * mean every started download has ended.
     */
    private int saveImageNumber = 0;
    private int haveSaveImageNumber = 0;
    private int saveVideoNumber = 0;
    private int haveSaveVideoNumber = 0;
    /**
     * One entry per started image download holding its last reported byte count, so countSize can
     * replace rather than add repeated progress reports for the same item.
     */
    private List<DownSizeBean> imageSizeList;
    private List<DownSizeBean> videoSizeList;
    /**
     * Bytes received so far across all running downloads; the numerator of the progress
     * percentage.
     */
    long downSize = 0;
    /**
     * Storage permissions requested through Acp before a download starts.
     */
    private String[] mainfest = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private Handler handler = new Handler();
    /**
     * Sum of the Content-Length values of the selected files, set by the size thread; while it is
     * 0 no percentage can be computed.
     */
    private long fileSize = 0;
    /**
     * True when no download is running. Button clicks, entry switching, item ticking and the back
     * key all do nothing while it is false.
     */
    private boolean downloading = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_duan_kou;
    }

    @Override
    protected int getTitleRes() {
        return R.string.duankou;
    }

    /**
     * Requested once in initView, with request code 1, when write access has not been granted.
     */
    String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        duankouback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        int permission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission1 != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS,
                    1
            );
        }
        // Unchecked cast of the serialized extra; initImgVideo calls size() on it, so the extra
        // must be present.
        protListEntityList = (List<HouseInfoBean.protListEntity>) getIntent().getSerializableExtra("protList");
        LinearLayoutManager pl = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        pingfang.setLayoutManager(pl);
        pingFangAdapter = new PingFangNewAdapter(protListEntityList, this);
        pingfang.setAdapter(pingFangAdapter);
        //单击平房
        pingFangAdapter.setSetOnItemsClick(new PingFangNewAdapter.SetOnItemsClick() {
            @Override
            public void setOnItems(int cluicks) {
                if (downloading) {
                    cluick = cluicks;
                    // initImgVideo appends, so the old entry's items and selections must be cleared first.
                    imageList.clear();
                    videoList.clear();
                    imgClick.clear();
                    vidClick.clear();
                    initImgVideo();
                    getClick();
                }
            }
        });
        pingFangAdapter.setCloickposition(cluick);
        GridLayoutManager gm = new GridLayoutManager(this, 3);
        tupian.setLayoutManager(gm);
        tuWenAdapter = new TuWenNewAdapter(imageList, this);
        tupian.setAdapter(tuWenAdapter);
        // Toggles the item's ticked flag for display and stores the adapter's choice value in
        // imgClick, which is what save later reads to decide whether this position is downloaded.
        tuWenAdapter.setOnClickItem(new TuWenNewAdapter.onClickItem() {
            @Override
            public void onClick(int position, int choice) {
                if (downloading) {
                    StringClickBean data = imageList.get(position);
                    data.setClick(!data.isClick());
                    imageList.set(position, data);
                    tuWenAdapter.notifyItemChanged(position);
                    imgClick.set(position, choice);
                    getClick();
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        shipin.setLayoutManager(linearLayoutManager);
        //视频
        shiPinAdapter = new ShiPinNewAdapter(videoList, this);
        shipin.setAdapter(shiPinAdapter);
        //单击选中视频
        shiPinAdapter.setOnClickItem(new ShiPinNewAdapter.onClickItem() {
            @Override
            public void onClick(int position, int choice) {
                if (downloading) {
                    // Same toggle as for images, kept in videoList and vidClick.
                    StringClickBean data = videoList.get(position);
                    data.setClick(!data.isClick());
                    videoList.set(position, data);
                    shiPinAdapter.notifyItemChanged(position);
                    vidClick.set(position, choice);
                    getClick();
                }
            }
        });
        choice_save.setOnClickListener(this);
        xiazai.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        // Hold per-download byte counts; save clears them at the start of each run.
        imageSizeList = new ArrayList<>();
        videoSizeList = new ArrayList<>();
    }


    @Override
    protected void initData() {
        initImgVideo();
    }


    @Override
    public void onClick(View v) {
        // Every button is ignored while a download runs.
        if (!downloading) return;
        switch (v.getId()) {
            case R.id.choice_save:
                // The select button toggles selection mode. cancel() leaves it and clears the
                // ticks; otherwise the title shows a zero count and the left text replaces the
                // back arrow.
                if (isVis) {
                    cancel();
                } else {
                    isVis = true;
                    tvTitle.setText("已选择0个");
                    choice_save.setText("取消");
                    duankouback.setVisibility(View.GONE);
                    tvLeft.setVisibility(View.VISIBLE);
                    tuWenAdapter.setVis(isVis);
                    shiPinAdapter.setVis(isVis);
                }
                break;
            case R.id.tv_left:
                // Ticks every item. choiceAll does not check isVis, but the title only shows the
                // new count in selection mode.
                choiceAll();
                break;
            case R.id.xiazai:
                // Download path: a non-empty token, then VIP status, then storage permission, then
                // checkSave's server check. A failed token or VIP check shows its own message and
                // stops; a permission denial ends the flow in the empty onDenied.
                if (!TextUtils.isEmpty(AppContext.getToken())) {
                    if (AppContext.getInfoBean().getIsVip()) {
                        Acp.getmInstance(MyApplication.instance).request(new AcpOptions.Builder().setPermissions(mainfest).setDeniedMessage("您拒绝存储权限申请，此功能将不能正常使用，您可以去设置页面重新授权").build(), new AcpListener() {
                            @Override
                            public void onGranted() {
                                checkSave();
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                            }
                        });


                    } else {
                        // Non-VIP users get a dialog whose button opens the VIP center page.
                        IosDialogHelper.showIsVipDialog(this, "非vip不能下载", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UiHelper.shoSimpleBack(DuanKouNewActivity.this, SimpleBackPage.VIPCENTER, null);
                            }
                        });
                    }
                } else {
                    AppToast.showToast(this, "请登录后操作", "");
                }
                break;
        }
    }

    /**
     * Appends the current entry's URLs to imageList and videoList and rebuilds the index lists so
     * that imgClick[i] == i, meaning nothing is marked. Callers must clear the lists first, or the
     * previous entry's items stay in front. An empty protList leaves everything untouched.
     */
    private void initImgVideo() {
        if (protListEntityList.size() > 0) {
            pingFangAdapter.setCloickposition(cluick);
            String img;
            String vid;
            img = protListEntityList.get(cluick).getPic();
            vid = protListEntityList.get(cluick).getVideo();
            if (!TextUtils.isEmpty(img)) {
                String[] list;
                // Example: "a.jpg,b.jpg" gives two items and imgClick [0, 1]; a URL with no comma
                // gives one item.
                if (img.contains(",")) {
                    list = img.split(",");
                } else {
                    list = new String[]{img};
                }
                for (String s : list) {
                    imageList.add(new StringClickBean(s, false));
                }
                // A new index list is made only when the entry has pictures; otherwise imgClick
                // keeps what it held, which the entry-click handler has already emptied.
                imgClick = new ArrayList<>();
                for (int i = 0; i < list.length; i++) {
                    imgClick.add(i);
                }
            }
            if (!TextUtils.isEmpty(vid)) {
                String[] list;
                if (vid.contains(",")) {
                    list = vid.split(",");
                } else {
                    list = new String[]{vid};
                }
                for (String s : list) {
                    videoList.add(new StringClickBean(s, false));
                }
                vidClick = new ArrayList<>();
                for (int i = 0; i < list.length; i++) {
                    vidClick.add(i);
                }
            }
            tuWenAdapter.notifyDataSetChanged();
            shiPinAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Refreshes the "selected N" title; outside selection mode the count is computed but not
     * shown.
     */
    private void getClick() {
        int count = getClickNumber();
        if (isVis) {
            tvTitle.setText("已选择" + count + "个");
        }
    }

    /**
     * Counts ticked flags in both lists; for example, 2 ticked images and 1 ticked video give 3.
     * save uses this count to refuse an empty selection.
     */
    private int getClickNumber() {
        int count = 0;
        for (StringClickBean sb : imageList) {
            if (sb.isClick()) {
                count++;
            }
        }
        for (StringClickBean sb : videoList) {
            if (sb.isClick()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Unticks everything and resets each marker to its own index, so imgClick [-1, -1, -1] becomes
     * [0, 1, 2] and save sees no selection.
     */
    private void clearClick() {
        for (int i = 0; i < imageList.size(); i++) {
            imageList.get(i).setClick(false);
            imgClick.set(i, i);
        }
        for (int i = 0; i < videoList.size(); i++) {
            videoList.get(i).setClick(false);
            vidClick.set(i, i);
        }
        tuWenAdapter.notifyDataSetChanged();
        shiPinAdapter.notifyDataSetChanged();
    }

    /**
     * Leaves selection mode and restores the default header. It also runs after downloads finish,
     * which hides the progress panel and clears the selection.
     */
    private void cancel() {
        isVis = false;
        tvTitle.setText("端口专用");
        choice_save.setText("选择");
        duankouback.setVisibility(View.VISIBLE);
        tvLeft.setVisibility(View.GONE);
        clearClick();
        rlProgress.setVisibility(View.GONE);
        tuWenAdapter.setVis(isVis);
        shiPinAdapter.setVis(isVis);
    }

    /**
     * Ticks every item and marks every index -1, so save downloads all of them; for example,
     * imgClick [0, 1, 2] becomes [-1, -1, -1].
     */
    private void choiceAll() {
        for (int i = 0; i < imageList.size(); i++) {
            imageList.get(i).setClick(true);
            imgClick.set(i, -1);
        }
        for (int i = 0; i < videoList.size(); i++) {
            videoList.get(i).setClick(true);
            vidClick.set(i, -1);
        }
        tuWenAdapter.notifyDataSetChanged();
        shiPinAdapter.notifyDataSetChanged();
        getClick();
    }

    /**
     * Asks the server for the account before downloading. Only a response code of 0 proceeds to
     * save; any other code shows the server's message, and a failed request is only logged.
     */
    private void checkSave() {
        Api.getAccount(new ResponseHandler(this, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                super.onFailure(statusCode, headers, responseString, error);
                WLogger.log("jiaoyan：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("jiaoyan：" + responseString);
                Gson gson = AppOperator.createGson();
                BaseListDataBean resultBean = gson.fromJson(responseString, new TypeToken<BaseListDataBean<AccountBean>>() {
                }.getType());
                if (resultBean.getCode() == 0) {
                    save();
                } else {
                    Toast.makeText(DuanKouNewActivity.this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Locks the screen and resets every counter and the progress display, then runs the size
     * lookup and, a second later, the downloads. The reset matters because these fields persist
     * between runs, and countSize subtracts each item's old byte count.
     */
    private void save() {
        if (getClickNumber() == 0) {
            AppToast.showToast(this, "请选择图片或视频", "");
            return;
        }
        duankouback.setEnabled(false);
        downloading = false;
        imageSizeList.clear();
        videoSizeList.clear();
        haveSaveImageNumber = 0;
        saveImageNumber = 0;
        haveSaveVideoNumber = 0;
        saveVideoNumber = 0;
        downSize = 0;
        fileSize = 0;
        rlProgress.setVisibility(View.VISIBLE);
        tvDownloadProgress.setText("0%");
        progresspb.setProgress(0);
        // The HEAD requests are network calls, so they run on a background thread. They add up a
        // local total and set fileSize on the main thread once all of them are done.
        new Thread(new Runnable() {
            @Override
            public void run() {
                long total = 0;
                // For images: when any index is -1, the HEAD sizes of exactly those -1 items are
                // summed.
                if (imgClick.size() > 0) {
                    if (imgClick.contains(-1)) {
                        for (int i = 0; i < imgClick.size(); i++) {
                            if (imgClick.get(i) == -1) {
                                Log.e("sssssssss", i + "imgClick");
                                total += requestFileSize(imageList.get(i).getName());
                            }
                        }
                    } else if (!vidClick.contains(-1)) {
                        for (Integer integer : imgClick) {
                            if (integer != -1) {
                                Log.e("sssssssss", integer + "imgClick");
                                total += requestFileSize(imageList.get(integer).getName());
                            }
                        }
                    }
                }
                // For videos: the same rule, summing the HEAD sizes of the -1 video items.
                if (vidClick.size() > 0) {
                    if (vidClick.contains(-1)) {
                        for (int i = 0; i < vidClick.size(); i++) {
                            if (vidClick.get(i) == -1) {
                                Log.e("sssssssss", i + "vidClick");
                                total += requestFileSize(videoList.get(i).getName());
                            }
                        }
                    } else if (!imgClick.contains(-1)) {
                        for (Integer integer : vidClick) {
                            if (integer != -1) {
                                Log.e("sssssssss", integer + "vidClick");
                                total += requestFileSize(videoList.get(integer).getName());
                            }
                        }
                    }
                }
                final long size = total;
                // downloadProgress reads fileSize on the main thread, so the total is handed over
                // through the handler rather than written from this thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        fileSize = size;
                        Log.e("progress", "fileSize===>" + fileSize);
                    }
                });
            }
        }).start();
        // Downloads start 1000 ms later on the main thread. Progress reports made before the size
        // thread sets fileSize divide by 0 and are dropped.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each -1 index gets a zero-byte DownSizeBean before its download starts, so
                // countSize finds it on the first progress report, and each started download adds
                // one to saveImageNumber.
                if (imgClick.size() > 0) {
                    for (int i = 0; i < imgClick.size(); i++) {
                        if (imgClick.get(i) == -1) {
                            Log.e("sssssssss", i + "imgClick");
                            imageSizeList.add(new DownSizeBean(i, 0L));
                            saveImage(i);
                            saveImageNumber++;
                        }
                    }
                }
                // The -1 videos are started the same way, adding to videoSizeList and
                // saveVideoNumber.
                if (vidClick.size() > 0) {
                    for (int i = 0; i < vidClick.size(); i++) {
                        if (vidClick.get(i) == -1) {
                            Log.e("sssssssss", i + "vidClick");
                            videoSizeList.add(new DownSizeBean(i, 0L));
                            saveVideo(i);
                            saveVideoNumber++;
                        }
                    }
                }
            }
        }, 1000);
    }

    /**
     * Returns the Content-Length from a HEAD request, or 0 on any exception. HttpURLConnection
     * reports -1 when the length is unknown; that is returned as 0 so it adds nothing to the total.
     */
    private long requestFileSize(String httpUrl) {
        try {
            URL url = new URL(httpUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("HEAD");
            conn.setRequestProperty("User-Agent","Mozilla/5.0 (Windows 7; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/47.0.2526.73 Safari/537.36 YNoteCef/5.8.0.1 (Windows)");
            // getContentLength opens the connection and sends the HEAD request implicitly, so no
            // explicit connect call is needed.
            int length = conn.getContentLength();//获取当前文件大小，单位字节-byte
            Logger.e("TAG", "文件大小为：" + length + "btye");
            return length > 0 ? length : 0;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Downloads one image by index, asks the media scanner to index the saved file, and counts the
     * result as finished on success and on failure alike.
     */
    private void saveImage(final int i) {
        ApiHttpClient.downloadFile(imageList.get(i).getName(), new ResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString, File file) {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                haveSaveImageNumber++;
                // Completion needs both the image count and the video count to be met, so the last
                // download to end, of either kind, restores the screen.
                if (haveSaveImageNumber == saveImageNumber && isDownloadFinish()) {
                    duankouback.setEnabled(true);
                    downloading = true;
                    haveSaveImageNumber = 0;
                    saveImageNumber = 0;
                    Toast.makeText(DuanKouNewActivity.this, "下载完成", Toast.LENGTH_SHORT).show();
                    cancel();
                }
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                countSize(1, i, bytesWritten, totalSize);
            }

            // A failure still counts as finished so the totals can match; without the increment
            // the screen would stay locked.
            @Override
            public void onFailure(int statusCode, Throwable error) {
                if (statusCode != 200) {
                    AppToast.showToast(DuanKouNewActivity.this, "当前下载用户过多，请稍后再试", "");
                }
                haveSaveImageNumber++;
                if (isDownloadFinish()) {
                    duankouback.setEnabled(true);
                    downloading = true;
                    haveSaveImageNumber = 0;
                    saveImageNumber = 0;
                    Toast.makeText(DuanKouNewActivity.this, "下载完成", Toast.LENGTH_SHORT).show();
                    cancel();
                }
            }
        });
    }

    /**
     * Same flow as saveImage but for a video; the progress panel is also hidden after each video's
     * outcome.
     */
    private void saveVideo(final int i) {
        ApiHttpClient.downloadFile(videoList.get(i).getName(), new ResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString, File file) {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                haveSaveVideoNumber++;
                rlProgress.setVisibility(View.GONE);
                if (isDownloadFinish()) {
                    duankouback.setEnabled(true);
                    downloading = true;
                    haveSaveVideoNumber = 0;
                    saveVideoNumber = 0;
                    Toast.makeText(DuanKouNewActivity.this, "下载完成", Toast.LENGTH_SHORT).show();
                    cancel();
                }
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                countSize(2, i, bytesWritten, totalSize);
            }

            @Override
            public void onFailure(int statusCode, Throwable error) {
                if (statusCode != 200) {
                    AppToast.showToast(DuanKouNewActivity.this, "当前下载用户过多，请稍后再试", "");
                }
                haveSaveVideoNumber++;
                rlProgress.setVisibility(View.GONE);
                if (isDownloadFinish()) {
                    duankouback.setEnabled(true);
                    downloading = true;
                    haveSaveVideoNumber = 0;
                    saveVideoNumber = 0;
                    Toast.makeText(DuanKouNewActivity.this, "下载完成", Toast.LENGTH_SHORT).show();
                    cancel();
                }
            }
        });
    }

    /**
     * True when finished equals started for both kinds, e.g. images 2/2 and videos 0/0. It is also
     * true when all four counters are 0.
     */
    private boolean isDownloadFinish() {
        return haveSaveImageNumber == saveImageNumber && haveSaveVideoNumber == saveVideoNumber;
    }

    /**
     * Keeps downSize as the sum of the latest byte count of each download by swapping the item's
     * previous value for the new one. Example: image 0 reports 300 then 500 and image 1 reports
     * 200, giving 300, 500, then 700. kind 1 means images and any other value means videos; an
     * unmatched position leaves downSize unchanged but still refreshes the display.
     */
    private void countSize(int kind, int position, long bytesWritten, long totalSize) {
        if (kind == 1) {
            for (DownSizeBean sizeBean : imageSizeList) {
                if (sizeBean.getPosition() == position) {
                    downSize = (downSize - sizeBean.getSize()) + bytesWritten;
                    sizeBean.setSize(bytesWritten);
                    break;
                }
            }
        } else {
            for (DownSizeBean sizeBean : videoSizeList) {
                if (sizeBean.getPosition() == position) {
                    downSize = (downSize - sizeBean.getSize()) + bytesWritten;
                    sizeBean.setSize(bytesWritten);
                    break;
                }
            }
        }
        downloadProgress(downSize);
    }

    /**
     * Turns bytes into a whole percentage of fileSize; for example, 700 of 1000 gives 70. While
     * fileSize is 0 the division throws ArithmeticException, which is swallowed, leaving the bar
     * and text unchanged. At 100% or more the panel hides and the screen unlocks.
     */
    private void downloadProgress(long startSize) {
        try {
            downloading = false;
            long progress = startSize * 100 / fileSize;
            progresspb.setProgress((int) progress);
            tvDownloadProgress.setText(progress + " %");
            Log.e("progress", "progress===>" + progress + "%");
            Log.e("progress", "startSize===>" + startSize);
            if (progress >= 100) {
                rlProgress.setVisibility(View.GONE);
                duankouback.setEnabled(true);
                downloading = true;
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onBackPressed() {
        // The back key works only while no download is running.
        if (downloading)
            super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Releases every JCVideoPlayer instance when the screen is paused, so videos from the list
        // stop playing.
        super.onPause();
        // 释放视频
        JCVideoPlayer.releaseAllVideos();
    }

}
