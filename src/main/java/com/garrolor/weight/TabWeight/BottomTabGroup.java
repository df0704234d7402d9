/*
 * Single-choice container for BottomTab children. A tab that becomes checked calls onTabChecked,
 * which unchecks every other direct BottomTab child and then reports the checked tab's id to the
 * listener. Children of other types are skipped.
 */
package com.garrolor.weight.TabWeight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 底部导航 tab 组：子 view 中的 BottomTab 单选，选中时回调其 id；其它子 view（如中间按钮）不参与
 */
public class BottomTabGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(BottomTabGroup viewGroup, int checkedId);
    }

    private OnCheckedChangeListener mListener;

    public BottomTabGroup(Context context) {
        this(context, null);
    }

    public BottomTabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    void onTabChecked(BottomTab tab) {
        // Siblings are unchecked before the listener runs, so the listener sees exactly one
        // checked tab. A tab without an id is reported as View.NO_ID.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != tab && child instanceof BottomTab) {
                ((BottomTab) child).setChecked(false);
            }
        }
        if (mListener != null) {
            mListener.onCheckedChanged(this, tab.getId());
        }
    }
}
