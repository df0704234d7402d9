/*
 * Shows one image per StringClickBean, loading the image from the value of getName with Glide.
 * Each row also has a selection marker: its icon follows isClick, and setVis shows or hides the
 * markers on every row at once. Tapping a marker only reports to the onClickItem listener and
 * leaves isClick unchanged. Tapping an image opens a full-screen picture page with every image and
 * the tapped index. The list is kept by reference from the constructor, and getItemCount reads its
 * size.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.MainTypeHouse;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TuWenNewAdapter extends RecyclerView.Adapter<TuWenNewAdapter.Holder> {
    private Context context;
    private List<StringClickBean> list;
    public TuWenNewAdapter(List<StringClickBean> list, Context context) {
        this.list = list;
        this.context = context;
    }
    /**
     * When false, markers are INVISIBLE, so they still take up their space and the row layout does
     * not shift when setVis toggles them.
     */
    private boolean isVis=false;
    public void setVis(boolean isVis){
        this.isVis =isVis;
        this.notifyDataSetChanged();
    }

    /**
     * This must be set before any marker is tapped, because the click handler calls it directly.
     */
    private  onClickItem onClickItem;

    public void setOnClickItem(TuWenNewAdapter.onClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without a parent, so the root's layout_ attributes are not
        // resolved against the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.tuwen_item, null);
        Holder holder = new Holder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final StringClickBean stringClickBean = list.get(position);
        // Exceptions from Glide are swallowed, so the marker and the listeners are still set up
        // for this row.
        try{

        Glide.with(context)
                .load(stringClickBean.getName())
                .into(holder.img);
        }catch (Exception e){
        }


        // Selected entries show queding and the others show quanxuan.
        holder.cclick.setImageResource(stringClickBean.isClick()?R.drawable.queding:R.drawable.quanxuan);
        holder.cclick.setVisibility(isVis?View.VISIBLE:View.INVISIBLE);
        holder.cclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second argument is the position when the entry is currently marked and -1
                // otherwise. For example, tapping unmarked item 3 reports (3, -1) and tapping
                // marked item 3 reports (3, 3).
                onClickItem.onClick(position,stringClickBean.isClick()?position:-1);

            }
        });

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBigPicFragment(list, position);

            }
        });
    }
    /**
     * Wraps every image source in a MainTypeHouse in the same order, so the given position still
     * points at the tapped picture. The ArrayList is passed as Serializable under the key "pics",
     * with the index under the key "position".
     */
    public void showBigPicFragment(List<StringClickBean> list, int position) {
        List<MainTypeHouse> pics = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MainTypeHouse mainTypeHouse  =new MainTypeHouse();
            mainTypeHouse.setPic(list.get(i).getName());
            pics.add(mainTypeHouse);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("pics", (Serializable) pics);
        bundle.putInt("position",position);
        UiHelper.shoSimpleBack(context, SimpleBackPage.BIGPHOTOFRAGMENT,bundle);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

 /**
  * The listener receives the row position and either the same position or -1, depending on whether
  * the row was marked.
  */
 public interface onClickItem{
        void onClick(int position,int isClick);

 }

    /**
     * Holds the picture and the selection marker for one row, found once when the row view is
     * created.
     */
    class Holder extends RecyclerView.ViewHolder {

        ImageView cclick,img;

        public Holder(View itemView) {
            super(itemView);
            img = (ImageView)itemView.findViewById(R.id.img);
            cclick =(ImageView)itemView.findViewById(R.id.cclick);
        }
    }
}
