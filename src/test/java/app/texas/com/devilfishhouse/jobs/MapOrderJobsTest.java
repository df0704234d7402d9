/*
 * Drives the app's map, nearby-service, store, agent, demand and order screens end to end under
 * Robolectric. Each test starts the app through as(), then follows one user journey and checks
 * toasts, texts, intents and map state along the way. The map helpers read the BaiduMap behind a
 * MapView and keep only overlays that carry extra info, so a marker can be matched by position to
 * within 1e-6 degrees. The list helpers find the RecyclerView in the visible main fragment, force
 * a layout so view holders exist, and look rows up by their text. Because pages load
 * asynchronously, results are polled with await(), and tap() runs idle() after every click.
 */
package app.texas.com.devilfishhouse.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.texas.com.devilfishhouse.AppConfig.MyApplication;
import app.texas.com.devilfishhouse.AppTestBase;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.view.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J29, J34, J37–J41, J56–J59: map, nearby service, stores and agents, demands and orders. */
public class MapOrderJobsTest extends AppTestBase {

    private static MainActivity as(String phone) {
        // The order matters: agreement and permissions are set up before startApp(), so the app
        // starts with them already in place. A null phone skips login; any other phone logs in
        // with the fixed password.
        agreed();
        shadowOf(MyApplication.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        MainActivity main = startApp();
        if (phone != null) login(phone, "123456");
        return main;
    }

    private static BaiduMap map(View root, int id) {
        // If the id is absent, findViewById gives null and getMap() throws NullPointerException.
        // If the view is not a MapView, the cast throws ClassCastException.
        return ((MapView) root.findViewById(id)).getMap();
    }

    /** The markers the app put on the map with extra info (its own items), in order. */
    private static List<Marker> markers(BaiduMap m) {
        List<Marker> l = new ArrayList<>();
        // Overlays with null extra info are skipped. Any overlay that does carry extra info is
        // cast to Marker, so a non-marker overlay with extra info would throw here. The list keeps
        // the map's overlay order, which is why tests can pick a marker by index.
        for (Overlay o : m.getOverlays()) if (o.getExtraInfo() != null) l.add((Marker) o);
        return l;
    }

    private static Marker at(BaiduMap m, double lat, double lng) {
        for (Marker k : markers(m)) {
            // Both axes must be within 1e-6 degrees, and the first match in overlay order wins.
            // For example, a marker at 36.0900001 still matches a lookup for 36.09.
            if (Math.abs(k.getPosition().latitude - lat) < 1e-6 && Math.abs(k.getPosition().longitude - lng) < 1e-6) return k;
        }
        // This failure is how callers such as j38 assert that a marker exists, without checking
        // the return value.
        throw new AssertionError("no marker at " + lat + "," + lng);
    }

    private static RecyclerView list(Activity a) {
        View root = a.getWindow().getDecorView();
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            // A fragment replaces the search root only when it sits in the main_fragment container
            // and is not hidden. If several match, the last one in the manager's list wins. If
            // none match, the whole window is searched, and the result is null when the id is not
            // found.
            if (f.getId() == R.id.main_fragment && !f.isHidden()) root = f.getView();
        }
        return (RecyclerView) root.findViewById(R.id.my_recycleView);
    }

    private static int rows(Activity a) {
        RecyclerView rv = list(a);
        // Returns 0 while the list is missing, has no adapter or is not VISIBLE, so await() on a
        // count simply keeps polling. Otherwise it counts the SwipeMenuRecyclerView's origin
        // adapter rather than the adapter set on the view, and the cast throws for any other
        // RecyclerView type.
        return rv == null || rv.getAdapter() == null || rv.getVisibility() != View.VISIBLE ? 0
                : ((com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) rv).getOriginAdapter().getItemCount();
    }

    private static View row(Activity a, int i) {
        RecyclerView rv = list(a);
        // An exact 720x5000 px measure and layout binds view holders for every row that fits in
        // that height. A position below that area has no holder, so the call on the next line
        // throws NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 5000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void tap(View v) {
        v.performClick();
        idle();
    }

