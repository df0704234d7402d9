/*
 * A base fragment, built on TakePhotoFragment, that keeps a single root view for the life of the
 * instance. onAttach stores the context. onCreate passes the arguments Bundle to initBundle.
 * onCreateView inflates getLayoutId once and then calls onBindViewBefore and initView. If the root
 * already exists, it is only detached from its old parent. initData runs on every onCreateView.
 * The image helpers load URLs through Glide, tied to this fragment's lifecycle.
 */
package com.garrolor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.jph.takephoto.app.TakePhotoFragment;
import com.garrolor.AppConfig;

public abstract class BaseFragment extends TakePhotoFragment {

    protected Context mContext;
    protected View mRoot;
    protected LayoutInflater mInflater;
    protected Bundle mBundle;

    public BaseFragment() {
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when no arguments were set, and initBundle gets that null as
        // it is.
        mBundle = getArguments();
        initBundle(mBundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated only once per instance. When the view is created again, the same
        // tree comes back and initView is not called again.
        if (mRoot == null) {
            mRoot = inflater.inflate(getLayoutId(), container, false);
            mInflater = inflater;

            onBindViewBefore(mRoot);

            initView(mRoot);
        } else {
            // A view can have only one parent, and adding the cached root to the new container
            // while it is still attached would throw IllegalStateException.
            ViewGroup parent = (ViewGroup) mRoot.getParent();
            if (parent != null) {
                parent.removeView(mRoot);
            }
        }
        // Runs on every view creation, including when the root is reused, so subclasses fetch
        // their data again each time.
        initData();
        return mRoot;
    }

    //------------------------------图片模块------------------------------
    protected RequestManager mImageLoader;

    public void initBundle(Bundle bundle) {

    }

    protected void onBindViewBefore(View root) {

    }


    /**
     * Makes the RequestManager bound to this fragment on first use and keeps it in mImageLoder.
     * The method is synchronized, so two first calls made at once share a single instance.
     */
    public synchronized RequestManager getImageLoader() {
        if (mImageLoder == null) {
            mImageLoder = Glide.with(this);
        }
        return mImageLoder;
    }

    protected RequestManager mImageLoder;


    /**
     * 设置图片
     */
    protected void setImageFromNet(ImageView imageView, String url) {
        // Unlike the adapter version, an empty URL loads nothing at all. Relative paths get
        // AppConfig.HOST in front.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (url.startsWith("http") || url.startsWith("https")) {
            setImageFromNet(imageView, url, 0);
        } else {
            setImageFromNet(imageView, AppConfig.HOST + url, 0);
        }
    }

    /**
     * 设置图片
     */
    protected void setImageFromNet(ImageView imageView, String url, int defaultImgId) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // Glide.with(this) ties the request to this fragment's lifecycle. Exceptions are
            // swallowed.
            Glide.with(this).load(url).into(imageView);
        } catch (Exception ex) {

        }
    }

    /**
     * Called once with the freshly inflated root, right after onBindViewBefore.
     */
    protected abstract void initView(View mRoot2);

    /**
     * Called at the end of every onCreateView, after the root is ready.
     */
    protected abstract void initData();

    public boolean onBackPressed() {
        return false;
    }

    /**
     * The layout resource that onCreateView inflates the first time.
     */
    protected abstract int getLayoutId();
}
