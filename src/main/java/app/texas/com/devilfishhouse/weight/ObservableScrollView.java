/*
 * A plain ScrollView subclass with only the inflation constructor, so layouts can declare it by
 * name.
 */
package app.texas.com.devilfishhouse.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 首页 滚动容器
 */
public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
