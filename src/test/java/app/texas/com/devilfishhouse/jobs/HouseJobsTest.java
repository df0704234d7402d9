/*
 * Robolectric tests for the new-house and second-hand house lists and details, reports,
 * appointments, publishing and editing of listings, and VIP-only media, each run as a particular
 * user (or none) through user(). list() and rows() find the list inside the activity's page
 * fragment and count its items, and row() and tap() lay the list out to reach a holder. press()
 * clicks by visible text, and choose() and filter() use it or the latest pop-up to pick dialog and
 * filter options. Most tests reach a detail through newHouse() and then chain open() and next()
 * across screens, waiting with await() wherever data arrives asynchronously.
 */
package app.texas.com.devilfishhouse.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.texas.com.devilfishhouse.AppTestBase;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.view.MainActivity;
import app.texas.com.devilfishhouse.view.fragment.home.RelationPersonActivity;
import app.texas.com.devilfishhouse.view.fragment.houuseList.HouseListFragmentView;
import app.texas.com.devilfishhouse.view.fragment.houuseList.newhouse.NewHouseFragment;
import app.texas.com.devilfishhouse.view.fragment.houuseList.oldHouse.OldHouseFragment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the new-house and second-hand-house area (J17–J22, J27, J28, J30–J33, J35, J36, J80). */
public class HouseJobsTest extends AppTestBase {

    static RecyclerView list(Activity a) {
        // The list is looked up in the view of the fragment that page() returns, not in the
        // activity's own view tree.
        return (RecyclerView) page(a).getView().findViewById(R.id.my_recycleView);
    }

    static int rows(Activity a) {
        RecyclerView rv = list(a);
        // A missing adapter and a hidden list both count as 0, so a wait for 0 rows also passes
        // when the list is hidden.
        if (rv.getAdapter() == null || rv.getVisibility() != View.VISIBLE) return 0;
        // For a SwipeMenuRecyclerView the count comes from getOriginAdapter(), not from the
        // adapter the view reports.
        return rv instanceof SwipeMenuRecyclerView ? ((SwipeMenuRecyclerView) rv).getOriginAdapter().getItemCount() : rv.getAdapter().getItemCount();
    }

    /** The row view at i, laid out. */
    static View row(RecyclerView rv, int i) {
        // Unlike a content-sized measure, the height here is exactly 5000 px, so rows up to that
        // depth are bound; a position beyond them returns no holder, and .itemView then throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 5000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static void tap(RecyclerView rv, int i) {
        row(rv, i).performClick();
        idle();
    }

    /** Swipes the row open and clicks one of its menu items. */
    static void swipe(View row, String label) {
        ((SwipeMenuLayout) row).smoothOpenRightMenu(1);
        // Advancing the main looper by one second lets the menu's open animation run before the
        // final scroll offset is applied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((SwipeMenuLayout) row).computeScroll();
        // The menu items exist only inside the opened row, so the label is looked up under that
        // row.
        press(row, label);
    }

