/*
 * Shows HotNewListBean.DataListDao items in R.layout.item_headline rows and passes clicks to an
 * optional listener with the row's current adapter position. The base class holds the list as
 * mItems: the constructor adopts the caller's list directly, and refreshList hands a new list to
 * setDatas.
 */
package app.texas.com.devilfishhouse.View.Fragment.home.headline;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.HotNewListBean;

import com.garrolor.adapter.BaseAdapter;

import java.util.List;

/**
 * 新闻列表: one HotNewListBean.DataListDao per row (title, icon, time, HTML content), like HeadLineAdapter.
 */
public class NewListAdapter extends BaseAdapter<HotNewListBean.DataListDao, NewListAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    public NewListAdapter(Context context, List<HotNewListBean.DataListDao> list) {
        super(context);
        // The caller's list object is kept, not copied, so changes the caller makes to it appear
        // once the adapter is notified.
        mItems = list;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public List<HotNewListBean.DataListDao> getList() {
        return mItems;
    }

    public void refreshList(List<HotNewListBean.DataListDao> list) {
        setDatas(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_headline, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        HotNewListBean.DataListDao item = mItems.get(position);
        holder.tv_title_text.setText(item.getTitle());
        setImageFromNet(holder.iv_itemIcon, item.getPic(), R.mipmap.logo);
        holder.tv_createTime.setText(item.getCreateTime());
        // The content is HTML, so its tags are rendered as styled text rather than shown
        // literally.
        holder.tv_content.setText(Html.fromHtml(item.getContent()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is read at click time, so it reflects moves since
                    // binding; it is RecyclerView.NO_POSITION (-1) when the row has just been
                    // removed.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title_text;
        private TextView tv_createTime;
        private TextView tv_content;
        private ImageView iv_itemIcon;

        public ViewHolder(View itemView) {
            // Views are looked up once per holder, and later binds reuse them.
            super(itemView);
            tv_title_text = itemView.findViewById(R.id.tv_title_text);
            tv_createTime = itemView.findViewById(R.id.tv_createTime);
            iv_itemIcon = itemView.findViewById(R.id.iv_itemIcon);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