    private static void confirm() {
        // Clicks the button found by that label in the current dialog's window, then lets queued
        // work run through tap().
        tap(find(dialog().getWindow().getDecorView(), "确定"));
    }

    /** On the demand form: picks the address on the map after dragging it, and returns to the form. */
    private static void pickAddress(SimpleBackActivity form) {
        SimpleBackActivity pick = open(form, R.id.ll_houseLocation);
        // Waits for the default location's address before moving the map. Otherwise the later
        // address wait could be met by a stale label.
        await(() -> text(pick).contains("青岛市北纬36.0671°东经120.3826°"));
        // Moves to 36.089,120.377 at zoom 17. The label awaited next shows the same point with
        // four decimals, so 36.089 reads as 36.0890.
        map(pick.getWindow().getDecorView(), R.id.bmapView).gestureMove(new LatLng(36.089, 120.377), 17);
        await(() -> text(pick).contains("青岛市北纬36.0890°东经120.3770°"));
        click(pick, R.id.bt_submit);
        assertTrue(pick.isFinishing());
    }

    /**
     * Six markers appear first. After a move to zoom 15 there are 14, and one sits exactly at the
     * moved-to point. Tapping the small map on the detail page at any point opens a location page.
     * That page has exactly one overlay, at the estate's coordinates, at zoom 17.
     */
    @Test
    public void j29LocationMapFromEstateDetail() {
        MainActivity main = as(null);
        click(main, R.id.rl_findhouse);
        SimpleBackActivity finder = next(main);
        BaiduMap m = map(finder.getWindow().getDecorView(), R.id.bmapView);
        await(() -> markers(m).size() == 6);
        m.gestureMove(new LatLng(36.09, 120.377), 15);
        await(() -> markers(m).size() == 14);
        m.tapMarker(at(m, 36.09, 120.377));
        SimpleBackActivity detail = next(finder);
        await(() -> text(detail).contains("青岛湾一号"));
        map(detail.getWindow().getDecorView(), R.id.mpaview).tapMap(new LatLng(36.0, 120.0));
        SimpleBackActivity where = next(detail);
        idle();
        shot(where, "j29-map");
        assertTrue(text(where).contains("青岛湾一号"));
        BaiduMap shown = map(where.getWindow().getDecorView(), R.id.bmapView);
        assertEquals(1, shown.getOverlays().size());
        LatLng p = ((Marker) shown.getOverlays().get(0)).getPosition();
        assertEquals(36.09, p.latitude, 1e-6);
        assertEquals(120.377, p.longitude, 1e-6);
        assertEquals(17, shown.getMapStatus().zoom, 0.01);
    }

    @Test
    public void j34PickAddressOnMapForDemandForm() {
        MainActivity main = as("13800000006");
        tap(((ViewGroup) main.findViewById(R.id.bottomtabGroup)).getChildAt(2));
        SimpleBackActivity form = next(main);
        SimpleBackActivity pick = open(form, R.id.ll_houseLocation);
        BaiduMap m = map(pick.getWindow().getDecorView(), R.id.bmapView);
        await(() -> text(pick).contains("青岛市北纬36.0671°东经120.3826°"));
        // The picker opens centred on the default location before any search or drag.
        assertEquals(120.3826, m.getMapStatus().target.longitude, 1e-6);
        type(pick, R.id.et_searchinput, "海韵小区");
        idle();
        // The search suggestions are read from the most recently shown popup window, which is
        // expected to hold exactly one match.
        ListView sug = (ListView) shadowOf(MyApplication.instance).getLatestPopupWindow().getContentView();
        assertEquals(1, sug.getAdapter().getCount());
        View item = sug.getAdapter().getView(0, null, sug);
        assertTrue(text(item).contains("海韵小区"));
        shot(pick, "j34-pick");
        tap(item.findViewById(R.id.ll_parent));
        // The drag after choosing the suggestion decides the address. The form must show the
        // dragged point, not the suggestion.
        m.gestureMove(new LatLng(36.089, 120.377), 17);
        await(() -> text(pick).contains("青岛市北纬36.0890°东经120.3770°"));
        click(pick, R.id.bt_submit);
        assertTrue(pick.isFinishing());
        assertTrue(text(form).contains("青岛市北纬36.0890°东经120.3770°"));
        click(main, R.id.tab_mine);
        // A second form, opened from the mine tab, starts again at the default location rather
        // than the point picked on the first form.
        SimpleBackActivity publish = open(main, R.id.ll_addOlderHouse);
        SimpleBackActivity here = open(publish, R.id.ll_houseLocation);
        await(() -> text(here).contains("青岛市北纬36.0671°东经120.3826°"));
        click(here, R.id.bt_submit);
        assertTrue(text(publish).contains("青岛市北纬36.0671°东经120.3826°"));
    }

