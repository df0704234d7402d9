/*
 * Hosts the house-search screen: a tab pager with a new-house page and a second-hand page, plus a
 * row of popup filter buttons above it. initBundle reads an optional "type"; the value "1" opens
 * the second-hand tab, and anything else opens the new-house tab. Each filter choice is posted on
 * the default EventBus, tagged with its filter category and marked with the tab that is showing.
 * Page changes swap which price button is visible, because the two tabs use different price lists.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.texas.com.devilfishhouse.EventBus.EventBusStringBean;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.view.fragment.houuseList.newhouse.NewHouseFragment;
import app.texas.com.devilfishhouse.view.fragment.houuseList.oldHouse.OldHouseFragment;
import app.texas.com.devilfishhouse.weight.popbutton.PopupButton;
import app.texas.com.devilfishhouse.weight.popbutton.adapter.NormalAdapter;

import butterknife.ButterKnife;

import com.garrolor.adapter.BaseViewPagerAdapter;
import com.garrolor.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class HouseListFragmentView extends BaseFragment  {
    TabLayout mTabNav;
    ViewPager mBaseViewpager;
    PopupButton popbutton_houseType;
    PopupButton pop_housePrice;
    PopupButton pop_houseArea;
    PopupButton pop_more;
    PopupButton pop_all;
    LinearLayout ll_parent;

    private BaseViewPagerAdapter mViewpageAdapter;
    /**
     * Both pages receive the same Bundle instance, with type set to "search". The array order
     * makes tab 0 the new-house page and tab 1 the second-hand page.
     */
    public BaseViewPagerAdapter.PagerInfo[] getPagers() {
        Bundle bundle = new  Bundle();
        bundle.putString("type","search");
        BaseViewPagerAdapter.PagerInfo[] pagerInfos = new  BaseViewPagerAdapter.PagerInfo[] {
                new BaseViewPagerAdapter.PagerInfo("新房", NewHouseFragment.class,bundle),
                new BaseViewPagerAdapter.PagerInfo("二手房", OldHouseFragment.class,bundle),
        };
        return pagerInfos;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // type stays null when the argument is missing or empty, which sends initView into the
        // new-house branch.
        if (!TextUtils.isEmpty(bundle.getString("type"))){
            type  = bundle.getString("type");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_houselist;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this,view);
        // These two views are looked up again from mRoot, although ButterKnife.bind has already
        // set them from the same ids.
        mTabNav = (TabLayout) mRoot.findViewById(R.id.tab_nav);
        mBaseViewpager = (ViewPager) mRoot.findViewById(R.id.base_viewPager);
        mViewpageAdapter = new BaseViewPagerAdapter(getChildFragmentManager(), getPagers(),getContext());
        mBaseViewpager.setAdapter(mViewpageAdapter);
        mTabNav.setupWithViewPager(mBaseViewpager);
        // Both price buttons are set up in either branch; only their visibility and the setup
        // order differ. pop_more carries the second-hand price list, pop_housePrice carries the
        // new-house list, and both report tag 1.
        if ("1".equals(type)){
            mBaseViewpager.setCurrentItem(1, true);
            pop_more.setVisibility(View.VISIBLE);
            pop_housePrice.setVisibility(View.GONE);
            initPopButton(pop_more,oldHousePrice,1);
            initPopButton(pop_housePrice,housePrices,1);
        }else {
            mBaseViewpager.setCurrentItem(0, true);
            pop_more.setVisibility(View.GONE);
            pop_housePrice.setVisibility(View.VISIBLE);
            initPopButton(pop_housePrice,housePrices,1);
            initPopButton(pop_more,oldHousePrice,1);
        }

        // The tags passed as pos are 0 for building type, 1 for price, 2 for area and 3 for the
        // reset-to-all choice.
        initPopButton(popbutton_houseType,housetypes,0);
        initPopButton(pop_houseArea,houseAreas,2);
        initPopButton(pop_all,all,3);
        mBaseViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                WLogger.log("position:"+position);
                // Page 0 is the new-house page and shows pop_housePrice. Any other page shows
                // pop_more, which holds the second-hand price list.
                if (position==0){
                    pop_more.setVisibility(View.GONE);
                    pop_housePrice.setVisibility(View.VISIBLE);
                }else {
                    pop_more.setVisibility(View.VISIBLE);
                    pop_housePrice.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Set only from the "type" argument and compared with "1" in initView.
     */
    private String type;
    private String[] housetypes ={
            "不限",
            "住宅",
            "商铺",
            "写字楼",
            "公寓",
            "别墅"
    };

    private String[] housePrices ={
            "不限",
            "0-10000",
            "10000-15000",
            "15000-20000",
            "20000-25000",

            "25000-30000",
            "30000-35000",
            "35000-40000",
            "40000以上",
    };

    private String[] houseAreas ={
            "不限",
            "市南区",
            "市北区",
            "崂山区",
            "李沧区",
            "黄岛区",
            "城阳区",
            "即墨区",
            "胶州市",
            "莱西市",
            "平度市",
            "青岛周边",
    };

    private String[] houseMore ={
            "价格",
            "靠近地铁",
    };

    private String[] oldHousePrice ={
            "不限",
            "1-100万",
            "100-200万",
            "200-300万",
            "300万以上",
    };

    private String[] all ={
            "全部",
    };
    /**
     * Builds a new popup list for one button. pos is the tag sent with every pick; the chosen row
     * is highlighted through the adapter, and its text becomes the button's label.
     */
    private void initPopButton(final PopupButton pop, final String[] strings, final int pos) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        final NormalAdapter adapter = new NormalAdapter(getContext(),
                R.layout.popup_item, strings, R.drawable.normal, R.drawable.press);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                adapter.setPressPostion(position);
                adapter.notifyDataSetChanged();
                pop.setText(strings[position]);
                pop.hidePopup();
                // Cases 0 to 2 only forward the choice. Case 3 first restores the default labels
                // on the other buttons, then sends. A pos outside 0 to 3 sends nothing.
                switch (pos) {
                    case 0:
                        sendMessage(strings[position],pos);
                        break;
                    case 1:
                        sendMessage(strings[position],pos);
                        break;
                    case 2:
                        sendMessage(strings[position],pos);
                        break;
                    case 3:
                        popbutton_houseType.setText("建筑类型");
                        pop_housePrice.setText("价格区间");
                        pop_more.setText("价格区间");
                        pop_houseArea.setText("建筑区域");
                        sendMessage(strings[position],pos);
                }
            }
        });
        pop.setPopupView(view,ll_parent);

    }

    /**
     * 发送消息
     * @param message
     */
    private void sendMessage(String message,int tag) {
        // The bean's first argument marks the active tab: "000" for tab 0, "111" otherwise. For
        // example, choosing "住宅" (index 1 of housetypes) on the new-house tab posts a bean with
        // "000", tag "0" and message "住宅".
        if (mBaseViewpager.getCurrentItem()==0){
            EventBusStringBean busStringBean = new EventBusStringBean("000");
            busStringBean.setTag(""+tag);
            busStringBean.setMessage(message);
            EventBus.getDefault().post(busStringBean);
        }else {
            EventBusStringBean busStringBean = new EventBusStringBean("111");
            busStringBean.setTag(""+tag);
            busStringBean.setMessage(message);
            EventBus.getDefault().post(busStringBean);
        }

    }


    @Override
    protected void initData() {

    }
}
