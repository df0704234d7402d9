/*
 * Binds FinancialBean items to rows of the item_financial layout for the financial product list.
 * Each row shows the item's picture loaded from the network, its name as the title and its summary
 * as body text. Rows come from the base class's mItems, indexed by adapter position.
 */
package app.texas.com.devilfishhouse.view.fragment.home.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.home.FinancialBean;

import com.garrolor.adapter.BaseAdapter;

public class FinancialListAdapter extends BaseAdapter<FinancialBean,FinancialListAdapter.ViewHolder> {

    public FinancialListAdapter(Context context){
        super(context);
    }
    @Override
    public FinancialListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  new FinancialListAdapter.ViewHolder(mInflater.inflate(R.layout.item_financial,parent,false));
    }

    @Override
    public void onBindViewHolder(FinancialListAdapter.ViewHolder holder, int position) {
        // The picture is fetched by the base class's setImageFromNet, using the value returned by
        // getPic.
        setImageFromNet(holder.iv_itemIcon,mItems.get(position).getPic());
        holder.tv_itemContext.setText(mItems.get(position).getSummary());
        holder.tv_itemTitle.setText(mItems.get(position).getName());
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView iv_itemIcon;
        private TextView tv_itemTitle,tv_itemContext;
        /**
         * Views are looked up once when the holder is created, so onBindViewHolder only sets their
         * contents.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            iv_itemIcon = itemView.findViewById(R.id.iv_item_icon);
            tv_itemTitle = itemView.findViewById(R.id.tv_itemName);
            tv_itemContext = itemView.findViewById(R.id.tv_item_content);
        }
    }

}
