/*
 * Shows a list of auction items in a RecyclerView, taking rows from the inherited mItems list. For
 * each row it loads the first image and sets the text fields. A checkbox's visibility and checked
 * state are driven by two item fields. A click on the checkbox flips a flag on the item and
 * reports the row position through the SetOnItem callback.
 */
package app.texas.com.devilfishhouse.view.fragment.auction.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.myUtils.BitmapUitls;
import app.texas.com.devilfishhouse.view.fragment.auction.bean.AuctionItemBean;

import com.garrolor.adapter.BaseAdapter;

/**
 * 拍卖
 */
public class AuctionAd extends BaseAdapter<AuctionItemBean, AuctionAd.HolderView> {

    public AuctionAd(Context context) {
        super(context);
    }

    @Override
    public HolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with parent for layout parameters but not attached, because
        // RecyclerView attaches it itself.
        return new HolderView(mInflater.inflate(R.layout.item_auction, parent, false));
    }

    @Override
    public void onBindViewHolder(final HolderView holder, final int position) {
        final AuctionItemBean value = mItems.get(position);

        String pic = value.getPic();

        String if_attention = value.getIf_attention();//0 未收藏 1已收藏

        // pic may hold several comma-separated paths, and only the first is shown; for example
        // "a.jpg,b.jpg" displays "a.jpg".
        if (!TextUtils.isEmpty(pic)) {
            String[] split = pic.split(",");
            if (split != null && split.length > 0) {
                BitmapUitls.getInstance().display(holder.iv_logo, split[0]);
            }
        } else {
            // An empty path is still passed to the loader so a recycled row does not keep the
            // previous item's picture.
            BitmapUitls.getInstance().display(holder.iv_logo, "");
        }

        // isChescks decides only whether the checkbox appears; its checked state comes from
        // if_attention below.
        if (value.isChescks()) {
            holder.checks.setVisibility(View.VISIBLE);
        } else {
            holder.checks.setVisibility(View.GONE);
        }

        // "1" checks the box and any other value clears it, so a recycled holder never keeps the
        // last item's state.
        if ("1".equals(if_attention)) {
            holder.checks.setChecked(true);
        } else {
            holder.checks.setChecked(false);
        }
        value.isChes();
        // The callback receives the position captured when this row was bound, and the click flips
        // the item's ches flag before the callback runs.
        holder.checks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value.setChes(!value.isChes());
                setOnItem.setOnIm(position);
            }
        });
        holder.tvName.setText(value.getXiaoqu());
        holder.tvSale.setText(value.getFp_discount_rate());
        holder.tvAve.setText(value.getFp_start_price());
    }

    /**
     * Receives the checkbox click positions; it must be set before any checkbox is clicked, since
     * the click handler calls it without a check.
     */
    private SetOnItem setOnItem;

    public void setSetOnItem(SetOnItem setOnItem) {
        this.setOnItem = setOnItem;
    }

    public interface SetOnItem {
        void setOnIm(int position);
    }

    public class HolderView extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvSale;
        public TextView tvTime;
        public TextView tvAve;
        public ImageView iv_logo;
        private final CheckBox checks;

        public HolderView(View itemView) {
            super(itemView);
            iv_logo = (ImageView) itemView.findViewById(R.id.iv_logo);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvSale = (TextView) itemView.findViewById(R.id.tv_sale);
            tvAve = (TextView) itemView.findViewById(R.id.tv_ave);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            checks = (CheckBox) itemView.findViewById(R.id.check);
        }
    }
}