    /**
     * Validation runs in order: location first, then room layout. The saved order then shows area,
     * price and layout as ranges, for example 70 and 90 giving an area of 70-90. Posting again
     * within ten minutes is refused.
     */
    @Test
    public void j56PostSellDemandThenThrottled() {
        MainActivity main = as("13800000006");
        View centre = ((ViewGroup) main.findViewById(R.id.bottomtabGroup)).getChildAt(2);
        tap(centre);
        SimpleBackActivity form = next(main);
        click(form, R.id.bt_submit);
        assertEquals("请选择地理位置", toast());
        pickAddress(form);
        click(form, R.id.bt_submit);
        assertEquals("请输入户型", toast());
        type(form, R.id.et_huxing, "2");
        type(form, R.id.et_ting, "1");
        type(form, R.id.et_minaji, "70");
        type(form, R.id.et_minaji2, "90");
        type(form, R.id.et_housePrice, "100");
        type(form, R.id.et_price2, "130");
        type(form, R.id.et_housename, "金茂湾");
        type(form, R.id.et_beizhu, "南北通透");
        click(form, R.id.rl_select_sale);
        shot(form, "j56-demand");
        click(form, R.id.bt_submit);
        await(() -> "发布成功".equals(toast()));
        click(main, R.id.tab_mine);
        SimpleBackActivity orders = open(main, R.id.ll_myOrder);
        await(() -> text(orders).contains("南北通透"));
        assertTrue(text(orders).contains("面积：70-90") && text(orders).contains("总价：100-130万元") && text(orders).contains("小区：2室1厅"));
        // The same bottom-tab view from before is reused to open a fresh form, which is rejected
        // on submit without re-entering any fields.
        tap(centre);
        SimpleBackActivity again = next(main);
        click(again, R.id.bt_submit);
        assertEquals("距离上次提交未满10分钟，请稍后再试", toast());
    }

    private static int rowWith(Activity a, String s) {
        // rows() is checked again on every loop pass, and row() re-lays out the list each time.
        // The first row whose text contains s is returned, or an AssertionError names the text.
        for (int i = 0; i < rows(a); i++) if (text(row(a, i)).contains(s)) return i;
        throw new AssertionError("no row with " + s);
    }

    @Test
    public void j57GrabDemandOrder() {
        as("13800000004");
        // The grab list is opened directly by passing its page value in the intent, instead of by
        // navigating.
        Intent intent = new Intent(MyApplication.instance, SimpleBackActivity.class);
        intent.putExtra("bundle_key_page", SimpleBackPage.DIDILISTFRAGMENT.getValue());
        SimpleBackActivity grab = launch(intent);
        await(() -> rows(grab) >= 2);
        shot(grab, "j57-grab");
        // Called only to lay out the list, so that the text read next includes the bound rows.
        row(grab, 0);
        String all = text(list(grab));
        assertTrue(all.contains("小区: 李村家园") && all.contains("卖房") && all.contains("求购") && all.contains("时间: 2024-05-"));
        tap(row(grab, rowWith(grab, "李村家园")).findViewById(R.id.tv_didi_qiangdan));
        await(() -> "抢单成功，等待用户确认。".equals(toast()));
        SimpleBackActivity mine = next(grab);
        // Grabbing the same order a second time must give a different toast, while the page opened
        // by the first grab goes on loading its own orders.
        tap(row(grab, rowWith(grab, "李村家园")).findViewById(R.id.tv_didi_qiangdan));
        await(() -> "您已抢过该单".equals(toast()));
        await(() -> text(mine).contains("小区：1室1厅"));
        assertTrue(text(mine).contains("小区：3室2厅"));
    }

