/*
 * Binds a list of BaobeiBean items into item_baobei rows for a RecyclerView. The item's flag and
 * the adapter-wide islpfzr setting decide which status icon, buttons, reason line and repeat
 * marker each row shows. When islpfzr is "1" and an item's flag is 2, both buttons become
 * clickable and report the row position through WuXiaoClick; other cases only display a status.
 * The edit icon opens EditDialog with the current remark, and the dialog's result goes to remark.
 * remark posts it to the server and, on code 0, writes it into the same bean and refreshes the
 * list.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.baobei;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.ApiHttpClient;
import app.texas.com.devilfishhouse.http.Beans.BaobeiBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.JsonUtils;
import app.texas.com.devilfishhouse.view.fragment.mine.subordinates.EditDialog;

import com.loopj.android.http.RequestParams;
import com.garrolor.adapter.BaseAdapter;

import cz.msebera.android.httpclient.Header;

public class BaoBeiAdapter extends BaseAdapter<BaobeiBean, BaoBeiAdapter.ViewHolder> {

    /**
     * Adapter-wide switch, read on every bind and again at click time; only the exact string "1"
     * enables the clickable layout. Rows already drawn change their look only after they are
     * rebound.
     */
    private String islpfzr;

    public String getIslpfzr() {
        return islpfzr;
    }

    public void setIslpfzr(String islpfzr) {
        this.islpfzr = islpfzr;
    }

    /**
     * Receives row positions from the two buttons; when it is null, the clicks do nothing.
     */
    private WuXiaoClick wuXiaoClick;
    /**
     * Used only to show EditDialog from a row's edit icon.
     */
    private FragmentManager childFragmentManager;

    public WuXiaoClick getWuXiaoClick() {
        return wuXiaoClick;
    }

    public void setWuXiaoClick(WuXiaoClick wuXiaoClick) {
        this.wuXiaoClick = wuXiaoClick;
    }

    public BaoBeiAdapter(Context context, FragmentManager fragmentChildManager) {
        super(context);
        this.childFragmentManager = fragmentChildManager;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so RecyclerView adds the row to the list itself.
        return new ViewHolder(mInflater.inflate(R.layout.item_baobei, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A null item binds nothing, so a recycled holder keeps the texts and visibility of
        // whatever row it showed before.
        if (mItems.get(position) != null) {
            holder.tv_customername.setText("客户：" + mItems.get(position).getCustomerName());
            holder.tv_customerPhone.setText(mItems.get(position).getCustomerPhone());
            holder.tv_houseName.setText(mItems.get(position).getEstateName());
            holder.tv_seeTime.setText("看房时间：" + mItems.get(position).getSeeHouseTime());
            holder.tv_time.setText("时间：" + mItems.get(position).getCreateTime());
            holder.tv_beizhu.setText("备         注：" + mItems.get(position).getRemark());
            // The listener captures position at bind time and looks the item up again when the
            // dialog closes, so it acts on whichever item sits at that index then.
            holder.iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditDialog editDialog = new EditDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("name", mItems.get(position).getRemark());
                    editDialog.setArguments(bundle);
                    editDialog.setDismissListener(new EditDialog.DismissListener() {
                        @Override
                        public void dismiss(String value) {
                            // This refresh redraws before the server answers, so the old remark
                            // stays visible until the success path in remark stores the new one
                            // and refreshes again.
                            remark(value, mItems.get(position));
                            notifyDataSetChanged();
                        }
                    });
                    editDialog.show(childFragmentManager, "edit_dialog");
                }
            });
            holder.tv_baobeiName.setText("预   约  人：" + mItems.get(position).getUsername());
            holder.tv_baobeiPHone.setText("电         话：" + mItems.get(position).getMobile());
            // When the store name is null or empty, the line is hidden with GONE, so it takes no
            // space.
            if (!TextUtils.isEmpty(mItems.get(position).getMdName())) {
                holder.tv_storeName.setVisibility(View.VISIBLE);
                holder.tv_storeName.setText("所属门店：" + mItems.get(position).getMdName());
            } else {
                holder.tv_storeName.setVisibility(View.GONE);
            }
            // The VIP badge shows only when isVip is exactly 1; any other value hides it.
            if (mItems.get(position).getIsVip() == 1) {
                holder.iv_baobeiVip.setVisibility(View.VISIBLE);
            } else {
                holder.iv_baobeiVip.setVisibility(View.GONE);
            }
            holder.tv_channel_name.setText("渠   道  商：" + mItems.get(position).getChannelName());
            holder.tv_channel_phone.setText("电         话：" + mItems.get(position).getChannelMobile());
            if (mItems.get(position).getChannelVip() == 1) {
                holder.iv_channel_vip.setVisibility(View.VISIBLE);
            } else {
                holder.iv_channel_vip.setVisibility(View.GONE);
            }
            // An exact match on "1" turns on the reason line, the repeat marker and, for flag 2,
            // the clickable buttons. Every other value, null included, takes the read-only branch
            // below.
            if (!TextUtils.isEmpty(islpfzr) && islpfzr.equals("1")) {
                holder.tv_reason.setVisibility(View.VISIBLE);
                holder.tv_reason.setText("原         因：" + mItems.get(position).getFlagremark());
                // Flag 2 shows both buttons with listeners. Flag 0 shows only iv_wuxiao and flag 1
                // only iv_youxiao, and each removes the visible button's listener so that a holder
                // recycled from a flag-2 row stops reporting clicks on it.
                if (mItems.get(position).getFlag() == 2) {
                    holder.iv_icon.setImageResource(R.mipmap.baobei_true);
                    holder.iv_wuxiao.setVisibility(View.VISIBLE);
                    holder.iv_wuxiao.setBackground(mContext.getResources().getDrawable(R.drawable.wuxiao_true_bg));
                    holder.iv_wuxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checked again at click time, because islpfzr may have been changed
                            // through setIslpfzr after this row was bound.
                            if (!TextUtils.isEmpty(islpfzr) && islpfzr.equals("1")) {
                                if (wuXiaoClick != null) {
                                    wuXiaoClick.wuxiaoclick(position);
                                }
                            }
                        }
                    });
                    holder.iv_youxiao.setVisibility(View.VISIBLE);
                    holder.iv_youxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(islpfzr) && islpfzr.equals("1")) {
                                if (wuXiaoClick != null) {
                                    wuXiaoClick.youxiaoclick(position);
                                }
                            }
                        }
                    });
                } else if (mItems.get(position).getFlag() == 0) {
                    holder.iv_wuxiao.setOnClickListener(null);
                    holder.iv_youxiao.setVisibility(View.GONE);
                    holder.iv_wuxiao.setVisibility(View.VISIBLE);
                    holder.iv_icon.setImageResource(R.mipmap.baobei_false);
                    holder.iv_wuxiao.setBackground(mContext.getResources().getDrawable(R.drawable.wuxiao_false_bg));
                    holder.iv_wuxiao.setTextColor(mContext.getResources().getColor(R.color.color_text_FF333333));
                } else if (mItems.get(position).getFlag() == 1) {
                    holder.iv_icon.setImageResource(R.mipmap.baobei_true);
                    holder.iv_wuxiao.setVisibility(View.GONE);
                    holder.iv_youxiao.setVisibility(View.VISIBLE);
                    holder.iv_youxiao.setBackground(mContext.getResources().getDrawable(R.drawable.youxiao_false_bg));
                    holder.iv_youxiao.setTextColor(mContext.getResources().getColor(R.color.color_text_FF333333));
                    holder.iv_youxiao.setOnClickListener(null);
                }
                // INVISIBLE rather than GONE keeps the marker's space, so rows keep the same
                // layout whether or not the item is a repeat.
                if (mItems.get(position).getRepeatflag() == 1) {
                    holder.ll_congfu.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_congfu.setVisibility(View.INVISIBLE);
                }
            } else {
                // Read-only branch: first reset what a recycled holder might still show, then
                // reveal the reason only when flagremark has text.
                holder.tv_reason.setVisibility(View.GONE);
                holder.ll_congfu.setVisibility(View.INVISIBLE);
                holder.iv_wuxiao.setVisibility(View.GONE);
                holder.iv_youxiao.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mItems.get(position).getFlagremark())) {
                    holder.tv_reason.setVisibility(View.VISIBLE);
                    holder.tv_reason.setText("原         因：" + mItems.get(position).getFlagremark());
                }
                // Only flags 0 and 1 change the icon and button here, and this branch attaches no
                // listeners.
                if (mItems.get(position).getFlag() == 0) {
                    holder.iv_youxiao.setVisibility(View.GONE);
                    holder.iv_wuxiao.setVisibility(View.VISIBLE);
                    holder.iv_icon.setImageResource(R.mipmap.baobei_false);
                    holder.iv_wuxiao.setBackground(mContext.getResources().getDrawable(R.drawable.wuxiao_false_bg));
                    holder.iv_wuxiao.setTextColor(mContext.getResources().getColor(R.color.color_text_FF333333));
                } else if (mItems.get(position).getFlag() == 1) {
                    holder.iv_icon.setImageResource(R.mipmap.baobei_true);
                    holder.iv_wuxiao.setVisibility(View.GONE);
                    holder.iv_youxiao.setVisibility(View.VISIBLE);
                    holder.iv_youxiao.setBackground(mContext.getResources().getDrawable(R.drawable.youxiao_false_bg));
                    holder.iv_youxiao.setTextColor(mContext.getResources().getColor(R.color.color_text_FF333333));
                }
            }
        }
    }

    /**
     * Posts id and note to /api/changeReportNote. The bean is the instance held in mItems, so
     * setting its remark on code 0 updates the list in place. Otherwise a toast shows the server's
     * message, or a generic error with the code when the message is null. Transport failures get
     * only the base handler's handling.
     */
    private void remark(final String remark, final BaobeiBean baobeiBean) {
        RequestParams params = new RequestParams();
        params.put("id", baobeiBean.getId());
        params.put("note", remark);
        ApiHttpClient.post("/api/changeReportNote", params, new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                BaseBean bean = JsonUtils.fromJson(responseString, BaseBean.class);
                if (bean.getCode() == 0) {
                    baobeiBean.setRemark(remark);
                    notifyDataSetChanged();
                } else {
                    if (bean.getMsg() != null) {
                        Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(mContext, "服务器错误" + bean.getCode(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Callbacks for the two buttons of a flag-2 row; each receives the adapter position the row
     * was bound at.
     */
    interface WuXiaoClick {
        void wuxiaoclick(int position);

        void youxiaoclick(int position);
    }

    /**
     * Looks up every row view once, when the holder is created, so each bind only sets contents.
     * iv_wuxiao and iv_youxiao are TextViews, which is why the adapter can set their text colour.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_customername;
        private TextView tv_customerPhone;
        private TextView tv_houseName;
        private TextView tv_seeTime;
        private TextView tv_baobeiName;
        private TextView tv_baobeiPHone;
        private TextView iv_wuxiao;
        private TextView tv_time;
        private TextView tv_storeName;
        private TextView tv_beizhu;
        private LinearLayout ll_congfu;
        private ImageView iv_icon;
        private TextView iv_youxiao;
        private TextView tv_reason;
        private ImageView iv_baobeiVip;
        private ImageView iv_edit;
        private ImageView iv_channel_vip;
        private TextView tv_channel_name;
        private TextView tv_channel_phone;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_customername = (TextView) itemView.findViewById(R.id.tv_customername);
            tv_customerPhone = (TextView) itemView.findViewById(R.id.tv_customerPhone);
            tv_houseName = (TextView) itemView.findViewById(R.id.tv_houseName);
            tv_seeTime = (TextView) itemView.findViewById(R.id.tv_seeTime);
            tv_baobeiName = (TextView) itemView.findViewById(R.id.tv_baobeiName);
            tv_baobeiPHone = (TextView) itemView.findViewById(R.id.tv_baobeiPhone);
            iv_wuxiao = (TextView) itemView.findViewById(R.id.iv_wuxiao);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_storeName = (TextView) itemView.findViewById(R.id.tv_storeName);
            tv_beizhu = (TextView) itemView.findViewById(R.id.tv_beizhu);
            ll_congfu = (LinearLayout) itemView.findViewById(R.id.ll_congfu);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            iv_youxiao = (TextView) itemView.findViewById(R.id.iv_youxiao);
            tv_reason = (TextView) itemView.findViewById(R.id.tv_reason);
            iv_baobeiVip = (ImageView) itemView.findViewById(R.id.iv_baobeivip);
            iv_edit = (ImageView) itemView.findViewById(R.id.iv_edit);
            iv_channel_vip = (ImageView) itemView.findViewById(R.id.iv_channel_vip);
            tv_channel_name = (TextView) itemView.findViewById(R.id.tv_channel_name);
            tv_channel_phone = (TextView) itemView.findViewById(R.id.tv_channel_phone);
        }
    }
}
