/*
 * Renders one row per VoiceBean with its name, play count, duration and a circle-cropped logo, and
 * reports row taps to a listener by position. The list is swapped through setDataList, after which
 * the caller must call notifyDataSetChanged. VoiceActivity uses this to show the subset for the
 * selected tab, and it resolves taps through getItem against that same list.
 */
package app.texas.com.devilfishhouse.view.fragment.home.voice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.home.VoiceBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class VoiceRecyAdapter extends RecyclerView.Adapter<VoiceRecyAdapter.Holder> {

    private List<VoiceBean> listBeans;
    private Context context;
    OnItemClickListener onItemClickListener;


    public VoiceRecyAdapter(List<VoiceBean> listBeans, Context context) {
        this.listBeans = listBeans;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_voice, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    /**
     * Only the reference is replaced: the list is not copied and no change is notified here.
     */
    void setDataList(List<VoiceBean> listBeans){
        this.listBeans = listBeans;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        VoiceBean voiceBean = getItem(position);
        if (voiceBean != null) {
            holder.nameView.setText(voiceBean.getAudioName());
            // getAudioTimes must be non-null for every bound row, because toString is called on
            // it.
            holder.readCountView.setText("播放量：" + voiceBean.getAudioTimes().toString());
            holder.playTimeView.setText("播放时长：" + voiceBean.getAudioTime());
            // Any exception thrown while starting the image load is caught, so the row's text
            // fields stay bound.
            try {
                Glide.with(context).load(voiceBean.getAudioLogo())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(holder.voiceLogoView);
            }catch (Exception e){

            }
        }
        if (onItemClickListener != null) {
            // The listener receives the position captured at bind time, and the handler is
            // attached only when a listener is set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    public void setPlaying(Integer playingPosition, boolean isPlaying) {
    }

    VoiceBean getItem(int position) {
        // Returns null at or past the end, and onBindViewHolder then skips the field binding.
        if (position >= getItemCount()) {
            return null;
        }
        return listBeans.get(position);
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list; the constructor and setDataList store whatever they are given.
        return listBeans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class Holder extends RecyclerView.ViewHolder {
        private final View itemView;
        private final TextView readCountView;
        private final TextView nameView;
        private final TextView playTimeView;
        private final ImageView voiceLogoView;
        private final View playingView;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            readCountView = (TextView)itemView.findViewById(R.id.tv_read_count);
            nameView = (TextView)itemView.findViewById(R.id.tv_name);
            playTimeView = (TextView)itemView.findViewById(R.id.tv_play_time);
            voiceLogoView = (ImageView)itemView.findViewById(R.id.voice_logo);
            playingView = itemView.findViewById(R.id.tv_play_status);
        }
    }
}
