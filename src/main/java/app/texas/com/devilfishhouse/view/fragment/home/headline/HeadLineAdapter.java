/*
 * Renders HotLineBean news items as rows showing title, a network-loaded icon, creation time and
 * HTML content. Rows are inflated with mInflater, and data comes from mItems; both are supplied by
 * the BaseAdapter superclass, along with setImageFromNet.
 */
package app.texas.com.devilfishhouse.view.fragment.home.headline;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.HotLineBean;

import com.garrolor.adapter.BaseAdapter;

public class HeadLineAdapter extends BaseAdapter<HotLineBean, HeadLineAdapter.ViewHolder> {

    public HeadLineAdapter(Context context) {
        super(context);
    }

    @Override
    public HeadLineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the parent's layout params and
        // leaves RecyclerView to add it itself.
        return new HeadLineAdapter.ViewHolder(mInflater.inflate(R.layout.item_headline, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_title_text.setText(mItems.get(position).getTitle());
        // The picture URL goes through the base class's image loader with R.mipmap.logo as the
        // resource argument.
        setImageFromNet(holder.iv_itemIcon, mItems.get(position).getPic(), R.mipmap.logo);
        holder.tv_createTime.setText(mItems.get(position).getCreateTime());
        String content = mItems.get(position).getContent();
        // Html.fromHtml turns the content's HTML tags into styled text instead of showing the raw
        // markup.
        holder.tv_content.setText(Html.fromHtml(content));
    }

    /**
     * Caches the four row views so binding does not search the layout again for each item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title_text;
        private TextView tv_createTime;

        private TextView tv_content;
        private ImageView iv_itemIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title_text = itemView.findViewById(R.id.tv_title_text);
            tv_createTime = itemView.findViewById(R.id.tv_createTime);
            iv_itemIcon = itemView.findViewById(R.id.iv_itemIcon);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

}
