/*
 * Lets a user create a new second-hand house listing or edit an existing one: it collects form
 * fields, photos and map coordinates, validates them and sends them to the server. A bundle passed
 * to initBundle switches the fragment into edit mode, and initData then loads the stored listing
 * and fills the form through updateView. Photos flow from the picker popup through takeSuccess and
 * updateIcon into listturl0, which the grid adapter renders and the Handler shrinks on delete.
 * Coordinates and the community id arrive through EventBus events. check runs on submit and turns
 * the state into one save or update request.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList.oldHouse;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.texas.com.devilfishhouse.EventBus.EventBusStringBean;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.UrlBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseDataBean;
import app.texas.com.devilfishhouse.http.Beans.home.OldHouseInfoBean;
import app.texas.com.devilfishhouse.http.Beans.home.SecondHandHouseBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;
import app.texas.com.devilfishhouse.weight.DeleteImage;
import app.texas.com.devilfishhouse.weight.MyAddPhotoGridView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.jph.takephoto.model.TResult;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.StringUtil;
import com.garrolor.utils.iosDialog.ActionSheetDialog;
import com.garrolor.utils.iosDialog.IosDialogHelper;
import com.garrolor.utils.iosDialog.LoadingDialog;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增或修改二手房信息的fragment
 */
public class AddOldHouseFragment extends BaseFragment implements View.OnClickListener {
    //房屋照片
    MyAddPhotoGridView gridView0;
    //小区名称
    TextView et_housename;
    //联系电话
    EditText et_phone;
    //房屋区域
    TextView tv_area;
    //住房类型
    TextView tv_housetype;
    //户型（室）
    EditText et_household;
    //户型（厅）
    EditText et_ting;
    //户型（卫）
    EditText et_wei;
    //建筑面积
    EditText et_housearea;
    //楼层
    EditText et_housefloor;
    //楼层2
    EditText et_housefloor2;
    //装修
    TextView tv_decoration;
    //朝向
    EditText et_orientation;
    //户型结构
    TextView tv_huxing;
    //集中供暖
    TextView tv_gongnuan;
    //房龄
    EditText et_years;
    //计税方式
    EditText et_jishuifangshi;
    //房屋总价
    EditText et_housePrice;
    //描述说明
    EditText et_des;
    //小区位置
    LinearLayout ll_houseLocation;
    Button bt_submit;
    //照片上传列表
    private MyGraidAdapter adapter0;
    /**
     * Uploaded photo URLs in display order; the grid adapter reads this same list, and check joins
     * it into one comma-separated string, so every change here must be followed by
     * adapter0.notifyDataSetChanged().
     */
    private List<UrlBean> listturl0 = new ArrayList<>();
    private PopupWindow popupWindow;
    private SimpleBackActivity simpleBackActivity;
    /**
     * Coordinates of the community; both start at 0 and check treats 0 in either one as "not
     * chosen", so a location event or updateView must set them before submit succeeds.
     */
    private double lng, lat;

    LinearLayout ll_huxing, ll_gongnuang, ll_ares,
            ll_selectHouseName, ll_selectHouseType;
    /**
     * True for a new listing; initBundle sets it false whenever any bundle is supplied, and it
     * then selects updateHouseInfo instead of saveHouseInfo and triggers loading the stored
     * listing.
     */
    private boolean addHouse = true;
    private LoadingDialog loading;
    private List<String> decorationTypes = new ArrayList<>();
    private List<String> houseType = new ArrayList<>();
    private List<String> areas = new ArrayList<>();
    private List<String> huxing = new ArrayList<>();
    private List<String> gongnuan = new ArrayList<>();
    /**
     * id is the listing being edited, read from the bundle and sent with updates; xiaoquid is the
     * chosen community's id, set by a type "00" event or by updateView, and stays 0 if neither
     * happens.
     */
    private int id, xiaoquid;


    /**
     * Any non-null bundle means edit mode, even one without an "id" key, in which case getInt
     * yields 0.
     */
    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            addHouse = false;
            id = bundle.getInt("id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_oldhouse;
    }

