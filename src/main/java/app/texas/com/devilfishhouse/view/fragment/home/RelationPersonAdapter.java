/*
 * Binds a list of Company records to rows that show name, mobile and a commission figure, and
 * sends row taps and commission taps to one OnItemClickListener. The list comes from the
 * constructor or setDataList, getItemCount and getItem read it, and onBindViewHolder fills each
 * Holder and attaches the click handlers. The commission text is shown only to a signed-in VIP
 * user, and that is read from AppContext each time a row is bound.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.Company;

import java.util.List;

/**
 * 联系中介列表
 */

public class RelationPersonAdapter extends RecyclerView.Adapter<RelationPersonAdapter.Holder> {

    private List<Company> listBeans;//数据
    private Context context;//上下文

    /**
     * Callback for taps on a row; onMoneyClick also receives the commission text that row is
     * showing at the moment of the tap.
     */
    public  interface OnItemClickListener {
        void onItemClick(View view, int postion);//每一项条目的监听
        void onMoneyClick(View view, int postion, String yongjin);//佣金监听
    }
    OnItemClickListener onItemClickListener;

    public RelationPersonAdapter(List<Company> listBeans, Context context) {
        this.listBeans = listBeans;
        this.context = context;
    }

    @Override
    public RelationPersonAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_relation_person, parent, false);
        return new Holder(inflate);
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must trigger a
     * refresh before the rows change.
     */
    void setDataList(List<Company> listBeans) {
        this.listBeans = listBeans;
    }

    @Override
    public void onBindViewHolder(final RelationPersonAdapter.Holder holder, final int position) {
        final Company bean = getItem(position);
        if(bean!=null){
            holder.nameView.setText(bean.getCompany());
            holder.mobileView.setText(bean.getMobile());
            // Commission shows only when the second user id is non-empty and the info bean reports
            // VIP; otherwise INVISIBLE keeps its layout space so rows stay aligned.
            if(!TextUtils.isEmpty(AppContext.getUserId_2())) {
                if (AppContext.getInfoBean().getIsVip()){
                    holder.yongjinView.setText(bean.getBrokerage());
                    holder.yongjinView.setVisibility(View.VISIBLE);
                }else {
                    holder.yongjinView.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.yongjinView.setVisibility(View.INVISIBLE);
            }
        }

        //每一项条目的监听
        if(onItemClickListener != null){
            // Handlers are attached only if a listener was set before this bind, and the position
            // is captured at bind time and passed on unchanged.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
            holder.yongjinView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onMoneyClick(v, position,holder.yongjinView.getText().toString());
                }
            });
        }
    }

    /**
     * Returns null for positions at or past the end; onBindViewHolder then skips filling the text
     * but still attaches the handlers.
     */
    Company getItem(int position) {
        return position >= getItemCount() ? null : listBeans.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        if (listBeans == null) {
            return 0;
        }
        return listBeans.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        private final View itemView;
        TextView yongjinView, nameView, mobileView;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            yongjinView = (TextView) itemView.findViewById(R.id.tv_yongjin);//佣金
            nameView = (TextView) itemView.findViewById(R.id.tv_name);//名称
            mobileView = (TextView) itemView.findViewById(R.id.tv_mobile);//电话号
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
