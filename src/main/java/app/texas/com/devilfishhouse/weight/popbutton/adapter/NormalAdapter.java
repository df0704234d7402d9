/*
 * Feeds a fixed array of strings to a list, one TextView row each, and marks at most one row as
 * pressed by swapping its background. setPressPostion only stores the index, so the caller needs
 * notifyDataSetChanged before the change shows.
 */
package app.texas.com.devilfishhouse.weight.popbutton.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 筛选弹窗 文字列表适配器：条目布局的根 view 为 TextView，选中项用 pressBg 背景，其余 normalBg
 */
public class NormalAdapter extends BaseAdapter {

    private Context context;
    private int layoutRes;
    private String[] items;
    private int normalBg, pressBg;
    /**
     * -1 matches no position, so until it is set every row uses normalBg.
     */
    private int pressPostion = -1;

    public NormalAdapter(Context context, int layoutRes, String[] items, int normalBg, int pressBg) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.items = items;
        this.normalBg = normalBg;
        this.pressBg = pressBg;
    }

    public void setPressPostion(int position) {
        pressPostion = position;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        }
        // The cast requires layoutRes's root to be a TextView. A recycled row has its background
        // reset on every bind, so an old highlight does not stay on a reused view.
        TextView tv = (TextView) convertView;
        tv.setText(items[position]);
        tv.setBackgroundResource(position == pressPostion ? pressBg : normalBg);
        return convertView;
    }
}
