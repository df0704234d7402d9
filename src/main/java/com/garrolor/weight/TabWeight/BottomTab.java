/*
 * A TextView bottom-navigation tab that keeps its own checked flag and exposes it as
 * state_checked, so selector drawables and colour lists change with the selection. A click checks
 * the tab. A tab that becomes checked while its parent is a BottomTabGroup tells the group, and
 * the group unchecks the sibling tabs. When the hint flag is on, a small red dot is painted above
 * and to the right of the centre.
 */
package com.garrolor.weight.TabWeight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.Checkable;
import android.widget.TextView;

/**
 * 底部导航 tab：可选中（drawableTop / textColor 的 state_checked 随之变化），右上角可显示红点角标
 */
public class BottomTab extends TextView implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean mChecked;
    private boolean mHintEnable;
    private Paint mHintPaint;

    public BottomTab(Context context) {
        this(context, null);
    }

    public BottomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        mHintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHintPaint.setColor(Color.RED);
    }

    @Override
    public boolean performClick() {
        // The tab is checked before super.performClick, so the click listener already sees it
        // checked and the group has already reported the change.
        setChecked(true);
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        // The early return prevents loops: when the group unchecks siblings, tabs already
        // unchecked return here, and a change to unchecked never calls the group.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        refreshDrawableState();
        ViewParent parent = getParent();
        // Only a direct parent counts; a tab nested deeper does not take part in the group's
        // single choice.
        if (checked && parent instanceof BottomTabGroup) {
            ((BottomTabGroup) parent).onTabChecked(this);
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        // toggle can uncheck the current tab, and the group never reports that change.
        setChecked(!mChecked);
    }

    /**
     * 是否显示角标
     */
    public void setHintEnable(boolean enable) {
        mHintEnable = enable;
        invalidate();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so that merging state_checked fits in the array.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            View.mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mHintEnable) {
            // The radius is 4 dp in px. Example: at density 2, r = 8, so on a 200 px wide tab the
            // dot is centred at x = 100 + 32 = 132 and y = paddingTop + 16.
            float r = 4 * getResources().getDisplayMetrics().density;
            canvas.drawCircle(getWidth() / 2f + 4 * r, getPaddingTop() + 2 * r, r, mHintPaint);
        }
    }
}
