/*
 * Shows a house's main type items in a grid: type 1 items as video tiles with a play marker, and
 * all other types as pictures with title, explanation and area. BaseAdapter supplies mItems,
 * mInflater, mContext and setImageFromNet. A tap on a video releases the shared player and opens
 * the video page with the house's name and description. A tap on a picture hands every non-video
 * item to the big photo page, with the start index shifted past the video items. houseInfo swaps
 * in the HouseBean that video taps read.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList.newhouse.info;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.HouseBean;
import app.texas.com.devilfishhouse.http.Beans.MainTypeHouse;
import app.texas.com.devilfishhouse.myUtils.BitmapUitls;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import com.garrolor.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;

public class MainHousrTypeAdapter extends BaseAdapter<MainTypeHouse, MainHousrTypeAdapter.ViewHolcer> {
    private HouseBean myhouse;


    public MainHousrTypeAdapter(Context context, HouseBean house) {
        super(context);
        this.myhouse = house;
    }

    @Override
    public ViewHolcer onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolcer(mInflater.inflate(R.layout.item_mainhouse_type, parent, false));
    }


    @Override
    public void onBindViewHolder(ViewHolcer holcer, int position) {
        MainTypeHouse maint = mItems.get(position);
        // Holders are recycled, so each branch resets the visibility of all four views and the
        // icon's click listener.
        if (maint.getType() == 1) {
            holcer.iv_start.setVisibility(View.VISIBLE);
            holcer.tv_tag.setVisibility(View.INVISIBLE);
            holcer.tv_huxing.setVisibility(View.GONE);
            holcer.tv_mianji.setVisibility(View.GONE);
            // A picture binding may have replaced the icon's listener, so the holder's stored
            // video listener is put back here.
            holcer.iv_mainHouseIcon.setOnClickListener(holcer.videoListener);

            if (!TextUtils.isEmpty(maint.getPic())) {

                BitmapUitls.getInstance().displayVideoPic(holcer.iv_mainHouseIcon, maint.getPic());

            }


        } else {
            holcer.iv_start.setVisibility(View.GONE);
            holcer.tv_tag.setVisibility(View.VISIBLE);
            holcer.tv_huxing.setVisibility(View.VISIBLE);
            holcer.tv_mianji.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(maint.getPic())) {
                setImageFromNet(holcer.iv_mainHouseIcon, mItems.get(position).getPic());
                // The click uses the position from this bind, not the holder's current position.
                holcer.iv_mainHouseIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showBigPicFragment(mItems, position);

                    }
                });
            } else {
                // With no picture, the listener is cleared, so a tap does nothing and no earlier
                // row's listener carries over.
                holcer.iv_mainHouseIcon.setOnClickListener(null);
            }


            holcer.tv_tag.setText(mItems.get(position).getTitle());
            holcer.tv_huxing.setText(mItems.get(position).getExplain());
            // getSquare is shown with "m²" appended, so 89 reads "89m²".
            holcer.tv_mianji.setText(mItems.get(position).getSquare() + "m²");

        }

    }

    /**
     * 显示大图轮播
     */
    public void showBigPicFragment(List<MainTypeHouse> list, int pos) {

        // The viewer gets only non-type-1 items, so pos is lowered by the number of type 1 items.
        // With types [1,1,2,2,2] and pos 3, indexErr is 2 and the viewer opens at 1, which is the
        // same item. Only type 1 items before pos are counted, so the shift lands on the clicked item.
        ArrayList<Object> pics = new ArrayList<>();
        int indexErr = 0;
        for (int i = 0; i < list.size(); i++) {
            MainTypeHouse maint = list.get(i);
            if (maint.getType() != 1) {
                pics.add(maint);
            } else if (i < pos) {
                indexErr++;
            }
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("pics", pics);
        bundle.putInt("position", pos - indexErr);

        UiHelper.shoSimpleBack(mContext, SimpleBackPage.BIGPHOTOFRAGMENT, bundle);

    }

    /**
     * Video taps read the replaced HouseBean at tap time, so existing rows use it without a
     * redraw.
     */
    public void houseInfo(HouseBean house) {
        this.myhouse = house;
    }


    public class ViewHolcer extends RecyclerView.ViewHolder {

        private TextView tv_tag;
        private TextView tv_mianji;
        private TextView tv_huxing;
        private ImageView iv_mainHouseIcon;
        private ImageView iv_start;
        private View.OnClickListener videoListener;


        public ViewHolcer(View itemView) {
            super(itemView);

            iv_mainHouseIcon = (ImageView) itemView.findViewById(R.id.iv_mainhouseIcon);
            iv_start = (ImageView) itemView.findViewById(R.id.iv_start);
            tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
            tv_mianji = (TextView) itemView.findViewById(R.id.tv_mianji);
            tv_huxing = (TextView) itemView.findViewById(R.id.tv_huxing);

            // The listener is built once per holder and kept in videoListener so that
            // onBindViewHolder can reattach it. It plays the URL from getPic of the item at the
            // tap-time position.
            iv_mainHouseIcon.setOnClickListener(videoListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Bundle bundle = new Bundle();
                    bundle.putString("video", mItems.get(getLayoutPosition()).getPic());
                    bundle.putString("title", myhouse.getName());
                    bundle.putString("des", myhouse.getDes());
                    MediaPlayerManager.instance().releaseMediaPlayer();
                    UiHelper.shoSimpleBack(mContext, SimpleBackPage.VIDEO, bundle);

                }
            });


        }
    }


}
