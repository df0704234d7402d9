/*
 * Binds community entries into list rows, showing each entry's first picture, its name, its sale
 * and rent counts, its sale and rent averages and its creation time. Whether the row's checkbox is
 * shown comes from chescks, and whether it is ticked comes from if_attention. Tapping the checkbox
 * flips the entry's ches flag and reports the row position through the SetOnItem callback.
 * Register that callback with setSetOnItem before rows can be tapped, because the click handler
 * calls it directly.
 */
package app.texas.com.devilfishhouse.view.fragment.plot.list;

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

import com.garrolor.adapter.BaseAdapter;

/**
 * 小区列表适配器
 */
public class PlotHouseListAdapter extends BaseAdapter<PlotHouseListBean.DataListBean, PlotHouseListAdapter.HolderView> {

    public PlotHouseListAdapter(Context context) {
        super(context);
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout params and RecyclerView
     * adds the row itself.
     */
    @Override
    public HolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolderView(mInflater.inflate(R.layout.item_plot_house, parent, false));
    }

    @Override
    public void onBindViewHolder(final HolderView view, final int position) {
        // mItems is the item list held by BaseAdapter, and position indexes straight into it.
        final PlotHouseListBean.DataListBean dataEntity = mItems.get(position);
        String if_attention = dataEntity.getIf_attention();
        String pic = dataEntity.getPic();
        // Only the first comma-separated entry of pic is shown, e.g. "a.jpg,b.jpg" loads a.jpg. An
        // empty or null pic leaves the image blank.
        getImageLoader().clear(view.iv_logo);
        // The clear above runs first so that a recycled row cannot keep the previous entry's
        // picture when this entry has none.
        if (!TextUtils.isEmpty(pic)) {
            String[] ss = pic.split(",");
            if (ss != null && ss.length > 0) {
                BitmapUitls.getInstance().display(view.iv_logo, ss[0]);
            }
        }
        // chescks only decides whether the checkbox exists on screen; the tick below comes from
        // if_attention, not from ches.
        if (dataEntity.isChescks()) {
            view.checks.setVisibility(View.VISIBLE);
        } else {
            view.checks.setVisibility(View.GONE);
        }
        // if_attention "1" checks the box and any other value, null included, clears it.
        if ("1".equals(if_attention)) {
            view.checks.setChecked(true);
        } else {
            view.checks.setChecked(false);
        }
        boolean ches = dataEntity.isChes();
        // A new listener is set on every bind, replacing the one from the row's previous entry; a
        // later rebind redraws the tick from if_attention, not from ches.
        view.checks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataEntity.setChes(!dataEntity.isChes());
                // position is the value captured at bind time, so it is the row's position when it
                // was last bound.
                setOnItem.setOnIm(position);
            }
        });
        view.tvName.setText(dataEntity.getXiaoqu());
        // Appending "" turns each number into text, because setText with an int is read as a
        // string resource id.
        view.tvSale.setText(dataEntity.getSale_num() + "");
        view.tvRent.setText(dataEntity.getRent_num() + "");
        view.tvAve.setText(dataEntity.getSale_ave() + "");
        view.tvAve2.setText(dataEntity.getRent_ave() + "");
        String create_time = dataEntity.getCreate_time();
        // create_time is shown as-is after the label; a null value prints as "null".
        view.tvTime.setText("发布时间：" + create_time);
    }

    /**
     * Looks each child view up once per inflated row, so binding reuses the references instead of
     * searching again.
     */
    public class HolderView extends RecyclerView.ViewHolder {

        public ImageView iv_logo;
        public TextView tvName;
        public TextView tvSale;
        public TextView tvRent;
        public TextView tvAve;
        public TextView tvAve2;
        public TextView tvTime;
        private final CheckBox checks;

        public HolderView(View view) {
            super(view);
            iv_logo = (ImageView) view.findViewById(R.id.iv_logo);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvSale = (TextView) view.findViewById(R.id.tv_sale);
            tvRent = (TextView) view.findViewById(R.id.tv_rent);
            tvAve = (TextView) view.findViewById(R.id.tv_ave);
            tvAve2 = (TextView) view.findViewById(R.id.tv_ave2);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            checks = (CheckBox) view.findViewById(R.id.check);
        }
    }

    /**
     * Receives the adapter position of the row whose checkbox was tapped, after that entry's ches
     * has been flipped.
     */
    public interface SetOnItem {
        public void setOnIm(int position);
    }

    private PlotHouseListAdapter.SetOnItem setOnItem;
    private boolean isb;

    public void setSetOnItem(PlotHouseListAdapter.SetOnItem setOnItem) {
        this.setOnItem = setOnItem;
    }
}
