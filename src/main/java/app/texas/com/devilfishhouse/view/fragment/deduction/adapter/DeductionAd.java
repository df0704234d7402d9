/*
 * Shows auction items in a RecyclerView list. Each row gets the first picture, the name, sale
 * figures and a publish time. A checkbox on each row shows the attention flag and is hidden unless
 * the item asks for it. Clicking the checkbox flips the item's ches flag and reports the row
 * position to the SetOnItem callback, which must be set beforehand.
 */
package app.texas.com.devilfishhouse.view.fragment.deduction.adapter;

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

public class DeductionAd extends BaseAdapter<AuctionItemBean, DeductionAd.HolderView> {

    public DeductionAd(Context context) {
        super(context);
    }

    @Override
    public HolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolderView(mInflater.inflate(R.layout.item_deduction, parent, false));
    }

    @Override
    public void onBindViewHolder(final HolderView holder, final int position) {
        // mItems comes from BaseAdapter; the position must lie within its bounds.
        final AuctionItemBean dataEntity = mItems.get(position);
        String if_attention = dataEntity.getIf_attention();
        String pic = dataEntity.getPic();
        if (!TextUtils.isEmpty(pic)) {
            // The pic field can hold several paths joined by commas, and only the first is shown.
            // For example "a.jpg,b.jpg" shows a.jpg.
            String[] split = pic.split(",");
            if (split != null && split.length > 0) {
                BitmapUitls.getInstance().display(holder.iv_logo, split[0]);
            }
        } else {
            // With no picture, display is still called, with an empty path, so every bind issues a
            // load for iv_logo.
            BitmapUitls.getInstance().display(holder.iv_logo, "");
        }
        // The isChescks flag only decides whether the checkbox is shown. Its checked state comes
        // from if_attention below.
        if (dataEntity.isChescks()) {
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
        dataEntity.isChes();
        // A new listener replaces the previous one on each bind, so a recycled holder acts on its
        // current item. The position passed out is the one captured at bind time. setOnItem has no
        // null check here, so setSetOnItem must be called before any box is clicked.
        holder.checks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataEntity.setChes(!dataEntity.isChes());
                setOnItem.setOnIm(position);
            }
        });

        holder.tvName.setText(dataEntity.getXiaoqu());
        // The concatenation turns each sale value into a String before setText shows it.
        holder.tvSale.setText(dataEntity.getGd_sale_num() + "");
        holder.tvAve.setText(dataEntity.getGd_sale_ave() + "");
        holder.tvTime.setText("发布时间：" + dataEntity.getCreate_time());
    }

    /**
     * Receiver of checkbox clicks, set through setSetOnItem.
     */
    private SetOnItem setOnItem;

    public void setSetOnItem(SetOnItem setOnItem) {
        this.setOnItem = setOnItem;
    }

    public class HolderView extends RecyclerView.ViewHolder {
        public final ImageView iv_logo;
        public final TextView tvName;
        public final TextView tvSale;
        public final TextView tvAve;
        public final TextView tvTime;
        private final CheckBox checks;

        public HolderView(View view) {
            super(view);
            iv_logo = (ImageView) view.findViewById(R.id.iv_logo);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvSale = (TextView) view.findViewById(R.id.tv_sale);
            tvAve = (TextView) view.findViewById(R.id.tv_ave);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            checks = (CheckBox) view.findViewById(R.id.check);
        }
    }

    public interface SetOnItem {
        void setOnIm(int position);

    }

}
