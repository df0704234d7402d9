/*
 * Collects a customer report for one house listing and submits it. initBundle reads the HouseBean
 * and an optional company list from the arguments. initView binds the views and builds the time
 * picker, and initData fills the house name and the company spinner that drives companyId and the
 * brokerage text. A submit click checks login and the form in a fixed order, then seeHouse posts
 * the report while a loading dialog shows. A picked time comes back through onDateSet into
 * et_plantime, which seeHouse later sends as text.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList.seehouse;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.Company;
import app.texas.com.devilfishhouse.http.Beans.HouseBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;

import butterknife.ButterKnife;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.StringUtil;
import com.garrolor.utils.iosDialog.AlertDialog;
import com.garrolor.utils.iosDialog.IosDialogHelper;
import com.garrolor.utils.iosDialog.LoadingDialog;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

/**
 * 预约看房
 */

public class PlanSeeHouseFragment extends BaseFragment implements View.OnClickListener, OnDateSetListener {
    TextView et_housename;//楼盘

    EditText et_houseAddress; //物业地址

    EditText et_houseLocation;//物业位置

    EditText et_planAddress;//客户姓名


    EditText et_planContract;//联系方式

    EditText et_beizhu;//备注

    Button bt_sure;//提交

    TextView et_plantime;//预约看房时间

    HouseBean houseBean;//预约看房信息

    NiceSpinner niceSpinner;//代理公司选择框

    List<Company> companyList;//代理公司列表

    TextView moneyView;

    View mobileContainer;

    SimpleBackActivity simpleBackActivity;

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // The cast requires the host to be a SimpleBackActivity; its title bar is used here and
        // its onBackPressed closes the screen after a successful submit.
        simpleBackActivity = (SimpleBackActivity) getActivity();
        // The title changes only when an info bean exists and its type is not "5"; otherwise the
        // title is left unchanged.
        if (AppContext.getInfoBean() != null && !AppContext.getInfoBean().getType().equals("5"))
            simpleBackActivity.mTitleBar.setTitle("客户报备");
        // Building the picker here lets the ll_selcettime click in onClick show it without further
        // setup.
        initTimePick();
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Both values come from the keys "bean" and "relation_list". houseBean must be present,
        // since initData and seeHouse call its getters without a null check.
        houseBean = (HouseBean) bundle.getSerializable("bean");
        companyList = (List<Company>) bundle.getSerializable("relation_list");
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(houseBean.getName()))
            et_housename.setText(houseBean.getName());
        List<String> dataset = new LinkedList<>();
        // With no companies the spinner gets no data, so companyId stays null and the report is
        // sent without a company.
        if (null != companyList && companyList.size() > 0) {
            // The blank entry at index 0 stands for "no company", so spinner position p maps to
            // companyList index p - 1; choosing position 2 reads companyList.get(1).
            dataset.add("");
            for (Company company : companyList) {
                String companyStr = company.getCompany();
                // A null name becomes a single space so every company still takes one entry and
                // positions stay aligned with companyList.
                if (companyStr == null)
                    companyStr = " ";
                dataset.add(companyStr);
            }
            niceSpinner.attachDataSource(dataset);
            // Starting on the blank entry means no company is chosen until the user picks one.
            niceSpinner.setSelectedIndex(0);
            niceSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
                @Override
                public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                    Log.d("GYY", " **************** 选择 *****************" + position + parent.getItemAtPosition(position));
                    if (position == 0) {
                        moneyView.setText("");
                        mobileContainer.setVisibility(View.GONE);
                        companyId = null;
                    } else {
                        // The brokerage text and the mobile container appear only for a VIP user;
                        // others see empty text even though companyId is still set.
                        if (AppContext.getInfoBean() != null && AppContext.getInfoBean().getIsVip()) {
                            moneyView.setText(companyList.get(position - 1).getBrokerage());
                            mobileContainer.setVisibility(View.VISIBLE);
                        } else {
                            moneyView.setText("");
                            mobileContainer.setVisibility(View.GONE);
                        }
                        companyId = companyList.get(position - 1).getId();
                    }
                }
            });
        }

    }

    /**
     * Null means no company is chosen; the value is passed as is to saveCustomerReport.
     */
    Integer companyId = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seehouse;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_sure:
                // Checks run in this order and stop at the first failure with a toast, so seeHouse
                // runs only for a logged-in user with house, name, a phone passing
                // StringUtil.isPhone, and a time.
                if (TextUtils.isEmpty(AppContext.getToken())) {
                    AppToast.showToast(getContext(), "请登录后操作", "");
                    return;
                }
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
                if (!StringUtil.isPhone(et_planContract.getText().toString())) {
                    AppToast.showToast(mContext, "请输入正确格式的电话", "");
                    return;
                }
                if (StringUtil.isNull(et_plantime)) {
                    AppToast.showToast(mContext, "请选择看房时间", "");
                    return;
                }
                seeHouse();
                break;
            case R.id.ll_selcettime:
                // The chosen time arrives later in onDateSet, not here.
                mDialogAll.show(getFragmentManager(), "all");
                break;
            case R.id.tv_money:
                // The dialog shows moneyView's current text, which is empty unless a VIP user has
                // picked a company.
                AlertDialog dialog = new AlertDialog(mContext).builder().setTitle("佣金").setMsg(moneyView.getText().toString()).setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                dialog.show();
                break;
        }
    }

    private LoadingDialog loadingDialog;

    /**
     * Sends the house id, the name from et_planAddress, the phone, the time text, the remark and
     * companyId, all read at the moment of the call.
     */
    public void seeHouse() {
        // Kept in a field so both response callbacks can dismiss it.
        loadingDialog = IosDialogHelper.showLoadingDialog(mContext, "提交中...");
        Api.saveCustomerReport(new ResponseHandler(mContext, true) {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("客户报备：" + responseString);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("客户报备：" + responseString);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Only code 0 shows the success dialog, whose button leaves the screen through
                // onBackPressed; any other code just closes the loading dialog here.
                if (baseBean.getCode() == 0) {
                    IosDialogHelper.showOneButton(mContext, "提交成功，等待确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            simpleBackActivity.onBackPressed();
                        }
                    });
                }
            }
        }, houseBean.getId(), et_planAddress.getText().toString(), et_planContract.getText().toString(), et_plantime.getText().toString(),
                et_beizhu.getText().toString(), companyId);
    }


    private TimePickerDialog mDialogAll;

    private void initTimePick() {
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
        // The formatted text, not the millisecond value, is what seeHouse later submits as the
        // viewing time.
        et_plantime.setText(StringUtil.getdateHHMMSS(millseconds));
    }

}
