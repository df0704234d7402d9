/*
 * Binds a house's main type items into a second tile layout with three cases: type 1 video tiles
 * with a view-count label and video name, plainer type 3 video tiles, and picture tiles for all
 * other types with title, explanation and area. A tap on a video releases the shared player, opens
 * the video page and then reports the view through Api.putvideolow with the house id, a fixed type
 * 3 and the row position. A tap on a picture passes every non-type-1 item to the big photo page.
 * pics1 is shared by all bindings and holds the last split view-count list.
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
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;

public class MainHousrTypeAdapterOne extends BaseAdapter<MainTypeHouse, MainHousrTypeAdapterOne.ViewHolcer> {
    private HouseBean myhouse;
    /**
     * Starts empty and is overwritten by each video binding that splits a count list. It is read
     * only straight after being set.
     */
    private String[] pics1 = new String[]{};

    public MainHousrTypeAdapterOne(Context context, HouseBean house) {
        super(context);
        this.myhouse = house;
    }

    @Override
    public ViewHolcer onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolcer(mInflater.inflate(R.layout.item_mainhouse_type_tow, parent, false));
    }


    @Override
    public void onBindViewHolder(ViewHolcer holcer, int position) {
        final MainTypeHouse maint = mItems.get(position);
        if (maint.getType() == 1) {
            holcer.iv_start.setVisibility(View.VISIBLE);
            holcer.tv_tag.setVisibility(View.GONE);
            holcer.tv_mianji.setVisibility(View.GONE);
            holcer.tv_page.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(maint.getVideoTypeLookNum())) {
                // A comma-separated view-count list is indexed by adapter position; a shorter list
                // sets no label. A value without a comma is shown as it is.
                if (maint.getVideoTypeLookNum().contains(",")) {
                    // For example, "12,30,7" splits into three entries: position 1 shows "30",
                    // while position 3 sets nothing, and the label keeps its earlier text.
                    pics1 = maint.getVideoTypeLookNum().split(",");
                    if (position < pics1.length) {
                        holcer.tv_page.setText(pics1[position]);
                    }
                } else {
                    holcer.tv_page.setText(maint.getVideoTypeLookNum());
                }
            }

            holcer.tv_tag.setText(myhouse.getGreenRate());
            holcer.linearLayout.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(maint.getMainVideoName())) {
                holcer.tv_huxing.setText(maint.getMainVideoName());
                holcer.tv_huxing.setVisibility(View.VISIBLE);
            } else {
                holcer.tv_huxing.setVisibility(View.GONE);
            }
            // Shows getPic as a still image when present. Otherwise displayVideoPic takes a frame
            // from the video URL.
            if (!TextUtils.isEmpty(maint.getPic())) {
                BitmapUitls.getInstance().display(holcer.iv_mainHouseIcon, maint.getPic());
            } else {
                BitmapUitls.getInstance().displayVideoPic(holcer.iv_mainHouseIcon, maint.getVideo());

            }


            // On tap, the item is fetched again at the bind-time position. Then the video page
            // opens and a view record is sent with type 3 and that position.
            holcer.iv_mainHouseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainTypeHouse maintypehouse = mItems.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("video", maintypehouse.getVideo());
                    bundle.putString("title", myhouse.getName());
                    bundle.putString("des", myhouse.getDes());
                    MediaPlayerManager.instance().releaseMediaPlayer();
                    UiHelper.shoSimpleBack(mContext, SimpleBackPage.VIDEO, bundle);
                    //行为记录
                    putvideolow(3, position);

                }
            });


        } else if (maint.getType() == 3) {
            holcer.iv_start.setVisibility(View.VISIBLE);
            holcer.tv_tag.setVisibility(View.GONE);
            holcer.isv.setVisibility(View.GONE);
            holcer.tv_mianji.setVisibility(View.GONE);
            holcer.tv_page.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(maint.getVideoTypeLookNum())) {
                pics1 = maint.getVideoTypeLookNum().split(",");
                if (position < pics1.length) {
                    holcer.tv_page.setText(pics1[position]);
                }
            }

            holcer.tv_tag.setText(myhouse.getGreenRate());
            holcer.linearLayout.setVisibility(View.GONE);
            holcer.tv_huxing.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(maint.getMainVideoName())) {
                holcer.tv_huxing.setText(maint.getMainVideoName());
            } else {
                holcer.tv_huxing.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(maint.getPic())) {
                BitmapUitls.getInstance().display(holcer.iv_mainHouseIcon, maint.getPic());

            } else {
                BitmapUitls.getInstance().displayVideoPic(holcer.iv_mainHouseIcon, maint.getVideo());

            }


            // This listener captures the bound maint itself, while the type 1 listener looks the
            // item up again on tap.
            holcer.iv_mainHouseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("video", maint.getVideo());
                    bundle.putString("title", myhouse.getName());
                    bundle.putString("des", myhouse.getDes());
                    MediaPlayerManager.instance().releaseMediaPlayer();
                    UiHelper.shoSimpleBack(mContext, SimpleBackPage.VIDEO, bundle);
                    putvideolow(3, position);

                }
            });


        } else {
            // The picture branch hides the video-only views (play marker, title, count label and
            // linear layout) that a recycled video row may have left visible.
            holcer.iv_start.setVisibility(View.GONE);
            holcer.tv_tag.setVisibility(View.VISIBLE);
            holcer.tv_huxing.setVisibility(View.VISIBLE);
            holcer.tv_mianji.setVisibility(View.VISIBLE);
            holcer.void_title.setVisibility(View.GONE);
            holcer.tv_page.setVisibility(View.GONE);
            holcer.linearLayout.setVisibility(View.GONE);


            if (!TextUtils.isEmpty(maint.getPic())) {
                setImageFromNet(holcer.iv_mainHouseIcon, maint.getPic());

                // A tap opens the big photo page with the position from this bind.
                holcer.iv_mainHouseIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showBigPicFragment(mItems, position);

                    }
                });
            } else {
                // With no picture, the listener is cleared so no earlier row's video or photo
                // listener carries over.
                holcer.iv_mainHouseIcon.setOnClickListener(null);
            }


            holcer.tv_tag.setText(maint.getTitle());
            holcer.void_title.setVisibility(View.GONE);
            // The explanation shows only when the title is non-empty, so an empty title hides
            // tv_huxing even if getExplain has text.
            if (!TextUtils.isEmpty(maint.getTitle())) {
                holcer.tv_huxing.setText(maint.getExplain());
            } else {
                holcer.tv_huxing.setVisibility(View.GONE);
            }

            // getSquare is shown with "m²" appended, for example "120m²".
            holcer.tv_mianji.setText(maint.getSquare() + "m²");

        }

    }

    /**
     * Sends a view record through Api.putvideolow with empty RequestParams, the house id, the
     * given type and the row position. Both outcomes only log the response body, and nothing in
     * the list changes.
     */
    public void putvideolow(int type, int position) {
        Api.putvideolow(new ResponseHandler(mContext, true) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("流量：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("流量：" + responseString);
            }
        }, new RequestParams(), myhouse.getId(), type, position);
    }

    /**
     * 显示大图轮播
     */
    public void showBigPicFragment(List<MainTypeHouse> list, int pos) {

        // indexErr counts every type 1 item in the list, wherever it sits, and the start index is
        // pos minus that count. For example, types [1,1,2,2] with pos 3 give indexErr 2 and start
        // 1, the second picture.
        ArrayList<Object> pics = new ArrayList<>();
        int indexErr = 0;
        for (int i = 0; i < list.size(); i++) {
            MainTypeHouse maint = list.get(i);
            if (maint.getType() != 1) {
                pics.add(maint);
            } else {
                indexErr++;
            }
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("pics", pics);
        bundle.putInt("position", pos - indexErr);

        UiHelper.shoSimpleBack(mContext, SimpleBackPage.BIGPHOTOFRAGMENT, bundle);

    }

    /**
     * Replaces the HouseBean read by later bindings, for the green rate, and by taps, for the
     * name, description and id.
     */
    public void houseInfo(HouseBean house) {
        this.myhouse = house;
    }


    /**
     * The holder only looks up its views. All click listeners are set in onBindViewHolder on each
     * bind.
     */
    public class ViewHolcer extends RecyclerView.ViewHolder {

        private TextView tv_mianji;         //面积
        private TextView tv_huxing;
        private TextView tv_tag;
        private ImageView iv_mainHouseIcon;
        private ImageView iv_start;
        private LinearLayout linearLayout;
        private TextView tv_page;
        private TextView void_title;
        private ImageView isv;


        public ViewHolcer(View itemView) {
            super(itemView);
            iv_mainHouseIcon = (ImageView) itemView.findViewById(R.id.iv_mainhouseIcon);
            iv_start = (ImageView) itemView.findViewById(R.id.iv_start);
            tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);

            tv_mianji = (TextView) itemView.findViewById(R.id.tv_mianji);
            tv_huxing = (TextView) itemView.findViewById(R.id.tv_huxing);
            void_title = (TextView) itemView.findViewById(R.id.void_title);
            tv_page = (TextView) itemView.findViewById(R.id.tv_page);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);
            isv = (ImageView) itemView.findViewById(R.id.iss);


        }
    }


}
