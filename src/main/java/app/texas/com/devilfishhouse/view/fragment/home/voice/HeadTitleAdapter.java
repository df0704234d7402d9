/*
 * Feeds a horizontal row of header tabs, each showing a VoiceBean's type description, and tracks
 * which tab is selected. On a tap, the tapped position is stored in selectPosition before the
 * listener is called. The listener is expected to call notifyDataSetChanged so that the rebind
 * moves the highlight, and getSelectItem hands the chosen bean to callers that filter by it.
 */
package app.texas.com.devilfishhouse.view.fragment.home.voice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.home.VoiceBean;

import java.util.List;

public class HeadTitleAdapter extends RecyclerView.Adapter<HeadTitleAdapter.Holder> {

    private List<VoiceBean> listBeans;
    private Context context;
    OnItemClickListener onItemClickListener;

    /**
     * Starts at 0, so the first tab is highlighted and used as the filter before any tap.
     */
    Integer selectPosition = 0;

    public HeadTitleAdapter(List<VoiceBean> listBeans, Context context) {
        this.listBeans = listBeans;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_head_title, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    void setDataList(List<VoiceBean> listBeans){
        this.listBeans = listBeans;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        final VoiceBean voiceBean = getItem(position);
        if (voiceBean != null) {
            holder.headContent.setText(voiceBean.getAudioTypeDes());
        }
        // Both the click handler and the highlight styling are applied only when a listener is
        // set; without one, every row keeps the layout's default look.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPosition = position;
                    onItemClickListener.onHeadItemClick(v, position);
                }
            });
            // Compares by unboxing the Integer. Example: after tab 2 of five is tapped and the
            // adapter refreshed, row 2 gets head_item_style with colorPrimaryDark text, and rows
            // 0, 1, 3 and 4 get the _hs style with grey text.
            if (position == selectPosition) {
                holder.headContent.setBackground(context.getResources().getDrawable(R.drawable.head_item_style));
                holder.headContent.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            } else {
                holder.headContent.setBackground(context.getResources().getDrawable(R.drawable.head_item_style_hs));
                holder.headContent.setTextColor(context.getResources().getColor(R.color.color_text_FF888888));
            }
        }
    }

    /**
     * Returns a new empty VoiceBean instead of failing when the saved position is past the end,
     * for example after setDataList shrinks the list; unlike getItemCount, this does not check
     * listBeans for null.
     */
    VoiceBean getSelectItem() {
        if (selectPosition >= listBeans.size()) {
            return new VoiceBean();
        }
        return listBeans.get(selectPosition);
    }

    /**
     * Returns null for positions at or past the end; negative positions are not checked.
     */
    VoiceBean getItem(int position) {
        if (position >= getItemCount()) {
            return null;
        }
        return listBeans.get(position);
    }

    @Override
    public int getItemCount() {
        if (listBeans == null) {
            return 0;
        }
        return listBeans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onHeadItemClick(View view, int position);
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView headContent;
        View itemView;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            headContent = (TextView) itemView.findViewById(R.id.tv_pingfang);

        }
    }
}
