/*
 * Binds each ChengjiaoBean to a row inflated from item_chengjiao. The row's content text shows
 * getRecord and its bottom text shows getPs.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.chengjiao;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.ChengjiaoBean;

import com.garrolor.adapter.BaseAdapter;

/**
 * 成交记录Adapter
 */

public class ChengJiaoAdapter extends BaseAdapter<ChengjiaoBean,ChengJiaoAdapter.ViewHolder> {

    public ChengJiaoAdapter(Context context){
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false inflates the row with the parent's layout params but leaves attaching it
        // to the RecyclerView.
        return new ViewHolder(mInflater.inflate(R.layout.item_chengjiao, parent, false));
    }

    @Override
    public void onBindViewHolder(ChengJiaoAdapter.ViewHolder holder, int position) {
         holder.tv_bottom.setText(mItems.get(position).getPs());
         holder.tv_content.setText(mItems.get(position).getRecord());


    }


    public class ViewHolder extends RecyclerView.ViewHolder  {

        private TextView tv_content,tv_bottom;

        /**
         * The views are looked up once per holder and reused each time a recycled row is bound.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView)itemView.findViewById(R.id.tv_item_content);
            tv_bottom = (TextView)itemView.findViewById(R.id.tv_bottom );

        }

    }

}
