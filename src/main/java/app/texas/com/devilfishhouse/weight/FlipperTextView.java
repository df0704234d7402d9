/*
 * Cycles headline titles through a ViewFlipper one line at a time, each new line sliding up from
 * below as the old one leaves above. The caller fills it with setData and reads getCurrentPosition
 * to learn which bean is on screen, since the child index matches the list index. Flipping is
 * stopped in setData and is not started anywhere in this class.
 */
package app.texas.com.devilfishhouse.weight;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

import app.texas.com.devilfishhouse.http.Beans.HotLineBean;

/**
 * 头条 上下滚动 文字
 */
public class FlipperTextView extends ViewFlipper {

    public FlipperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Offsets are fractions of the view's own height: the incoming line goes from 1 (one full
        // height below) to 0, the outgoing one from 0 to -1. Both therefore move up together over
        // 500 ms.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /**
     * 设置头条 标题列表，从第一条开始显示
     */
    public void setData(List<HotLineBean> list) {
        // Stopping and clearing first makes a second call replace the old titles rather than
        // append to them, and the children are rebuilt from index 0.
        stopFlipping();
        removeAllViews();
        for (HotLineBean bean : list) {
            TextView tv = new TextView(getContext());
            tv.setText(bean.getTitle());
            tv.setTextSize(14);
            tv.setTextColor(Color.DKGRAY);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 当前显示的 条目位置
     */
    public int getCurrentPosition() {
        return getDisplayedChild();
    }
}
