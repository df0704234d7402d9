package app.texas.com.devilfishhouse.view.fragment.dynamic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.texas.com.devilfishhouse.view.fragment.dynamic.bean.HouseDynamicTypeBean;

import java.util.List;

/**
 * 楼盘动态筛选弹窗列表: shows each item's des, like NormalAdapter; the chosen row gets pressBg.
 */
public class HouseDynamicTypeAdapter extends BaseAdapter {

    private Context context;
    private int layoutRes;
    private List<HouseDynamicTypeBean.Item> items;
    private int normalBg, pressBg;
    private int pressPostion = -1;

    public HouseDynamicTypeAdapter(Context context, int layoutRes, List<HouseDynamicTypeBean.Item> items, int normalBg, int pressBg) {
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
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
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
        TextView tv = (TextView) convertView;
        tv.setText(items.get(position).getDes());
        tv.setBackgroundResource(position == pressPostion ? pressBg : normalBg);
        return convertView;
    }
}
