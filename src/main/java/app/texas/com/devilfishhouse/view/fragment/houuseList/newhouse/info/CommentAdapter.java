/*
 * Binds a list of comment entities into rows that show an avatar, the comment text, an optional
 * video thumbnail and a like button, and sends like or unlike requests to the server. A tap on the
 * like area first flips the entity's ifPoint flag in the shared list, then praise picks the
 * endpoint and sends the request. On failure, or on a nonzero code, revertPoint flips the flag
 * back for each entry with that id and redraws. A tap on the thumbnail releases the shared media
 * player and opens the video page, titled with the name and description of the HouseBean given at
 * construction.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList.newhouse.info;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.texas.com.devilfishhouse.AppConfig.MyApplication;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.ApiHttpClient;
import app.texas.com.devilfishhouse.http.Beans.HouseBean;
import app.texas.com.devilfishhouse.http.Beans.HouseInfoBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.BitmapUitls;
import app.texas.com.devilfishhouse.myUtils.JsonUtils;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.salient.artplayer.MediaPlayerManager;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    private Context context;
    private List<HouseInfoBean.commentListEntity> list;
    private HouseBean myhouse;
    /**
     * The list is kept as passed, so entries changed through it elsewhere show on the next redraw.
     * A null list gives zero rows, and myhouse is read only by video taps.
     */
    public CommentAdapter(List<HouseInfoBean.commentListEntity> list, Context context, HouseBean myhouse) {
        super();
        this.list = list;
        this.context = context;
        this.myhouse = myhouse;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates through MyApplication.mContent, not the parent's context. With attachToRoot
        // false, the RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(MyApplication.mContent).inflate(R.layout.recycler_item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        HouseInfoBean.commentListEntity commentListEntity = list.get(position);

        BitmapUitls.getInstance().display(holder.ivHead, commentListEntity.getAvatar());

        holder.tvComment.setText(commentListEntity.getContent());

        // Rows are recycled, so both branches set the frame's visibility. Setting only VISIBLE
        // would leave an earlier row's video frame showing on a row without a video.
        if (!TextUtils.isEmpty(commentListEntity.getVideo())) {
            //有视频
            holder.flVideo.setVisibility(View.VISIBLE);
            BitmapUitls.getInstance().displayVideoPic(holder.ivVideo, commentListEntity.getVideo());
        } else {
            //无视频
            holder.flVideo.setVisibility(View.GONE);
        }

        // ifPoint "1" shows the orange liked state. Any other value, null included, shows the grey
        // unliked state.
        if ("1".equals(commentListEntity.getIfPoint())) {
            //已赞
            holder.llZan.setBackgroundResource(R.drawable.bt_login_orange_bg2);
            holder.tvZan.setText("已赞");

        } else {
            holder.llZan.setBackgroundResource(R.drawable.bt_login_grey_bg2);
            holder.tvZan.setText("点赞");
        }
    }


    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Type "1" sends a GET to /api/point and any other type sends one to /api/unPoint, with the
     * comment id as the "id" parameter. The callbacks run after the caller has already flipped the
     * flag, so they only confirm it or undo it.
     */
    private void praise(final String type, final String id) {
        String url;
        if ("1".equals(type)) {
            //点赞
            url = "/api/point";
        } else {
            //取消赞
            url = "/api/unPoint";
        }
        RequestParams params = new RequestParams();
        params.put("id", id);
        ApiHttpClient.get(url, params, new ResponseHandler(context, false) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);

                BaseBean baseBean = JsonUtils.fromJson(responseString, BaseBean.class);
                // Only code 0 redraws the list. The flag was already flipped locally before the
                // request. Any other code restores the flag and shows a toast with the server
                // message, or with the code itself when there is no message.
                if (baseBean.getCode() == 0) {

                    notifyDataSetChanged();

                } else {
                    revertPoint(type, id);
                    if (baseBean.getMsg() != null) {
                        Toast.makeText(context, baseBean.getMsg(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context,"服务器错误"+ baseBean.getCode(), Toast.LENGTH_LONG).show();

                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                // A network or HTTP failure undoes the early flip, so the button goes back to the
                // state it had before the tap.
                revertPoint(type, id);
            }
        });

    }

    /**
     * A request of type "1" had set the flag to "1", so the flag goes back to "0", and the reverse
     * for any other type. Each entry with a matching id is changed, so duplicate rows stay in
     * step. The whole list is then redrawn.
     */
    private void revertPoint(String type, String id) {
        for (HouseInfoBean.commentListEntity entity : list) {
            if (TextUtils.equals(id, entity.getId())) {
                entity.setIfPoint("1".equals(type) ? "0" : "1");
            }
        }
        notifyDataSetChanged();
    }


    /**
     * The holder is an inner class, so its listeners read the adapter's list, myhouse and context
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivHead;
        public View llZan;
        public ImageView ivVideo;
        public View flVideo;
        public TextView tvComment;
        public TextView tvZan;


        public ViewHolder(View view) {
            super(view);
            ivHead = (ImageView) view.findViewById(R.id.iv_head);
            ivVideo = (ImageView) view.findViewById(R.id.iv_video);
            tvComment = (TextView) view.findViewById(R.id.tv_comment);
            tvZan = (TextView) view.findViewById(R.id.tv_zan);
            llZan = view.findViewById(R.id.ll_zan);
            flVideo = view.findViewById(R.id.fl_video);

            // The row is looked up with getLayoutPosition at tap time, so a recycled holder acts
            // on the row it currently shows. For example, flag "1" becomes "0" and calls
            // praise("0"), which goes to /api/unPoint. No redraw happens here, so the button's
            // text and colour change only after the server answers.
            llZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HouseInfoBean.commentListEntity commentListEntity = list.get(getLayoutPosition());
                    if ("1".equals(commentListEntity.getIfPoint())) {
                        //点赞了
                        commentListEntity.setIfPoint("0");
                        praise("0", commentListEntity.getId());

                    } else {
                        //取消赞
                        commentListEntity.setIfPoint("1");
                        praise("1", commentListEntity.getId());
                    }

                }
            });

            // The shared MediaPlayerManager player is released before the video page opens, so no
            // earlier playback keeps running.
            ivVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("video", list.get(getLayoutPosition()).getVideo());
                    bundle.putString("title", myhouse.getName());
                    bundle.putString("des", myhouse.getDes());
                    MediaPlayerManager.instance().releaseMediaPlayer();
                    UiHelper.shoSimpleBack(context, SimpleBackPage.VIDEO, bundle);

                }
            });
        }
    }
}