    /** Clicks the view showing exactly this text (or its nearest clickable parent). */
    static void press(View root, String label) {
        View v = find(root, label);
        assertTrue("no " + label, v != null);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    static void choose(String label) {
        Dialog d = dialog();
        // Options are looked up by label in the dialog most recently shown.
        press(d.getWindow().getDecorView(), label);
    }

    /** Opens a filter pop-up and picks an option. */
    static void filter(Activity a, int button, String option) {
        a.findViewById(button).performClick();
        // The filter button shows its options in a PopupWindow, and the application shadow keeps
        // the latest one.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lv = p.getContentView().findViewById(R.id.lv);
        for (int i = 0; i < lv.getCount(); i++) {
            // Items are compared with equals, so the adapter must hold the option strings
            // themselves.
            if (option.equals(lv.getItemAtPosition(i))) {
                // A null view is passed, and the position doubles as the row id.
                lv.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    static MainActivity user(String phone) {
        agreed();
        MainActivity main = startApp();
        // Login happens after startApp(); a null phone leaves the user logged out.
        if (phone != null) login(phone, "123456");
        return main;
    }

    /** From the new-house tab, the detail of row i once loaded. */
    static Activity newHouse(MainActivity main, int i, String name) {
        click(main, R.id.tab_study);
        // Ten rows is the first page of the new-house list, and row i is tapped only after that
        // page has loaded.
        await(() -> rows(main) == 10);
        tap(list(main), i);
        Activity detail = next(main);
        // The wait needs both the name and the "均价:" price label, so the detail's data has been
        // bound and not just its layout inflated.
        await(() -> text(detail).contains(name) && text(detail).contains("均价:"));
        return detail;
    }

    @Test
    public void j17NewHouseListFiltersAndOpensDetail() {
        MainActivity main = user(null);
        click(main, R.id.tab_study);
        await(() -> rows(main) == 10);
        RecyclerView rv = list(main);
        // A 1000 px layout binds the first rows, so find() can reach a row's "发布" label.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1000);
        // the rows fade their own label, not every red background
        assertEquals(255, find(main.getWindow().getDecorView(), "发布").getBackground().getAlpha());
        // Scrolling far past the end and idling for three seconds loads the next page, and the
        // list grows from 10 to 14 rows.
        rv.smoothScrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> rows(main) == 14);
        filter(main, R.id.popbutton_housePrice, "10000-15000");
        await(() -> rows(main) == 3);
        // Filters stack: the price filter leaves 3 rows, and adding the area leaves only 海尔智慧城.
        filter(main, R.id.popbutton_houseArea, "市南区");
        await(() -> rows(main) == 1 && text(list(main)).contains("海尔智慧城"));
        // "全部" on the all button clears the filters back to the 10-row first page.
        filter(main, R.id.popbutton_all, "全部");
        await(() -> rows(main) == 10);
        filter(main, R.id.popbutton_houseType, "公寓");
        await(() -> rows(main) == 2 && text(list(main)).contains("东方时代广场"));
        tap(list(main), 0);
        Activity detail = next(main);
        await(() -> text(detail).contains("青岛湾一号") && text(detail).contains("均价:12000元/平"));
        shot(detail, "j19-detail");
    }

    @Test
    public void j19j20j21DetailAgentsAndCustomerReport() {
        MainActivity main = user("13800000002");
        Activity detail = newHouse(main, 0, "海韵花园");
        assertTrue(text(detail).contains("民水民电"));
        // handover time, green rate and floor area each stand under their own label
        assertEquals("2025-12-31 35% 80000㎡", ((TextView) detail.findViewById(R.id.tv_submitTime)).getText() + " "
                + ((TextView) detail.findViewById(R.id.tv_lvhualv)).getText() + " " + ((TextView) detail.findViewById(R.id.tv_mianji)).getText());
        RecyclerView plans = detail.findViewById(R.id.recycleview_main);
        // Both plan tabs use the same list, and each shows 2 entries.
        click(detail, R.id.text_hx_tp);
        assertEquals(2, plans.getAdapter().getItemCount());
        assertTrue(text(row(plans, 0)).contains("A户型 三室两厅"));
        click(detail, R.id.text_hx_xx);
        assertEquals(2, plans.getAdapter().getItemCount());
        RecyclerView media = detail.findViewById(R.id.recycleview_main_one);
        assertEquals(2, media.getAdapter().getItemCount());
        click(detail, R.id.text_tp);
        assertEquals(2, media.getAdapter().getItemCount());
        Activity agents = open(detail, R.id.ll_callPhone);
        assertTrue(agents instanceof RelationPersonActivity);
        await(() -> text(agents).contains("海岸地产代理"));
        shot(agents, "j20-agents");
        // User 13800000002 is not a VIP, so the agents' 1.5% commission stays hidden; the VIP test
        // expects it shown.
        assertFalse(text(agents).contains("1.5%"));
        tap((RecyclerView) agents.findViewById(R.id.recycleview), 0);
        Intent call = shadowOf(agents).getNextStartedActivity();
        assertEquals("tel:0532-81110001", call.getDataString());

        RecyclerView comments = detail.findViewById(R.id.recycleview_comment);
        TextView zan = row(comments, 0).findViewById(R.id.tv_zan);
        assertEquals("点赞", zan.getText().toString());
        ((View) zan.getParent()).performClick();
        // The row is fetched again on each poll, so the wait reads the rebound row and not a stale
        // view.
        await(() -> "已赞".equals(((TextView) row(comments, 0).findViewById(R.id.tv_zan)).getText().toString()));
        click(detail, R.id.ll_coupon);
        // This user is not an ordinary user, so claiming the coupon only shows a toast.
        assertEquals("只有普通用户可以领取优惠券", toast());

        Activity other = newHouse(main, 2, "崂山书院");
        Activity report = open(other, R.id.bt_submit);
        // The report form opens prefilled with the estate of the detail it came from.
        assertEquals("崂山书院", ((TextView) report.findViewById(R.id.et_housename)).getText().toString());
        assertEquals("客户报备", text(((app.texas.com.devilfishhouse.ui.SimpleBackActivity) report).mTitleBar).trim());
        // The checks run in a fixed order (name, then phone format, then viewing time), and each
        // submit shows only the first failure: "123" is rejected as a phone, "13912345678" is
        // accepted.
        click(report, R.id.bt_sure);
        assertEquals("请输入姓名", toast());
        type(report, R.id.et_planAddress, "王先生");
        type(report, R.id.et_planContract, "123");
        click(report, R.id.bt_sure);
        assertEquals("请输入正确格式的电话", toast());
        type(report, R.id.et_planContract, "13912345678");
        click(report, R.id.bt_sure);
        assertEquals("请选择看房时间", toast());
        click(report, R.id.ll_selcettime);
        // Confirming the time dialog with its default value is enough to satisfy the time check.
        choose("确定");
        shot(report, "j21-report");
        click(report, R.id.bt_sure);
        await(() -> dialog() != null && text(dialog().getWindow().getDecorView()).contains("提交成功，等待确定"));
        click(main, R.id.tab_mine);
        Activity reports = open(main, R.id.ll_cusetomer);
        // The submitted report must then appear as the only row under the mine tab's customer
        // list.
        await(() -> rows(reports) == 1 && text(list(reports)).contains("王先生"));
    }

    @Test
    public void j27j28VideoAndPhotosBehindVip() {
        MainActivity main = user("13800000001");
        Activity detail = newHouse(main, 0, "海韵花园");
        RecyclerView media = detail.findViewById(R.id.recycleview_main);
        // In the media list, row 1's icon opens the video page for this non-VIP user.
        row(media, 1).findViewById(R.id.iv_mainhouseIcon).performClick();
        idle();
        Activity video = next(detail);
        assertTrue(page(video) instanceof app.texas.com.devilfishhouse.view.fragment.video.VideoFragment);
        shot(video, "j27-video");
        click(video, R.id.tv_download);
        // Download is refused with a top-up dialog, whose "去充值" leads to the VIP purchase page.
        choose("去充值");
        assertTrue(page(next(video)) instanceof app.texas.com.devilfishhouse.view.fragment.mine.vip_buy.VipBuyCenterFragment);

        android.support.v4.view.ViewPager pager = detail.findViewById(R.id.view_pager);
        pager.getChildAt(0).performClick();
        idle();
        Activity photos = next(detail);
        shot(photos, "j28-photos");
        android.support.v4.view.ViewPager big = photos.findViewById(R.id.view_pager);
        assertEquals(2, big.getAdapter().getCount());
        big.setCurrentItem(1);
        idle();
        // A long press on the shown photo offers download, which a non-VIP is refused in a dialog.
        big.getChildAt(0).performLongClick();
        idle();
        assertTrue(text(dialog().getWindow().getDecorView()).contains("非vip不能下载图片"));
        click(photos, R.id.iv_close);
        assertTrue(photos.isFinishing());
    }

    @Test
    public void j22j33CustomerAppointmentFromMine() {
        MainActivity main = user("13800000005");
        click(main, R.id.tab_mine);
        Activity form = open(main, R.id.seeHouse);
        click(form, R.id.bt_sure);
        // The community is checked before the name, so an empty form reports "请选择小区" first.
        assertEquals("请选择小区", toast());
        Activity pick = open(form, R.id.et_housename);
        await(() -> rows(pick) == 6);
        // Typing "浮山" narrows the 6 communities to 1.
        type(pick, R.id.et_searchinput, "浮山");
        await(() -> rows(pick) == 1);
        shot(pick, "j33-select");
        tap(list(pick), 0);
        // Picking a row closes the selector and writes the name into the form that opened it.
        assertEquals("浮山新村", ((TextView) form.findViewById(R.id.et_housename)).getText().toString());
        click(form, R.id.bt_sure);
        assertEquals("请输入姓名", toast());
        type(form, R.id.et_planAddress, "李女士");
        type(form, R.id.et_planContract, "13912345678");
        click(form, R.id.ll_selcettime);
        choose("确定");
        shot(form, "j22-appoint");
        click(form, R.id.bt_sure);
        await(() -> "预约成功".equals(toast()));
    }

    @Test
    public void j30j31j36OldHouseListDetailFollow() {
        MainActivity main = user("13800000001");
        click(main, R.id.tab_find);
        await(() -> rows(main) == 10);
        // Type and area filters stack: 10 rows become 3 with 住宅 and 1 with 城阳区 added.
        filter(main, R.id.popbutton_houseType, "住宅");
        await(() -> rows(main) == 3);
        filter(main, R.id.popbutton_houseArea, "城阳区");
        await(() -> rows(main) == 1 && text(list(main)).contains("城阳丽都"));
        shot(main, "j30-old-list");
        tap(list(main), 0);
        Activity info = next(main);
        await(() -> text(info).contains("城阳丽都 2室1厅1卫 168㎡"));
        shot(info, "j31-old-info");
        click(info, R.id.ll_likeHouse);
        await(() -> "关注成功".equals(toast()));
        click(info, R.id.bt_callPhone);
        // The call button dials the listing's contact, whose number starts with 138.
        assertTrue(shadowOf(info).getNextStartedActivity().getDataString().startsWith("tel:138"));
        click(info, R.id.iv_share);
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing() && text(share.getContentView()).contains("取消"));
        click(main, R.id.tab_mine);
        Activity follows = open(main, R.id.ll_likeHouse);
        await(() -> text(list(follows)).contains("城阳丽都"));
        shot(follows, "j36-follows");
        click(follows, R.id.ll_nav1);
        // The second nav tab of the follows screen has no rows for this user; switching back must
        // show the followed house again.
        await(() -> rows(follows) == 0);
        click(follows, R.id.ll_nav0);
        await(() -> text(list(follows)).contains("城阳丽都"));
    }

    @Test
    public void j32j35PublishEditRefreshDelete() {
        MainActivity main = user("13800000004");
        click(main, R.id.tab_mine);
        Activity form = open(main, R.id.ll_addOlderHouse);
        click(form, R.id.bt_submit);
        // The community is checked first; the tax mode is checked only after everything else has
        // been filled.
        assertEquals("请选择小区名称", toast());
        Activity pick = open(form, R.id.ll_selectHouseName);
        await(() -> rows(pick) == 6);
        tap(list(pick), 2);
        assertEquals("崂山花园", ((TextView) form.findViewById(R.id.et_housename)).getText().toString());
        type(form, R.id.et_phone, "13912345678");
        click(form, R.id.ll_ares);
        choose("崂山区");
        click(form, R.id.ll_selectHouseType);
        choose("公寓");
        type(form, R.id.et_household, "3");
        type(form, R.id.et_ting, "2");
        type(form, R.id.et_wei, "1");
        type(form, R.id.et_housearea, "99");
        type(form, R.id.et_housefloor, "5");
        type(form, R.id.et_housefloor2, "18");
        click(form, R.id.ll_decoration);
        choose("精装");
        type(form, R.id.et_years, "2010");
        type(form, R.id.et_housePrice, "188");
        type(form, R.id.et_orientation, "南北");
        click(form, R.id.bt_submit);
        assertEquals("请输入计税方式", toast());
        type(form, R.id.et_jishuifangshi, "满五唯一");
        android.widget.GridView grid = form.findViewById(R.id.gridView0);
        // The grid is laid out so that its first cell exists as a child and can be clicked to add
        // a photo.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 720, 400);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_select_photo).performClick();
        // A five-byte file in the cache dir stands as the picked photo.
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "house.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // The photo picker's intent is answered with RESULT_OK and the file's Uri, just as a
        // picker would return it.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        await(() -> grid.getAdapter().getCount() == 2);
        shot(form, "j32-publish");
        click(form, R.id.bt_submit);
        await(() -> "发布成功".equals(toast()));

        Activity mine = open(main, R.id.ll_myhouse);
        await(() -> rows(mine) > 0 && text(row(list(mine), 0)).contains("崂山花园"));
        shot(mine, "j35-my-listings");
        // 修改 sits in the swipe menu of the listing, so the row is swiped open first.
        swipe(row(list(mine), 0), "修改");
        Activity edit = next(mine);
        await(() -> "188".equals(((TextView) edit.findViewById(R.id.et_housePrice)).getText().toString()));
        // The edit form must come back with the saved price and the same 2 grid entries as at
        // publish time.
        assertEquals(2, ((android.widget.GridView) edit.findViewById(R.id.gridView0)).getAdapter().getCount());
        type(edit, R.id.et_housePrice, "199");
        // Re-picking community row 0 (海韵小区) changes the listing's community along with its price.
        tap(list(open(edit, R.id.ll_selectHouseName)), 0);
        click(edit, R.id.bt_submit);
        await(() -> "修改成功".equals(toast()));

        Activity again = open(main, R.id.ll_myhouse);
        await(() -> rows(again) > 0 && text(row(list(again), 0)).contains("199"));
        // The count is taken before deleting, so the final wait can expect exactly one row fewer.
        int n = rows(again);
        assertTrue(text(row(list(again), 0)).contains("海韵小区"));
        swipe(row(list(again), 1), "刷新");
        // Refreshing row 1 shows a dialog that states how many refreshes remain.
        await(() -> dialog() != null && text(dialog().getWindow().getDecorView()).contains("剩余2 次"));
        swipe(row(list(again), 0), "删除");
        choose("确定");
        await(() -> rows(again) == n - 1);
    }

    @Test
    public void j18BannerDetailCouponAndMap() {
        MainActivity main = user("13800000005");
        // Banner pages load asynchronously; child 0 exists only after they have.
        await(() -> ((android.support.v4.view.ViewPager) main.findViewById(R.id.view_pager)).getChildCount() > 0);
        android.support.v4.view.ViewPager banner = main.findViewById(R.id.view_pager);
        banner.getChildAt(0).performClick();
        idle();
        Activity detail = next(main);
        await(() -> text(detail).contains("海韵花园购房优惠券") && text(detail).contains("均价:9000元/平"));
        shot(detail, "j18-detail");
        assertEquals("立即预约", ((TextView) detail.findViewById(R.id.bt_submit)).getText().toString());
        click(detail, R.id.ll_coupon);
        // The first claim succeeds, and a second claim by the same user is refused.
        await(() -> "领取成功".equals(toast()));
        click(detail, R.id.ll_coupon);
        await(() -> "您已领取过该优惠券".equals(toast()));
        com.baidu.mapapi.map.MapView map = detail.findViewById(R.id.mpaview);
        // Tapping the detail's map opens a page titled with the estate name.
        map.getMap().tapMap(new com.baidu.mapapi.model.LatLng(36.066, 120.383));
        idle();
        Activity where = next(detail);
        assertEquals("海韵花园", where.getIntent().getBundleExtra("bundle_key_args").getString("title"));
    }

    /** J80 has no host in the app; shown in a plain activity, its shared filters narrow the page on show. */
    @Test
    public void j80TabContainerFiltersTheShownPage() {
        agreed();
        // A plain AppCompatActivity hosts the fragment, so nothing else in the app surrounds it.
        android.support.v7.app.AppCompatActivity host = org.robolectric.Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
        HouseListFragmentView tabs = new HouseListFragmentView();
        android.os.Bundle args = new android.os.Bundle();
        // Type "1" makes the pager start on page 1, the second-hand page, which the next assertion
        // checks.
        args.putString("type", "1");
        tabs.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        idle();
        android.support.v4.view.ViewPager pager = host.findViewById(R.id.base_viewPager);
        assertEquals(1, pager.getCurrentItem());
        // Both suppliers count the rows of one child page, found by fragment class.
        java.util.function.IntSupplier old = () -> count(tabs, OldHouseFragment.class), fresh = () -> count(tabs, NewHouseFragment.class);
        await(() -> old.getAsInt() == 10);
        filter(host, R.id.popbutton_more, "100-200万");
        await(() -> old.getAsInt() == 4);
        shot(host, "j80-tabs");
        pager.setCurrentItem(0);
        idle();
        // The price filter button is visible once the new-house page is shown.
        assertEquals(View.VISIBLE, host.findViewById(R.id.popbutton_housePrice).getVisibility());
        await(() -> fresh.getAsInt() == 10);
        filter(host, R.id.popbutton_houseArea, "市南区");
        await(() -> fresh.getAsInt() == 3);
        filter(host, R.id.popbutton_housePrice, "35000-40000");
        await(() -> fresh.getAsInt() == 1);
        // Filters applied on the new-house page leave the second-hand page's filtered count of 4
        // unchanged.
        assertEquals(4, old.getAsInt());
    }

    static int count(HouseListFragmentView tabs, Class<?> page) {
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            // The first child of that class with a created view decides the count; -1 means none
            // had a view yet.
            if (page.isInstance(f) && f.getView() != null) {
                RecyclerView rv = f.getView().findViewById(R.id.my_recycleView);
                // As in rows(), a missing adapter or hidden list gives 0, and otherwise the count
                // comes from the origin adapter.
                return rv.getAdapter() == null || rv.getVisibility() != View.VISIBLE ? 0 : ((SwipeMenuRecyclerView) rv).getOriginAdapter().getItemCount();
            }
        }
        return -1;
    }

    @Test
    public void vipSeesCommissionAndDownloadsVideo() {
        // Marks this number as VIP on the test server before logging in; it is set back at the
        // end.
        server.setVip("13800000003", true);
        MainActivity main = user("13800000003");
        // Storage permissions are granted up front, so the video download can complete.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity detail = newHouse(main, 0, "海韵花园");
        assertEquals("1%", ((TextView) detail.findViewById(R.id.tv_yongjin)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_yongjin).getVisibility());
        Activity agents = open(detail, R.id.ll_callPhone);
        assertTrue(text(agents).contains("1.5%"));
        RecyclerView media = detail.findViewById(R.id.recycleview_main);
        row(media, 1).findViewById(R.id.iv_mainhouseIcon).performClick();
        idle();
        Activity video = next(detail);
        click(video, R.id.tv_download);
        await(() -> "下载成功".equals(toast()));
        // After a download, the button shows the saved video's location instead of its label.
        assertTrue(((TextView) video.findViewById(R.id.tv_download)).getText().toString().startsWith("视频位置："));
        server.setVip("13800000003", false);
    }

    @Test
    public void loggedOutUserMustLogInToReportClaimOrDownload() {
        MainActivity main = user(null);
        Activity detail = newHouse(main, 0, "海韵花园");
        assertTrue(text(detail).contains("更多优惠请到项目现场或电话咨询！"));
        click(detail, R.id.ll_coupon);
        // A logged-out user who taps the coupon is sent to the login screen.
        assertEquals(app.texas.com.devilfishhouse.view.login.LoginView.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        Activity report = open(detail, R.id.bt_submit);
        click(report, R.id.bt_sure);
        assertEquals("请登录后操作", toast());
        RecyclerView media = detail.findViewById(R.id.recycleview_main);
        row(media, 1).findViewById(R.id.iv_mainhouseIcon).performClick();
        idle();
        Activity video = next(detail);
        click(video, R.id.tv_download);
        assertEquals("请登录后操作", toast());
        ((android.support.v4.view.ViewPager) detail.findViewById(R.id.view_pager)).getChildAt(0).performClick();
        idle();
        Activity photos = next(detail);
        ((android.support.v4.view.ViewPager) photos.findViewById(R.id.view_pager)).getChildAt(0).performLongClick();
        // The long press on a photo is refused with the same login toast as the report and the
        // download.
        assertEquals("请登录后操作", toast());
    }
}
