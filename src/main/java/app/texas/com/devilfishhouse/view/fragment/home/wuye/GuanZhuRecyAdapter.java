/*
 * Shows a list of category entries as single text rows and reports which row was tapped. The
 * activity passes in the list and a Context, then registers a SetOnItemsclik callback. Binding
 * writes each entry's name into its row and sends taps on that row to the callback with the row's
 * position.
 */
package app.texas.com.devilfishhouse.view.fragment.home.wuye;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.WuYeFenBean;

import java.util.List;

public class GuanZhuRecyAdapter extends RecyclerView.Adapter<GuanZhuRecyAdapter.Holder> {

    private final Context context;

    private List<WuYeFenBean.DataBean> list;

    public GuanZhuRecyAdapter(List<WuYeFenBean.DataBean> list, Context context) {
        this.list=list;
        this.context=context;


    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because no parent is passed, the item root's layout_* attributes are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.guanzhu_item,null);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.tv.setText(list.get(position).getName());
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one fixed at bind time, and setSetOnItemsclik has to be
                // called before the first tap because the field starts out null.
                setOnItemsclik.setOnItems(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is read from the caller's list on each call, so the row count follows whatever
        // that list holds when the RecyclerView asks.
        return list.size();
    }




    public interface SetOnItemsclik{
        void setOnItems(int position);
    }

    private SetOnItemsclik setOnItemsclik;



    public void setSetOnItemsclik(SetOnItemsclik setOnItemsclik) {
        this.setOnItemsclik = setOnItemsclik;
    }

    class Holder extends RecyclerView.ViewHolder{
        private final TextView tv;

        public Holder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.guanzhutv);
        }
    }
}
