/*
 * Hosts the main screen: a bottom tab bar that swaps four fragments in one container, a center
 * button that opens a page chosen by the signed-in user's type, and a startup version check that
 * can show an update dialog. On first launch nothing is built until the agreement dialog is
 * accepted; initView and initData then run again. The tab group, fragment manager, fragment list,
 * current fragment and checkFlg are static, so the static loadFragment and showTab can switch tabs
 * from elsewhere once initTabs has run. Tab positions 0, 1, 3 and 4 map to fragment indexes 0 to
 * 3, and position 2 is the center button.
 */
package app.texas.com.devilfishhouse.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.AppConfig.MyApplication;
import app.texas.com.devilfishhouse.EventBus.EventBusStringBean;
import app.texas.com.devilfishhouse.EventBus.EventCloseFragment;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.base.BaseDataBean;
import app.texas.com.devilfishhouse.http.Beans.mine.UserInfoBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.SPUtils;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;
import app.texas.com.devilfishhouse.view.bean.VersionBean;
import app.texas.com.devilfishhouse.view.fragment.home.HomeFragmentView;
import app.texas.com.devilfishhouse.view.fragment.houuseList.newhouse.NewHouseFragment;
import app.texas.com.devilfishhouse.view.fragment.houuseList.oldHouse.OldHouseFragment;
import app.texas.com.devilfishhouse.view.fragment.mine.MineFragmentView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.garrolor.AppConfig;
import com.garrolor.activity.BaseActivity;
import com.garrolor.utils.iosDialog.AgreementDialog;
import com.garrolor.utils.iosDialog.AlertDialog;
import com.garrolor.weight.AppToast;
import com.garrolor.weight.TabWeight.BottomTab;
import com.garrolor.weight.TabWeight.BottomTabGroup;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*首页*/
public class MainActivity extends BaseActivity {

    private View tab_center;
    /**
     * Static so the static switching methods can reach it; it stays null until initTabs runs, and
     * showTab checks that before using it.
     */
    private static BottomTabGroup bottomTagGroup;
    private static FragmentManager mManager;
    /**
     * Filled in initView in tab order: home, new houses, old houses, mine; loadFragment reads it
     * by index 0 to 3.
     */
    private static List<Fragment> frags = new ArrayList<Fragment>();
    private static FragmentTransaction mTransaction;
    /**
     * Fragment currently shown, hidden on the next switch; null before the first loadFragment
     * call.
     */
    private static Fragment mFrag;
    /**
     * Holds a tab position from 0 to 4, not a fragment index; the center button sets 2.
     */
    private static int checkFlg;//当前展示的界面
    private BottomTab tab_home, tab_mine, tab_findWork, tab_study;
    private String password, phone;
    /**
     * Millis of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show the hint.
     */
    private long currentTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // 首次启动: 同意协议后记下标记、初始化第三方再显示本页
        if (TextUtils.isEmpty(SPUtils.getString(this, SPUtils.KEY_IS_FIRST, ""))) {
            new AgreementDialog(this, getResources().getColor(R.color.index_red)).setAgreementDialog(new AgreementDialog.resultAgreementDialog() {
                @Override
                public void onAgree() {
                    // The flag must be stored before initView is called again, or the re-entered
                    // initView would find it empty and show this dialog again.
                    SPUtils.putString(MainActivity.this, SPUtils.KEY_IS_FIRST, "1");
                    MyApplication.instance.initThird();
                    initView();
                    initData();
                }

                @Override
                public void agreement(String item) {
                    // The item labelled 用户协议 opens the first protocol page; any other item opens
                    // the second.
                    UiHelper.shoSimpleBack(MainActivity.this, item.equals("用户协议") ? SimpleBackPage.PROTOCAL : SimpleBackPage.PROTOCAL1, null);
                }
            });
            // Returning here means no push setup, fragments, tabs or EventBus registration exist
            // until the user agrees.
            return;
        }
        JPushInterface.setDebugMode(true);//正式版的时候设置false，关闭调试
        JPushInterface.init(this);
        mManager = getSupportFragmentManager();
        //注册事件订阅
        EventBus.getDefault().register(this);

