/*
 * A base RecyclerView adapter that holds a list of items and a LayoutInflater, and loads images
 * through Glide. setDatas swaps in a new list and addDatas appends a page; both refresh every row,
 * and getItemCount reads the same list. The image helpers add AppConfig.HOST in front of relative
 * URLs, and any exception Glide throws is caught inside the helper.
 */
package com.garrolor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garrolor.AppConfig;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * setDatas stores the caller's list itself, not a copy, so later changes the caller makes to
     * that list show up in the adapter.
     */
    public List<T> mItems = new ArrayList<T>();
    protected Context mContext;
    protected LayoutInflater mInflater;//布局文件解析器

    public BaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<T> list) {
        mItems = list;
        notifyDataSetChanged();
    }

    public void addDatas(List<T> list) {
        // A caller that appends its pages to the list it handed setDatas has added them already.
        if (list != mItems)
            mItems.addAll(list);
        // Every row is redrawn, not just the appended range.
        notifyDataSetChanged();
    }

    public LayoutInflater getmInflater() {
        return mInflater;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return mItems == null ? 0 : mItems.size();
    }


    private RequestManager mImageLoder;

    /**
     * Makes one RequestManager bound to mContext the first time it is asked for. If Glide.with
     * throws, this returns null and tries again on the next call.
     */
    public synchronized RequestManager getImageLoader() {
        try {
            if (mImageLoder == null) {
                mImageLoder = Glide.with(mContext);
            }
        } catch (Exception ex) {

        }
        return mImageLoder;
    }

    /**
     * 设置图片
     */
    protected void setImageFromNet(ImageView imageView, String url) {
        // Empty URLs go on unchanged, so the three-argument overload loads resource 0. Absolute
        // http(s) URLs are used as they are. Anything else is relative, so "img/a.png" becomes
        // AppConfig.HOST + "img/a.png".
        if (TextUtils.isEmpty(url) || url.startsWith("http") || url.startsWith("https")) {
            setImageFromNet(imageView, url, 0);
        } else {
            setImageFromNet(imageView, AppConfig.HOST + url, 0);
        }
    }

    /**
     * 设置图片
     */
    protected void setImageFromNet(ImageView imageView, String url, int defaultImgId) {
        try {
            // An empty URL loads the resource id defaultImgId instead of a network image.
            if (TextUtils.isEmpty(url)) {
                Glide.with(mContext).load(defaultImgId).into(imageView);
                return;
            }

            // Any exception from Glide is swallowed, so a failed load never reaches the caller.
            Glide.with(mContext).load(url).into(imageView);
        } catch (Exception ex) {

        }
    }
}
