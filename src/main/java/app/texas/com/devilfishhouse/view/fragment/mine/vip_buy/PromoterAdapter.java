/*
 * Shows promoter user names in a grid, reading from a list that the caller owns. The adapter keeps
 * the caller's list reference, so the caller changes that list in place and then calls
 * notifyDataSetChanged to refresh the grid.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.vip_buy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.PromotersBean;

import java.util.List;

public class PromoterAdapter extends BaseAdapter {

    private Context context;
    private List<PromotersBean> dataList;

    public PromoterAdapter(Context context, List<PromotersBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // Needs a non-null list; the fragment passes a new ArrayList and only changes its
        // contents.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Both the item and the id are the row position, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        // Each call inflates a new row from item_promoter and does not use the convertView passed
        // in, so the holder is only stored as a tag.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_promoter, null, false);
        viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);//用户名字
        convertView.setTag(viewHolder);

        System.out.println("=====aaa=========="+dataList.get(position).getUsername());

        viewHolder.tv_name.setText(dataList.get(position).getUsername());

        return convertView;
    }

    class ViewHolder{
         TextView tv_name;//用户名字
    }
}
