/*
 * Shows the people who responded to one listing, one row per AffirmOrderBean. It reports two row
 * actions through AffirmClickListener: tapping the phone text asks to call, and tapping the
 * confirm text asks to create an order for that row. Rows without an order number show the confirm
 * view and the layout's default texts. Rows with an order number hide the confirm view and show
 * the number. Each holder keeps its layout's default texts so that a recycled row can be reset to
 * them.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.myorder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.mine.AffirmOrderBean;

import com.garrolor.adapter.BaseAdapter;

public class AffirmAdapter extends BaseAdapter<AffirmOrderBean, AffirmAdapter.HolderView> {

    /**
     * May be null; both click handlers check for null first, so taps do nothing until a listener
     * is set.
     */
    private AffirmAdapter.AffirmClickListener affirmClickListener;

    public AffirmClickListener getAffirmClickListener() {
        return affirmClickListener;
    }

    public void setAffirmClickListener(AffirmClickListener affirmClickListener) {
        this.affirmClickListener = affirmClickListener;
    }

    public AffirmAdapter(Context context) {
        super(context);
    }

    @Override
    public HolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolderView(mInflater.inflate(R.layout.item_affirm_order,parent,false));
    }

    @Override
    public void onBindViewHolder(final HolderView holder, final int position) {

        // When the creation time is null or empty, the view keeps whatever text it already holds.
        if (!TextUtils.isEmpty(mItems.get(position).getCreateTime())) {
            holder.tv_createTime.setText("抢单时间："+mItems.get(position).getCreateTime());
        }

        holder.tv_phone.setText(mItems.get(position).getMobile());
        // A new listener is made on each bind and captures that bind's position. The mobile number
        // is read from mItems when the tap happens, not when the row is bound.
        holder.tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (affirmClickListener != null) {
                    affirmClickListener.callPhone(mItems.get(position).getMobile());
                }
            }
        });

        holder.tv_username.setText(mItems.get(position).getUsername());
        holder.tv_info.setText("简介："+mItems.get(position).getIntro());



        //未生成订单
        if (TextUtils.isEmpty(mItems.get(position).getOrderNo())) {
            holder.tv_affirm.setVisibility(View.VISIBLE);
            // Restores the texts captured when the holder was created, because a recycled holder
            // may still show another row's order number and hint.
            holder.tv_orderNO.setText(holder.orderNoDefault);
            holder.tv_hint.setText(holder.hintDefault);
            holder.tv_affirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (affirmClickListener != null) {
                        affirmClickListener.affirmClick(position);
                    }
                }
            });

        }else {
            // Any confirm listener set by an earlier bind stays attached, but a GONE view cannot
            // be tapped.
            holder.tv_affirm.setVisibility(View.GONE);
            holder.tv_orderNO.setText("单号："+mItems.get(position).getOrderNo());
            holder.tv_hint.setText("服务人员：");
        }

    }



    public class HolderView extends RecyclerView.ViewHolder {

        private TextView tv_createTime,tv_username,tv_phone,tv_affirm,tv_orderNO,tv_hint,tv_info;
        private CharSequence orderNoDefault,hintDefault;

        public HolderView(View view) {
            super(view);
            tv_createTime = (TextView) view.findViewById(R.id.tv_createTime);
            tv_username = (TextView) view.findViewById(R.id.tv_username);
            tv_phone = (TextView) view.findViewById(R.id.tv_phone);
            tv_affirm = (TextView) view.findViewById(R.id.tv_affirm);
            tv_orderNO = (TextView) view.findViewById(R.id.tv_orderNO);
            tv_hint = (TextView) view.findViewById(R.id.tv_hint);
            tv_info = (TextView) view.findViewById(R.id.tv_info);
            // Read before any bind, so these are the texts the layout declares.
            orderNoDefault = tv_orderNO.getText();
            hintDefault = tv_hint.getText();

        }
    }

    /**
     * Implemented by the host fragment. affirmClick receives the adapter position, and callPhone
     * receives the raw mobile string.
     */
    public interface  AffirmClickListener{
        void affirmClick(int position);
        void callPhone(String phonr);
    }

}
