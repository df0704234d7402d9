/*
 * RecyclerView whose height is always measured as AT_MOST with a very large limit, so a scrolling
 * or wrapping parent gets the full content height. Width is measured as given.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList.newhouse.info;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MyRecyclerView extends RecyclerView{
    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Lets the list take the full height of all its items
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 keeps the size within MeasureSpec's 30-bit size field, because
        // the top two bits hold the mode.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST));
    }
}
