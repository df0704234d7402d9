/*
 * Binds HouseBean rows to item_house views for a RecyclerView: sale status, first picture, name or
 * title, address, forward and view counts, price and label. The tag field switches between the
 * default average-price style and a tag 1 style that shows total price and area. A shouDelete
 * above zero shows a delete button that reports its row position to ItemDeleteClickListener. A
 * click on the whole row goes to OnItemClickListener, if one is set, with the holder's layout
 * position.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList.newhouse;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.HouseBean;
import app.texas.com.devilfishhouse.interfaces.OnItemClickListener;

import com.garrolor.adapter.BaseAdapter;

public class NewHouseListAdapter extends BaseAdapter<HouseBean, NewHouseListAdapter.HolderView> {
    private OnItemClickListener onItemClickListener;
    /**
     * 1 selects the total-price and area style in onBindViewHolder; any other value keeps the
     * average-price style.
     */
    private int tag;
    /**
     * Above zero, each bound row shows tv_delete and wires it to itemDeleteClickListener.
     */
    private int shouDelete;
    private ItemDeleteClickListener itemDeleteClickListener;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public ItemDeleteClickListener getItemDeleteClickListener() {
        return itemDeleteClickListener;
    }

    public void setItemDeleteClickListener(ItemDeleteClickListener itemDeleteClickListener) {
        this.itemDeleteClickListener = itemDeleteClickListener;
    }

    public NewHouseListAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * The one-argument constructor leaves shouDelete at 0, so this one is the way to turn on
     * delete buttons.
     */
    public NewHouseListAdapter(Context mContext, int shouDelete) {
        super(mContext);
        this.shouDelete = shouDelete;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public HolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolderView(mInflater.inflate(R.layout.item_house, parent, false));
    }

    @Override
    public void onBindViewHolder(HolderView holder, final int position) {
        HouseBean houseBean = mItems.get(position);
        if (mItems.size() > 0) {
            // State 0 is shown as 出售 on green; every other state is shown as 停售 on gray.
            if (mItems.get(position).getState() == 0) {
                holder.tv_item_status.setText("出售");
                holder.tv_item_status.setBackgroundResource(R.color.green);
            } else {
                holder.tv_item_status.setBackgroundResource(R.color.actionsheet_gray);
                holder.tv_item_status.setText("停售");
            }
            if (!TextUtils.isEmpty(mItems.get(position).getPic())) {
                // Pictures may be a comma-separated list; only the first is loaded, e.g.
                // "a.jpg,b.jpg" loads a.jpg.
                if (mItems.get(position).getPic().contains(",")) {
                    String[] strings = mItems.get(position).getPic().split(",");
                    setImageFromNet(holder.iv_item_icon, strings[0]);
                } else
                    setImageFromNet(holder.iv_item_icon, mItems.get(position).getPic());
            } else {
                // Clearing the image keeps a recycled view from showing the previous row's
                // picture.
                getImageLoader().clear(holder.iv_item_icon);
            }
            // Falls back to the title when the name is empty.
            if (!TextUtils.isEmpty(mItems.get(position).getName())){
                holder.tv_itemName.setText(mItems.get(position).getName());
            }else {
                holder.tv_itemName.setText(mItems.get(position).getTitle());
            }
            holder.tv_itemAddress.setText(mItems.get(position).getAddress());
            // Counts get a label prefix only when present; otherwise the text is emptied, so a
            // recycled view shows no stale value.
            if (!TextUtils.isEmpty(mItems.get(position).getForwardNum()))
                holder.tv_forward.setText("转发量:" + mItems.get(position).getForwardNum());
            else
                holder.tv_forward.setText("");
            if (!TextUtils.isEmpty(mItems.get(position).getLookNum()))
                holder.tv_look.setText("浏览量:" + mItems.get(position).getLookNum());
            else
                holder.tv_look.setText("");

            // The tag 1 style shows the price as a total in 万, replaces the address with the area,
            // and restyles the status badge orange.
            if (tag == 1) {
                holder.tv_itemName.setTextSize(16);
                holder.tv_itemName.getPaint().setFakeBoldText(true);
                holder.tv_item_price.setTextColor(mContext.getResources().getColor(R.color.red));
                holder.tv_item_price.setText("总价：" + mItems.get(position).getPrice() + "万");
                holder.tv_itemAddress.setText("面积：" + mItems.get(position).getAREA());
                holder.tv_itemAddress.setTextColor(mContext.getResources().getColor(R.color.color_text_FF888888));


                holder.tv_item_status.setBackground(mContext.getResources().getDrawable(R.drawable.shap_orange_5radio_bg));
                holder.tv_item_status.setTextColor(mContext.getResources().getColor(R.color.orange22));

            } else {
                holder.tv_item_price.setText("均价" + mItems.get(position).getPrice() + "/平");
            }
            if (shouDelete > 0) {
                holder.tv_delete.setVisibility(View.VISIBLE);
                holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is checked at click time, so it can be set after binding;
                        // it gets the position captured when the row was bound.
                        if (itemDeleteClickListener != null)
                            itemDeleteClickListener.delcetItem(position);
                    }
                });
            }
            // Sets the label background's alpha to 70 out of 255.
            holder.tv.getBackground().setAlpha(70);
            holder.tv.setText(houseBean.getLabel());
        }
    }

    public interface ItemDeleteClickListener {
        void delcetItem(int position);
    }

    public class HolderView extends RecyclerView.ViewHolder {
        private ImageView iv_item_icon;
        private TextView tv_itemName;
        private TextView tv_itemAddress;
        private TextView tv_itemType;
        private TextView tv_item_price;
        private TextView tv_item_status;
        private TextView tv_delete;
        private TextView tv_forward;
        private TextView tv_look;
        private TextView tv;

        public HolderView(View itemView) {
            super(itemView);

            // getLayoutPosition is read at click time, so the position matches the row's current
            // place in the layout.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onClick(getLayoutPosition());
                }
            });
            iv_item_icon = (ImageView) itemView.findViewById(R.id.iv_item_icon);
            tv_itemName = (TextView) itemView.findViewById(R.id.tv_itemName);
            tv_itemAddress = (TextView) itemView.findViewById(R.id.tv_itemAddress);
            tv_itemType = (TextView) itemView.findViewById(R.id.tv_itemType);
            tv_item_price = (TextView) itemView.findViewById(R.id.tv_item_price);
            tv_item_status = (TextView) itemView.findViewById(R.id.tv_item_status);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
            tv_forward = (TextView) itemView.findViewById(R.id.tv_forward);
            tv_look = (TextView) itemView.findViewById(R.id.tv_look);
            tv = (TextView) itemView.findViewById(R.id.tvs);
        }
    }
}
