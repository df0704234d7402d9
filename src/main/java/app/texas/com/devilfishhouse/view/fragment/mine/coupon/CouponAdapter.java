/*
 * Binds a list of CouponBean items into rows inflated from item_coupon. Each row shows the
 * coupon's name, end time, amount, estate name and a usage label. Each ViewHolder looks up its
 * views once, when it is created. Its tv_des view opens a CouponDialog through the adapter's
 * context, so that context must be an AppCompatActivity.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.coupon;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.mine.CouponBean;
import app.texas.com.devilfishhouse.widget.CouponDialog;

import com.garrolor.adapter.BaseAdapter;

public class CouponAdapter extends BaseAdapter<CouponBean,CouponAdapter.ViewHolder>{

    public CouponAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves adding the row to RecyclerView.
        return new ViewHolder(mInflater.inflate(R.layout.item_coupon,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.tv_couponName.setText(mItems.get(position).getCouponName());
        holder.tv_endTime.setText(mItems.get(position).getEndTime());
        // The amount is joined to the currency sign by string concatenation, so the value appears
        // in its own toString form with no rounding or padding.
        holder.tv_couponMoney.setText("¥"+mItems.get(position).getAmt());
        holder.tv_couponHouse.setText(mItems.get(position).getEstateName());
        // Only an isUse value of exactly 1 selects the first label; any other value, including 0,
        // gets the second.
        if (mItems.get(position).getIsUse() == 1) {
            holder.tv_hint.setText("未使用");
        }else {
            holder.tv_hint.setText("已使用");
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_couponName,tv_couponHouse,tv_endTime,tv_couponMoney,tv_hint,tv_des;
        private ImageView iv_guoqi,iv_itemIcon;

        public ViewHolder(View view) {
            super(view);


            iv_guoqi = (ImageView) view.findViewById(R.id.iv_guoqi);
            iv_itemIcon = (ImageView) view.findViewById(R.id.iv_itemIcon);
            tv_couponName = (TextView) view.findViewById(R.id.tv_couponName);
            tv_couponHouse = (TextView) view.findViewById(R.id.tv_couponHouse);
            tv_endTime = (TextView) view.findViewById(R.id.tv_endTime);
            tv_couponMoney = (TextView) view.findViewById(R.id.tv_couponMoney);
            tv_hint = (TextView) view.findViewById(R.id.tv_hint);
            tv_des = (TextView) view.findViewById(R.id.tv_des);

            // The listener is attached once per holder, not on every bind, and it ignores the
            // row's position, so every row opens the same dialog. The cast throws
            // ClassCastException if the adapter was built with a context that is not an
            // AppCompatActivity.
            tv_des.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CouponDialog().show(((AppCompatActivity)mContext).getSupportFragmentManager(),"");
                }
            });


        }
    }
}
