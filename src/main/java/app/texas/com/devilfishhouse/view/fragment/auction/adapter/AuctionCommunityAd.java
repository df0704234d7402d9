/*
 * Shows a list of houses for sale in a RecyclerView, taking rows from the inherited mItems list.
 * Each row gets a picture loaded from the image host plus a relative path, together with price,
 * title, household and area text.
 */
package app.texas.com.devilfishhouse.view.fragment.auction.adapter;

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

/**
 * 拍卖
 */
public class AuctionCommunityAd extends BaseAdapter<AuctionSaleItemBean, AuctionCommunityAd.HolderView> {

    public AuctionCommunityAd(Context context) {
        super(context);
    }

    @Override
    public HolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolderView(mInflater.inflate(R.layout.item_auction_community, parent, false));
    }

    @Override
    public void onBindViewHolder(final HolderView holder, final int position) {
        AuctionSaleItemBean value = mItems.get(position);


        String listUrl = value.getListUrl();

        if (!TextUtils.isEmpty(listUrl)) {
            // listUrl is a relative path, so it is joined onto AppConfig.HOST_IMAGE to build the
            // address handed to the image loader.
            BitmapUitls.getInstance().display(holder.ivPic, AppConfig.HOST_IMAGE + listUrl);
        } else {
            // An empty path still goes to the loader so a recycled row drops the previous picture.
            BitmapUitls.getInstance().display(holder.ivPic, "");
        }
        // The price title is always made visible, whatever any earlier binding of this row did.
        holder.tvPriceTitle.setVisibility(View.VISIBLE);
        holder.tvPrice.setText(value.getPrice());
        // The total price goes into tvPrice, and the unit price is wrapped with units here; a unit
        // price of 25000 shows as "万元 （25000元/㎡）".
        holder.tvPrice2.setText("万元 （" + value.getUnitPrice() + "元/㎡）");
        holder.tvName.setText(value.getTitle());
        holder.tvSale.setText(value.getHouseHold());
        // The area gets the square-metre unit appended, so an area of 89 shows as "89㎡".
        holder.tvArea.setText(value.getArea() + "㎡");
    }

    public class HolderView extends RecyclerView.ViewHolder {
        public ImageView ivPic;
        public TextView tvName;
        public TextView tvSale;
        public TextView tvArea;
        public TextView tvPriceTitle;
        public TextView tvPrice;
        public TextView tvPrice2;

        public HolderView(View itemView) {
            super(itemView);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvSale = (TextView) itemView.findViewById(R.id.tv_sale);
            tvArea = (TextView) itemView.findViewById(R.id.tv_area);
            tvPriceTitle = (TextView) itemView.findViewById(R.id.tv_price_title);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvPrice2 = (TextView) itemView.findViewById(R.id.tv_price2);
        }
    }
}
