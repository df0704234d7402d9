/*
 * Books a viewing of a house. The house comes either from a "bean" bundle argument or from the
 * SETLETHOUSE selection page, whose choice arrives as an EventBus event of type "00" and replaces
 * houseBean. The fragment registers with EventBus in initView and unregisters in onDestroy.
 * Confirming checks four required fields in order and stops at the first empty one with a toast;
 * then seeHouse sends the house id, the chosen time and the two contact fields. On success it
 * shows a toast and closes the page.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList.seehouse;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.texas.com.devilfishhouse.EventBus.EventBusStringBean;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.HouseBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import butterknife.ButterKnife;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.StringUtil;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户预约看房
 */
public class CostumerSeeHouseFragment extends BaseFragment implements View.OnClickListener, OnDateSetListener {


    /**
     * View fields are package-private because the view binding class assigns them directly.
     */
    TextView et_housename;
    EditText et_houseAddress;
    EditText et_houseLocation;
    EditText et_planAddress;
    EditText et_planContract;
    EditText et_beizhu;
    TextView et_plantime;
    Button bt_sure;
    /**
     * Source of the id sent with the booking; set from the bundle or replaced by a selection
     * event.
     */
    HouseBean houseBean;
    /**
     * Built once in initView and reused for every time selection.
     */
    private TimePickerDialog mDialogAll;
    SimpleBackActivity simpleBackActivity;

    @Override
    protected void initView(View root) {
        ButterKnife.bind(this, root);
        initTimePick();
        simpleBackActivity = (SimpleBackActivity) getActivity();
        et_housename.setOnClickListener(this);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusStringBean evenBean) {
        // The community picked on SETLETHOUSE becomes the house the viewing is booked for.
        if (evenBean.getType().equals("00")) {
            // A fresh bean holding only the id and name replaces any bean received in the bundle.
            houseBean = new HouseBean();
            houseBean.setId(evenBean.getId());
            houseBean.setName(evenBean.getOldHousename());
            et_housename.setText(houseBean.getName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Mine opens the page without a bundle; the house is then picked on SETLETHOUSE.
        if (bundle != null)
            houseBean = (HouseBean) bundle.getSerializable("bean");
    }

    @Override
    protected void initData() {
        // When no bundle was given, houseBean is null here and the field stays blank until a
        // selection arrives.
        if (houseBean != null)
            et_housename.setText(houseBean.getName());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_costumerseehouse;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_housename:
                // Opens the selection page with no bundle; the choice comes back through onEvent.
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.SETLETHOUSE, null);
                break;
            case R.id.ll_selcettime:
                // ll_selcettime has no field here; its clicks are wired by the view binding.
                mDialogAll.show(getFragmentManager(), "all");
                break;
            case R.id.bt_sure:
                // Checks run house, name, phone, time; with both name and phone blank, only the
                // name toast appears.
                if (StringUtil.isNull(et_housename)) {
                    AppToast.showToast(mContext, "请选择小区", "");
                    return;
                }
                if (StringUtil.isNull(et_planAddress)) {
                    AppToast.showToast(mContext, "请输入姓名", "");
                    return;
                }
                if (StringUtil.isNull(et_planContract)) {
                    AppToast.showToast(mContext, "请输入电话", "");
                    return;
                }
                if (StringUtil.isNull(et_plantime)) {
                    AppToast.showToast(mContext, "请选择看房时间", "");
                    return;
                }
                seeHouse();
                break;
        }
    }

    public void seeHouse() {
        ResponseHandler handler = new ResponseHandler(mContext, true) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("客户预约：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("客户预约：" + responseString);
                // Other codes leave the page open so the user can retry.
                if (baseBean.getCode() == 0) {
                    AppToast.showToast(mContext, "预约成功", "");
                    simpleBackActivity.onBackPressed();
                }
            }
        };
        // Arguments are sent in the order house id, time text, et_planAddress text,
        // et_planContract text.
        Api.saveAppointSeeHouse(handler,houseBean.getId(),et_plantime.getText().toString(), et_planAddress.getText().toString(), et_planContract.getText().toString());
    }


    /**
     * 设置看房日期时间的选择控件
     */
    private void initTimePick() {
        // Picker for date and time (Type.ALL), ranging from the moment initView runs to 365*10 =
        // 3650 days later, starting at the current time; the wheels do not wrap because cyclic is
        // off.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(365 * 10))
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.index_red))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.color_text_FF666666))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();

    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The formatted text, not the millisecond value, is what seeHouse later sends.
        et_plantime.setText(StringUtil.getdateHHMMSS(millseconds));
    }
}
