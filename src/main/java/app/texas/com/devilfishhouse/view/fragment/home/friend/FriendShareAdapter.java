/*
 * Shows FriendBean entries as single text chips of their house area and highlights one chosen row.
 * The click handler records the tapped position in selectPosition before it forwards the click to
 * the registered OnItemClickListener. The highlight is applied only in onBindViewHolder, so a new
 * selection shows once rows are bound again. getSelectItem and getItem read the current list and
 * guard positions past its end.
 */
package app.texas.com.devilfishhouse.view.fragment.home.friend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.FriendBean;

import java.util.List;

public class FriendShareAdapter extends RecyclerView.Adapter<FriendShareAdapter.Holder> {

    private List<FriendBean> listBeans;
    private Context context;
    /**
     * The highlighted row index starts at 0, so the first row is highlighted until a click changes
     * it; it is unboxed when compared with int positions.
     */
    Integer selectPosition = 0;

    public FriendShareAdapter(List<FriendBean> listBeans, Context context) {
        this.listBeans = listBeans;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_friend_share, parent, false);
        return new Holder(view);
    }

    /**
     * This only swaps the list reference; nothing is redrawn until the caller notifies the
     * adapter.
     */
    void setDataList(List<FriendBean> listBeans) {
        this.listBeans = listBeans;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        FriendBean bean = getItem(position);
        // getItem returns null for a position past the end, so the text is left as the recycled
        // row had it.
        if (bean != null) {
            holder.pingfangView.setText(bean.getHouseArea());
        }

        // With no listener set, rows get neither a click handler nor selection styling, so
        // register the listener before the list is shown.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time, so it can be stale if rows move
                    // without a rebind.
                    selectPosition = position;
                    onItemClickListener.onItemClick(v, position);
                }
            });

            // For example, with selectPosition 2 the third row gets buttonstyle and
            // colorPrimaryDark and every other row gets buttonstyle_hs with the grey text colour.
            if (position == selectPosition) {
                //选中状态
                holder.pingfangView.setBackground(context.getResources().getDrawable(R.drawable.buttonstyle));
                holder.pingfangView.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            } else {
                holder.pingfangView.setBackground(context.getResources().getDrawable(R.drawable.buttonstyle_hs));
                holder.pingfangView.setTextColor(context.getResources().getColor(R.color.color_text_FF888888));
            }

        }
    }

    FriendBean getSelectItem() {
        // If the list shrinks under the selection, for example to 2 items while selectPosition is
        // 3, this returns a fresh empty FriendBean instead of throwing.
        if (selectPosition >= listBeans.size()) {
            return new FriendBean();
        }
        return listBeans.get(selectPosition);
    }

    FriendBean getItem(int position) {
        if (position >= getItemCount()) {
            return null;
        } else {
            return listBeans.get(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows before data arrives.
        if (listBeans == null)
            return 0;
        else
            return listBeans.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        View itemView;
        TextView pingfangView;

        public Holder(View view) {
            super(view);
            itemView = view;
            pingfangView = itemView.findViewById(R.id.tv_pingfang);
        }
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped row's view and its bind-time position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
