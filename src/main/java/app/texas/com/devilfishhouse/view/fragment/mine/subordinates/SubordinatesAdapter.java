/*
 * Shows a user's subordinates grouped by type, and lets each group expand into a list of its
 * members with a remark editor and, at the top level, a further nested breakdown.
 * SubordinatesAdapter binds one row per type with its count and amount. Tapping a row's toggle
 * installs a MyPartnerAdapter and fills it through getpartnerList. At level 1, each member row can
 * open a level-2 SubordinatesAdapter for that member, filled by getTypes. Expanded state lives in
 * the beans' open flags, and edited remarks go to the server through updateRemark before the shown
 * list is redrawn.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.subordinates;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.ApiHttpClient;
import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseListDataBean;
import app.texas.com.devilfishhouse.http.Beans.home.BrokeBean;
import app.texas.com.devilfishhouse.http.Beans.mine.SubordinatesBean;
import app.texas.com.devilfishhouse.http.Beans.mine.SuboridinatesResultBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.JsonUtils;
import app.texas.com.devilfishhouse.myUtils.SizeUtils;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.view.fragment.home.nearbyService.BrokeHouseActivity;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.garrolor.adapter.BaseAdapter;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Row adapter for per-type subordinate counts; mItems, mContext and mInflater come from
 * BaseAdapter.
 */
public class SubordinatesAdapter extends BaseAdapter<SubordinatesBean, SubordinatesAdapter.ViewHolder> {
    private String currentId;
    /**
     * Nesting depth. 1 means the top list; any other value (2 is the only one created here)
     * switches icons, padding, the remark field (note1 or note2) and the endpoint used to save
     * remarks.
     */
    private int     level;
    private int size8;
    /**
     * Pixel paddings for the toggle icon, converted once from dp with SizeUtils.dip2px: size8 is
     * used at level 1, size12 at deeper levels.
     */
    private int size12;
    /**
     * Fragment manager that the remark dialog is shown with; it is passed unchanged to every
     * nested adapter.
     */
    private FragmentManager childFragmentManager;

