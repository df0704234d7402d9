/*
 * Adapts a list of BrokeBean items to item_broken rows, showing each agent's username and mobile
 * number after fixed label prefixes. Items are held in mItems from BaseAdapter; StoreActivity sets
 * and appends them.
 */
package app.texas.com.devilfishhouse.view.fragment.home.nearbyService;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.home.BrokeBean;

import com.garrolor.adapter.BaseAdapter;

public class BrokeAdapter extends BaseAdapter<BrokeBean,BrokeAdapter.ViewHolder >
{
    public BrokeAdapter(Context context) {
        super(context);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_broken, parent, false));
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both text views are overwritten on every bind, so recycled rows need no reset. A null
        // username or mobile shows as the text "null" after its prefix.
        holder.tv_username.setText("\u59d3\u540d\uff1a"+mItems.get(position).getUsername());
        holder.tv_phone.setText("\u7535\u8bdd\uff1a"+mItems.get(position).getMobile());
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_username;
        private TextView tv_phone;

        /**
         * Looks up both text views once per inflated row, so binding does not repeat findViewById.
         */
        public ViewHolder(View view) {
            super(view);
            tv_phone = (TextView) view.findViewById(R.id.tv_phone);
            tv_username = (TextView) view.findViewById(R.id.tv_username);
        }
    }
}
