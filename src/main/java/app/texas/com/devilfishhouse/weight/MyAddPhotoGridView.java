/*
 * A GridView that measures to the full height of all its rows instead of scrolling inside itself,
 * so an enclosing scrolling view does the scrolling.
 */
package app.texas.com.devilfishhouse.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyAddPhotoGridView extends GridView {
    public MyAddPhotoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAddPhotoGridView(Context context) {
        super(context);
    }

    public MyAddPhotoGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE>>2 is a very large
        // size that still fits below them. With AT_MOST, the grid reports its whole content
        // height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
