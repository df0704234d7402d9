/*
 * Shows one area button per list entry, with at most one highlighted as selected according to
 * checkedPosition. Tapping a button records its position, tells the SetOnItemsClick listener and
 * redraws every row so the old selection loses its highlight. setCloickposition does the same from
 * code but does not notify the listener.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.HouseInfoBean;

import java.util.List;

public class PingFangNewAdapter extends RecyclerView.Adapter<PingFangNewAdapter.Holder> {

    private List<HouseInfoBean.protListEntity> list;
    private Context context;
    /**
     * Starts at 0, so the first item is highlighted before any tap; a value outside the list's
     * range highlights nothing.
     */
    private int checkedPosition=0;

    public void setCloickposition(int p){
        checkedPosition = p;
        notifyDataSetChanged();
    }

    public int getCheckedPosition(){
        return  checkedPosition;
    }

    public PingFangNewAdapter(List<HouseInfoBean.protListEntity> list, Context con) {
        this.list = list;
        context = con;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout XML root's width and height attributes have
        // no parent to resolve against and are not applied.
        View v = LayoutInflater.from(context).inflate(R.layout.pingfang, null);
        Holder holder = new Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        holder.pingfang.setText(list.get(position).getSquare()+"m²");
        // The default background is set first on every bind because holders are reused; without
        // it, a recycled holder would keep the selected style.
        holder.pingfang.setBackgroundResource(R.drawable.pingjia_item);
        if (checkedPosition == position){
            holder.pingfang.setBackgroundResource(R.drawable.buttonstyle);
        }
        holder.pingfang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap changes nothing, not even the highlight.
                if (setOnItemsClick != null) {
                    checkedPosition = position;
                    setOnItemsClick.setOnItems(position);
                    // A full refresh is needed because both the previously selected row and the
                    // new one must rebind with their new backgrounds.
                    notifyDataSetChanged();//不可少
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        private final Button pingfang;

        public Holder(View itemView) {
            super(itemView);
            pingfang = (Button) itemView.findViewById(R.id.pingjiaBtn);
        }
    }

    private SetOnItemsClick setOnItemsClick;

    public void setSetOnItemsClick(SetOnItemsClick setOnItemsClick) {
        this.setOnItemsClick = setOnItemsClick;
    }

    public interface SetOnItemsClick {
        public void setOnItems(int position);
    }


}
