/*
 * Shows a list of BrokeBean entries as rows built from item_broken_1, each with a username, a
 * phone line and a sex icon. The BaseAdapter parent holds the items in mItems and supplies
 * mInflater. onCreateViewHolder inflates a row, and ViewHolder looks up its views once;
 * onBindViewHolder then fills them for a position. Row taps go to whichever OnItemCliceListener
 * was last set, which receives the row position.
 */
package app.texas.com.devilfishhouse.view.fragment.home.nearbyService;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.home.BrokeBean;

import com.garrolor.adapter.BaseAdapter;

public class BrokeAdapter1 extends BaseAdapter<BrokeBean, BrokeAdapter1.ViewHolder> {
    /**
     * Holds the tap callback. It may stay null, and taps are then ignored.
     */
    public OnItemCliceListener onItemCliceListener;

    public OnItemCliceListener getOnItemCliceListener() {
        return onItemCliceListener;
    }

    public void setOnItemCliceListener(OnItemCliceListener onItemCliceListener) {
        this.onItemCliceListener = onItemCliceListener;
    }

    public BrokeAdapter1(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_broken_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_username.setText(mItems.get(position).getUsername());
        holder.tv_phone.setText("电话：" + mItems.get(position).getMobile());
        // Only a sex value of exactly 1 selects the man icon; 0, 2 or any other value shows the
        // women icon.
        if (mItems.get(position).getSex() == 1) {
            holder.iv_sexIcon.setImageResource(R.mipmap.man);
        } else {
            holder.iv_sexIcon.setImageResource(R.mipmap.women);
        }
        // A new listener is set on every bind and replaces the one from the row's previous
        // position, so a recycled row reports the position it was last bound to.
        holder.ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemCliceListener != null) {
                    onItemCliceListener.onItemClick(position);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_phone, tv_username;
        private ImageView iv_jingjiren_avatar, iv_sexIcon;
        private LinearLayout ll_parent;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_username = itemView.findViewById(R.id.tv_username);
            iv_jingjiren_avatar = itemView.findViewById(R.id.iv_jingjiren_avatar);
            ll_parent = itemView.findViewById(R.id.ll_parent);
            iv_sexIcon = itemView.findViewById(R.id.iv_sexIcon);
        }
    }

    /**
     * Callback for row taps; position is the adapter index that was passed to onBindViewHolder.
     */
    public interface OnItemCliceListener {
        public void onItemClick(int position);
    }
}
