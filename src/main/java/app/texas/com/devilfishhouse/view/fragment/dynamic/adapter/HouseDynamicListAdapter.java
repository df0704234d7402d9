/*
 * Fills each row of a RecyclerView list of house news items from the HouseDynamicListBean entries
 * held by BaseAdapter. onCreateViewHolder inflates item_house_dynamic and wraps it in a
 * HolderView, which looks up the row's views once. onBindViewHolder then writes one item into that
 * holder. Items whose level is "1" get a VIP badge, a blurred cover image, and a blurred subtitle,
 * time and read count, with the eye icon hidden; other items show the same fields plainly with the
 * eye shown. Because holders are recycled, each branch sets every visibility, image and text, so
 * nothing is left over from the previous item.
 */
package app.texas.com.devilfishhouse.view.fragment.dynamic.adapter;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.myUtils.BitmapUitls;
import app.texas.com.devilfishhouse.view.fragment.dynamic.bean.HouseDynamicListBean;
import app.texas.com.devilfishhouse.view.fragment.dynamic.bean.MediaBean;

import com.bumptech.glide.Glide;
import com.garrolor.AppConfig;
import com.garrolor.adapter.BaseAdapter;

/**
 * 房产资讯列表
 */
public class HouseDynamicListAdapter extends BaseAdapter<HouseDynamicListBean, HouseDynamicListAdapter.HolderView> {

    public HouseDynamicListAdapter(Context context) {
        super(context);
    }

    @Override
    public HolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化视图
        View v = mInflater.inflate(R.layout.item_house_dynamic, parent, false);
        HolderView holder = new HolderView(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(HolderView holder, int position) {
        // mItems and mInflater come from BaseAdapter, and position indexes straight into mItems.
        HouseDynamicListBean home = mItems.get(position);
        // Only the exact string "1" selects the blurred branch; any other level value takes the
        // plain branch.
        if (home.getLevel().equals("1")){
            //加载
            holder.iv_vip.setVisibility(View.VISIBLE);
            // The first media entry is the cover. Its mediaPath is appended to AppConfig.HOST with
            // no separator, so a path "img/a.jpg" becomes HOST + "img/a.jpg".
            if (home.getMedias()!=null&&home.getMedias().size()>0){
                BitmapUitls.getInstance().displayVague(holder.iv_image, AppConfig.HOST+((MediaBean) home.getMedias().get(0)).getMediaPath());//作用加载图片
            }else {
                // With no media, the Glide request on this recycled ImageView is cleared so the
                // previous item's picture does not stay visible.
                Glide.with(holder.iv_image).clear(holder.iv_image);
            }
            // BlurMaskFilter is only drawn when a view renders in software, so all three text
            // views switch layer type before the blurred spans are set.
            holder.tv_content.setLayerType(View.LAYER_TYPE_SOFTWARE, null);//作用首先要禁用硬件加速
            holder.tv_time.setLayerType(View.LAYER_TYPE_SOFTWARE, null);//作用首先要禁用硬件加速
            holder.tv_number.setLayerType(View.LAYER_TYPE_SOFTWARE, null);//作用首先要禁用硬件加速
            // Each text gets its own span covering the whole string from 0 to its length, using a
            // blur radius of 15 in NORMAL style, which blurs both inside and outside the glyph
            // edges.
            SpannableString spanString1 = new SpannableString(home.getSubTitle());
            MaskFilterSpan span1 = new MaskFilterSpan(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));//作用模糊边缘
            spanString1.setSpan(span1, 0, spanString1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tv_content.setText(spanString1);
            SpannableString spanString2 = new SpannableString(home.getUpdateTime());
            MaskFilterSpan span2 = new MaskFilterSpan(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));//作用模糊边缘
            spanString2.setSpan(span2, 0, spanString2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tv_time.setText(spanString2);
            SpannableString spanString3 = new SpannableString(home.getReadTimes());
            MaskFilterSpan span3 = new MaskFilterSpan(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));//作用模糊边缘
            spanString3.setSpan(span3, 0, spanString3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tv_number.setText(spanString3);
            holder.iv_eye.setVisibility(View.GONE);
        }else {
            holder.iv_vip.setVisibility(View.GONE);

            if (home.getMedias()!=null&&home.getMedias().size()>0){
                // The plain branch uses display instead of displayVague for the same HOST plus
                // mediaPath address, so only the loader differs between the two branches.
                BitmapUitls.getInstance().display(holder.iv_image, AppConfig.HOST+((MediaBean) home.getMedias().get(0)).getMediaPath());//作用加载图片
            }else {
                Glide.with(holder.iv_image).clear(holder.iv_image);
            }

            holder.tv_content.setText(home.getSubTitle());
            holder.tv_time.setText(home.getUpdateTime());
            holder.tv_number.setText(home.getReadTimes());

            holder.iv_eye.setVisibility(View.VISIBLE);
        }
        // Only "1" gives the tinted background and anything else gives white; the colour is set in
        // both cases so a recycled row never keeps the old one.
        if (home.getIsDeptBackGro().equals("1")){
            holder.ll_view.setBackgroundColor(Color.parseColor("#F3F8F8"));
        }else {
            holder.ll_view.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // The title is set outside the level branches, so it shows unblurred for every item.
        holder.tv_title.setText(home.getMainTitle());
    }

    /**
     * Holds the row's views, found by id once per inflated row, so onBindViewHolder does no
     * lookups; the fields are public so the adapter can write to them directly.
     */
    public class HolderView extends RecyclerView.ViewHolder {
        //定义组件
        public ImageView iv_vip;
        public ImageView iv_image;
        public ImageView iv_eye;
        public TextView tv_title;
        public TextView tv_content;
        public TextView tv_time;
        public TextView tv_number;
        public LinearLayout ll_view;
        //实例化
        public HolderView(View itemView) {
            super(itemView);
            iv_vip = (ImageView) itemView.findViewById(R.id.iv_vip);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_number = (TextView) itemView.findViewById(R.id.tv_number);
            ll_view = (LinearLayout) itemView.findViewById(R.id.ll_view);
            iv_eye = (ImageView) itemView.findViewById(R.id.iv_eye);
        }
    }
}
