/*
 * Shows each DidiBean from the base adapter's mItems as one row inflated from item_didi. The
 * demand becomes a sell or want-to-buy label, and each other field is shown after its label. Taps
 * on a row's grab button are passed, with the row's position, to a RobOrderListener set by the
 * owning screen; when none is set, the tap does nothing.
 */
package app.texas.com.devilfishhouse.view.fragment.home.didi;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.home.DidiBean;

import com.garrolor.adapter.BaseAdapter;

public class DidiAdapter extends BaseAdapter<DidiBean, DidiAdapter.ViewHolder> {

    /**
     * Scratch slot for the item being bound; each onBindViewHolder call overwrites it, so it holds
     * only the last bound item.
     */
    private DidiBean didiBean;
    private RobOrderListener robOrderListener;

    public RobOrderListener getRobOrderListener() {
        return robOrderListener;
    }

    public void setRobOrderListener(RobOrderListener robOrderListener) {
        this.robOrderListener = robOrderListener;
    }

    public DidiAdapter(Context context) {
        super(context);
    }

    @Override
    public DidiAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DidiAdapter.ViewHolder(mInflater.inflate(R.layout.item_didi, viewGroup, false));
    }


    /**
     * Implemented by DidiListFragment, which maps the position back to its own list to place the
     * order.
     */
    public interface RobOrderListener {
        public void robListener(int position);
    }

    @Override
    public void onBindViewHolder(DidiAdapter.ViewHolder viewHolder, final int position) {
        // Skips binding entirely when the list is empty.
        if (mItems.size() > 0) {
            didiBean = mItems.get(position);
            // Only the exact value "卖" shows the selling label; any other demand, such as "买", is
            // shown as a purchase request.
            if (didiBean.getDemand().equals("卖")) {
                viewHolder.tv_didiType.setText("卖房");
            } else {
                viewHolder.tv_didiType.setText("求购");
            }

            viewHolder.tv_didiInfo.setText("户型: " + didiBean.getHalls());
            viewHolder.didi_mianji.setText("面积: " + didiBean.getArea());
            viewHolder.didi_zongjia.setText("总价: " + didiBean.getTotalPrice());
            viewHolder.didi_xiaoqu.setText("小区: " + didiBean.getVillage());
            viewHolder.didi_beizhu.setText("备注: " + didiBean.getRemark());
            viewHolder.didi_shijian.setText("时间: " + didiBean.getCreateTime());

            // A new listener is set on every bind, so a recycled holder reports the position it
            // was last bound to.
            viewHolder.tv_didiQdingdan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (robOrderListener != null) {
                        robOrderListener.robListener(position);
                    }
                }
            });
        }
    }


    /**
     * Looks up each row view once per holder, so binding only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_didiQdingdan;
        private TextView tv_didiType;
        private TextView tv_didiInfo;
        private TextView didi_mianji;
        private TextView didi_zongjia;
        private TextView didi_xiaoqu;
        private TextView didi_beizhu;
        private TextView didi_shijian;
        private LinearLayout ll_parent;

        public ViewHolder(View view) {
            super(view);
            ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
            tv_didiType = (TextView) view.findViewById(R.id.tv_didi_type);
            tv_didiInfo = (TextView) view.findViewById(R.id.tv_didi_info);
            tv_didiQdingdan = (TextView) view.findViewById(R.id.tv_didi_qiangdan);
            didi_mianji = (TextView) view.findViewById(R.id.didi_mianji);
            didi_zongjia = (TextView) view.findViewById(R.id.didi_zongjia);
            didi_xiaoqu = (TextView) view.findViewById(R.id.didi_xiaoqu);
            didi_beizhu = (TextView) view.findViewById(R.id.didi_beizhu);
            didi_shijian = (TextView) view.findViewById(R.id.didi_shijian);
        }
    }
}
