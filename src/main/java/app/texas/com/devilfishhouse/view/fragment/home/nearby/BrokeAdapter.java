/*
 * Binds a list of BrokeBean entries into RecyclerView rows: onCreateViewHolder inflates
 * item_broken for each new holder, the ViewHolder looks up its two TextViews once, and
 * onBindViewHolder fills them from the inherited mItems list by position.
 */
package app.texas.com.devilfishhouse.view.fragment.home.nearby;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.home.BrokeBean;

import com.garrolor.adapter.BaseAdapter;

public class BrokeAdapter extends BaseAdapter<BrokeBean, BrokeAdapter.ViewHolder> {
    public BrokeAdapter(Context context) {
        super(context);
    }

    /**
     * 创建ViewHolder。
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_broken, parent, false));
    }

    /**
     * 数据和View绑定。
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each row shows the bean's username and mobile behind fixed labels; position indexes
        // mItems directly, so it must stay below the item count the base adapter reports.
        holder.tv_username.setText("姓名："+mItems.get(position).getUsername());
        holder.tv_phone.setText("电话："+mItems.get(position).getMobile());
    }



    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素。
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_username,tv_phone;


        public ViewHolder(View view) {
            super(view);

            tv_phone=view.findViewById(R.id.tv_phone);
            tv_username=view.findViewById(R.id.tv_username);
        }
    }
}
