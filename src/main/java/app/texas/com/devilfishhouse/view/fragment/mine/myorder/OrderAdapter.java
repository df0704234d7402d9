/*
 * Binds OrderBean rows into the item_order layout. Each row shows the creation date formatted by
 * StringUtil.getdateYYYMMDD, followed by halls, demand, area, total price and remark, each with a
 * fixed label prefix. Each holder looks up its six TextViews once, so a bind only sets text.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.myorder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.mine.OrderBean;

import com.garrolor.adapter.BaseAdapter;
import com.garrolor.utils.StringUtil;

public class OrderAdapter extends BaseAdapter<OrderBean,OrderAdapter.ViewHolder> {


    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_order,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.tv_createTime.setText(StringUtil.getdateYYYMMDD(mItems.get(position).getCreateTime()));
        holder.tv_itemName.setText("小区："+mItems.get(position).getHalls());
        holder.tv_orderType.setText(mItems.get(position).getDemand());
        holder.tv_itemArea.setText("面积："+mItems.get(position).getArea());
        // Concatenation puts the price's string form between the label and the fixed unit suffix.
        holder.tv_item_price.setText("总价："+mItems.get(position).getTotalPrice()+"万元");
        holder.tv_remak.setText("备注："+mItems.get(position).getRemark());

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_createTime,tv_itemName,tv_item_price,tv_itemArea,tv_orderType,tv_remak;

        public ViewHolder(View view) {
            super(view);

            tv_createTime = (TextView) view.findViewById(R.id.tv_createTime);
            tv_itemName = (TextView) view.findViewById(R.id.tv_itemName);
            tv_item_price = (TextView) view.findViewById(R.id.tv_item_price);
            tv_itemArea = (TextView) view.findViewById(R.id.tv_itemArea);
            tv_orderType = (TextView) view.findViewById(R.id.tv_orderType);
            tv_remak = (TextView) view.findViewById(R.id.tv_remak);

        }
    }
}
