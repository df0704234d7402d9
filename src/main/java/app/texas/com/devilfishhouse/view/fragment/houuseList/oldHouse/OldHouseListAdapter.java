/*
 * RecyclerView adapter that renders each HouseBean as a list card. onCreateViewHolder inflates
 * item_house and HolderView looks up its child views once; onBindViewHolder then fills them from
 * the item at that position, using the first of any comma-separated picture URLs as the thumbnail.
 * mItems, mInflater and the image helpers come from BaseAdapter.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList.oldHouse;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.HouseBean;

import com.garrolor.adapter.BaseAdapter;

public class OldHouseListAdapter extends BaseAdapter<HouseBean, OldHouseListAdapter.HolderView> {
    public OldHouseListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public OldHouseListAdapter.HolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OldHouseListAdapter.HolderView(mInflater.inflate(R.layout.item_house, parent, false));
    }

    @Override
    public void onBindViewHolder(OldHouseListAdapter.HolderView holder, int position) {
        // Binding is skipped entirely when the list is empty.
        if(mItems.size()>0){
            if (!TextUtils.isEmpty(mItems.get(position).getPic())) {
                if (mItems.get(position).getPic().contains(",")) {
                    // For "a.jpg,b.jpg" only a.jpg is shown as the thumbnail.
                    String[] ss = mItems.get(position).getPic().split(",");
                    setImageFromNet(holder.iv_item_icon, ss[0]);
                } else {
                    setImageFromNet(holder.iv_item_icon, mItems.get(position).getPic());
                }
            } else {
                // A recycled holder may still show the previous item's picture, so the image is
                // cleared when this item has none.
                getImageLoader().clear(holder.iv_item_icon);
            }
            holder.tv_itemName.setText(mItems.get(position).getTitle());
            holder.tv_itemAddress.setText("面积：" + mItems.get(position).getArea());
            holder.tv_item_price.setText("总价：" + mItems.get(position).getPrice() + "万元");
            // An alpha of 80 out of 255 leaves the label background about 31% opaque.
            holder.tv.getBackground().setAlpha(80);
            holder.tv.setText(mItems.get(position).getLabel());
        }
    }

    /**
     * Caches the child views of one item_house row so that binding avoids repeated findViewById
     * calls.
     */
    public class HolderView extends RecyclerView.ViewHolder{
        private ImageView iv_item_icon;
        private TextView tv_itemName;
        private TextView tv_itemAddress;
        private TextView tv_itemType;
        private TextView tv_item_price;
        private TextView tv_item_status;
        private TextView tv;

        public HolderView(View itemView) {
            super(itemView);
            iv_item_icon=(ImageView) itemView.findViewById(R.id.iv_item_icon);
            tv_itemName=(TextView)itemView.findViewById(R.id.tv_itemName);
            tv_itemAddress=(TextView)itemView.findViewById(R.id.tv_itemAddress);
            tv_itemType=(TextView)itemView.findViewById(R.id.tv_itemType);
            tv_item_price=(TextView)itemView.findViewById(R.id.tv_item_price);
            tv_item_status=(TextView) itemView.findViewById(R.id.tv_item_status);
            tv=(TextView) itemView.findViewById(R.id.tvs);

        }
    }
}
