/*
 * Shows HouseBean items as hot-shop rows in a RecyclerView. Each row is inflated from
 * item_hot_shop and filled from the bean at its position with name, first picture and average
 * price. The listener registered through setItemClickListener is read at click time, so it can be
 * set or replaced after binding. It receives the position captured when the row was bound.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.HouseBean;

import com.garrolor.adapter.BaseAdapter;

public class HotShopRecycleViewAdapter extends BaseAdapter<HouseBean, HotShopRecycleViewAdapter.HotShopHolderView> {

    private OnMyRecycleViewItemClickListener itemClickListener;

    public HotShopRecycleViewAdapter(Context context) {
        super(context);
    }

    @Override
    public HotShopHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take the parent's layout params
        // without being added to it, since RecyclerView adds the row itself.
        return new HotShopHolderView(
                mInflater.inflate(R.layout.item_hot_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(final HotShopHolderView holder, final int position) {

        if (!mItems.isEmpty() && mItems.size() > 0) {
            // A new listener is set on every bind, replacing the one left from the holder's
            // previous item.
            holder.ll_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClickListener(position);
                    }
                }
            });

            holder.tv_item_content.setText(mItems.get(position).getName());
            // A pic value containing commas is treated as several URLs, and only the first is
            // loaded; for example, "a.jpg,b.jpg" shows a.jpg.
            if (mItems.get(position).getPic().contains(",")) {
                String[] url = mItems.get(position).getPic().split(",");
                setImageFromNet(holder.iv_hotshopIcon, url[0]);
            } else {
                setImageFromNet(holder.iv_hotshopIcon, mItems.get(position).getPic());
            }
            // Renders as 均价：<price>元/平, an average price per square metre label built around the
            // bean's price.
            holder.tv_item_price.setText("均价：" + mItems.get(position).getPrice() + "元/平");
        }
    }

    /**
     * 暴露接口
     * 声明接口类型
     */
    public void setItemClickListener(OnMyRecycleViewItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * Views are looked up once per holder. The row root is the ll_product_item view, cast to
     * RelativeLayout even though the field is named ll_parent.
     */
    class HotShopHolderView extends RecyclerView.ViewHolder {
        private ImageView iv_hotshopIcon;
        private RelativeLayout ll_parent;
        private TextView tv_item_content;
        private TextView tv_item_price;

        public HotShopHolderView(View view) {
            super(view);
            iv_hotshopIcon = (ImageView) view.findViewById(R.id.iv_hotshopIcon);
            ll_parent = (RelativeLayout) view.findViewById(R.id.ll_product_item);
            tv_item_content = (TextView) view.findViewById(R.id.tv_item_content);
            tv_item_price = (TextView) view.findViewById(R.id.tv_item_price);
        }
    }
}
