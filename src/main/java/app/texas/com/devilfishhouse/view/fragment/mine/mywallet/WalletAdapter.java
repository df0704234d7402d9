/*
 * Adapter for the wallet record list: onCreateViewHolder inflates one item_wallet row, and
 * ViewHolder looks up that row's three text views once. onBindViewHolder then fills them from the
 * item at that position in mItems, adding the unit suffix to the amount.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.mywallet;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.mine.WalletItemBean;

import com.garrolor.adapter.BaseAdapter;

public class WalletAdapter extends BaseAdapter<WalletItemBean, WalletAdapter.ViewHolder> {
    public WalletAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView itself.
        return new ViewHolder(mInflater.inflate(R.layout.item_wallet, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tv_money.setText(mItems.get(position).getMoney()+"元");
        holder.tv_createTime.setText(mItems.get(position).getCreateTime());
        holder.tv_des.setText(mItems.get(position).getDes());
        // The money string is parsed as a number to pick the colour: "-20.00" is below zero and
        // shows green, while "20.00" or "0" shows red.
        if(Double.valueOf(mItems.get(position).getMoney())<0){
            holder.tv_money.setTextColor(Color.GREEN);
        }else{
            holder.tv_money.setTextColor(Color.RED);
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_createTime;
        private TextView tv_money;
        private TextView tv_des;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_createTime = (TextView) itemView.findViewById(R.id.tv_createTime);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_des = (TextView) itemView.findViewById(R.id.tv_des);

        }
    }
}
