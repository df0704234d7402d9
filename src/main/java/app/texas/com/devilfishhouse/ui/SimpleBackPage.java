/*
 * Maps each screen opened through SimpleBackActivity to a fixed record: a back value, an icon, a
 * title string resource, an integer key, the class to show and a flag for showing the title.
 * Callers hand a constant to UiHelper, which puts only the integer key into the Intent, and
 * getPageByValue turns that key back into a constant by scanning values() in declaration order.
 * The fields have setters, and each constant is one shared instance for the whole process. A
 * change made through a setter is therefore seen by every later getter call and lookup until the
 * process ends.
 */
package app.texas.com.devilfishhouse.ui;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.View.Fragment.home.headline.NewsDetailActivity;
import app.texas.com.devilfishhouse.view.TestCardFragment;
import app.texas.com.devilfishhouse.view.fragment.auction.AuctionCommunityDetailsFr;
import app.texas.com.devilfishhouse.view.fragment.auction.AuctionCommunityFr;
import app.texas.com.devilfishhouse.view.fragment.auction.AuctionFr;
import app.texas.com.devilfishhouse.view.fragment.auction.AuctionHouseDetailsFr;
import app.texas.com.devilfishhouse.view.fragment.deduction.DeductionCommunityDetailsFr;
import app.texas.com.devilfishhouse.view.fragment.deduction.DeductionCommunityFr;
import app.texas.com.devilfishhouse.view.fragment.deduction.DeductionFr;
import app.texas.com.devilfishhouse.view.fragment.deduction.DeductionHouseDetailsFr;
import app.texas.com.devilfishhouse.view.fragment.dynamic.HouseDynamicDetailFragment;
import app.texas.com.devilfishhouse.view.fragment.dynamic.HouseDynamicFragment;
import app.texas.com.devilfishhouse.view.fragment.home.ActionHouseFragment.ActionFragment;
import app.texas.com.devilfishhouse.view.fragment.home.SearchLocationFragment;
import app.texas.com.devilfishhouse.view.fragment.home.didi.DiDiFragment;
import app.texas.com.devilfishhouse.view.fragment.home.didi.DidiListFragment;
import app.texas.com.devilfishhouse.view.fragment.home.financial.FinancialFragment;
import app.texas.com.devilfishhouse.view.fragment.home.financial.FinancialProductInfo;
import app.texas.com.devilfishhouse.view.fragment.home.headline.HeadLineFragment;
import app.texas.com.devilfishhouse.view.fragment.home.headline.HeadLineInfoFragment;
import app.texas.com.devilfishhouse.view.fragment.home.myhouse.AttendFragment;
import app.texas.com.devilfishhouse.view.fragment.home.myhouse.MyHouseListFragment;
import app.texas.com.devilfishhouse.view.fragment.home.nearbuHouse.NearByHouseFragment;
import app.texas.com.devilfishhouse.view.fragment.home.nearbyService.AddBrokenFragment;
import app.texas.com.devilfishhouse.view.fragment.home.nearbyService.BaiduMapFragment;
import app.texas.com.devilfishhouse.view.fragment.home.nearbyService.NearbySeviceFragment;
import app.texas.com.devilfishhouse.view.fragment.home.searchFragment.SearchFragment;
import app.texas.com.devilfishhouse.view.fragment.houuseList.BigPhotoFragment;
import app.texas.com.devilfishhouse.view.fragment.houuseList.newhouse.NewHouseFragment;
import app.texas.com.devilfishhouse.view.fragment.houuseList.newhouse.info.NewHouseInfoFragment;
import app.texas.com.devilfishhouse.view.fragment.houuseList.newhouse.info.NewHouseInfoFragment_bak;
import app.texas.com.devilfishhouse.view.fragment.houuseList.oldHouse.AddOldHouseFragment;
import app.texas.com.devilfishhouse.view.fragment.houuseList.oldHouse.OldHouseFragment;
import app.texas.com.devilfishhouse.view.fragment.houuseList.oldHouse.OldHouseInfoFragment;
import app.texas.com.devilfishhouse.view.fragment.houuseList.oldHouse.selectHouse.SelectOldHouseInfoFragment;
import app.texas.com.devilfishhouse.view.fragment.houuseList.seehouse.CostumerSeeHouseFragment;
import app.texas.com.devilfishhouse.view.fragment.houuseList.seehouse.PlanSeeHouseFragment;
import app.texas.com.devilfishhouse.view.fragment.mine.BrokeRegistFragment;
import app.texas.com.devilfishhouse.view.fragment.mine.QuestionFragment;
import app.texas.com.devilfishhouse.view.fragment.mine.TuiGuangFragment;
import app.texas.com.devilfishhouse.view.fragment.mine.UserInfoFragment;
import app.texas.com.devilfishhouse.view.fragment.mine.WidthDrawFragment;
import app.texas.com.devilfishhouse.view.fragment.mine.WithdrawalResultFragment;
import app.texas.com.devilfishhouse.view.fragment.mine.baobei.MyCustomerBaoBeiFragment;
import app.texas.com.devilfishhouse.view.fragment.mine.chengjiao.ChengjiaoFragment;
import app.texas.com.devilfishhouse.view.fragment.mine.coupon.MyCouponFragemnt;
import app.texas.com.devilfishhouse.view.fragment.mine.myorder.MyOderFragment;
import app.texas.com.devilfishhouse.view.fragment.mine.myorder.OrderAffirmFragment;
import app.texas.com.devilfishhouse.view.fragment.mine.mywallet.MyWalletFragment;
import app.texas.com.devilfishhouse.view.fragment.mine.setting.AboutFragment;
import app.texas.com.devilfishhouse.view.fragment.mine.setting.BindFragment;
import app.texas.com.devilfishhouse.view.fragment.mine.setting.ProtocolFragment;
import app.texas.com.devilfishhouse.view.fragment.mine.setting.ProtocolFragment1;
import app.texas.com.devilfishhouse.view.fragment.mine.setting.SettingFragment;
import app.texas.com.devilfishhouse.view.fragment.mine.subordinates.MySubordinatesFragment;
import app.texas.com.devilfishhouse.view.fragment.mine.task.MyTaskFragment;
import app.texas.com.devilfishhouse.view.fragment.mine.task.TaskFragment;
import app.texas.com.devilfishhouse.view.fragment.mine.vip_buy.VipBuyCenterFragment;
import app.texas.com.devilfishhouse.view.fragment.plot.CellHouseDetailPreSaleFragment;
import app.texas.com.devilfishhouse.view.fragment.plot.CellHouseDetailSaleFragment;
import app.texas.com.devilfishhouse.view.fragment.plot.detail.CellDetailFragment;
import app.texas.com.devilfishhouse.view.fragment.plot.list.PlotHouseFragment;
import app.texas.com.devilfishhouse.view.fragment.plot.list_detail.PlotListDetailFragment;
import app.texas.com.devilfishhouse.view.fragment.share.MyShareFragment;
import app.texas.com.devilfishhouse.view.fragment.video.FriendVideoFragment;
import app.texas.com.devilfishhouse.view.fragment.video.GYVoicePlayerFragment;
import app.texas.com.devilfishhouse.view.fragment.video.VideoFragment;
import app.texas.com.devilfishhouse.view.login.ForgetPasswordFragment;
import app.texas.com.devilfishhouse.wxapi.SelectPayTypeFragment;

