/*
 * Binds a list of sale or rental listings into detail rows that show a picture, a title, a
 * household, an area and a price. The index given to the constructor picks the price layout for
 * every row: 0 shows a price title and a per-square-metre unit price, and any other value hides
 * the title and shows a per-month suffix. Row taps report the current layout position through an
 * optional OnItemClickListener.
 */
package app.texas.com.devilfishhouse.view.fragment.plot.list_detail;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.AppConfig.MyApplication;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.interfaces.OnItemClickListener;
import app.texas.com.devilfishhouse.myUtils.BitmapUitls;
import com.bumptech.glide.Glide;

import java.util.List;

public class PlotListDetailAdapter extends RecyclerView.Adapter<PlotListDetailAdapter.ItemHolder> {


    /**
     * The constructor stores the caller's list reference, so later changes to that list are what
     * the adapter shows once it is notified.
     */
    private List<SaleListBean.SaleEntity> list;
    /**
     * Fixed at construction; it is the same for every row this adapter binds.
     */
    private int index;

    public PlotListDetailAdapter(List<SaleListBean.SaleEntity> list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the application-wide MyApplication.mContent rather than from parent's
        // context.
        return new ItemHolder(
                LayoutInflater.from(MyApplication.mContent).inflate(R.layout.recycler_item_plot_detail_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        SaleListBean.SaleEntity saleEntity = list.get(position);
        String pic = saleEntity.getPic();
        // Same rule as the community list: only the first comma-separated picture is loaded, and
        // an empty pic leaves the image cleared.
        Glide.with(holder.ivPic).clear(holder.ivPic);
        if (!TextUtils.isEmpty(pic)) {
            String[] ss = pic.split(",");
            if (ss != null && ss.length > 0) {
                BitmapUitls.getInstance().display(holder.ivPic, ss[0]);
            }
        }

        // With index 0 and a unit price of 12000, the second price line reads "（12000元/㎡）" under a
        // visible price title.
        if (index == 0) {
            holder.tvPriceTitle.setVisibility(View.VISIBLE);
            holder.tvPrice.setText(saleEntity.getPrice());
            holder.tvPrice2.setText("（" + saleEntity.getUnit_price() + "元/㎡）");
        } else {
            // For rentals the title is hidden with GONE and the second line is always the fixed
            // "元/月" suffix.
            holder.tvPriceTitle.setVisibility(View.GONE);
            holder.tvPrice.setText(saleEntity.getPrice());
            holder.tvPrice2.setText("元/月");
        }
        holder.tvName.setText(saleEntity.getTitle());
        holder.tvSale.setText(saleEntity.getHousehold());
        // Appends the square-metre unit to the area text, for example 89 becomes "89㎡".
        holder.tvArea.setText(saleEntity.getArea() + "㎡");
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list as it is at the moment of the call.
        return list.size();
    }

    /**
     * item的点击事件
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        public ImageView ivPic;
        public TextView tvName;
        public TextView tvSale;
        public TextView tvArea;
        public TextView tvPriceTitle;
        public TextView tvPrice;
        public TextView tvPrice2;

        public ItemHolder(View view) {
            super(view);
            // The listener is attached once per holder, and getLayoutPosition is read when the tap
            // happens, so it reflects where the row is now.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Registering a listener is optional; taps are ignored until
                    // setOnItemClickListener has been called.
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(getLayoutPosition());
                    }
                }
            });

            ivPic = (ImageView) view.findViewById(R.id.iv_pic);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvSale = (TextView) view.findViewById(R.id.tv_sale);
            tvArea = (TextView) view.findViewById(R.id.tv_area);
            tvPriceTitle = (TextView) view.findViewById(R.id.tv_price_title);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvPrice2 = (TextView) view.findViewById(R.id.tv_price2);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
