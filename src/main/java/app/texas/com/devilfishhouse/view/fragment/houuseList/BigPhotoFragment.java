/*
 * Shows a full-screen, swipeable gallery of the house pictures passed in the arguments, opening at
 * the picture that was tapped. initBundle must run before initView, because it fills pics and
 * position, which the adapter and the page label read. The adapter writes back into the same pics
 * field, so the fragment and the adapter share one list. A long press on a picture passes a gate:
 * without a token the user sees a login toast, a non-VIP user gets a dialog leading to the VIP
 * centre, and a VIP user goes through the storage-permission check before requestPermission
 * downloads the picture. Tapping the background or the close view leaves through the hosting
 * SimpleBackActivity.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.AppConfig.MyApplication;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.MainTypeHouse;
import app.texas.com.devilfishhouse.myUtils.PermissionUtils;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import butterknife.ButterKnife;

import com.garrolor.fragment.BaseFragment;
import com.garrolor.permission.Acp;
import com.garrolor.permission.AcpListener;
import com.garrolor.permission.AcpOptions;
import com.garrolor.utils.ImageDownload;
import com.garrolor.utils.iosDialog.AlertDialog;
import com.garrolor.utils.iosDialog.IosDialogHelper;
import com.garrolor.weight.AppToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The view fields are set by BigPhotoFragment_ViewBinding when initView calls ButterKnife.bind, so
 * they are null before that call.
 */
public class BigPhotoFragment extends BaseFragment implements View.OnClickListener {

    private MyViewPagerAdapter picPageAdapter;
    RelativeLayout rl_parent;
    ViewPager view_pager;
    TextView tv_page;
    /*图片地址*/
    public static final String PICURL = "picurl";
    private String picurl = "";

    /**
     * Cast from getActivity() in initView, so the hosting activity must be a SimpleBackActivity or
     * the cast throws ClassCastException.
     */
    SimpleBackActivity simpleBackActivity;

    /*图片管理权限*/
    private String[] mainfest={
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE

    };
    /**
     * Filled from the "pics" argument in initBundle; the adapter later reassigns this same field
     * through setDatas.
     */
    ArrayList<MainTypeHouse> pics = new ArrayList<>();
    /**
     * Zero-based index of the picture to open on; the page label shows it plus one.
     */
    int position = 0;

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // getInt returns 0 when "position" is absent, so the gallery then opens on the first
        // picture.
        pics= (ArrayList<MainTypeHouse>) bundle.getSerializable("pics");
        WLogger.log("Size:"+pics.size());
        position = bundle.getInt("position");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bigphoto;
    }


    @Override
    protected void initView(View v) {
        ButterKnife.bind(this, v);
        simpleBackActivity= (SimpleBackActivity) getActivity();
        picPageAdapter = new MyViewPagerAdapter();
        /**设置数据**/
        picPageAdapter.setDatas(pics);
        view_pager.setAdapter(picPageAdapter);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (pics!=null){
                    // The label is one-based: with 5 pictures, page index 2 shows "3/5".
                    tv_page.setText((position+1)+"/"+pics.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
             /**滑到点击的对应图片**/
        view_pager.setCurrentItem(position);
        /**点击事件**/
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the parent layout closes the gallery the same way the back
                // key does.
                simpleBackActivity.onBackPressed();
            }
        });
        // When position is 0, setCurrentItem(0) does not change the page, so onPageSelected never
        // fires; this sets the first label directly.
        if (pics!=null){
            tv_page.setText((position+1)+"/"+pics.size());
        }
    }


    @Override
    protected void initData() {

    }

    /**
     * Pages one ImageView per picture with no recycling: each instantiateItem builds a new view,
     * and destroyItem detaches it.
     */
    class MyViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Reads the fragment's pics field directly, so the page count follows whatever list
            // setDatas last stored.
            return pics.size();
        }

        /**
         * Replaces the fragment's own list, not a copy held by the adapter, then makes the
         * ViewPager query getCount again.
         */
        public void setDatas(ArrayList<MainTypeHouse> pics) {
            BigPhotoFragment.this.pics = pics;
            notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity check
            // matches a page to its view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView view = new ImageView(getActivity().getApplicationContext());

            try {
                // Loads this page's picture URL into the view before the view is added to the
                // container.
                setImageFromNet(view,pics.get(position).getPic());
                container.addView(view);
                /**图片长按监听**/
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The checks run in order: token first, then VIP status, then storage
                        // permissions. Only a logged-in VIP user can reach a download.
                        if (TextUtils.isEmpty(AppContext.getToken())){
                            Log.e("token",""+AppContext.getToken());
                            AppToast.showToast(getContext(),"请登录后操作","");
                        }else {
                            // getInfoBean() is read only after a token exists. The dialog's button
                            // opens the VIP centre page through UiHelper.
                            if (!AppContext.getInfoBean().getIsVip()){
                                IosDialogHelper.showIsVipDialog(mContext, "非vip不能下载图片", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UiHelper.shoSimpleBack(mContext, SimpleBackPage.VIPCENTER,
                                                null);
                                    }
                                });
                            }else {
                              // Both storage permissions must already be granted to skip the
                              // explanation dialog. If either is missing, the dialog appears
                              // first, and only its confirm button calls requestPermission.
                              boolean isWriteGranted = PermissionUtils.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                              boolean isReadGranted= PermissionUtils.checkPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                              if (isWriteGranted &&isReadGranted){
                                  requestPermission(position);
                              }else {
                                  new AlertDialog(mContext).builder().setTitle("提示")
                                          .setMsg("当前功能需要文件读写权限,为了下载图片").setPositiveButton("确定", new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          requestPermission(position);
                                      }
                                  }).setNegativeButton("取消", new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {

                                      }
                                  }).show();
                              }
                                // The long press is consumed only on the VIP path; the login and
                                // non-VIP paths fall through to false.
                                return true;
                            }
                        }

                        return false;
                    }
                });

            } catch (Exception e) {
                // An exception while loading or attaching is printed, and the view is still
                // returned. If addView never ran, that page shows nothing.
                e.printStackTrace();
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the view itself, so it can be cast and removed directly.
            container.removeView((View) object);
        }
    }

    /**
     * Requests both storage permissions through Acp. On grant it downloads the picture at this
     * index, unless its URL is empty. On denial this code does nothing beyond the denied message
     * set in the options.
     */
    private void requestPermission(final int position) {
        // The position captured here is still used when the grant callback arrives. It therefore
        // names the long-pressed page, not whichever page is showing at that time.
        Acp.getmInstance(MyApplication.instance).request(new AcpOptions.Builder().setPermissions(mainfest)
                .setDeniedMessage("您拒绝存储权限申请，此功能将不能正常使用，您可以去设置页面重新授权").build(), new AcpListener() {
            @Override
            public void onGranted() {
                if(!TextUtils.isEmpty(pics.get(position).getPic())){
                    ImageDownload.donwloadImg(mContext,pics.get(position).getPic());
                }
            }

            @Override
            public void onDenied(List<String> permissions) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only clicks from iv_close, which the view binding wires up, reach this switch; any other
        // id is ignored.
        switch (v.getId()){
            case R.id.iv_close:
                simpleBackActivity.onBackPressed();
            break;
        }
    }

}