/**
 * Constructor arguments are, in order, back, icon, title, value, class and showTitle. Every
 * constant below passes 1 for back and 0 for icon, so the entries differ only in the last four
 * arguments.
 */
public enum SimpleBackPage {

    /**
     * The fourth argument is the lookup key and is not the ordinal. NEWHOUSE has key 0, but later
     * keys jump (66, 51, 52, 100, 888, 1000 onward) and do not follow declaration order. Since
     * getPageByValue returns the first match, a new entry that reuses an earlier key is never
     * returned by that lookup.
     */
    NEWHOUSE(1, 0, R.string.newhouse, 0, NewHouseFragment.class, true),
    ERSHOUFANG(1,  0, R.string.ershoufang,1, OldHouseFragment.class,  true),
    FINANCIAL(1, 0, R.string.financlial, 2, FinancialFragment.class, true),
    FINANCIALINFO(1,  0, R.string.financialInfo,3, FinancialProductInfo.class,  true),
    HOUSEINFO(1, 0, R.string.houseinfo, 4, NewHouseInfoFragment.class, false),
    SEEHOUSE(1,  0, R.string.seehouse,5, PlanSeeHouseFragment.class,  true),
    MYHOUSELIST(1,  0, R.string.myhouselsit,6, MyHouseListFragment.class,  true),
    /**
     * Reuses the title string of MYHOUSELIST but has its own key, 66, and a different class.
     */
    MYHOUSELIST2(1,  0, R.string.myhouselsit,66, AttendFragment.class,  true),
    HOTLINENEWS(1,  0, R.string.hotline,7, HeadLineFragment.class,  true),
    MYWALLET(1,  0, R.string.mywallet,8, MyWalletFragment.class,  true),
    MYORDER(1,  0, R.string.myorder,9, MyOderFragment.class,  true),
    MYSUBORDINATES(1, 0, R.string.mysubordinates,10, MySubordinatesFragment.class,  true),
    TUIGUANG(1, 0, R.string.tuiguang ,11,TuiGuangFragment.class,  false),
    MYCOUPON(1, 0, R.string.coupon ,12,MyCouponFragemnt.class,  true),
    ACTIONFRAGMENT(1, 0, R.string.action ,13,ActionFragment.class,  true),
    NEARBYSEVICE(1, 0, R.string.nearbyservice ,14,NearbySeviceFragment.class,  true),
    DIDIFRAGMENT(1, 0, R.string.didi ,15,DiDiFragment.class,  true),
    HEADLINEINFO(1, 0, R.string.headnewstitle ,16,HeadLineInfoFragment.class,  true),
    /**
     * Shares key 16 with HEADLINEINFO above, so getPageByValue(16) returns HEADLINEINFO. That
     * holds even when UiHelper is given this constant, because UiHelper sends only the integer.
     */
    HEADNEWSDETAIL(1, 0, R.string.headlineinfo ,16,NewsDetailActivity.class,  true),
    CUSTOMERSEEHOUSE(1, 0, R.string.costumerSeeHouse ,17,CostumerSeeHouseFragment.class,  true),
    SETTING(1, 0, R.string.setting ,18,SettingFragment.class,  true),
    SELECTLOCATION(1, 0, R.string.locationname ,19,SearchLocationFragment.class,  true),
    DIDILISTFRAGMENT(1, 0, R.string.didilist ,20,DidiListFragment.class,  true),
    OLDHOUSEADD(1, 0, R.string.addoldhouse ,21,AddOldHouseFragment.class,  true),
    BORKERREGIST(1, 0, R.string.borkerregist ,22,BrokeRegistFragment.class,  true),
    USERINFO(1, 0, R.string.userinfo ,23,UserInfoFragment.class,  true),
    OLDHOUSEINFO(1, 0, R.string.oldhouseinfo ,24,OldHouseInfoFragment.class,  false),
    AFFIRMORDER(1, 0, R.string.affirmorder ,25,OrderAffirmFragment.class,  true),
    CHANGEBROKE(1, 0, R.string.changeborke ,26,QuestionFragment.class,  true),
    SEARCHFRAGMENT(1, 0, R.string.searchfragment ,27,SearchFragment.class,  false),
    FORGETPASSWORD(1,  0, R.string.frogetpassword,28, ForgetPasswordFragment.class,  true),
    MYCUSTOMEBAOBEI(1,  0, R.string.mycustomerbaobei,29, MyCustomerBaoBeiFragment.class,  true),
    ABOUT(1,  0, R.string.about,30, AboutFragment.class,  true),
    PROTOCAL(1,  0, R.string.protocal,31, ProtocolFragment.class,  true),
    /**
     * Keys 51 and 52 sit between entries keyed 31 and 32; position in the list has no effect on
     * lookup, only the key does.
     */
    HOUSEINFO2(1, 0, R.string.houseinfo2, 51, NewHouseInfoFragment_bak.class, false),
    VIPUSEINFO(1,  0, R.string.buyuseinfo,52, VipUseInfoFragment.class,  true),
    WIDTHDRAW(1,  0, R.string.widthdraw,32, WidthDrawFragment.class,  true),
    /**
     * Reuses the widthdraw title string, with showTitle set to false.
     */
    BIGPHOTOFRAGMENT(1,  0, R.string.widthdraw,33, BigPhotoFragment.class,  false),
    /**
     * BAIDUMAP, NEARBYHOUSE, TASKFRAGMENT and MYTASKFRAGMENT all use R.string.app_name as their
     * title.
     */
    BAIDUMAP(1,  0, R.string.app_name,34, BaiduMapFragment.class,  true),
    NEARBYHOUSE(1,  0, R.string.app_name,35, NearByHouseFragment.class,  false),
    ADDBROKEN(1,  0, R.string.addbroken,36, AddBrokenFragment.class,  true),
    TASKFRAGMENT(1,  0, R.string.app_name,37, TaskFragment.class,  false),
    MYTASKFRAGMENT(1,  0, R.string.app_name,38, MyTaskFragment.class,  false),
    VIPCENTER(1,  0, R.string.buyvip,39, VipBuyCenterFragment.class,  true),
    PAYSELECT(1,  0, R.string.selectPayType,40, SelectPayTypeFragment.class,  true),
    SETLETHOUSE(1,  0, R.string.selectPayType,41, SelectOldHouseInfoFragment.class,  false),
    CHEJIAOJILU(1,  0, R.string.chejiao,42, ChengjiaoFragment.class,  true),
    TESTCARD(1,  0, R.string.chejiao,43, TestCardFragment.class,  true),
    PLOT(1, 0, R.string.plotHose, 44, PlotHouseFragment.class, false),
    PLOT_DETAIL(1,  0, R.string.plotDetail,45, PlotListDetailFragment.class,  false),
    CELL_DETAIL(1,  0, R.string.plotDetail,46, CellDetailFragment.class,  true),
    CELL_HOUSE_DETAIL_SALE(1,  0, R.string.cellSale,47, CellHouseDetailSaleFragment.class,  true),
    CELL_HOUSE_DETAIL_PRESALE(1,  0, R.string.cellPreSale,48, CellHouseDetailPreSaleFragment.class,  true),
    VIDEO(1, 0, R.string.video, 49, VideoFragment.class, false),
    SHARE(1, 0, R.string.tuiguang, 50, MyShareFragment.class, false),
    /**
     * Key 100 jumps past the 50s run; keys between 53 and 99 match no constant and make
     * getPageByValue return null.
     */
    PROTOCAL1(1,  0, R.string.protocal1,100, ProtocolFragment1.class,  true),
    FRIEND_VIDEO(1, 0, R.string.video, 888, FriendVideoFragment.class, false),
    VOICE(1, 0, R.string.voice, 889, GYVoicePlayerFragment.class, false),
    /**
     * BIND_ZFB and BIND_WX both map to BindFragment and differ only in key (1000 and 1001) and
     * title.
     */
    BIND_ZFB(1, 0, R.string.bind_zfb, 1000, BindFragment.class, true),
    BIND_WX(1, 0, R.string.bind_wx, 1001, BindFragment.class, true),
    WITHDRAWAL_RESULT(1, 0, R.string.withdrawal_result, 1002, WithdrawalResultFragment.class, false),
    HOUSE_DYNAMIC_LIST(1, 0, R.string.HouseDynamic,1003, HouseDynamicFragment.class, false),
    HOUSE_DYNAMIC_DETAIL(1,0, R.string.HouseDynamic, 1004, HouseDynamicDetailFragment.class, false),
    AUCTION(1, 0, R.string.AuctionCommunity, 1005, AuctionFr.class, false),
    AUCTION_COMMUNITY(1, 0, R.string.AuctionCommunity, 1006, AuctionCommunityFr.class, false),
    AUCTION_COMMUNITY_DETAILS(1, 0, R.string.plotDetail, 1007, AuctionCommunityDetailsFr.class, true),
    /**
     * The key is 10008, five digits, while its neighbours use 1007 and 1009. Lookup compares exact
     * ints, so getPageByValue(1008) finds nothing and returns null.
     */
    AUCTION_HOUSE_DETAILS(1, 0, R.string.cellSale, 10008, AuctionHouseDetailsFr.class, true),
    DEDUCTION(1, 0, R.string.DeductionCommunity, 1009, DeductionFr.class, false),
    DEDUCTION_COMMUNITY(1, 0, R.string.DeductionCommunity, 1010, DeductionCommunityFr.class, false),
    DEDUCTION_COMMUNITY_DETAILS(1, 0, R.string.plotDetail, 1011, DeductionCommunityDetailsFr.class, true),
    /**
     * Like AUCTION_HOUSE_DETAILS, this key has five digits (10012). getPageByValue(1012) returns
     * null, and only 10012 finds this entry.
     */
    DEDUCTION_HOUSE_DETAILS(1, 0, R.string.cellSale, 10012, DeductionHouseDetailsFr.class, true);

