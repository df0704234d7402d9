/*
 * Binds WuYeBeans list items to gonggao_item rows, and each item's type string decides which
 * controls show and where a tap leads. Every row gets the title, the paragraph and a Glide image.
 * Types 2 and 3 also show up to two parts of a comma-separated label next to a dial button. Types
 * 1, 2 and 3 open DetailsActivity with the item id, while type 4 opens a simple back page. The
 * three activities above that call Api.wuye feed it.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.WuYeBeans;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import com.bumptech.glide.Glide;

import java.util.List;

public class GongGaoRecyAdapter extends RecyclerView.Adapter<GongGaoRecyAdapter.Holder> {
    /**
     * The caller's list itself, not a copy; every bind and every tap reads from it.
     */
    private List<WuYeBeans.DataListBean.ListBean> listBeans;
    /**
     * Used to inflate rows, start Glide loads and launch activities; every caller shown passes its
     * own activity.
     */
    private Context context;

    public GongGaoRecyAdapter(List<WuYeBeans.DataListBean.ListBean> listBeans, Context context) {
        this.listBeans = listBeans;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the layout_width and layout_height
        // on the item's root.
        View inflate = LayoutInflater.from(context).inflate(R.layout.gonggao_item, parent, false);
        return new Holder(inflate);
    }

    /**
     * Fills a fresh or recycled holder for one row; the listeners set here capture this bind-time
     * position, so a tap reads the item at that index.
     */
    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.title.setText(listBeans.get(position).getTitle());
        holder.name.setText(listBeans.get(position).getParagraph());
        String label = listBeans.get(position).getLabel();
        // Any exception from the Glide call is dropped so the row still gets its text and
        // listeners.
        try {
            Glide.with(context).load(listBeans.get(position).getPic()).into(holder.ing);
        } catch (Exception e) {
        }
        // Set for every type, even where the button is then hidden; ACTION_DIAL only opens the
        // dialer with the number filled in and places no call itself.
        holder.boda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + listBeans.get(position).getPhone());
                intent.setData(data);
                context.startActivity(intent);
            }
        });
        // Types compare as strings through equals on getType(), so a null type throws here. For a
        // type outside 1 to 4 no branch runs, so a recycled holder keeps the visibility and
        // listener of the row it showed before.
        if (listBeans.get(position).getType().equals("1")) {
            holder.boda.setVisibility(View.GONE);
            holder.bie.setVisibility(View.GONE);
            holder.shajun.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DetailsActivity.class);
                    intent.putExtra("id", listBeans.get(position).getId());
                    context.startActivity(intent);
                }
            });

        } else if (listBeans.get(position).getType().equals("2")) {
            holder.boda.setVisibility(View.VISIBLE);
            holder.bie.setVisibility(View.VISIBLE);
            holder.shajun.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DetailsActivity.class);
                    intent.putExtra("id", listBeans.get(position).getId());
                    context.startActivity(intent);
                }
            });
            // An empty or null label leaves shajun and bie with their previous text. The -1 limit
            // keeps trailing empty strings: A,B puts A in shajun and B in bie, A, gives [A, empty]
            // so split[1] exists and bie is blanked, and A,B,C drops C. A label with no comma
            // fills only shajun and hides bie.
            if (!TextUtils.isEmpty(label)) {
                if (listBeans.get(position).getLabel().indexOf((",")) >= 0) {
                    String[] split = label.split(",", -1);
                    String s = split[0];
                    holder.shajun.setText("" + s);
                    String s1 = split[1];
                    holder.bie.setText("" + s1);

                } else {
                    holder.shajun.setText(label);
                    holder.bie.setVisibility(View.GONE);
                }
            }
        } else if (listBeans.get(position).getType().equals("3")) {
            // Type 3 shows the same controls and label parts as type 2, and a tap likewise opens
            // DetailsActivity.
            holder.boda.setVisibility(View.VISIBLE);
            holder.bie.setVisibility(View.VISIBLE);
            holder.shajun.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(label)) {
                if (listBeans.get(position).getLabel().indexOf((",")) >= 0) {
                    String[] split = label.split(",", -1);
                    String s = split[0];
                    holder.shajun.setText("" + s);
                    String s1 = split[1];
                    holder.bie.setText("" + s1);

                } else {
                    holder.shajun.setText(label);
                    holder.bie.setVisibility(View.GONE);
                }
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DetailsActivity.class);
                    intent.putExtra("id", listBeans.get(position).getId());
                    context.startActivity(intent);
                }
            });
        } else if (listBeans.get(position).getType().equals("4")) {
            // Type 4 hides the dial button and both label views, and its tap goes to the
            // HEADLINEINFO page through UiHelper with the id as a string under headlineid.
            holder.boda.setVisibility(View.GONE);
            holder.bie.setVisibility(View.GONE);
            holder.shajun.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("headlineid", "" + listBeans.get(position).getId());
                    UiHelper.shoSimpleBack(context, SimpleBackPage.HEADLINEINFO, bundle);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * Looks up the six child views once per inflated row so binding does not search the view tree
     * each time; an id missing from gonggao_item leaves its field null.
     */
    class Holder extends RecyclerView.ViewHolder {
        private final ImageView ing;
        private final TextView title;
        private final TextView name;
        private final TextView shajun;
        private final TextView bie;
        private final Button boda;

        public Holder(View itemView) {
            super(itemView);
            ing = (ImageView) itemView.findViewById(R.id.gonggaoImg);
            title = (TextView) itemView.findViewById(R.id.Gonggaotitles);
            name = (TextView) itemView.findViewById(R.id.gonggaoName);
            shajun = (TextView) itemView.findViewById(R.id.gonggaoBtnyi);
            bie = (TextView) itemView.findViewById(R.id.bieshu);
            boda = (Button) itemView.findViewById(R.id.bodaBtn);

        }
    }
}
