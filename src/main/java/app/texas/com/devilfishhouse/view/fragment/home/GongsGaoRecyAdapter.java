/*
 * Binds WuYeBeans list items to gongsgao_item rows that show the title, the paragraph and a Glide
 * image, and every row opens DetailsActivity with its item id. Unlike GongGaoRecyAdapter, it has
 * no dial button or label views, so all types look and behave alike.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.WuYeBeans;

import com.bumptech.glide.Glide;

import java.util.List;

public class GongsGaoRecyAdapter extends RecyclerView.Adapter<GongsGaoRecyAdapter.Holder> {
    /**
     * The caller's list itself; rows and tap handlers read it directly.
     */
    private List<WuYeBeans.DataListBean.ListBean> listBeans;
    private Context context;

    public GongsGaoRecyAdapter(List<WuYeBeans.DataListBean.ListBean> listBeans, Context context) {
        this.listBeans = listBeans;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the layout_width and layout_height
        // on the item's root.
        View inflate = LayoutInflater.from(context).inflate(R.layout.gongsgao_item, parent, false);
        return new Holder(inflate);
    }

    /**
     * Each bind replaces the row's tap listener with one that captures this position, so a
     * recycled holder opens the item it now shows.
     */
    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.title.setText(listBeans.get(position).getTitle());
        holder.name.setText(listBeans.get(position).getParagraph());
        String label = listBeans.get(position).getLabel();
        String substring = label.split(",", -1)[0];
        // Exceptions from the Glide call are swallowed so the text and listener are still set.
        try {
            Glide.with(context).load(listBeans.get(position).getPic()).into(holder.ing);
        } catch (Exception e) {
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("id", listBeans.get(position).getId());
                context.startActivity(intent);
            }
        });

        if (listBeans.get(position).getType().equals("1")) {

        }

    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * Finds the three child views once per inflated row; it uses the same ids as gonggao_item, so
     * gongsgao_item must define them or binding fails on a null view.
     */
    class Holder extends RecyclerView.ViewHolder {
        private final ImageView ing;
        private final TextView title;
        private final TextView name;

        public Holder(View itemView) {
            super(itemView);
            ing = (ImageView) itemView.findViewById(R.id.gonggaoImg);
            title = (TextView) itemView.findViewById(R.id.Gonggaotitles);
            name = (TextView) itemView.findViewById(R.id.gonggaoName);

        }
    }
}
