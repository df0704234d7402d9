/*
 * RelativeLayout whose height is forced to width × 375 / 300, whatever height the parent offered.
 */
package app.texas.com.devilfishhouse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 高度固定为宽度的 375/300
 */
public class CustomeRelativeLayoutW375_300 extends RelativeLayout {

    public CustomeRelativeLayoutW375_300(Context context) {
        super(context);
    }

    public CustomeRelativeLayoutW375_300(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomeRelativeLayoutW375_300(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer math multiplies before dividing. A width of 360 px gives 360*375/300 = 450 px,
        // and 301 px gives 112875/300 = 376, with the fraction dropped. EXACTLY makes the children
        // measure against that height.
        super.onMeasure(widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec) * 375 / 300, View.MeasureSpec.EXACTLY));
    }
}