    @Test
    public void j58MyOrdersOpenTheDemandsAgents() {
        MainActivity main = as("13800000005");
        click(main, R.id.tab_mine);
        SimpleBackActivity orders = open(main, R.id.ll_myOrder);
        await(() -> text(orders).contains("急售"));
        shot(orders, "j58-orders");
        assertTrue(text(orders).contains("希望靠近学校"));
        tap(row(orders, rowWith(orders, "急售")));
        SimpleBackActivity agents = next(orders);
        // Tapping an order opens that order's agent list, with the order's id passed as the string
        // argument houseid.
        assertEquals("2", page(agents).getArguments().getString("houseid"));
    }

    @Test
    public void j59ConfirmAnAgentAndCallAnother() {
        MainActivity main = as("13800000005");
        click(main, R.id.tab_mine);
        SimpleBackActivity orders = open(main, R.id.ll_myOrder);
        await(() -> text(orders).contains("希望靠近学校"));
        tap(row(orders, rowWith(orders, "希望靠近学校")));
        SimpleBackActivity agents = next(orders);
        await(() -> rows(agents) == 2);
        shot(agents, "j59-agents");
        int zhou = rowWith(agents, "周经纪"), sun = rowWith(agents, "孙经纪");
        // Tapping the phone number first needs the dialog confirmed. Only then is a dial intent
        // started, carrying a tel: URI.
        tap(row(agents, zhou).findViewById(R.id.tv_phone));
        confirm();
        Intent dial = shadowOf(agents).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000004", dial.getDataString());
        tap(row(agents, sun).findViewById(R.id.tv_affirm));
        await(() -> "订单创建成功".equals(toast()));
        // Once one agent is confirmed, confirming a second agent for the same demand is refused
        // with a different toast.
        tap(row(agents, zhou).findViewById(R.id.tv_affirm));
        await(() -> "该委托已确认".equals(toast()));
        tap(row(orders, rowWith(orders, "希望靠近学校")));
        SimpleBackActivity again = next(orders);
        await(() -> text(again).contains("单号：DD"));
        // On reopening, the order shows an order number, and the confirm button is gone for the
        // agent confirmed first but still visible for the other.
        assertEquals(View.GONE, row(again, rowWith(again, "孙经纪")).findViewById(R.id.tv_affirm).getVisibility());
        assertEquals(View.VISIBLE, row(again, rowWith(again, "周经纪")).findViewById(R.id.tv_affirm).getVisibility());
    }

    @Test
    public void j37MapHouseFinderDistrictsThenEstates() {
        MainActivity main = as(null);
        click(main, R.id.rl_findhouse);
        SimpleBackActivity finder = next(main);
        BaiduMap m = map(finder.getWindow().getDecorView(), R.id.bmapView);
        await(() -> markers(m).size() == 6);
        shot(finder, "j37-districts");
        m.gestureMove(new LatLng(36.066, 120.383), 15);
        await(() -> markers(m).size() == 14);
        // The requested zoom of 15 reads back as 14.5, so the app resets the zoom once it switches
        // to the estate layer.
        assertEquals(14.5, m.getMapStatus().zoom, 0.01);
        shot(finder, "j37-estates");
        m.gestureMove(new LatLng(36.066, 120.383), 12);
        await(() -> markers(m).size() == 6);
        // The location button recentres the map on the default latitude 36.0671 while the district
        // layer stays in place.
        click(finder, R.id.iv_location);
        assertEquals(36.0671, m.getMapStatus().target.latitude, 1e-6);
        // Tapping the third district marker must zoom past 13.5 and bring back the 14-marker
        // estate layer.
        m.tapMarker(markers(m).get(2));
        await(() -> markers(m).size() == 14);
        idle();
        assertTrue(m.getMapStatus().zoom > 13.5 && markers(m).size() == 14);
    }

    private static SimpleBackActivity nearby(MainActivity main) {
        // Clicks the nearby button and returns the page that this click opens.
        click(main, R.id.bt_nearby);
        return next(main);
    }

