/*
 * Binds community records into RecyclerView rows: each row is inflated from item_select_oldhouse,
 * and onBindViewHolder copies the record's community name and address into the row's two text
 * views. The records come from the base adapter's mItems list.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList.oldHouse.selectHouse;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.OldHouseNameBean;

import com.garrolor.adapter.BaseAdapter;

public class SelectHouseAdapter extends BaseAdapter<OldHouseNameBean, SelectHouseAdapter.ViewHolder> {
    public SelectHouseAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_select_oldhouse, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With an empty item list nothing is bound, so a row can be asked to bind without
        // mItems.get(position) throwing.
        if (!mItems.isEmpty()) {
            OldHouseNameBean item = mItems.get(position);

            holder.tv_xiaoqu.setText(item.getXiaoqu());
            holder.tv_xiaoquAddress.setText(item.getDizhi());
        }
    }

    /**
     * Inner (non-static) holder that looks up the two text views once, when the row is inflated,
     * so binding only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_xiaoqu;
        private TextView tv_xiaoquAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_xiaoqu = (TextView) itemView.findViewById(R.id.tv_xiaoquName);
            tv_xiaoquAddress = (TextView) itemView.findViewById(R.id.tv_xiaoquAddress);
        }
    }
}