    /**
     * Builds the photo grid with a limit of 10 and starts listening for EventBus events; the cast
     * requires the hosting activity to be a SimpleBackActivity, or the later onBackPressed calls
     * after a successful submit would have no target.
     */
    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        showGridView0(10);
        // Registration here is paired with unregister in onDestroy; without that pairing the bus
        // would keep delivering events to a destroyed fragment.
        EventBus.getDefault().register(this);
        simpleBackActivity = (SimpleBackActivity) getActivity();
    }

    /**
     * Fills the option lists shown by the action sheets in onClick, in the order the user sees
     * them; the index chosen there maps straight into these lists.
     */
    @Override
    protected void initData() {
        decorationTypes.add("毛坯");
        decorationTypes.add("普通装修");
        decorationTypes.add("中等装修");
        decorationTypes.add("精装");
        decorationTypes.add("豪华装修");
        houseType.add("住宅");
        houseType.add("商铺");
        houseType.add("写字楼");
        houseType.add("公寓");
        houseType.add("别墅");
        areas.add("市南区");
        areas.add("市北区");
        areas.add("李沧区");
        areas.add("崂山区");
        areas.add("即墨区");
        areas.add("黄岛区");
        areas.add("城阳区");
        areas.add("胶州市");
        areas.add("平度市");
        areas.add("莱西市");
        areas.add("青岛周边");
        huxing.add("平层");
        huxing.add("复式");
        huxing.add("跃层");
        gongnuan.add("有");
        gongnuan.add("无");
        // Relies on initBundle having already run so that addHouse reflects edit mode before the
        // stored listing is requested.
        if (!addHouse) {
            getOldHouseInfo();
        }
    }

    /**
     * Type "11" updates only the coordinates and address text; type "00" also sets the community
     * id and name, so choosing a community overwrites a location picked earlier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  // 在ui线程执行
    public void onEvent(EventBusStringBean evenBean) {
        if (evenBean.getType().equals("11")) {
            lat = evenBean.getLat();
            lng = evenBean.getLng();
            WLogger.log("经纬度：" + evenBean.getLat() + "--" + evenBean.getLng());
            tv_address.setText(evenBean.getMessage());
        } else if (evenBean.getType().equals("00")) {
            lat = evenBean.getLat();
            lng = evenBean.getLng();
            xiaoquid = evenBean.getId();
            tv_address.setText(evenBean.getMessage());
            et_housename.setText(evenBean.getOldHousename());
            WLogger.log("经纬度：" + evenBean.getLat() + "--" + evenBean.getLng());
        }
    }

    /**
     * Unregisters after the superclass teardown, matching the register call in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 删除图片事件处理
     */
    private Handler mHandler = new Handler() {

        // Receives delete requests posted by the grid cells; msg.what carries the adapter tag and
        // msg.obj the cell position.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WLogger.line("删除事件adapter" + msg.what + "--positon" + Integer.valueOf(msg.obj.toString()));
            // Only tag 0 is handled, which is the tag showGridView0 gives the one adapter in this
            // fragment.
            if (msg.what == 0) {
                // Removes the entry found at that position; because each cell captures its
                // position when it is built, the list must be refreshed right after so later
                // positions shift down by one.
                listturl0.remove(listturl0.get(Integer.valueOf(msg.obj.toString())));
                WLogger.line("listsize=" + listturl0.size() + "postion=" + Integer.valueOf(msg.obj.toString()));
                adapter0.notifyDataSetChanged();
            }
        }
    };
    /**
     * Shows the address text delivered by location and community events; the submitted data takes
     * its coordinates from lat and lng, not from this text.
     */
    TextView tv_address;

    /**
     * 照片位置显示控件
     */
    private void showGridView0(final int maxpic) {
        // The adapter shares listturl0 by reference, so additions in updateIcon and updateView and
        // removals in the Handler show up after a notify call.
        adapter0 = new MyGraidAdapter(mContext, listturl0, 0, maxpic);
        gridView0.setAdapter(adapter0);
        gridView0.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the last cell reacts, which is the add cell while the list is below the
                // limit. Once the list holds maxpic photos the last cell is a photo, and the size
                // check returns so no picker opens; for example, with 10 of 10 photos nothing
                // happens.
                if (position == parent.getChildCount() - 1) {
                    if (listturl0.size() == maxpic) {
                        return;
                    }
                    showtakepic();
                }
            }
        });
    }


    /**
     * 选择图片的弹出框
     */
    private void showtakepic() {
        // Returns early while a popup is already showing so repeated taps do not stack several
        // popups.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) return;
        }
        LinearLayout linearLayout = (LinearLayout) mRoot.findViewById(R.id.view_parent);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_takephoto, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        // Anchored at the bottom of the view_parent layout inside the fragment's root view.
        popupWindow.showAtLocation(linearLayout, Gravity.BOTTOM, 0, 0);
        contentView.findViewById(R.id.item__cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.item_select_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Allows one image per pick, so each successful pick leads to exactly one upload
                // in takeSuccess.
                getTakePhoto().onPickMultiple(1);//选择文件
            }
        });
        contentView.findViewById(R.id.item_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Names the capture file after the current time in milliseconds under a temp
                // folder on external storage, creating the folder first so the camera has
                // somewhere to write.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                getTakePhoto().onPickFromCapture(imageUri);//拍照
            }
        });
    }

    /**
     * Closes the picker popup, then uploads the original, uncompressed image path; nothing is
     * added to the grid until the server replies.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        if (popupWindow != null)
            if (popupWindow.isShowing()) popupWindow.dismiss();
        WLogger.log("路径：" + result.getImage().getOriginalPath() + "---" + result.getImage().getCompressPath());
        //上传选中图片
        updateIcon(result.getImage().getOriginalPath());
    }

    /**
     * 上传图片
     */
    private void updateIcon(String path) {
        // Sends the file at path to the server; on success the reply's data string, the stored
        // image URL, is appended as a new photo. On failure only the reply is logged, so the
        // picked photo is silently dropped.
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
                // A code of 0 is treated as success; any other code leaves listturl0 unchanged.
                if (baseBean.getCode() == 0) {
                    BaseDataBean bean = AppOperator.createGson().fromJson(responseString, new TypeToken<BaseDataBean<String>>() {
                    }.getType());
                    // Appends at the end, so photos keep the order in which their uploads
                    // completed, not the order they were picked.
                    listturl0.add(new UrlBean((String) bean.getData()));
                    adapter0.notifyDataSetChanged();
                }
            }
        }, path);
    }

    /**
     * Cancel and failure of the picker only close the popup; the photo list is left as it was.
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
        if (popupWindow != null)
            if (popupWindow.isShowing()) popupWindow.dismiss();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        if (popupWindow != null)
            if (popupWindow.isShowing())
                popupWindow.dismiss();
    }


    /**
     * Routes taps from the form rows. Two rows open other pages, the submit button runs check, and
     * the remaining rows open single-choice action sheets that write the chosen text into a field.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_houseLocation:
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.SELECTLOCATION, null);
                break;
            case R.id.bt_submit:
                check();
                break;
            case R.id.ll_huxing:
                // Each action sheet callback subtracts 1 from which, so the index is treated as
                // 1-based: which 1 selects the first entry, for example "平层" here.
                IosDialogHelper.showListDialog(mContext, "户型结构", huxing, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        tv_huxing.setText(huxing.get(which - 1));
                    }
                });
                break;
            case R.id.ll_gongnuan:
                IosDialogHelper.showListDialog(mContext, "集中供暖", gongnuan, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        tv_gongnuan.setText(gongnuan.get(which - 1));
                    }
                });
                break;
            case R.id.ll_ares:
                IosDialogHelper.showListDialog(mContext, "区域选择", areas, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        WLogger.log("装修：" + which);
                        tv_area.setText(areas.get(which - 1));
                    }
                });
                break;
            case R.id.ll_decoration:
                IosDialogHelper.showListDialog(mContext, "装修", decorationTypes, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        WLogger.log("装修：" + which);
                        tv_decoration.setText(decorationTypes.get(which - 1));
                    }
                });
                break;
            case R.id.ll_selectHouseName:
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.SETLETHOUSE, null);
                break;
            case R.id.ll_selectHouseType:
                IosDialogHelper.showListDialog(mContext, "住宅类型", houseType, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        tv_housetype.setText(houseType.get(which - 1));
                    }
                });
                break;
        }
    }

    /**
     * 检查信息
     */
    private void check() {
        // Validates in a fixed order and stops at the first missing value with a toast, so the
        // user fixes one field at a time; et_ting, et_wei, et_housefloor2, et_des and the photos
        // are optional.
        if (StringUtil.isNull(et_housename)) {
            AppToast.showToast(mContext, "请选择小区名称", "");
            return;
        }
        if (StringUtil.isNull(et_phone)) {
            AppToast.showToast(mContext, "请输入联系电话", "");
            return;
        }
        if (StringUtil.isNull(tv_area)) {
            AppToast.showToast(mContext, "请选择住房区域", "");
            return;
        }
        // Zero in either coordinate counts as no location chosen, since that is the value both
        // fields start with.
        if (lng == 0 || lat == 0) {
            AppToast.showToast(mContext, "请选择小区位置", "");
            return;
        }
        if (StringUtil.isNull(tv_housetype)) {
            AppToast.showToast(mContext, "请选择住宅类型", "");
            return;
        }
        if (StringUtil.isNull(et_household)) {
            AppToast.showToast(mContext, "请输入房屋户型", "");
            return;
        }
        if (StringUtil.isNull(et_housearea)) {
            AppToast.showToast(mContext, "请输入建筑面积", "");
            return;
        }
        if (StringUtil.isNull(et_housefloor)) {
            AppToast.showToast(mContext, "请输入楼层", "");
            return;
        }
        if (StringUtil.isNull(tv_decoration)) {
            AppToast.showToast(mContext, "请选择装修类型", "");
            return;
        }
        if (StringUtil.isNull(et_years)) {
            AppToast.showToast(mContext, "请输入房龄", "");
            return;
        }
        if (StringUtil.isNull(et_housePrice)) {
            AppToast.showToast(mContext, "请输入房屋总价", "");
            return;
        }
        if (StringUtil.isNull(et_orientation)) {
            AppToast.showToast(mContext, "请输入房屋朝向", "");
            return;
        }
        if (StringUtil.isNull(et_jishuifangshi)) {
            AppToast.showToast(mContext, "请输入计税方式", "");
            return;
        }
        // Joins photo URLs with commas, which updateView later splits again. For example URLs a, b
        // and c give "a,b,c", one URL gives just that URL, and no photos give an empty string.
        String house_picture = "";
        if (listturl0.size() > 1) {
            for (int i = 0; i < listturl0.size(); i++) {
                if (i == 0) house_picture = listturl0.get(0).getUrl();
                else {
                    house_picture = house_picture + "," + listturl0.get(i).getUrl();
                }
            }
        } else if (listturl0.size() == 1) {
            house_picture = listturl0.get(0).getUrl();
        }
        // Builds the layout text from its parts. For example 3 rooms, 2 halls and 1 bath give
        // "3室2厅1卫", and with the hall field empty "3室1卫". updateView parses this same format back.
        String shi = et_household.getText().toString() + "室";
        if (!TextUtils.isEmpty(et_ting.getText().toString())) {
            shi = shi + et_ting.getText().toString() + "厅";
        }
        if (!StringUtil.isNull(et_wei)) {
            shi = shi + et_wei.getText().toString() + "卫";
        }
        // Floor and total floors are joined with a slash, for example 5 and 18 give "5/18"; with
        // no total only "5" is sent.
        String louceng = et_housefloor.getText().toString();
        if (!StringUtil.isNull(et_housefloor2)) {
            louceng = louceng + "/" + et_housefloor2.getText().toString();
        }
        // Kept in a field so the request callbacks can dismiss it on both success and failure.
        loading = IosDialogHelper.showLoadingDialog(getContext(), "上传中...");

        // Both paths send the same values built above; only the update adds the listing id.
        if (addHouse)
            saveHouseInfo(house_picture, shi, louceng);
        else {
            updateHouseInfo(house_picture, shi, louceng);
        }
    }

    /**
     * 二手房发布
     */
    private void saveHouseInfo(String house_picture, String shi, String louceng) {
        // The community name text is sent twice, once as the title and once in the community-name
        // slot, and an empty string fills another slot.
        Api.saveSecondHouse(new ResponseHandler(mContext, true) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("二手房发布：" + responseString);
                if (loading != null) loading.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("二手房发布：" + responseString);
                if (loading != null) loading.dismiss();
                // The loading dialog is already closed at this point; only code 0 shows the toast
                // and leaves the page, otherwise the form stays open for another try.
                if (baseBean.getCode() == 0) {
                    AppToast.showToast(mContext, "发布成功", "");
                    simpleBackActivity.onBackPressed();
                }
            }
        }, et_housename.getText().toString(),
                et_housePrice.getText().toString(), shi, et_housearea.getText().toString(), louceng,
                tv_housetype.getText().toString(),
                tv_decoration.getText().toString(), et_years.getText().toString(), "",
                et_housename.getText().toString(),//小区名称
                lng, lat, et_des.getText().toString(), house_picture, tv_area.getText().toString(),
                tv_huxing.getText().toString(), tv_gongnuan.getText().toString(),
                et_jishuifangshi.getText().toString().trim(), et_orientation.getText().toString().trim(), et_phone.getText().toString().trim(), xiaoquid);
    }

    /**
     * 更新二手房信息
     */
    private void updateHouseInfo(String house_picture, String shi, String louceng) {
        // Same fields and callbacks as saveHouseInfo, with the listing id added before the
        // community id.
        Api.updateSecondHouse(new ResponseHandler(mContext, true) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("修改二手房：" + responseString);
                if (loading != null) loading.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("修改二手房：" + responseString);
                if (loading != null) loading.dismiss();
                if (baseBean.getCode() == 0) {
                    AppToast.showToast(mContext, "修改成功", "");
                    simpleBackActivity.onBackPressed();
                }
            }
        }, et_housename.getText().toString(),
                et_housePrice.getText().toString(), shi, et_housearea.getText().toString(), louceng, tv_housetype.getText().toString(),
                tv_decoration.getText().toString(), et_years.getText().toString(), "",
                et_housename.getText().toString(),//小区名称
                lng, lat, et_des.getText().toString(), house_picture, tv_area.getText().toString(),
                tv_huxing.getText().toString(), tv_gongnuan.getText().toString(),
                et_jishuifangshi.getText().toString().trim(), et_orientation.getText().toString().trim(), et_phone.getText().toString().trim(), id, xiaoquid);
    }

    /**
     * 获取二手房详情
     */
    private void getOldHouseInfo() {
        // Requests the stored listing by id and hands its record to updateView; a failed request
        // is only logged, so the form stays empty.
        Api.getOldHouseInfo(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("二手房详情：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("二手房详情：" + responseString);
                // Parses the full reply as OldHouseInfoBean without checking a status code, and
                // reads the second-hand house record from it.
                OldHouseInfoBean oldHouseInfoBean = AppOperator.createGson().fromJson(responseString, new TypeToken<OldHouseInfoBean>() {
                }.getType());
                updateView(oldHouseInfoBean.getSecondHandHouse());
            }
        }, id + "");
    }

    /**
     * 更新视图
     */
    private void updateView(SecondHandHouseBean secondHandHouseBean) {
        // Splits the stored comma-separated picture string back into grid entries, the reverse of
        // the join in check; for example "a,b" gives two photos.
        if (!TextUtils.isEmpty(secondHandHouseBean.getPic())) {
            if (secondHandHouseBean.getPic().contains(",")) {
                String[] pictures = secondHandHouseBean.getPic().split(",");
                for (int i = 0; i < pictures.length; i++) {
                    listturl0.add(new UrlBean(pictures[i]));
                }
            } else {
                listturl0.add(new UrlBean(secondHandHouseBean.getPic()));
            }
            adapter0.notifyDataSetChanged();
        }
        et_housename.setText(secondHandHouseBean.getTitle());
        et_phone.setText(secondHandHouseBean.getContactsmobile());
        xiaoquid = secondHandHouseBean.getXiaoquid();
        tv_area.setText(secondHandHouseBean.getQuyu());
        tv_housetype.setText(secondHandHouseBean.getHouseType());
        lat = secondHandHouseBean.getLatitude();
        lng = secondHandHouseBean.getLongitude();
        //户型（室）
        String hu = secondHandHouseBean.getHousehold();
        // Parses the layout text built in check. For "3室2厅1卫" rooms get "3", halls get the text
        // between 室 and 厅, "2", and baths the text between 厅 and 卫, "1". The room part assumes 室
        // is present.
        et_household.setText(hu.substring(0, hu.indexOf("室")));
        if (hu.contains("厅")) {
            et_ting.setText(hu.substring(hu.indexOf("室") + 1, hu.indexOf("厅")));
        }
        if (hu.contains("卫")) {
            // 没有"厅"时"卫"紧跟在"室"之后
            int weiStart = hu.contains("厅") ? hu.indexOf("厅") : hu.indexOf("室");
            et_wei.setText(hu.substring(weiStart + 1, hu.indexOf("卫")));
        }
        et_housearea.setText(secondHandHouseBean.getArea());
        // Splits "5/18" into floor "5" and total floors "18"; a value without a slash fills only
        // the floor field.
        if (secondHandHouseBean.getFloor().contains("/")) {
            et_housefloor.setText(secondHandHouseBean.getFloor().split("/")[0]);
            et_housefloor2.setText(secondHandHouseBean.getFloor().split("/")[1]);
        } else {
            et_housefloor.setText(secondHandHouseBean.getFloor());
        }
        tv_decoration.setText(secondHandHouseBean.getDecoration());
        et_orientation.setText(secondHandHouseBean.getChaoxiang());
        tv_huxing.setText(secondHandHouseBean.getHuxing());
        tv_gongnuan.setText(secondHandHouseBean.getGongnuan());
        et_years.setText(secondHandHouseBean.getYears());
        et_jishuifangshi.setText(secondHandHouseBean.getJishuifangshi());
        // Appending an empty string turns the price into text whatever its numeric type.
        et_housePrice.setText(secondHandHouseBean.getPrice() + "");
        et_des.setText(secondHandHouseBean.getDes());
    }

    /**
     * Grid adapter over the shared photo list that shows one cell per photo plus a trailing add
     * cell, and reports delete taps to mHandler tagged with adapterTag and the cell position.
     */
    private class MyGraidAdapter extends BaseAdapter {
        LayoutInflater layoutInflater;
        private List<UrlBean> list;
        private Context context;
        private DeleteImage mImageView;
        private int adapterTag = 0;
        private int maxPics;

        public MyGraidAdapter(Context context, List<UrlBean> list, int tag, int maxPics) {
            this.context = context;
            this.list = list;
            this.adapterTag = tag;
            this.maxPics = maxPics;
            this.layoutInflater = LayoutInflater.from(context);
        }

        /**
         * Adds one cell for the add button while there is room. For example, with maxPics 10, 3
         * photos give 4 cells and 10 photos give 10 cells with no add cell.
         */
        @Override
        public int getCount() {
            if (list.size() == maxPics)
                return list.size();
            else
                return list.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a fresh view on every call and ignores convertView, so the add cell never
            // inherits an image or delete button from a reused cell.
            convertView = layoutInflater.inflate(R.layout.item_gridveiw, null);
            mImageView = (DeleteImage) convertView.findViewById(R.id.item_gridIcon);
            // URLs starting with "http:" are loaded as remote images, and any other value is read
            // as a local file path.
            if (position < list.size()) {
                if (list.get(position).getUrl().startsWith("http:")) {
                    mImageView.setBorrwoIcon(list.get(position).getUrl(), mContext);
                } else {
                    mImageView.setFireBorrowIcon(new File(list.get(position).getUrl()), mContext);
                }
            } else {
                // This branch is the add cell: it shows the add icon and hides the delete control
                // so the placeholder cannot be removed.
                if (list.size() < maxPics) {
                    mImageView.setBackgroundResource(R.mipmap.ic_borrow_add);
                    mImageView.setDeleteHide();
                }
            }
            //删除监听
            mImageView.setDeleteListener(new DeleteImage.onDeleteIconListener() {
                @Override
                public void delet(ImageView imageView) {
                    // Posts the position captured when this cell was built; the Handler removes
                    // that entry and refreshes the grid, which rebuilds the cells with new
                    // positions.
                    Message msg = Message.obtain();
                    msg.what = adapterTag;
                    msg.obj = position;
                    mHandler.sendMessage(msg);
                }
            });
            return convertView;
        }
    }

}