        // This order fixes the fragment index that loadFragment and showTab use.
        frags.add(new HomeFragmentView());
        frags.add(new NewHouseFragment());
        frags.add(new OldHouseFragment());
        frags.add(new MineFragmentView());
        // Called after the list is filled, because every tab switch reads frags by index.
        initTabs();
    }

    @Override
    protected void initData() {
        // Same first-launch guard as initView, so the credential read and version check wait until
        // onAgree calls this again.
        if (TextUtils.isEmpty(SPUtils.getString(this, SPUtils.KEY_IS_FIRST, ""))) {
            return;
        }
        // Cached credentials, kept in fields so login can write them back after a successful
        // sign-in.
        password = AppContext.getmAcache(this).getAsString("pass");
        phone = AppContext.getmAcache(this).getAsString("phone");
        checkVersion();
    }

    //检查版本
    private void checkVersion() {
        // Asynchronous: the dialog comes from the success callback, and a failure is only logged.
        Api.getCurrAppVersion(new ResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                super.onFailure(statusCode, headers, responseString, e);
                WLogger.log("versionError：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("version：" + responseString);
                BaseDataBean bean = AppOperator.createGson().fromJson(responseString, new TypeToken<BaseDataBean<VersionBean>>() {
                }.getType());
                // Only code 0 counts as a valid version reply; any other code does nothing.
                if (bean.getCode() == 0) {
                    VersionBean versionBean = (VersionBean) bean.getData();
                    String currVersion = getVersion();
                    try {
                        // Versions are compared as integers after dropping the dots. For example,
                        // installed 1.2.3 becomes 123 and server 1.3.0 becomes 130, so the dialog
                        // shows. An empty or non-numeric version makes valueOf throw, the catch
                        // below absorbs it, and no dialog appears.
                        int curr = Integer.valueOf(currVersion.replace(".", ""));
                        int last = Integer.valueOf(versionBean.getVal().replace(".", ""));
                        if (!TextUtils.isEmpty(currVersion) && curr < last) {
                            AlertDialog ad = new AlertDialog(MainActivity.this)
                                    .builder()
                                    .setCancelable(false)
                                    .setTitle("温馨提示")
                                    .setMsg(versionBean.getVal() + "版本更新")
                                    .setPositiveButton("更新", new View.OnClickListener() {
                                        public void onClick(View v) {
                                            // The update button hands AppConfig.shreUrl to
                                            // whatever app handles ACTION_VIEW for that URI.
                                            Uri uri = Uri.parse(AppConfig.shreUrl);
                                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                            startActivity(it);
                                        }
                                    });
                            ad.setIsClickNotDismiss(true);
                            ad.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //app版本
    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            // versionName from the installed package, such as 1.2.3; the catch returns an empty
            // string, which checkVersion's parse turns into a caught exception.
            String version = info.versionName;
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    private void initTabs() {
        //最底部四个tab
        bottomTagGroup = (BottomTabGroup) findViewById(R.id.bottomtabGroup);
        // Children are read by position, so the layout must keep five children in this order; the
        // third is taken as a plain View.
        tab_home = (BottomTab) bottomTagGroup.getChildAt(0);
        tab_study = (BottomTab) bottomTagGroup.getChildAt(1);
        tab_center = (View) bottomTagGroup.getChildAt(2);
        tab_findWork = (BottomTab) bottomTagGroup.getChildAt(3);
        tab_mine = (BottomTab) bottomTagGroup.getChildAt(4);
        tab_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null info bean means not signed in; checkFlg is still set to 2, but only a
                // login prompt shows.
                if (AppContext.getInfoBean()!=null) {
                    checkFlg = 2;
                    // User type 5 opens the page behind showCenter; every other signed-in type
                    // opens the add-old-house page.
                    if (AppContext.getInfoBean().getType().equals("5")){
                        showCenter();
                    }else {
                        UiHelper.shoSimpleBack(MainActivity.this, SimpleBackPage.OLDHOUSEADD,null);
                    }
                }else {
                    checkFlg = 2;
                    AppToast.showToast(MainActivity.this,"请先登录","");
                }
            }
        });
        //是否显示角标
        tab_home.setHintEnable(false);
        bottomTagGroup.setOnCheckedChangeListener(new BottomTabGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(BottomTabGroup viewGroup, int checkedId) {
                // Tab ids map to fragment indexes: study to 1, find to 2, mine to 3, home to 0.
                // checkFlg records the tab's position, which skips 2 because the center button
                // owns it.
                switch (checkedId) {
                    case R.id.tab_find:
                        loadFragment(2);
                        checkFlg = 3;
                        break;
                    case R.id.tab_home:
                        Log.i("点击了首页", "");
                        loadFragment(0);
                        checkFlg = 0;
                        break;
                    case R.id.tab_mine:
                        loadFragment(3);
                        checkFlg = 4;
                        break;
                    case R.id.tab_study:
                        loadFragment(1);
                        checkFlg = 1;
                        break;

                }
            }
        });
        //默认选中第一个
        tab_home.setChecked(true);

    }

    private void showCenter() {
        UiHelper.shoSimpleBack(this, SimpleBackPage.DIDIFRAGMENT,null);
    }

    /*
     * 1、点击事件切换Fragment
     * 2、当前显示的Fragment的Id
     * 1、页面回退时，指定某个Fragment
     */

    public static void loadFragment(int id) {
        // id must be 0 to 3, or the list throws IndexOutOfBoundsException; mManager must already
        // be set in initView.
        Fragment f = frags.get(id);
        mTransaction = mManager.beginTransaction();
        // Hiding instead of removing keeps each fragment's views and state across tab switches.
        if (mFrag != null) {
            mTransaction.hide(mFrag);
        }
        // The first visit adds the fragment with its index as tag; later visits only show it.
        if (!f.isAdded() && mManager.findFragmentByTag(id + "") == null) {
            // Arguments are set only before the first add: index 1 gets type 0 and index 2 gets
            // type 1, which is what tells the two house-list fragments apart.
            if (id==1){
                Bundle bundle = new Bundle();
                bundle.putString("type","0");
                f.setArguments(bundle);
            }else if (id==2){
                Bundle bundle = new Bundle();
                bundle.putString("type","1");
                f.setArguments(bundle);
            }
            mTransaction.add(R.id.main_fragment, f, id + "");
        } else {
            mTransaction.show(f);
        }
        mFrag = f;
        // commitAllowingStateLoss lets a switch go through after the activity's state was saved,
        // where commit would throw IllegalStateException.
        mTransaction.commitAllowingStateLoss();
    }

    /*
     * 点击回退键
     */
    @Override
    public void onBackPressed() {
        // Exit needs two presses within 2000 ms. A press at t shows the hint, a press at t+1500
        // finishes and ends the process, and a press at t+2500 only shows the hint again.
        if ((System.currentTimeMillis() - currentTime) > 2000) {
            currentTime = System.currentTimeMillis();
            AppToast.showToast(this, "再次点击将退出应用", "");
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Starts MainActivity and, if the tab group exists, selects the tab at position id; without
     * it, only the activity start happens.
     */
    public static void showTab(int id, Context context) {
        //一直获取到之前的界面（如果从二级界面快捷方式，则获取不到bottomTagGroup）
        context.startActivity(new Intent(context, MainActivity.class));
        if (bottomTagGroup != null) {
            BottomTab tab = (BottomTab) bottomTagGroup.getChildAt(id);
            tab.setChecked(true);
            WLogger.log("走了");

            // Position becomes a fragment index: 0 to 0, 1 to 1, 3 to 2, 4 to 3; position 2 and
            // any other value fall back to home.
            switch (id) {
                case 0:
                    loadFragment(0);
                    checkFlg = 0;
                    break;
                case 1:
                    loadFragment(1);
                    checkFlg = 1;
                    break;

                case 2:
                    loadFragment(0);
                    checkFlg = 0;
                    break;

                case 3:
                    loadFragment(2);
                    checkFlg = 3;
                    break;

                case 4:
                    loadFragment(3);
                    checkFlg = 4;
                    break;

                default:
                    loadFragment(0);
                    checkFlg = 0;
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView.
        super.onDestroy();
        //注销事件订阅
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusStringBean bean) {
        // Type tabnew checks the study tab and tabold the find tab; any other type is ignored.
        if (bean.getType().equals("tabnew")) {
            tab_study.setChecked(true);
        } else if (bean.getType().equals("tabold")) {
            tab_findWork.setChecked(true);
        }
    }

    /**
     * Signs in with the given params. A non-empty token marks success: the token and user info are
     * stored, a REFRESH event is posted, the cached phone and password are written back, and the
     * push alias is set to the user id.
     */
    private void login(RequestParams params) {
        Api.login(new ResponseHandler(MainActivity.this, true) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("登录：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("登录：" + statusCode);
                BaseDataBean mBaseDatabean = AppOperator.createGson().fromJson(responseString, new TypeToken<BaseDataBean<UserInfoBean>>() {
                }.getType());
                // userType is updated whenever data is present, even when no token follows.
                if (mBaseDatabean.getData() != null) {
                    AppContext.userType = ((UserInfoBean) mBaseDatabean.getData()).getType();
                }
                if (!TextUtils.isEmpty(mBaseDatabean.getToken())) {
                    AppContext.setToken(mBaseDatabean.getToken());
                    AppContext.setInfoBean(responseString);
                    EventBus.getDefault().post(new EventCloseFragment(EventCloseFragment.Type.REFRESH));
                    AppContext.getmAcache(MainActivity.this).put("pass", password);
                    AppContext.getmAcache(MainActivity.this).put("phone", phone);
                    // Sets the user id as the push alias with no tags; the callback only logs the
                    // registration id.
                    JPushInterface.setAliasAndTags(getApplicationContext(), ((UserInfoBean) mBaseDatabean.getData()).getId(), null, new TagAliasCallback() {

                        @Override

                        public void gotResult(int resultCode, String alias, Set<String> tags) {
                            WLogger.log("别名：" + JPushInterface.getRegistrationID(MainActivity.this));
                        }

                    });


                }
            }
        }, params);
    }


}
