/*
 * Shows service entries as rows with a round image loaded by Glide from getPic and a title from
 * getName. Tapping a row reports its position to the onItemCliclkLabel listener. The list can be
 * swapped through setListBeans, and a null list is shown as empty.
 */
package app.texas.com.devilfishhouse.view.fragment.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.GetServiceBean;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ConvenienceListAdapter extends RecyclerView.Adapter<ConvenienceListAdapter.mViewHolder> {
    /**
     * This must be set before any row is tapped, because the row click calls it directly.
     */
    private onItemCliclkLabel onItemCliclkLabel;
    private Context context;
    private List<GetServiceBean.ListBean> listBeans;

    public void setOnItemCliclkLabel(ConvenienceListAdapter.onItemCliclkLabel onItemCliclkLabel) {
        this.onItemCliclkLabel = onItemCliclkLabel;
    }

    public ConvenienceListAdapter(Context context, List<GetServiceBean.ListBean> list) {
        this.context = context;
        this.listBeans = list;
    }

    /**
     * Only the reference changes here, and notifyDataSetChanged is not called, so the rows are
     * redrawn only when the adapter is notified.
     */
    public void setListBeans(List<GetServiceBean.ListBean> listBeans) {
        this.listBeans = listBeans;
    }

    @Override
    public mViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row's layout_ attributes apply and
        // the RecyclerView attaches the view itself.
        return new mViewHolder(LayoutInflater.from(context).inflate(R.layout.item_convenience_list, parent, false));
    }

    @Override
    public void onBindViewHolder(mViewHolder holder, final int position) {
        GetServiceBean.ListBean bean = listBeans.get(position);
        // Exceptions from Glide are swallowed, so the title and the click handler are still bound.
        try{
        Glide.with(context)
                .load(bean.getPic())
                .into(holder.convenience_head);
        }catch (Exception e){
        }
        holder.convenience_title.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first argument is always 0 and the row position goes into the second, so
                // tapping the third row reports (0, 2).
                onItemCliclkLabel.onClick(0,position);

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so the adapter can be created before any data exists.
        return listBeans == null ? 0 : listBeans.size();
    }

    public interface onItemCliclkLabel{

      void onClick(int position,int id);
    }

    class mViewHolder extends RecyclerView.ViewHolder {

        private final CircleImageView convenience_head;
        private final TextView convenience_title;

        public mViewHolder(View itemView) {
            super(itemView);
            convenience_head= (CircleImageView) itemView.findViewById(R.id.convenience_head);
            convenience_title = (TextView) itemView.findViewById(R.id.convenience_title);
        }
    }
}
