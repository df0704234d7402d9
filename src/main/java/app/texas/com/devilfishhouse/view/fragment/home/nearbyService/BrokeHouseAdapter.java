/*
 * Turns HouseBean items into list rows built from item_house, each showing a status, a cover
 * image, a name, an address and a total price. BrokeHouseActivity creates one adapter per refresh
 * and fills it through setDatas and addDatas. ViewHolder finds each row's views once, and
 * onBindViewHolder fills them from mItems. Images are loaded through the BaseAdapter helpers
 * setImageFromNet and getImageLoader.
 */
package app.texas.com.devilfishhouse.view.fragment.home.nearbyService;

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

public class BrokeHouseAdapter extends BaseAdapter<HouseBean, BrokeHouseAdapter.ViewHolder> {
    public BrokeHouseAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_house, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With an empty item list, the row is left as inflated. Otherwise the fields below are set
        // on each bind, so a recycled row does not keep values from its earlier item.
        if (mItems.size() > 0) {
            // State 0 shows 出售 (for sale); any other state, such as 1 or -1, shows 停售 (off sale).
            if (mItems.get(position).getState() == 0) {
                holder.tv_item_status.setText("出售");
            } else {
                holder.tv_item_status.setText("停售");
            }
            // pic may hold several comma-separated URLs, and only the first is loaded. For
            // example, "a.jpg,b.jpg" loads "a.jpg". An empty or null pic clears the image view,
            // so a recycled row does not keep its previous image.
            if (!TextUtils.isEmpty(mItems.get(position).getPic())) {
                if (mItems.get(position).getPic().contains(",")) {
                    String[] url = mItems.get(position).getPic().split(",");
                    setImageFromNet(holder.iv_item_icon, url[0]);
                } else {
                    setImageFromNet(holder.iv_item_icon, mItems.get(position).getPic());
                }
            } else {
                getImageLoader().clear(holder.iv_item_icon);
            }
            // The name is preferred, and an empty or null name falls back to the title. For
            // example, an empty name with the title A shows A.
            if (!TextUtils.isEmpty(mItems.get(position).getName())) {
                holder.tv_itemName.setText(mItems.get(position).getName());
            } else {
                holder.tv_itemName.setText(mItems.get(position).getTitle());
            }
            holder.tv_itemAddress.setText(mItems.get(position).getAddress());
            // The price appears between the two labels as Java string concatenation renders it. A
            // price of 85 displays 总价85万元, where 万元 means ten thousand yuan.
            holder.tv_item_price.setText("总价" + mItems.get(position).getPrice() + "万元");
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_itemName, tv_itemAddress, tv_itemType, tv_item_price, tv_item_status;
        private ImageView iv_item_icon;
        private TextView tv_delete;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_item_icon = (ImageView) itemView.findViewById(R.id.iv_item_icon);
            tv_itemName = (TextView) itemView.findViewById(R.id.tv_itemName);
            tv_itemAddress = (TextView) itemView.findViewById(R.id.tv_itemAddress);
            tv_itemType = (TextView) itemView.findViewById(R.id.tv_itemType);
            tv_item_price = (TextView) itemView.findViewById(R.id.tv_item_price);
            tv_item_status = (TextView) itemView.findViewById(R.id.tv_item_status);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);


        }
    }
}
