/*
 * Shows sale listings in a RecyclerView list. Each row shows a picture loaded from the image host,
 * a title, a household description, the total price, the unit price and the area.
 */
package app.texas.com.devilfishhouse.view.fragment.deduction.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.myUtils.BitmapUitls;
import app.texas.com.devilfishhouse.view.fragment.auction.bean.AuctionSaleItemBean;

import com.garrolor.AppConfig;
import com.garrolor.adapter.BaseAdapter;

public class DeductionCommunityAd extends BaseAdapter<AuctionSaleItemBean, DeductionCommunityAd.HolderView> {

    public DeductionCommunityAd(Context context) {
        super(context);
    }

    @Override
    public HolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolderView(mInflater.inflate(R.layout.item_deduction_community, parent, false));
    }

    @Override
    public void onBindViewHolder(HolderView holder, int position) {
        AuctionSaleItemBean dataEntity = mItems.get(position);
        String pic = dataEntity.getListUrl();
        if (!TextUtils.isEmpty(pic)) {
            // getListUrl is treated as a path relative to AppConfig.HOST_IMAGE, so the host is
            // prefixed before loading. An empty or null path instead gives display an empty
            // string.
            BitmapUitls.getInstance().display(holder.ivPic, AppConfig.HOST_IMAGE + pic);
        } else {
            BitmapUitls.getInstance().display(holder.ivPic, "");
        }

        // The price title is set visible on every bind, so no recycled holder carries over a
        // hidden title.
        holder.tvPriceTitle.setVisibility(View.VISIBLE);
        holder.tvPrice.setText(dataEntity.getPrice());
        // getPrice is shown in 万元 (units of ten thousand yuan), followed by the unit price in 元/㎡
        // in brackets. For example, price 120 and unit price 15000 read "120" and "万元 （15000元/㎡）".
        holder.tvPrice2.setText("万元 （" + dataEntity.getUnitPrice() + "元/㎡）");
        holder.tvName.setText(dataEntity.getTitle());
        holder.tvSale.setText(dataEntity.getHouseHold());
        // The area value is shown with a ㎡ suffix, so 80 displays as "80㎡".
        holder.tvArea.setText(dataEntity.getArea() + "㎡");
    }

    public class HolderView extends RecyclerView.ViewHolder {
        public final ImageView ivPic;
        public final TextView tvName;
        public final TextView tvSale;
        public final TextView tvArea;
        public final TextView tvPriceTitle;
        public final TextView tvPrice;
        public final TextView tvPrice2;

        public HolderView(View view) {
            super(view);
            ivPic = (ImageView) view.findViewById(R.id.iv_pic);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvSale = (TextView) view.findViewById(R.id.tv_sale);
            tvArea = (TextView) view.findViewById(R.id.tv_area);
            tvPriceTitle = (TextView) view.findViewById(R.id.tv_price_title);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvPrice2 = (TextView) view.findViewById(R.id.tv_price2);
        }
    }
}
