/*
 * Builds the member purchase page: the user's name or membership end date, a membership badge, a
 * two-column grid of fee plans and a grid of promoter names. initView binds the views, styles the
 * host title bar and attaches both adapters to empty lists. initData asks /api/ifVip whether the
 * user is already a member and greys out buying if so. Every onResume fetches membership details,
 * fee plans and promoters again. The chosen plan is stored as each fee item's select flag and is
 * copied into currentPosition while rows are drawn, and onClick reads that position to send the
 * plan to the payment page.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.vip_buy;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.ApiHttpClient;
import app.texas.com.devilfishhouse.http.Beans.PromotersBean;
import app.texas.com.devilfishhouse.http.Beans.VipFeeBean;
import app.texas.com.devilfishhouse.http.Beans.VipFeeItemBean;
import app.texas.com.devilfishhouse.http.Beans.VipInfoBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseDataBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.Utils;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;
import app.texas.com.devilfishhouse.weight.MyGridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.garrolor.fragment.BaseFragment;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 *会员中心
 */

public class VipBuyCenterFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.tv_nickName)
     TextView tv_nickName;

    @BindView(R.id.iv_vipInfo)
    ImageView iv_vipInfo;

    @BindView(R.id.vip_month)
    MyGridView vip_month;

    @BindView(R.id.bt_buyVip)
    Button bt_buyVip;

    @BindView(R.id.tv_vipquanxian)
    TextView tv_vipquanxian;

    @BindView(R.id.tv_buyone)
    TextView tv_buyone;

    @BindView(R.id.grid_promoters)
    MyGridView grid_promoters;

    @BindView(R.id.tv_des)
    TextView tv_des;

    @BindView(R.id.vip_use_info)
    TextView vipUseInfo;

    /**
     * Shared with promoterAdapter; getPromoters only clears and refills it in place, so the
     * adapter's reference stays valid.
     */
    List<PromotersBean> promotersBeanList;

    /**
     * MyGridViewAdapter reads this field on every call, so getFee can put the server's list in its
     * place and the grid follows it.
     */
    private List<VipFeeItemBean> feeList;

    /**
     * Base description from the fee response. setDes always builds tv_des from this field, not
     * from the view's current text, so drawing rows again never stacks suffixes.
     */
    private String des="";

    /**
     * Set from the fee response. It chooses how each plan row is labelled and whether a buy click
     * sends the discount price or the full fee.
     */
    private boolean isOpenDiscount;//是否开启折扣

    PromoterAdapter promoterAdapter;

    /**
     * Starts true, so buying works until /api/ifVip reports that the user is already a member.
     */
    private boolean canBuy = true;//是否可以进行购买

    SimpleBackActivity simpleBackActivity;

    @Override
    protected void initView(View rootView) {

        ButterKnife.bind(this, rootView);


        // Requires the host activity to be SimpleBackActivity; any other host makes this cast
        // throw ClassCastException.
        simpleBackActivity = (SimpleBackActivity) getActivity();

        simpleBackActivity.mTitleBar.setBackGroundColor(R.color.main_background);
        simpleBackActivity.mTitleBar.setBackIcon(R.mipmap.iv_back);
        simpleBackActivity.mTitleBar.setTitleColor(R.color.color_text_FF888888);

        if (AppContext.getInfoBean()!=null && !TextUtils.isEmpty(AppContext.getInfoBean().getNickname())){
            tv_nickName.setText(AppContext.getInfoBean().getNickname());
        }


        promotersBeanList = new ArrayList<>();
        promoterAdapter = new PromoterAdapter(mContext, promotersBeanList);
        grid_promoters.setAdapter(promoterAdapter);

        feeList = new ArrayList<>();

        // Two plans per row; the adapter draws nothing until getFee fills feeList.
        vip_month.setNumColumns(2);
        vip_month.setAdapter(new MyGridViewAdapter());


    }

    @Override
    protected void initData() {
        ApiHttpClient.post("/api/ifVip", new RequestParams(), new ResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("vip信息获取2：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);

                WLogger.log("vip信息获取2：" + responseString);

                Gson gson = AppOperator.createGson();
                BaseDataBean<VipInfoBean> vipInfoBeanBaseDataBean = gson.fromJson(responseString
                        , new TypeToken<BaseDataBean<VipInfoBean>>() {
                        }.getType());

                // Membership state is applied only when baseBean reports code 0 and data is
                // present. isVip 1 turns buying off and greys both buy views; any other value
                // turns it on and restores the vip_bt background.
                if (baseBean.getCode()==0){
                    VipInfoBean vipInfo = vipInfoBeanBaseDataBean.getData();
                    if (vipInfo != null) {
                        //1是vip 0不是vip
                        if (vipInfo.getIsVip() == 1) {

                            canBuy = false;
                            bt_buyVip.setBackgroundResource(R.drawable.shape_vip_bt_grey);
                            tv_buyone.setBackgroundResource(R.drawable.shape_vip_bt_grey);

                        } else {
                            canBuy = true;
                            bt_buyVip.setBackgroundResource(R.mipmap.vip_bt);
                            tv_buyone.setBackgroundResource(R.mipmap.vip_bt);
                        }
                    }
                }





            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so membership info, fee plans and promoters are all requested
        // again each time the page returns to the front.
        Api.getVipInfo(new ResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);

                WLogger.log("vip信息获取："+responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);

                WLogger.log("vip信息获取："+responseString);

                Gson gson = AppOperator.createGson();
                BaseDataBean<VipInfoBean> vipInfoBeanBaseDataBean = gson.fromJson(responseString
                        , new TypeToken<BaseDataBean<VipInfoBean>>() {
                        }.getType());

                VipInfoBean vipInfo = vipInfoBeanBaseDataBean.getData();

                if (vipInfo!=null){

                    String endTest = vipInfo.getEndDate();

                    // Replaces the nickname set in initView. It happens whenever data exists,
                    // before and regardless of the code check below.
                    tv_nickName.setText("截止到" + endTest);

                    // The badge changes only on code 0: isVip 0 shows vip_false and any other
                    // value shows vip_true.
                    if (baseBean.getCode()==0){

                        //1是vip 0不是vip
                        if (vipInfo.getIsVip()==0){
                            iv_vipInfo.setImageResource(R.mipmap.vip_false);
                        }else {
                            iv_vipInfo.setImageResource(R.mipmap.vip_true);
                        }
                    }




                }

            }
        });


        // Sent right after the info request without waiting for it. The three responses may arrive
        // in any order, and each one updates different views.
        getFee();
        getPromoters();
    }



    /**
     * 获取充值的费用
     */
    public void getFee(){

        Api.getVipFee(new ResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("vip支付类型获取：" + responseString);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("vip支付类型获取：" + responseString);

                Gson gson = AppOperator.createGson();
                VipFeeBean vipFeeBean = gson.fromJson(responseString, new TypeToken<VipFeeBean>() {
                }.getType());

                // On code 0 the old plans are dropped. If data is null the list stays empty, the
                // grid shows no rows, and the buy click does nothing because it needs at least one
                // plan.
                if (vipFeeBean.getCode() == 0) {

                    des = vipFeeBean.getDes();
                    tv_des.setText(des);

                    // Read by the plan rows and by onClick, so it has to be set before the grid is
                    // redrawn below.
                    isOpenDiscount = vipFeeBean.isOpenDiscount();

                    feeList.clear();

                    if (vipFeeBean.getData() != null) {
                        feeList = vipFeeBean.getData();
                        if (feeList.size()>0){
                            // Preselects the first plan, which matches currentPosition's starting
                            // value of 0 when the grid draws.
                            feeList.get(0).setSelect(true);
                        }
                    }

                    // A new adapter is set instead of calling notify, so the grid reads feeList
                    // again, including a list that replaced the old one.
                    vip_month.setAdapter(new MyGridViewAdapter());
                }
            }
        });


    }


    /**
     * 获取扫码用户列表
     */
    private void getPromoters() {
        ApiHttpClient.post("/api/getPromoters", new RequestParams(), new ResponseHandler() {


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);

                WLogger.log("扫码用户：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);

                WLogger.log("扫码用户：" + responseString);


                Gson gson = AppOperator.createGson();
                BaseDataBean<List<PromotersBean>> dataBean = gson.fromJson(responseString, new TypeToken<BaseDataBean<List<PromotersBean>>>() {
                }.getType());

                // Promoters change only on code 0 with a non-null list; an empty or failed reply
                // leaves the earlier names on screen.
                if (baseBean.getCode()==0){
                    List<PromotersBean> promoterList = dataBean.getData();
                    if (dataBean.getData() != null) {

                        if (promoterList != null) {

                            promotersBeanList.clear();
                            promotersBeanList.addAll(promoterList);

                            promoterAdapter.notifyDataSetChanged();
                        }
                    }
                }



            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_buyVip://提交充值


                // When the user is already a member, clicking buy has no effect.
                if (!canBuy) {
                    return;
                }

                if (feeList.size() > 0) {
                    Bundle bundle = new Bundle();
                    // money is the plan's discount price when isOpenDiscount is true and its full
                    // fee otherwise, both passed as the server's strings. The other extras come
                    // from the same plan at currentPosition.
                    bundle.putString("money", isOpenDiscount ? feeList.get(currentPosition).getDiscountPrice() : feeList.get(currentPosition).getFee());
                    bundle.putString("ordername",feeList.get(currentPosition).getPayText());
                    bundle.putInt("vipMonth",feeList.get(currentPosition).getMonth());
                    bundle.putBoolean("isDisc",isOpenDiscount);
                    bundle.putString("refereeReward",feeList.get(currentPosition).getRefereeReward());
                    UiHelper.shoSimpleBack(mContext, SimpleBackPage.PAYSELECT, bundle);
                }

                break;
            // Both activity texts open the share page. They have no fields here and are connected
            // only by the binding class.
            case R.id.tv_activity_content:
            case R.id.tv_activity_title:
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.SHARE, null);

                break;
                case R.id.vip_use_info:
                    // Opens the membership-usage page with no arguments.
                    UiHelper.shoSimpleBack(mContext, SimpleBackPage.VIPUSEINFO, null);

                break;
        }
    }

    /**
     * Index of the chosen plan. MyGridViewAdapter.getView writes it when it draws the row whose
     * select flag is set.
     */
    private int currentPosition = 0;


    /**
     * Does nothing while des is empty, so no suffix is shown unless there is a base description.
     */
    private void setDes(String des1) {
        if (!TextUtils.isEmpty(des)) {
            tv_des.setText(des + des1);
        }
    }




    /**
     * Draws the plan rows from feeList and writes back both the items' select flags and
     * currentPosition.
     */
    private class MyGridViewAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            // Guards against feeList being null, which can happen if getFee stores a null list
            // from the server.
            if (feeList == null) {
                return 0;
            }
            return feeList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // The holder is created only for a new row. The strikethrough paint flag is set once
            // here and stays on the row when it is recycled.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_month, null, false);
                viewHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
                viewHolder.tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The radio button is looked up on every call, including for recycled rows.
            viewHolder.rb_checkMonth = (RadioButton) convertView.findViewById(R.id.rb_checkMonth);





            // Labels: with discount off, the radio shows payText and tv_money is hidden; with
            // discount on and no discountText, the same; with discount on and a discountText, the
            // radio shows discountText and tv_money shows payText struck through.
            if (isOpenDiscount) {//开启了折扣

                //折扣文字为空时只显示PayText，否则显示折扣文字并划掉原价
                if (TextUtils.isEmpty(feeList.get(position).getDiscountText())) {//没有折扣
                    //显示  PayText的内容
                    viewHolder.tv_money.setVisibility(View.GONE);
                    viewHolder.rb_checkMonth.setText(feeList.get(position).getPayText());

                } else {
                    viewHolder.tv_money.setVisibility(View.VISIBLE);
                    viewHolder.tv_money.setText(feeList.get(position).getPayText());
                    viewHolder.rb_checkMonth.setText(feeList.get(position).getDiscountText());
                }


            } else {
                viewHolder.tv_money.setVisibility(View.GONE);
                viewHolder.rb_checkMonth.setText(feeList.get(position).getPayText());
            }


            // Drawing the selected row updates currentPosition and appends to tv_des the result of
            // Utils.doubleReduce on the plan's fee and discount price (each parsed with
            // Utils.getDouble), followed by 元.
            if (feeList.get(position).isSelect()) {
                viewHolder.rb_checkMonth.setChecked(true);
                currentPosition = position;
                setDes(" " + Utils.doubleReduce(Utils.getDouble(feeList.get(currentPosition).getFee())
                        ,Utils.getDouble(feeList.get(currentPosition).getDiscountPrice()))+ "元");
            } else {
                viewHolder.rb_checkMonth.setChecked(false);
            }

            // Set again for each row drawn, always from the plan at currentPosition.
            tv_buyone.setText(feeList.get(currentPosition).getFee() + "元充值会员");

            viewHolder.rb_checkMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: selection is at 0 and row 2 is tapped, so row 2 is flagged, row 0
                    // is cleared, the grid redraws, and drawing row 2 moves currentPosition to 2.
                    // Tapping the row already chosen just keeps its flag.
                    if (currentPosition != position) {
                        feeList.get(position).setSelect(true);
                        feeList.get(currentPosition).setSelect(false);
                    } else {
                        feeList.get(position).setSelect(true);
                    }
                    MyGridViewAdapter.this.notifyDataSetChanged();
                }
            });


            return convertView;
        }

        class ViewHolder {
            RadioButton rb_checkMonth;
            TextView tv_money;
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound by the binding class, or binding fails.
        return R.layout.fragment_vip_buy_center;
    }



}
