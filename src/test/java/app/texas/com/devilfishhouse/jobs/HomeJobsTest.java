/*
 * Robolectric tests that drive the home screen, search, the headline and news lists, the financial
 * and promotion lists and the property centre screens, and check what each tap loads or opens.
 * Each test calls agreed(), and login() where a user is needed, before startApp(). opened() then
 * reads the next started intent and turns it back into a SimpleBackPage plus its argument bundle.
 * rows() and tap() lay a RecyclerView out before its text or view holders are used, and count()
 * reports an adapter's size. wuye() and choose() bring the property centre up with one followed
 * community picked, and the last five tests start from it.
 */
package app.texas.com.devilfishhouse.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import app.texas.com.devilfishhouse.AppTestBase;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.HotLineBean;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;
import app.texas.com.devilfishhouse.view.MainActivity;
import app.texas.com.devilfishhouse.view.fragment.home.FangWuActivity;
import app.texas.com.devilfishhouse.view.fragment.home.FuWuListActivity;
import app.texas.com.devilfishhouse.view.fragment.home.GonfGaoActivity;
import app.texas.com.devilfishhouse.view.fragment.home.MessageTuiActivity;
import app.texas.com.devilfishhouse.view.fragment.home.YouHuiActivity;
import app.texas.com.devilfishhouse.view.fragment.home.wuye.WuYeZhongXinActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J07–J16: home, search, headlines, news, financial products, promotion houses, property centre and its lists. */
public class HomeJobsTest extends AppTestBase {

    /** The SimpleBackPage the activity started last, with its arguments in args[0]. */
    static SimpleBackPage opened(Activity from, Bundle[] args) {
        // getNextStartedActivity takes the intent off the shadow's queue, so consecutive opened()
        // calls each see the next launch, and a launch that was never checked would be returned to
        // a later call.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing opened", i != null);
        // The caller's one-slot array receives the arguments, because the method's return value is
        // already the page.
        args[0] = i.getBundleExtra("bundle_key_args");
        // The page travels as an int extra that getPageByValue maps back to the enum constant; -1
        // is what a missing extra yields.
        return SimpleBackPage.getPageByValue(i.getIntExtra("bundle_key_page", -1));
    }

    /** The text of all rows of a list, laid out at full length. */
    static String rows(View rv) {
        // The width is fixed at 720 px and the height may grow to at most 8000 px, so a
        // RecyclerView measures to the size of its content and binds every row that fits in 8000
        // px; with 100 px rows that is up to 80 rows in the returned text.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        // Laying out at the measured height is what creates the view holders that text() and
        // findViewHolderForAdapterPosition then see.
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        return text(rv);
    }

    static void tap(RecyclerView rv, int pos) {
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, so
        // the list is laid out first; pos must fall inside the laid-out rows.
        rows(rv);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle();
    }

