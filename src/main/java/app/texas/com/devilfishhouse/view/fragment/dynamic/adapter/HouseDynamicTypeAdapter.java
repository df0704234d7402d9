/*
 * A static helper turns the item list into an array of des strings in list order, so row i of the
 * pop-up shows items.get(i).getDes().
 */
package app.texas.com.devilfishhouse.view.fragment.dynamic.adapter;

import android.content.Context;

import app.texas.com.devilfishhouse.view.fragment.dynamic.bean.HouseDynamicTypeBean;
import app.texas.com.devilfishhouse.weight.popbutton.adapter.NormalAdapter;

import java.util.List;

/**
 * 楼盘动态筛选弹窗列表: the filter pop-up list of NormalAdapter, showing each item's des.
 */
public class HouseDynamicTypeAdapter extends NormalAdapter {

    public HouseDynamicTypeAdapter(Context context, int layoutRes, List<HouseDynamicTypeBean.Item> items, int normalBg, int pressBg) {
        // des must be static because an argument to super cannot use instance methods before the
        // object exists.
        super(context, layoutRes, des(items), normalBg, pressBg);
    }

    private static String[] des(List<HouseDynamicTypeBean.Item> items) {
        // A null items list throws NullPointerException; an item with a null des leaves null in
        // the array.
        String[] des = new String[items.size()];
        for (int i = 0; i < des.length; i++) {
            des[i] = items.get(i).getDes();
        }
        return des;
    }
}