    @Test
    public void j38NearbyServiceStoreAndItsAgents() {
        SimpleBackActivity near = nearby(as("13800000001"));
        BaiduMap m = map(near.getWindow().getDecorView(), R.id.bmapView);
        await(() -> markers(m).size() >= 3);
        shot(near, "j38-nearby");
        at(m, 36.07, 120.39);
        assertEquals(36.0671, m.getMapStatus().target.latitude, 1e-6);
        // The location property is set only while the search runs and is cleared in finally, so
        // later tests do not see it even if a step fails. The map target then follows its
        // latitude, 36.1.
        System.setProperty("baidu.location", "36.1,120.46,青岛");
        try {
            type(near, R.id.et_searchinput, "崂山");
            idle();
            ListView sug = (ListView) shadowOf(MyApplication.instance).getLatestPopupWindow().getContentView();
            tap(sug.getAdapter().getView(0, null, sug).findViewById(R.id.ll_parent));
        } finally {
            System.clearProperty("baidu.location");
        }
        assertEquals(36.1, m.getMapStatus().target.latitude, 1e-6);
        // Tapping the store marker opens the store page, and tapping one agent's row there opens
        // that agent's listings with phone and estates.
        m.tapMarker(at(m, 36.068, 120.385));
        Activity store = next(near);
        await(() -> rows(store) >= 1);
        shot(store, "j38-store");
        assertTrue(text(store).contains("海景门店"));
        tap(row(store, rowWith(store, "孙经纪")));
        Activity houses = next(store);
        await(() -> text(houses).contains("浮山新村"));
        assertTrue(text(houses).contains("电话:13800000003") && text(houses).contains("西海岸名苑"));
    }

    @Test
    public void j40AgentListingsCallAndOpenHouse() {
        SimpleBackActivity near = nearby(as("13800000002"));
        BaiduMap m = map(near.getWindow().getDecorView(), R.id.bmapView);
        await(() -> markers(m).size() >= 3);
        // Tapping this agent marker opens a listing page with exactly five rows, showing only this
        // agent's estates.
        m.tapMarker(at(m, 36.1, 120.46));
        Activity houses = next(near);
        await(() -> rows(houses) == 5);
        shot(houses, "j40-agent");
        assertTrue(text(houses).contains("李村家园") && !text(houses).contains("浮山新村"));
        click(houses, R.id.tv_jingjiren_mobile);
        confirm();
        Intent dial = shadowOf(houses).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000004", dial.getDataString());
        tap(row(houses, rowWith(houses, "李村家园")));
        SimpleBackActivity house = next(houses);
        await(() -> text(house).contains("李村家园"));
    }

    @Test
    public void j39j41MyStoreAddAndDeleteAgent() {
        MainActivity main = as("13800000007");
        click(main, R.id.tab_mine);
        Activity store = open(main, R.id.ll_mystore);
        await(() -> rows(store) == 1);
        assertTrue(text(store).contains("我的门店") && text(store).contains("孙经纪"));
        // The add button is the second child of the title bar's third child, so it depends on that
        // exact layout.
        tap(((ViewGroup) ((ViewGroup) store.findViewById(R.id.mTitleBar)).getChildAt(2)).getChildAt(1));
        SimpleBackActivity add = next(store);
        // Checks run in order: the name, the phone format, whether the phone is already
        // registered, and then success.
        click(add, R.id.bt_submit);
        assertEquals("\u8bf7\u8f93\u5165\u59d3\u540d", toast());
        type(add, R.id.et_name, "钱经纪");
        type(add, R.id.et_nickName, "小钱");
        type(add, R.id.et_phone, "1380000");
        click(add, R.id.bt_submit);
        assertEquals("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u7535\u8bdd\u53f7\u7801", toast());
        type(add, R.id.et_phone, "13800000003");
        type(add, R.id.et_zfb, "qian@example.com");
        type(add, R.id.et_pwd, "654321");
        type(add, R.id.tuijian, "13800000005");
        click(add, R.id.bt_submit);
        await(() -> "该手机号已注册".equals(toast()));
        type(add, R.id.et_phone, "13900000011");
        shot(add, "j41-add");
        click(add, R.id.bt_submit);
        await(() -> "\u6dfb\u52a0\u6210\u529f".equals(toast()));
        // Reads the stored user row to confirm the referrer phone typed on the form was saved with
        // the new agent.
        assertEquals("13800000005", MineJobsTest.rows("users", "mobile", "13900000011").get(0).get("refereeMobile").getAsString());
        await(() -> rows(store) == 2 && text(store).contains("钱经纪"));
        shot(store, "j39-store");
        int i = rowWith(store, "钱经纪");
        View qian = row(store, i);
        ((com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) list(store)).smoothOpenRightMenu(i, 0);
        qian.computeScroll();
        tap((View) find(qian, "删除").getParent());
        await(() -> rows(store) == 1 && !text(store).contains("钱经纪"));
    }