    static int count(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // -1 means no adapter has been set yet, which keeps that state apart from a loaded but
        // empty list, so a wait for 0 cannot pass before loading.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    @Test
    public void j07home() {
        agreed();
        login("13800000001", "123456");
        MainActivity main = startApp();
        // The wait covers the estate name, the headline marquee and the five hot-shop rows,
        // because the tests below need all three sources to be loaded.
        await(() -> text(main).contains("海韵花园") && text(main).contains("青岛市出台购房新政") && count(main, R.id.recycleview_hotShop) == 5);
        shot(main, "j07-home");
        Bundle[] a = new Bundle[1];
        RecyclerView nav = main.findViewById(R.id.rv_nav);
        await(() -> text(nav).contains("12"));
        // text() joins row texts with newlines, so this checks that rows 5 to 7 of the nav grid
        // appear in this order.
        assertTrue(rows(nav).contains("楼盘动态\n法拍房\n工抵房"));
        String[] types = {"住宅", "公寓", "商铺", "别墅", "大型租售"};
        // The first five nav entries all open NEWHOUSE and differ only in the "mainTab" argument,
        // which must match types[i] for the same position.
        for (int i = 0; i < 5; i++) {
            tap(nav, i);
            assertEquals(SimpleBackPage.NEWHOUSE, opened(main, a));
            assertEquals(types[i], a[0].getString("mainTab"));
        }
        tap(nav, 5);
        assertEquals(SimpleBackPage.HOUSE_DYNAMIC_LIST, opened(main, a));
        tap(nav, 6);
        assertEquals(SimpleBackPage.AUCTION, opened(main, a));
        tap(nav, 7);
        assertEquals(SimpleBackPage.DEDUCTION, opened(main, a));
        // The earlier taps were only checked as intents; tapping entry 0 again and calling next()
        // actually starts the 住宅 list, so its filtered content can be checked.
        tap(nav, 0);
        Activity houses = next(main);
        View rv = houses.findViewById(R.id.my_recycleView);
        await(() -> rows(rv).contains("奥帆公寓"));
        assertTrue(rows(rv).contains("海韵花园") && !rows(rv).contains("青岛湾一号"));

        // banner: the two with an estate open it, the third opens nothing
        ViewPager banner = main.findViewById(R.id.view_pager);
        // A TreeSet sorts and drops duplicates, so the result reads "[1, 2]" whatever order the
        // banner children are in.
        java.util.Set<Integer> ids = new java.util.TreeSet<>();
        for (int i = 0; i < banner.getChildCount(); i++) {
            banner.getChildAt(i).performClick();
            // Each click's intent is taken off the queue; a banner without an estate yields null
            // and adds nothing.
            Intent in = shadowOf(main).getNextStartedActivity();
            if (in != null) ids.add(in.getBundleExtra("bundle_key_args").getInt("houseId"));
        }
        assertEquals("[1, 2]", ids.toString());
        click(main, R.id.marqueeView);
        assertEquals(SimpleBackPage.HEADLINEINFO, opened(main, a));
        assertEquals("青岛市出台购房新政", ((HotLineBean) a[0].getSerializable("bean")).getTitle());
        // Hot-shop row 1 must open the second detail page with houseId 4.
        tap(main.findViewById(R.id.recycleview_hotShop), 1);
        assertEquals(SimpleBackPage.HOUSEINFO2, opened(main, a));
        assertEquals(4, a[0].getInt("houseId"));
        click(main, R.id.ll_header_content);
        assertEquals(SimpleBackPage.SEARCHFRAGMENT, opened(main, a));
        click(main, R.id.tv_more);
        assertEquals(SimpleBackPage.NEWHOUSE, opened(main, a));
        assertEquals("more", a[0].getString("from"));
        click(main, R.id.tv_getTask);
        assertEquals(SimpleBackPage.TASKFRAGMENT, opened(main, a));
        click(main, R.id.bt_nearby);
        assertEquals(SimpleBackPage.NEARBYSEVICE, opened(main, a));
        click(main, R.id.wys);
        // The property centre is started as its own activity, not through a SimpleBackPage, so the
        // component class name is compared instead.
        assertEquals(WuYeZhongXinActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.rl_findhouse);
        // Without the location and storage permissions, the click shows an explanation dialog
        // instead of opening anything.
        assertTrue(text(dialog().getWindow().getDecorView()).contains("当前功能需要定位以及文件读写权限"));
        // The dialog is dismissed so that it does not sit over the second click, which after the
        // grant must open NEARBYHOUSE.
        dialog().dismiss();
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.CHANGE_WIFI_STATE, android.Manifest.permission.RECEIVE_BOOT_COMPLETED,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(main, R.id.rl_findhouse);
        assertEquals(SimpleBackPage.NEARBYHOUSE, opened(main, a));
    }

    /**
     * Shadow for InputMethodManager whose isActive() always reports true; only j08search installs
     * it, through its Config.
     */
    @org.robolectric.annotation.Implements(android.view.inputmethod.InputMethodManager.class)
    public static class TypingIme extends org.robolectric.shadows.ShadowInputMethodManager {
        /** While the user types in a field the input method is active. */
        @org.robolectric.annotation.Implementation
        protected boolean isActive() {
            return true;
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = TypingIme.class)
    public void j08search() {
        agreed();
        MainActivity main = startApp();
        click(main, R.id.ll_header_content);
        Activity search = next(main);
        View rv = search.findViewById(R.id.my_recycleView);
        await(() -> rows(rv).contains("金茂湾"));
        android.widget.EditText input = search.findViewById(R.id.et_searchinput);
        input.setText("海");
        // Only the ACTION_DOWN of ENTER is dispatched, and that is enough to run the search for
        // the typed text.
        input.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        // The wait is on the disappearance of 金茂湾, which is in the unfiltered list, so it passes
        // only once the "海" results have replaced that list.
        await(() -> !rows(rv).contains("金茂湾"));
        shot(search, "j08-search");
        for (String n : new String[]{"海韵花园", "西海岸新城", "滨海别墅", "海尔智慧城"}) assertTrue(n, rows(rv).contains(n));
        input.setText("花园");
        input.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        // A second query replaces the first: "花园" drops 滨海别墅 while 海韵花园 stays.
        await(() -> !rows(rv).contains("滨海别墅"));
        assertTrue(rows(rv).contains("海韵花园"));
    }

    @Test
    public void j09headline() {
        agreed();
        MainActivity main = startApp();
        await(() -> text(main).contains("青岛市出台购房新政"));
        click(main, R.id.marqueeView);
        Activity info = next(main);
        // Headline list rows load asynchronously; the assertions below depend on row 1 being
        // 地铁6号线最新进展.
        await(() -> text(info).contains("地铁6号线最新进展"));
        shot(info, "j09-headline");
        tap(info.findViewById(R.id.my_recycleView), 1);
        Activity detail = next(info);
        shot(detail, "j09-news");
        // The news page feeds its HTML body to the WebView through loadDataWithBaseURL, and the
        // shadow keeps the last data passed.
        assertEquals("<p>地铁6号线最新进展。详细内容请关注官方发布。</p>", shadowOf((android.webkit.WebView) detail.findViewById(R.id.news_web)).getLastLoadDataWithBaseURL().data);
        tap(info.findViewById(R.id.my_recycleView), 3);
        // Row 3 hands its content to the next screen as a plain "content" string extra.
        assertTrue(next(info).getIntent().getStringExtra("content").contains("房贷利率再次下调"));
    }

    @Test
    public void j10newsList() {
        agreed();
        MainActivity main = startApp();
        // shoSimpleBack opens the news page directly, without going through any home screen
        // control.
        UiHelper.shoSimpleBack(main, SimpleBackPage.HOTLINENEWS, null);
        Activity news = next(main);
        View rv = news.findViewById(R.id.my_recycleView);
        await(() -> rows(rv).contains("胶州湾隧道二期开工"));
        shot(news, "j10-news");
        assertFalse(rows(rv).contains("住房租赁补贴申请指南"));
        Bundle[] a = new Bundle[1];
        tap(news.findViewById(R.id.my_recycleView), 3);
        assertEquals(SimpleBackPage.HEADLINEINFO, opened(news, a));
        // The headline id is passed as a String, so "4" is compared and not the int 4.
        assertEquals("4", a[0].getString("headlineid"));
    }

    @Test
    public void j11financial() {
        agreed();
        MainActivity main = startApp();
        UiHelper.shoSimpleBack(main, SimpleBackPage.FINANCIAL, null);
        Activity list = next(main);
        await(() -> text(list).contains("公积金组合贷"));
        shot(list, "j11-financial");
        tap(list.findViewById(R.id.my_recycleView), 1);
        Activity info = next(list);
        shot(info, "j11-info");
        // text() joins views with newlines, so the name and the date must be adjacent views in
        // this order.
        assertTrue(text(info).contains("装修贷\n2024-05-02"));
        assertTrue(text(info).contains("低息装修贷款"));
    }

    @Test
    public void j12promotion() {
        agreed();
        MainActivity main = startApp();
        UiHelper.shoSimpleBack(main, SimpleBackPage.ACTIONFRAGMENT, null);
        Activity list = next(main);
        View rv = list.findViewById(R.id.my_recycleView);
        await(() -> rows(rv).contains("奥帆公寓"));
        shot(list, "j12-action");
        // The promotion list holds only some estates: 城阳国际 is in it and 海韵花园 is not.
        assertTrue(rows(rv).contains("城阳国际") && !rows(rv).contains("海韵花园"));
        Bundle[] a = new Bundle[1];
        tap(list.findViewById(R.id.my_recycleView), 1);
        assertEquals(SimpleBackPage.HOUSEINFO, opened(list, a));
        // Promotion rows open HOUSEINFO, not the HOUSEINFO2 that the home hot list uses, here with
        // houseId 6.
        assertEquals(6, a[0].getInt("houseId"));
    }

    /** Logs in as a user who follows 海韵小区 and 浮山新村, opens the property centre from home and picks one. */
    static Activity wuye(int pick) {
        agreed();
        login("13800000005", "123456");
        MainActivity main = startApp();
        click(main, R.id.wys);
        Activity w = next(main);
        // wuyeGuanZhu gets its click listener only once the screen has loaded, so waiting on it
        // keeps choose()'s click from being lost.
        await(() -> w.findViewById(R.id.wuyeGuanZhu).hasOnClickListeners());
        choose(w, pick);
        return w;
    }

    /** Opens the community drop-down and taps the name at pos. */
    static void choose(Activity w, int pos) {
        click(w, R.id.wuyeGuanZhu);
        RecyclerView rv = w.findViewById(R.id.recys);
        rows(rv);
        // The click goes to the guanzhutv label inside the row, not to the row itself, because the
        // label is what handles the pick.
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.guanzhutv).performClick();
        // count() is -1 before an adapter exists, so this waits for the picked community's content
        // list to actually hold items.
        await(() -> count(w, R.id.wuyeRecy) > 0);
    }

    @Test
    public void j13propertyCentre() {
        Activity w = wuye(0);
        await(() -> text(w).contains("青岛市出台购房新政"));
        shot(w, "j13-wuye");
        // The banner container's first child is a ViewPager whose adapter must hold 2 pages.
        assertEquals(2, ((ViewPager) ((ViewGroup) w.findViewById(R.id.wuyeBannerView)).getChildAt(0)).getAdapter().getCount());
        // Only community 0's notices may show; 消防演练 belongs to the other community, as the switch
        // below proves.
        assertTrue(text(w).contains("海韵小区\n") && text(w).contains("停水通知") && text(w).contains("电梯年检公告") && !text(w).contains("消防演练"));
        int[] ids = {R.id.wuyeGongGao, R.id.zhoubianYouHui, R.id.biaminFuwu, R.id.xiaoxiTuiSong};
        Class<?>[] screens = {GonfGaoActivity.class, YouHuiActivity.class, FuWuListActivity.class, MessageTuiActivity.class};
        // Each of the four entries must start its own activity and pass the current community's
        // id, which is 1 here; the default 0 makes a missing extra fail.
        for (int i = 0; i < ids.length; i++) {
            click(w, ids[i]);
            Intent in = shadowOf(w).getNextStartedActivity();
            assertEquals(screens[i].getName(), in.getComponent().getClassName());
            assertEquals(1, in.getIntExtra("id", 0));
        }
        Bundle[] a = new Bundle[1];
        click(w, R.id.fangwuZuli);
        assertEquals(SimpleBackPage.OLDHOUSEADD, opened(w, a));
        click(w, R.id.wuyeMarqueeView);
        assertEquals(SimpleBackPage.HEADLINEINFO, opened(w, a));
        assertEquals("青岛市出台购房新政", ((HotLineBean) a[0].getSerializable("bean")).getTitle());
        // After switching to community 1, the content and the id given to the entries follow the
        // new pick, so 公告 now passes 2.
        choose(w, 1);
        await(() -> text(w).contains("消防演练通知"));
        assertFalse(text(w).contains("停水通知"));
        click(w, R.id.wuyeGongGao);
        assertEquals(2, shadowOf(w).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void j14notices() {
        Activity w = wuye(0);
        click(w, R.id.wuyeGongGao);
        Activity notices = next(w);
        // Waiting for exactly 2 notices avoids the -1 that count() returns before the adapter is
        // set.
        await(() -> count(notices, R.id.gonggaoRecy) == 2);
        shot(notices, "j14-notices");
        assertTrue(text(notices).contains("5月28日9:00-17:00小区停水检修"));
        tap(notices.findViewById(R.id.gonggaoRecy), 1);
        assertEquals(2, shadowOf(notices).getNextStartedActivity().getIntExtra("id", 0));

        click(w, R.id.zhoubianYouHui);
        Activity offers = next(w);
        await(() -> count(offers, R.id.youhuiRecy) == 1);
        shot(offers, "j14-offers");
        assertTrue(text(offers).contains("周边超市满减\n小区门口超市满100减20\n优惠\n超市"));
        RecyclerView rv = offers.findViewById(R.id.youhuiRecy);
        // tap() lays the list out, which binds the holder that the next line needs in order to
        // reach the call button.
        tap(rv, 0);
        // The button inside the row dials, separately from the row's own click.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bodaBtn).performClick();
        Intent dial = shadowOf(offers).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0532-80001234", dial.getDataString());

        click(w, R.id.xiaoxiTuiSong);
        Activity msgs = next(w);
        await(() -> count(msgs, R.id.xiaoxituiRecy) == 1);
        assertTrue(text(msgs).contains("物业费缴纳提醒"));
        Bundle[] a = new Bundle[1];
        tap(msgs.findViewById(R.id.xiaoxituiRecy), 0);
        assertEquals(SimpleBackPage.HEADLINEINFO, opened(msgs, a));
        assertEquals("6", a[0].getString("headlineid"));

        // FangWuActivity is launched with a bare intent that has no id extra, and it still lists 2
        // rentals.
        Activity rent = launch(new Intent(w, FangWuActivity.class));
        await(() -> count(rent, R.id.fangwuRecy) == 2);
        shot(rent, "j14-fangwu");
        assertTrue(text(rent).contains("两室一厅出租") && text(rent).contains("一室一厅出租"));
    }

    @Test
    public void j15services() {
        Activity w = wuye(0);
        click(w, R.id.biaminFuwu);
        Activity kinds = next(w);
        await(() -> count(kinds, R.id.bianminRecy) == 3);
        shot(kinds, "j15-services");
        assertTrue(text(kinds).contains("维修服务\n家政保洁\n搬家服务"));
        tap(kinds.findViewById(R.id.bianminRecy), 1);
        Activity items = next(kinds);
        // The kind at row 1 is handed on as "typeId" 2.
        assertEquals(2, items.getIntent().getIntExtra("typeId", 0));
        await(() -> count(items, R.id.bianminRecy) == 1);
        shot(items, "j15-items");
        assertTrue(text(items).contains("家政保洁\n日常保洁、深度保洁"));
        RecyclerView rv = items.findViewById(R.id.bianminRecy);
        tap(rv, 0);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bodaBtn).performClick();
        assertEquals("tel:13900000002", shadowOf(items).getNextStartedActivity().getDataString());
        tap(kinds.findViewById(R.id.bianminRecy), 2);
        Activity none = next(kinds);
        // The third kind has no items; count() must reach 0, which means an adapter is set but
        // empty, and not -1.
        await(() -> count(none, R.id.bianminRecy) == 0);
    }

    @Test
    public void j16itemDetail() {
        Activity w = wuye(0);
        click(w, R.id.biaminFuwu);
        Activity kinds = next(w);
        await(() -> count(kinds, R.id.bianminRecy) == 3);
        tap(kinds.findViewById(R.id.bianminRecy), 0);
        Activity items = next(kinds);
        await(() -> count(items, R.id.bianminRecy) == 1);
        tap(items.findViewById(R.id.bianminRecy), 0);
        Activity detail = next(items);
        await(() -> text(detail).contains("家电维修"));
        shot(detail, "j16-detail");
        assertTrue(text(detail).contains("家电维修\n尊敬的业主：为保障小区居民"));
    }

    @Test
    public void nearbyServiceIsForStaffOnly() {
        agreed();
        // The activity is built through Robolectric instead of startApp(), so the controller stays
        // at hand for the pause and resume below.
        org.robolectric.android.controller.ActivityController<MainActivity> app = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        click(main, R.id.bt_nearby);
        // With no one logged in, the nearby button only shows a login toast.
        assertEquals("请先登录", toast());
        login("13800000005", "123456");
        // Pausing and resuming after login makes the screen pick up the new user, and the
        // visibility check then sees that.
        app.pause().resume();
        assertEquals(View.GONE, main.findViewById(R.id.bt_nearby).getVisibility());
        // Even with the button hidden, its click yields only a toast and no started activity.
        click(main, R.id.bt_nearby);
        assertEquals("功能暂未开放", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void propertyCentreEntriesWaitForACommunity() {
        agreed();
        // No login here, so the user follows no communities and the drop-down list is empty.
        MainActivity main = startApp();
        click(main, R.id.wys);
        Activity w = next(main);
        await(() -> w.findViewById(R.id.wuyeGuanZhu).hasOnClickListeners());
        click(w, R.id.wuyeGuanZhu);
        assertEquals(0, count(w, R.id.recys));
        // Each of the five entries is clicked with no community picked, and none of them may start
        // an activity.
        for (int id : new int[]{R.id.wuyeGongGao, R.id.fangwuZuli, R.id.zhoubianYouHui, R.id.biaminFuwu, R.id.xiaoxiTuiSong}) click(w, id);
        assertNull(shadowOf(w).getNextStartedActivity());
    }
}
