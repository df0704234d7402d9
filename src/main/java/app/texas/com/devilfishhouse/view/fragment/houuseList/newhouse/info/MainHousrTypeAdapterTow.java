/*
 * Shows a list of HouseBean items as house media tiles, and each item's state decides whether its
 * tile shows a video or a photo. onBindViewHolder sets the visibility and text of the ViewHolcer
 * views. Tapping a video tile releases the shared media player, opens the video page with the
 * house name and description, and then reports the view through putvideolow. Tapping a photo tile
 * opens the big photo page with every item's picture and the tapped index. The house given to the
 * constructor, which houseInfo can replace, supplies the title, description and id for those
 * calls, so it must be set before any tap.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList.newhouse.info;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.HouseBean;
import app.texas.com.devilfishhouse.http.Beans.MainTypeHouse;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.BitmapUitls;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import com.loopj.android.http.RequestParams;
import com.garrolor.adapter.BaseAdapter;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.salient.artplayer.MediaPlayerManager;

public class MainHousrTypeAdapterTow extends BaseAdapter<HouseBean, MainHousrTypeAdapterTow.ViewHolcer> {

    /**
     * Current house whose name, description and id go into the video page bundle and the view
     * report. Click listeners read it at tap time, so a later houseInfo call changes what tiles
     * that are already bound send.
     */
    private HouseBean myhouse;

    public MainHousrTypeAdapterTow(Context context, HouseBean myhouse) {
        super(context);
        this.myhouse = myhouse;
    }

    /**
     * Holds the last split of the view-count string. It is shared by all bindings and overwritten
     * whenever a video item with counts is bound.
     */
    private String[] pics1 = new String[]{};

    @Override
    public ViewHolcer onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both states share one layout, and binding decides which child views are shown.
        return new ViewHolcer(mInflater.inflate(R.layout.item_mainhouse_type_one, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolcer holcer, final int position) {
        final HouseBean bean = mItems.get(position);
        // State 1 means a video tile: the play icon, the count label and its container are shown,
        // and the tag is hidden.
        if (bean.getState() == 1) {
            holcer.iv_start.setVisibility(View.VISIBLE);
            holcer.tv_tag.setVisibility(View.GONE);
            holcer.tv_page.setVisibility(View.VISIBLE);
            holcer.linearLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getVideoLookNum())) {
                // The count string is comma-separated and indexed by adapter position; "5,9,12" at
                // position 2 shows "12", and a shorter list leaves the label empty.
                pics1 = bean.getVideoLookNum().split(",");
                holcer.tv_page.setText(pics1.length > position ? pics1[position] : "");
            }
            if (TextUtils.isEmpty(mItems.get(position).getVideoName())) {
                holcer.void_title.setVisibility(View.GONE);
            } else {
                holcer.void_title.setVisibility(View.VISIBLE);
                holcer.void_title.setText(mItems.get(position).getVideoName());
            }
            if (!TextUtils.isEmpty(bean.getVideoPic())) {
                BitmapUitls.getInstance().display(holcer.iv_mainHouseIcon, bean.getVideoPic());
            }
            holcer.iv_mainHouseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The value from getVideoType is passed under the key "video".
                    bundle.putString("video", mItems.get(position).getVideoType());
                    bundle.putString("title", myhouse.getName());
                    bundle.putString("des", myhouse.getDes());
                    // Releases the singleton media player before the video page opens.
                    MediaPlayerManager.instance().releaseMediaPlayer();
                    UiHelper.shoSimpleBack(mContext, SimpleBackPage.VIDEO, bundle);
                    // Reports the view with type 2 and this tile's position after the page is
                    // opened; the request's result is only logged.
                    putvideolow(2, position);
                }
            });
        } else {
            // Any other state is a photo tile: all video extras are hidden and the title comes
            // from the picture name.
            holcer.iv_start.setVisibility(View.GONE);
            holcer.tv_tag.setVisibility(View.GONE);
            holcer.tv_page.setVisibility(View.GONE);
            holcer.linearLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mItems.get(position).getPicName())) {
                holcer.void_title.setVisibility(View.VISIBLE);
                holcer.void_title.setText(mItems.get(position).getPicName());
            } else {
                holcer.void_title.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bean.getPic())) {
                // Loads through the adapter's own image helper, not the BitmapUitls loader used
                // for video pictures.
                setImageFromNet(holcer.iv_mainHouseIcon, mItems.get(position).getPic());
                holcer.iv_mainHouseIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Builds the gallery from every item, video items included, so the
                        // position passed matches the adapter index; only the tapped item's
                        // picture is checked for emptiness.
                        ArrayList<MainTypeHouse> arrayList = new ArrayList<MainTypeHouse>();
                        for (int i = 0; i < mItems.size(); i++) {
                            HouseBean bean = mItems.get(i);
                            MainTypeHouse mainTypeHouse = new MainTypeHouse();
                            mainTypeHouse.setPic(bean.getPic());
                            arrayList.add(mainTypeHouse);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("pics", arrayList);
                        bundle.putInt("position", position);
                        UiHelper.shoSimpleBack(mContext, SimpleBackPage.BIGPHOTOFRAGMENT, bundle);
                    }
                });
            } else {
                // Without a picture, the image is cleared and the click is removed, so a recycled
                // holder shows no earlier image and does not open the gallery.
                getImageLoader().clear(holcer.iv_mainHouseIcon);
                holcer.iv_mainHouseIcon.setOnClickListener(null);
            }
            // tv_tag is filled even though it stays hidden in this branch.
            holcer.tv_tag.setText(mItems.get(position).getTitle());
        }
    }

    /**
     * Holds the tile's child views, looked up once each time a tile is inflated.
     */
    public class ViewHolcer extends RecyclerView.ViewHolder {
        private ImageView iv_mainHouseIcon;
        private ImageView iv_start;
        private TextView tv_tag;
        private TextView void_title;
        private TextView tv_page;
        private LinearLayout linearLayout;

        public ViewHolcer(View itemView) {
            super(itemView);
            iv_mainHouseIcon = (ImageView) itemView.findViewById(R.id.iv_mainhouseIcon);
            iv_start = (ImageView) itemView.findViewById(R.id.iv_start);
            tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
            void_title = (TextView) itemView.findViewById(R.id.void_title);
            tv_page = (TextView) itemView.findViewById(R.id.tv_page);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);

        }
    }


    /**
     * Sends the current house id with the given type and position through Api.putvideolow; on
     * success and on failure the response body is only logged after ResponseHandler's own
     * handling.
     */
    public void putvideolow(int pic, int position) {
        Api.putvideolow(new ResponseHandler(mContext, true) {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                super.onFailure(i, headers, s, throwable);
                WLogger.log("流量：" + s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                super.onSuccess(i, headers, s);
                WLogger.log("流量：" + s);
            }
        }, new RequestParams(), myhouse.getId(), pic, position);
    }

    /**
     * Replaces the house used by later clicks and reports; tiles that are already bound use it
     * too, because their listeners read the field when tapped.
     */
    public void houseInfo(HouseBean bean) {
        this.myhouse = bean;
    }
}