    /** Shows a J37 page no pager adds in a plain activity and returns its map once the first layer is on it. */
    private static BaiduMap shown(android.support.v4.app.FragmentActivity host, Fragment page, int items) {
        // commitNow() attaches the page synchronously, so its view and MapView exist before the
        // map lookup that follows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        BaiduMap m = map(host.getWindow().getDecorView(), R.id.bmapView);
        await(() -> markers(m).size() == items);
        return m;
    }

    @Test
    public void j37OldHousesMapRegionCommunityListThenHouse() {
        as(null);
        // A bare FragmentActivity hosts the page, so there is no pager or SimpleBack wrapper
        // around it.
        android.support.v4.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        BaiduMap m = shown(host, new app.texas.com.devilfishhouse.view.fragment.home.nearbuHouse.NearByOldHouseFragment(), 6);
        // A region tap zooms to 14 and a community tap zooms to 16, with six markers each time.
        // Tapping a marker again then shows a popup list of three houses.
        m.tapMarker(at(m, 36.068, 120.385));
        await(() -> m.getMapStatus().zoom == 14 && markers(m).size() == 6);
        m.tapMarker(at(m, 36.089, 120.377));
        await(() -> m.getMapStatus().zoom == 16 && markers(m).size() == 6);
        shot(host, "j37-oldhouses");
        m.tapMarker(at(m, 36.068, 120.385));
        await(() -> shadowOf(MyApplication.instance).getLatestPopupWindow() != null);
        ListView rows = (ListView) shadowOf(MyApplication.instance).getLatestPopupWindow().getContentView();
        assertEquals(3, rows.getAdapter().getCount());
        shot(rows, "j37-oldhouse-list");
        View first = rows.getAdapter().getView(0, null, rows);
        assertTrue(text(first).contains("海韵小区") && text(first).contains("85万元"));
        tap(first.findViewById(R.id.ll_itemHouse));
        // The house page comes only as a started intent, because the bare host cannot open it. The
        // test checks its page value and launches it itself.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(SimpleBackPage.OLDHOUSEINFO.getValue(), opened.getIntExtra("bundle_key_page", 0));
        SimpleBackActivity house = launch(opened);
        await(() -> text(house).contains("3室2厅1卫"));
    }

    @Test
    public void j37CommunitiesMapAreaThenCommunity() {
        as(null);
        android.support.v4.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        BaiduMap m = shown(host, new app.texas.com.devilfishhouse.view.fragment.home.nearbuHouse.NearByPlotHouseFragment(), 6);
        // Tapping an area marker zooms to 16 and leaves one marker. Zooming back out to 12
        // restores all six.
        m.tapMarker(at(m, 36.089, 120.377));
        await(() -> markers(m).size() == 1 && m.getMapStatus().zoom == 16);
        shot(host, "j37-plots");
        m.gestureMove(new LatLng(36.089, 120.377), 12);
        await(() -> markers(m).size() == 6);
        m.tapMarker(at(m, 36.068, 120.385));
        await(() -> markers(m).size() == 1);
        // A second tap on the single community marker opens the community detail page, identified
        // by its page value.
        m.tapMarker(at(m, 36.068, 120.385));
        SimpleBackActivity plot = next(host);
        assertEquals(SimpleBackPage.PLOT_DETAIL.getValue(), plot.getIntent().getIntExtra("bundle_key_page", 0));
        await(() -> text(plot).contains("海韵小区"));
    }
}
