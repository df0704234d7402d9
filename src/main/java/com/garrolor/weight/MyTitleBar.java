/*
 * Builds a title bar in code as a FrameLayout with three layers: a left row with back and close
 * icons, a centred single-line title, and a right row with a text button and an icon. All icons
 * and the right text start GONE. An icon is shown only for a non-zero drawable id, and the right
 * text only when it is non-empty; a colour or background id of 0 leaves the current value. Click
 * listeners go straight onto the child views, so a part that is GONE gets no clicks until it is
 * made visible.
 */
package com.garrolor.weight;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrolor.utils.DensityUtil;

/**
 * 自定义标题栏：返回、关闭图标，居中标题，右侧图标或文字；资源 id 为 0 时不显示对应部分
 */
public class MyTitleBar extends FrameLayout {

    private ImageView mBack, mClose, mIcon;
    private TextView mTitle, mTitleRight;

    public MyTitleBar(Context context) {
        this(context, null);
    }

    public MyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bar height, the side of each icon square and the paddings all derive from this one
        // 48 dp value, in px.
        int size = DensityUtil.dip2px(context, 48);
        setMinimumHeight(size);
        LinearLayout left = new LinearLayout(context);
        mBack = newIcon(context, left, size);
        mClose = newIcon(context, left, size);
        // The side rows lie over the same frame as the title, pinned to the start and end edges
        // and centred vertically.
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.START | Gravity.CENTER_VERTICAL));

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(18);
        mTitle.setSingleLine(true);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setGravity(Gravity.CENTER);
        // Leaves room for two icon squares on each side, so the centred title does not run under
        // them. Example: on a 1080 px display with size 144 px, the title is capped at 1080 - 576
        // = 504 px, and longer text ends in an ellipsis.
        mTitle.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels - 4 * size);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        mTitleRight = new TextView(context);
        mTitleRight.setTextColor(Color.WHITE);
        mTitleRight.setTextSize(15);
        mTitleRight.setGravity(Gravity.CENTER);
        // Quarter-size side padding, for example 36 px on each side when size is 144 px.
        mTitleRight.setPadding(size / 4, 0, size / 4, 0);
        mTitleRight.setVisibility(GONE);
        // The right text is added before the icon, so when both show, the icon sits at the far
        // end.
        right.addView(mTitleRight, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, size));
        mIcon = newIcon(context, right, size);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /**
     * Each icon is a size by size square padded by a quarter of size on every side, which leaves
     * an inner half-size area; with size 144 px that area is 72 px. CENTER_INSIDE only shrinks the
     * drawable and keeps its aspect ratio.
     */
    private ImageView newIcon(Context context, LinearLayout parent, int size) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iv.setPadding(size / 4, size / 4, size / 4, size / 4);
        iv.setVisibility(GONE);
        parent.addView(iv, new LinearLayout.LayoutParams(size, size));
        return iv;
    }

    private static void setIconRes(ImageView iv, int res) {
        // An id of 0 hides the icon instead of passing 0 to setImageResource. The previous image
        // stays set but cannot be seen.
        if (res == 0) {
            iv.setVisibility(GONE);
        } else {
            iv.setImageResource(res);
            iv.setVisibility(VISIBLE);
        }
    }

    public void setTitle(int resid) {
        // 0 clears the text instead of looking up resource 0, which would throw.
        if (resid == 0) {
            mTitle.setText("");
        } else {
            mTitle.setText(resid);
        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * @param colorRes 颜色资源 id，0 为默认白色
     */
    public void setTitleColor(int colorRes) {
        // Colours both the title and the right text. An id of 0 keeps the current colours, which
        // stay white until a non-zero id is applied.
        if (colorRes != 0) {
            mTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
            mTitleRight.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
    }

    /**
     * @param colorRes 颜色资源 id，0 不设置
     */
    public void setBackGroundColor(int colorRes) {
        if (colorRes != 0) {
            setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        }
    }

    public void setMTitleBackGroudIcon(int res) {
        if (res != 0) {
            // The background goes on the title view only, not on the whole bar; an id of 0 is
            // ignored.
            mTitle.setBackgroundResource(res);
        }
    }

    public void setBackIcon(int res) {
        setIconRes(mBack, res);
    }

    public void setCloseIcon(int res) {
        setIconRes(mClose, res);
    }

    public void setIcon(int res) {
        setIconRes(mIcon, res);
    }

    public void setBackClickListener(View.OnClickListener listener) {
        // The listener is attached even while the icon is GONE and starts working once setBackIcon
        // makes the icon visible.
        mBack.setOnClickListener(listener);
    }

    public void setCloseListener(View.OnClickListener listener) {
        mClose.setOnClickListener(listener);
    }

    public void setIconOnClickListener(View.OnClickListener listener) {
        mIcon.setOnClickListener(listener);
    }

    public void setmTitleRight(String text) {
        mTitleRight.setText(text);
        // A null or empty text hides the right text again.
        mTitleRight.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setmTitleRightOnClickListener(View.OnClickListener listener) {
        mTitleRight.setOnClickListener(listener);
    }
}