    /**
     * Enum constructors are private by rule. This one copies the six arguments as given and does
     * no range or uniqueness check on value.
     */
    private SimpleBackPage(int back, int icon, int title, int value, Class<?> clz, boolean showTitle) {
        this.back = back;
        this.icon = icon;
        this.title = title;
        this.value = value;
        this.clz = clz;
        this.showTitle = showTitle;
    }

    /**
     * None of these fields is final. Each constant exists once per process, so a setter call
     * changes that page for every caller that later reads it or looks it up.
     */
    private int back;
    private int icon;
    /**
     * value is the only field getPageByValue compares, so it alone decides which constant an
     * integer from an Intent resolves to.
     */
    private int value;
    private int title;
    private Class<?> clz;
    /**
     * showTitle is false for entries such as HOUSEINFO, SEARCHFRAGMENT, VIDEO and the auction and
     * deduction lists, and true for most others.
     */
    private boolean showTitle;

    public int getBack() {
        return back;
    }

    public void setBack(int back) {
        this.back = back;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getValue() {
        return value;
    }

    /**
     * Changing a key here changes lookup results at once. For example, after NEWHOUSE.setValue(5),
     * getPageByValue(5) still returns SEEHOUSE, because SEEHOUSE comes later and is never reached.
     * getPageByValue(0) then returns null.
     */
    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Returns the class stored for this page; two constants can return the same class, as BIND_ZFB
     * and BIND_WX do.
     */
    public Class<?> getClz() {
        return clz;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    /**
     * Replacing the class here changes what every later getClz call on this constant returns,
     * including calls made after an Intent lookup.
     */
    public void setClz(Class<?> clz) {
        this.clz = clz;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    /**
     * Scans values(), which returns a fresh copy of the constant array on each call, and compares
     * each constant's current value with the argument. It returns the first match, so 66 gives
     * MYHOUSELIST2, 16 gives HEADLINEINFO and 1007 gives AUCTION_COMMUNITY_DETAILS.
     */
    public static SimpleBackPage getPageByValue(int value) {
        for(SimpleBackPage page : SimpleBackPage.values()) {
            if (page.getValue() == value)
                return page;
        }

        // Reached when no constant holds the key, for example 53, 1008 or a negative number.
        // Callers get null and must check for it before calling any getter.
        return null;
    }
}
