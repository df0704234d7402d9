/*
 * Shows a list of video entries in a RecyclerView, with each row set up as a player whose source
 * and thumbnail come from the bean's name, plus optional selection icons. setVis turns the icons
 * on or off for all rows at once. A tap on the selection icon is reported through onClickItem,
 * together with whether that row was already selected.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.texas.com.devilfishhouse.R;

import com.bumptech.glide.Glide;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

/**
 * 视频选择适配器
 */

public class ShiPinNewAdapter extends RecyclerView.Adapter<ShiPinNewAdapter.Holder> {

    private List<StringClickBean> stringList;
    /**
     * While false, both selection icons are INVISIBLE and so receive no taps.
     */
    private boolean isVis = false;
    private onClickItem onClickItem;
    private Context context;
    public ShiPinNewAdapter(List<StringClickBean> stringList, Context context) {
        this.stringList = stringList;
        this.context = context;
    }

    /**
     * Rebinds every row so the new visibility also reaches rows already on screen.
     */
    public void setVis(boolean vis) {
        isVis = vis;
        notifyDataSetChanged();
    }

    public void setOnClickItem(ShiPinNewAdapter.onClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    /**
     * selectedPosition is the tapped position when the row was already selected, or -1 when it was
     * not.
     */
    public interface onClickItem {
        void onClick(int position, int selectedPosition);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout params of the row's root from the XML are
        // not applied.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(R.layout.shipin_item, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final ShiPinNewAdapter.Holder holder, final int position) {
        // Binding runs inside a try, so an exception from one entry ends that row's setup without
        // being passed on.
        try {

            final StringClickBean bean = stringList.get(position);
            holder.video.setUp(bean.getName(), 1,"");

            try {
                // Glide is handed the bean's video address, and any thrown exception is ignored so
                // the row still binds.
                Glide.with(context)
                        .load(bean.getName())
                        .into(holder.video.thumbImageView);
            } catch (Exception e) {

            }

            holder.cclick.setVisibility(isVis ? View.VISIBLE : View.INVISIBLE);
            holder.cclickIv.setVisibility(isVis ? View.VISIBLE : View.INVISIBLE);
            // The icon uses one drawable for a selected bean and another for an unselected one.
            holder.cclickIv.setImageResource(bean.isClick() ? R.drawable.queding : R.drawable.quanxuan);
            holder.cclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: tapping row 2 when its bean is already selected calls onClick(2,
                    // 2), and when it is not selected, onClick(2, -1). The adapter does not change
                    // the bean's state itself.
                    if (bean.isClick()) {
                        onClickItem.onClick(position, position);
                    } else {
                        onClickItem.onClick(position, -1);
                    }
                }
            });

        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        JCVideoPlayerStandard video;
        ImageView cclick,cclickIv;

        public Holder(View itemView) {
            super(itemView);
            video = (JCVideoPlayerStandard)itemView.findViewById(R.id.viewo);
            cclick = (ImageView)itemView.findViewById(R.id.cclick);
            cclickIv = (ImageView)itemView.findViewById(R.id.cclickIv);
        }
    }
}