    /**
     * Precomputes the paddings so binding does no unit conversion.
     */
    public SubordinatesAdapter(Context context, FragmentManager childFragmentManager, int level, String currentId) {
        super(context);
        this.childFragmentManager=childFragmentManager;
        this.level=level;
        size8= SizeUtils.dip2px(mContext,8);
        size12= SizeUtils.dip2px(mContext,11);
        this.currentId=currentId;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(mInflater.inflate(R.layout.item_subordinates, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Each type code from 1 to 7 maps to a fixed label; any other code leaves whatever text
        // the recycled view last held.
        if (mItems.get(position).getType() == 7) {
            holder.tv_itemName.setText("店长");
        } else if (mItems.get(position).getType() == 2) {
            holder.tv_itemName.setText("次级员工");
        } else if (mItems.get(position).getType() == 3) {
            holder.tv_itemName.setText("门店经纪人");
        } else if (mItems.get(position).getType() == 4) {
            holder.tv_itemName.setText("独立经纪人");
        } else if (mItems.get(position).getType() == 5) {
            holder.tv_itemName.setText("普通用户");
        } else if (mItems.get(position).getType() == 6) {
            holder.tv_itemName.setText("代理");
        } else if (mItems.get(position).getType() == 1) {
            holder.tv_itemName.setText("一级员工");
        }
        holder.tv_subNum.setText(""+mItems.get(position).getNum());
        holder. tv_subMoney.setText(""+mItems.get(position).getAmount());
        // Rows with no subordinates have their whole content hidden, so only non-empty types are
        // visible and clickable.
        if (mItems.get(position).getNum() > 0) {
            holder.ll_parent.setVisibility(View.VISIBLE);
            // The icon follows the open flag stored in the bean, so a recycled view shows the
            // right arrow for the item it now holds.
            if (!mItems.get(position).isOpen()) {
                if (level == 1) {
                   holder. show_subList.setPadding(size8, size8, size8, size8);
                   holder. show_subList.setImageResource(R.mipmap.xiala_guanbi);
                } else {
                    holder. show_subList.setPadding(size12, size12, size12, size12);
                    holder. show_subList.setImageResource(R.mipmap.icon_arrow_down_dark);
                }
                holder.item_listview.setVisibility(View.GONE);


            } else {
                if (level == 1) {
                    holder. show_subList.setPadding(size8, size8, size8, size8);
                    holder. show_subList.setImageResource(R.mipmap.xiala_open);
                } else {
                    holder. show_subList.setPadding(size12, size12, size12, size12);
                    holder. show_subList.setImageResource(R.mipmap.icon_arrow_up_dark);
                }
            }

            holder.show_subList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening builds a fresh, empty MyPartnerAdapter, shows it at once and fills
                    // it when the request returns. Closing only hides the list and clears the
                    // flag, so reopening fetches again.
                    if (!mItems.get(position).isOpen()) {
                        MyPartnerAdapter adapter = new MyPartnerAdapter();
                        if (level == 1) {
                            holder.show_subList.setPadding(size8, size8, size8, size8);
                            holder.show_subList.setImageResource( R.mipmap.xiala_open);
                        } else {
                            holder.show_subList.setPadding(size12, size12, size12, size12);
                            holder.show_subList.setImageResource(R.mipmap.icon_arrow_up_dark);

                        }

                        mItems.get(position).setOpen(true);
                        holder.item_listview.setVisibility(View.VISIBLE);
                        holder.item_listview.setAdapter(adapter);
                        // The request pairs this row's type code with currentId, so it lists this
                        // user's members of that one type.
                        getpartnerList(String.valueOf(mItems.get(position).getType()), currentId, adapter);

                    } else {
                        mItems.get(position).setOpen(false);
                        if (level == 1) {
                            holder.show_subList.setPadding(size8, size8, size8, size8);
                            holder.show_subList.setImageResource(R.mipmap.xiala_guanbi);
                        } else {
                            holder.show_subList.setPadding(size12, size12, size12, size12);
                            holder.show_subList.setImageResource(R.mipmap.icon_arrow_down_dark);
                        }
                        holder.item_listview.setVisibility(View.GONE);


                    }


                }
            });
        } else {
            holder.ll_parent.setVisibility(View.GONE);
        }

    }

    /**
     * Caches the row views; the nested list gets a vertical LinearLayoutManager here because a
     * RecyclerView lays out nothing without one.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView     tv_itemName;
        private TextView     tv_subNum;
        private TextView     tv_subMoney;
        private ImageView    show_subList;
        private RecyclerView item_listview;
        private LinearLayout ll_parent;

        public ViewHolder(View view) {
            super(view);

            tv_itemName=view.findViewById(R.id.tv_itemName);
            tv_subNum=view.findViewById(R.id.tv_subNum);
            tv_subMoney=view.findViewById(R.id.tv_subMoney);
            show_subList=view.findViewById(R.id.show_subList);
            item_listview=view.findViewById(R.id.item_listview);
            ll_parent=view.findViewById(R.id.ll_parent);

            item_listview.setLayoutManager(new LinearLayoutManager(mContext));
        }
    }

    //获取当前类型的下级用户列表
    private void getpartnerList(String type, String userId, MyPartnerAdapter myPartnerAdapter) {
        Api.getMyPartnerList(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("下级用户列表："+responseString);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("下级用户列表："+responseString);
                // Parses the reply as a list envelope of BrokeBean.
                BaseListDataBean<BrokeBean> lst = AppOperator.createGson().fromJson(responseString,
                        new TypeToken<BaseListDataBean<BrokeBean>>() {}.getType());

                // The list is replaced only when the server code is 0 and the data is non-empty;
                // otherwise the adapter keeps its previous, initially empty, list.
                if (lst.getCode() == 0 && !lst.getData().isEmpty()) {

                    myPartnerAdapter.setBrokeBeans(lst.getData());
                    myPartnerAdapter.notifyDataSetChanged();
                }
            }
        }, type, userId);
    }

    //获取该用户下级的分类统计
    private void getTypes(String id, SubordinatesAdapter subordinatesAdapter) {
        Api.mySubordinate(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("我的下级："+responseString);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("我的下级："+responseString);
                // The classification list inside the reply becomes the nested adapter's rows,
                // which then run through onBindViewHolder above.
                SuboridinatesResultBean lst = AppOperator.createGson().fromJson(responseString,
                        new TypeToken<SuboridinatesResultBean>() {
                        }.getType());

                subordinatesAdapter.setDatas(lst.getClassifyNumAndCommissionList());

            }
        }, id);
    }

    //显示下级大类的所有用户
    class MyPartnerAdapter extends RecyclerView.Adapter<MyPartnerAdapter.ItemHolder> {
        private List<BrokeBean> brokeBeans         = new ArrayList<>();
        /**
         * Renders creation times as dot-separated year.month.day with 24-hour hours and minutes.
         */
        private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");

        /**
         * Swaps in the list reference given by the caller and redraws.
         */
        public void setBrokeBeans(List<BrokeBean> brokeBeans) {
            this.brokeBeans = brokeBeans;
            notifyDataSetChanged();
        }

        public MyPartnerAdapter() {
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemHolder itemHolder = new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_partnerview2, parent, false));
            return itemHolder;
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, final int position) {
          // Kept so the anonymous listeners and the dialog callback can reach this adapter instead
          // of their own instance.
          MyPartnerAdapter that=this;
            holder.ll_broken.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the member's id as a string and their mobile number as extras to
                    // BrokeHouseActivity.
                    Intent intent = new Intent(mContext, BrokeHouseActivity.class);
                    intent.putExtra("id", brokeBeans.get(position).getId() + "");
                    intent.putExtra("tel", brokeBeans.get(position).getMobile());
                    mContext.startActivity(intent);


                }
            });


            holder.iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pre-fills the remark dialog with the level's note (note1 at level 1, note2
                    // otherwise), or with the username when that note is empty. This is the same
                    // rule the name label uses below.
                    EditDialog dialog = new EditDialog();
                    Bundle bundle = new Bundle();
                    if (level == 1) {
                        if (!TextUtils.isEmpty(brokeBeans.get(position).getNote1())) {
                            bundle.putString("name", brokeBeans.get(position).getNote1());
                        } else {
                            bundle.putString("name", brokeBeans.get(position).getUsername());
                        }
                    } else {
                        if (!TextUtils.isEmpty(brokeBeans.get(position).getNote2())) {
                            bundle.putString("name", brokeBeans.get(position).getNote2());
                        } else {
                            bundle.putString("name", brokeBeans.get(position).getUsername());
                        }
                    }

                    dialog.setArguments(bundle);
                    dialog.setDismissListener(new EditDialog.DismissListener() {
                        @Override
                        public void dismiss(String newRemark) {
                            // The edit is saved through the outer adapter, which picks the field
                            // and endpoint from level, and passes this adapter so it can be
                            // redrawn on success.
                            updateRemark(brokeBeans.get(position), newRemark, that);
                            // This refresh fires after 50 ms whatever the request's outcome;
                            // updateRemark redraws again once the server has stored the note.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                   that.notifyDataSetChanged();
                                }
                            },50);

                        }
                    });
                    // Shown with the tag edit_dialog on the fragment manager handed in at
                    // construction.
                    dialog.show(childFragmentManager, "edit_dialog");
                }
            });
            // The name label prefers the level's note over the username, so a saved remark
            // replaces the displayed name.
            if (level == 1) {
                if (TextUtils.isEmpty(brokeBeans.get(position).getNote1())) {
                    holder.tv_name.setText("姓名：" + brokeBeans.get(position).getUsername());
                } else {
                    holder.tv_name.setText("姓名：" + brokeBeans.get(position).getNote1());
                }
            } else {
                if (TextUtils.isEmpty(brokeBeans.get(position).getNote2())) {
                    holder.tv_name.setText("姓名：" + brokeBeans.get(position).getUsername());
                } else {
                    holder.tv_name.setText("姓名：" + brokeBeans.get(position).getNote2());
                }
            }


            holder.tv_phone.setText("联系方式：" + brokeBeans.get(position).getMobile());
            // getCreate_time is read as milliseconds since the epoch, as Date(long) expects.
            holder.tv_time.setText(simpleDateFormat.format(new Date(brokeBeans.get(position).getCreate_time())));
            // Only level-1 rows can expand. Deeper rows hide the arrow, so a level-2 list offers
            // no further nesting.
            if (level == 1) {
                holder.iv_arrow.setVisibility(View.VISIBLE);
                if (brokeBeans.get(position).isOpen()) {
                    holder.iv_arrow.setImageResource(R.mipmap.icon_arrow_up_partner);
                    String partnerId = String.valueOf(brokeBeans.get(position).getId());
                    RecyclerView.Adapter shown = holder.recyclerView.getAdapter();
                    if (!(shown instanceof SubordinatesAdapter) || !partnerId.equals(((SubordinatesAdapter) shown).currentId)) {
                        // The nested adapter runs at level 2 with the member's id as its
                        // currentId.
                        SubordinatesAdapter partnerAdapter = new SubordinatesAdapter(mContext, childFragmentManager, 2, partnerId);
                        holder.recyclerView.setAdapter(partnerAdapter);
                        getTypes(partnerId, partnerAdapter);
                    }
                    holder.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_arrow.setImageResource(R.mipmap.icon_arrow_down_partner);
                    holder.recyclerView.setVisibility(View.GONE);
                }
            } else {
                holder.iv_arrow.setVisibility(View.GONE);
            }

            holder.iv_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling flips the bean's open flag. Opening always builds a new level-2
                    // adapter and starts getTypes for the member.
                    if (brokeBeans.get(position).isOpen()) {
                        brokeBeans.get(position).setOpen(false);
                        holder.recyclerView.setVisibility(View.GONE);
                    } else {
                        brokeBeans.get(position).setOpen(true);
                        holder.recyclerView.setVisibility(View.VISIBLE);
                        SubordinatesAdapter  partnerAdapter = new SubordinatesAdapter(mContext, childFragmentManager, 2, String.valueOf(brokeBeans.get(position).getId()));
                        holder.recyclerView.setAdapter(partnerAdapter);

                        getTypes(String.valueOf(brokeBeans.get(position).getId()),  partnerAdapter);

                    }
                    // The full redraw applies the new arrow icon through the binding logic above.
                    // On open, that binding finds the adapter just installed and keeps it.
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            return brokeBeans.size();
        }

        /**
         * Public view references for one member row; the nested list gets its vertical layout
         * manager at creation.
         */
        public  class ItemHolder extends RecyclerView.ViewHolder {
            public ImageView    iv_edit;
            public ImageView    iv_arrow;
            public TextView     tv_name;
            public TextView     tv_phone;
            public TextView     tv_time;
            public LinearLayout ll_broken;
            public RecyclerView recyclerView;

            public ItemHolder(View view) {
                super(view);
                iv_edit = view.findViewById(R.id.iv_edit);
                iv_arrow = view.findViewById(R.id.iv_arrow);
                tv_name = view.findViewById(R.id.tv_name);
                tv_phone = view.findViewById(R.id.tv_phone);
                tv_time = view.findViewById(R.id.tv_time);
                ll_broken = view.findViewById(R.id.ll_broken);
                recyclerView = view.findViewById(R.id.recycleview);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            }
        }

    }

    //更新备注
    private void updateRemark(BrokeBean brokeBean, String editText, RecyclerView.Adapter shownIn) {
        int    id          = brokeBean.getId();
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put(level == 1 ? "note1" : "note2", editText);
        ApiHttpClient.post(level == 1 ? "/api/changeNote1" : "/api/changeNote2", params, new ResponseHandler(mContext, false) {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                BaseBean baseBean=JsonUtils.fromJson(responseString,BaseBean.class);
                // Code 0 means the save succeeded: the bean's note is updated locally and shownIn
                // is redrawn, which shows the remark as the member's name.
                if(baseBean.getCode()==0){
                    if (level == 1) {
                        brokeBean.setNote1(editText);
                    } else {
                        brokeBean.setNote2(editText);
                    }
                    shownIn.notifyDataSetChanged();
                }else{
                    // On any other code, the server's message is shown if present, otherwise a
                    // generic error text followed by the numeric code.
                    if(baseBean.getMsg()!=null){
                        Toast.makeText(mContext,baseBean.getMsg(),Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(mContext,"服务器错误"+baseBean.getCode(),Toast.LENGTH_LONG).show();
                    }
                }

            }

        });
    }
}
