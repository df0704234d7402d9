/*
 * Renders HouseBean entries as rows of the agent's house list: onCreateViewHolder inflates
 * item_brokehouse, the ViewHolder looks up its eight TextViews once, and onBindViewHolder copies
 * the bean at the given position from mItems into them, adding units and labels.
 */
package app.texas.com.devilfishhouse.view.fragment.home.nearby;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.HouseBean;

import com.garrolor.adapter.BaseAdapter;

public class BrokeHouseAdapter extends BaseAdapter<HouseBean, BrokeHouseAdapter.ViewHolder> {
    public BrokeHouseAdapter(Context context) {
        super(context);
    }

    /**
     * 创建ViewHolder。
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_brokehouse, parent, false));
    }

    /**
     * 数据和View绑定。
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_housename.setText(mItems.get(position).getTitle());
        holder.tv_housetype.setText(mItems.get(position).getHouse_type());
        holder.tv_household.setText(mItems.get(position).getHousehold());
        // Area gets a 平 suffix and floor a 楼 suffix through plain string concatenation of the bean
        // values.
        holder.tv_housearea.setText(mItems.get(position).getArea()+"平");
        // Price is divided by 10000.0 and shown with a 万元 suffix, so 1250000 becomes "125.0万元";
        // the floating-point divisor keeps the fraction, so 985000 shows as "98.5万元".
        holder.tv_housePrice.setText(mItems.get(position).getPrice()/10000.0+"万元");
        holder.tv_housefloor.setText(mItems.get(position).getFloor()+"楼");
        // The remark line is filled from the decoration field.
        holder.tv_remak.setText("备注："+mItems.get(position).getDecoration());
        holder.tv_phone.setText("电话："+mItems.get(position).getMobile());
    }



    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素。
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_housename,tv_housetype,tv_household,tv_housearea,tv_housePrice,tv_housefloor,tv_remak,tv_phone;
        public ViewHolder(View view) {
            super(view);
            tv_housename=view.findViewById(R.id.tv_housename);
            tv_housetype=view.findViewById(R.id.tv_housetype);
            tv_housearea=view.findViewById(R.id.tv_housearea);
            tv_household=view.findViewById(R.id.tv_household);
            tv_housePrice=view.findViewById(R.id.tv_housePrice);
            tv_housefloor=view.findViewById(R.id.tv_housefloor);
            tv_remak=view.findViewById(R.id.tv_remak);
            tv_phone=view.findViewById(R.id.tv_phone);
        }
    }
}
