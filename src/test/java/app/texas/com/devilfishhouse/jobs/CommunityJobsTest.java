/*
 * Robolectric tests drive the app through its community, judicial-auction, work-offset and
 * property-feed screens and check what each screen shows against the test server's data. Each test
 * calls start, which logs in only when given a phone number, then opens a page through UiHelper or
 * a home tile. It moves from screen to screen with row or click followed by next, and uses await
 * because server answers arrive asynchronously. The shown and swipeUp helpers force a fixed-size
 * layout so RecyclerView binds rows before text is read or view holders are looked up. The count
 * helper counts a label that appears once per row, so it serves as a row count.
 */
package app.texas.com.devilfishhouse.jobs;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;

import app.texas.com.devilfishhouse.AppTestBase;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;
import app.texas.com.devilfishhouse.view.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J42–J55: communities, judicial auctions, work-offset houses, property dynamics. */
public class CommunityJobsTest extends AppTestBase {

    /** Lays the screen out so lists have their rows, then gives its text. */
    private static String shown(Activity a) {
        View d = a.getWindow().getDecorView();
        // The 4000-pixel exact height lets the list bind many rows at once; without this layout,
        // rows never laid out have no view holder to find.
        d.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 720, 4000);
        return text(d);
    }

    /** Drags a list upwards on a short screen, as a user pulls up for the next page. */
    private static void swipeUp(Activity a, int listId) {
        View d = a.getWindow().getDecorView();
        // The short 600-pixel height makes the list scrollable, so a drag can reach its end.
        d.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 720, 600);
        View rv = a.findViewById(listId);
        long t = android.os.SystemClock.uptimeMillis();
        // The press starts 5 pixels above the list's bottom edge, so the whole drag stays on the
        // list.
        rv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 360, rv.getHeight() - 5, 0));
        // Moves go up in 20-pixel steps until they pass -5000, which drags far past any page. For
        // a list 500 pixels high, y runs 475, 455, … -4985, which is 274 moves.
        for (int y = rv.getHeight() - 25; y > -5000; y -= 20) {
            rv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, 360, y, 0));
        }
        rv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 360, -5000, 0));
        // Lets any page load started by the drag finish before the caller reads the list.
        idle();
    }

    private static void row(Activity a, int listId, int i) {
        // The layout has to come first; otherwise findViewHolderForAdapterPosition returns null
        // for unbound rows, and the click fails with a null pointer.
        shown(a);
        ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(i).itemView.performClick();
        idle();
    }

    /** Opens a filter button's pop-up and picks its i-th choice. */
    private static void pick(Activity a, int buttonId, int i) {
        // The click opens the pop-up, so it must be the most recent popup window when it is read
        // below.
        click(a, buttonId);
        ListView lv = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        // Position and id are both i, so the listener sees the same index either way.
        lv.performItemClick(lv, i, i);
        idle();
    }

    private static int count(String s, String part) {
        // The limit of -1 keeps trailing empty pieces, so a match at the very end still counts.
        // For example, "a发布时间b发布时间" splits into ["a","b",""], giving 2, where a plain split would
        // give 1. An empty s gives 0. The part is a regex, and the labels passed to it here have
        // no metacharacters.
        return s.split(part, -1).length - 1;
    }

    private static MainActivity start(String phone) {
        // Consent is recorded before the app starts. A null phone leaves the session anonymous,
        // and every login uses the password "123456".
        agreed();
        MainActivity main = startApp();
        if (phone != null) login(phone, "123456");
        return main;
    }

    @Test
    public void j42CommunityListFiltersAndFollow() {
        MainActivity main = start("13800000005");
        UiHelper.shoSimpleBack(main, SimpleBackPage.PLOT, null);
        Activity plot = next(main);
        // "发布时间" appears once per community row, so six matches means six rows.
        await(() -> count(shown(plot), "发布时间") == 6);
        // The fifth house-type choice narrows the list to one community.
        pick(plot, R.id.popbutton_houseType, 5);
        await(() -> count(shown(plot), "发布时间") == 1);
        assertTrue(shown(plot).contains("崂山花园"));
        // The first choice of popbutton_all brings back the full list of six.
        pick(plot, R.id.popbutton_all, 0);
        await(() -> count(shown(plot), "发布时间") == 6);
        pick(plot, R.id.popbutton_all, 1);
        // The second choice of popbutton_all together with the eighth price choice again leaves
        // one row.
        pick(plot, R.id.popbutton_housePrice, 7);
        await(() -> count(shown(plot), "发布时间") == 1);
        assertTrue(shown(plot).contains("海韵小区"));
        shot(plot, "j42-plot");
        // Turns on follow mode, which shows a check box on each row.
        click(plot, R.id.myGuanZhu);
        // The first row starts followed. Unfollowing it and then following it again needs the
        // calls in this order, because the second call expects the box to be unchecked.
        follow(plot, true, "取消关注成功");
        follow(plot, false, "关注成功");
        row(plot, R.id.my_recycleView, 0);
        Activity detail = next(plot);
        await(() -> shown(detail).contains("海韵小区"));
    }

    /** From the community list, the first community (海韵小区: sale houses 1 and 4, rent houses 7 and 10). */
    private static Activity community(MainActivity main) {
        UiHelper.shoSimpleBack(main, SimpleBackPage.PLOT, null);
        Activity plot = next(main);
        // The detail page is opened only after the list shows its first community, so row 0 is
        // bound.
        await(() -> shown(plot).contains("海韵小区"));
        row(plot, R.id.my_recycleView, 0);
        Activity detail = next(plot);
        // This price text appears only once the detail page has loaded, and callers rely on that.
        await(() -> shown(detail).contains("（30000元/㎡）"));
        return detail;
    }

    @Test
    public void j43CommunityDetailSaleAndRentLists() {
        Activity detail = community(start(null));
        String s = shown(detail);
        // The sale tab is shown first: both sale houses are listed and no rent rows are.
        assertTrue(s.contains("1/2") && s.contains("海韵小区 出售 3室2厅1卫") && s.contains("海韵小区 出售 1室1厅1卫") && !s.contains("出租"));
        shot(detail, "j43-community");
        // Switches to the rent tab, whose rows show a monthly price.
        click(detail, R.id.ll_nav2);
        await(() -> shown(detail).contains("海韵小区 出租 2室1厅1卫"));
        assertEquals(2, count(shown(detail), "元/月"));
        row(detail, R.id.rv_list, 0);
        Activity house = next(detail);
        await(() -> shown(house).contains("海韵小区 出租 4室2厅2卫"));
        // The house page receives the community id "1" as its plotId argument.
        assertEquals("1", page(house).getArguments().getString("plotId"));
    }

    @Test
    public void j44CommunityInfoAndMap() {
        Activity detail = community(start(null));
        click(detail, R.id.ll_plot_detail);
        Activity info = next(detail);
        // Both sale and rent counts are 2, matching the two houses of each kind in this community.
        await(() -> shown(info).contains("出售房源：2套"));
        String s = shown(info);
        assertTrue(s.contains("在租房源：2套") && s.contains("32000") && s.contains("青岛安居物业") && s.contains("2"));
        shot(info, "j44-info");
        com.baidu.mapapi.map.BaiduMap map = ((com.baidu.mapapi.map.MapView) info.findViewById(R.id.mpaview)).getMap();
        // A map tap starts a new activity whose argument bundle carries the community's latitude
        // and title.
        map.tapMap(null);
        android.content.Intent i = shadowOf(info).getNextStartedActivity();
        assertEquals(36.068, i.getBundleExtra("bundle_key_args").getDouble("lat"), 1e-6);
        assertEquals("海韵小区", i.getBundleExtra("bundle_key_args").getString("title"));
    }

    @Test
    public void j45SaleHouseFollowCallCoupon() {
        Activity detail = community(start("13800000006"));
        // Row 1 is the second sale house.
        row(detail, R.id.rv_list, 1);
        Activity house = next(detail);
        await(() -> {
            String s = shown(house);
            return s.contains("二手房出售服务费优惠券") && s.contains("海韵小区 出售 1室1厅1卫") && s.contains("1室1厅1卫 | 130㎡ | 2012年") && s.contains("30000元/㎡") && s.contains("唯一住房\n否");
        });
        // The follow label is checked on its own wait because it can update after the house
        // details arrive.
        await(() -> "关注".equals(((android.widget.TextView) house.findViewById(R.id.tv_care)).getText().toString()));
        shot(house, "j45-house");
        // Each tap toggles the follow label, and following shows the success toast.
        click(house, R.id.ll_care);
        await(() -> "已关注".equals(((android.widget.TextView) house.findViewById(R.id.tv_care)).getText().toString()));
        assertEquals("操作成功", toast());
        click(house, R.id.ll_care);
        await(() -> "关注".equals(((android.widget.TextView) house.findViewById(R.id.tv_care)).getText().toString()));
        click(house, R.id.ll_callPhone);
        // The call button starts a dial intent with the listing contact's number.
        assertEquals("tel:13800000004", shadowOf(house).getNextStartedActivity().getDataString());
        click(house, R.id.ll_coupon);
        await(() -> "领取成功".equals(toast()));
        // A second claim of the same coupon is refused with a different toast.
        click(house, R.id.ll_coupon);
        await(() -> "您已领取过该优惠券".equals(toast()));
    }

    /** Taps the i-th tile of the home page and opens the page it starts. */
    private static Activity tile(MainActivity main, int i) {
        // Row lays out the home page first, so tile i has a view holder to click.
        row(main, R.id.rv_nav, i);
        return next(main);
    }

    private static String care(Activity a) {
        return ((android.widget.TextView) a.findViewById(R.id.tv_care)).getText().toString();
    }

    /** In follow mode, taps the first row's box and waits for the server's answer. */
    private static android.widget.CheckBox follow(Activity list, boolean followed, String answer) {
        shown(list);
        // Uses the first row of my_recycleView, so follow mode has to be on beforehand.
        android.widget.CheckBox box = ((RecyclerView) list.findViewById(R.id.my_recycleView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check);
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(followed, box.isChecked());
        // Clearing old toasts keeps an earlier toast with the same text from satisfying the wait
        // too early.
        org.robolectric.shadows.ShadowToast.reset();
        box.performClick();
        await(() -> answer.equals(toast()));
        return box;
    }

    @Test
    public void j46AuctionListFilters() {
        Activity list = tile(start("13800000005"), 6);
        // Each auction row shows one "万起" price, so four matches means four rows.
        await(() -> count(shown(list), "万起") == 4);
        click(list, R.id.myGuanZhu);
        follow(list, true, "取消关注成功");
        pick(list, R.id.popbutton_houseArea, 3);
        await(() -> count(shown(list), "万起") == 1);
        // The fourth area choice leaves one auction row, showing its discount and starting price.
        assertTrue(shown(list).contains("崂山花园") && shown(list).contains("9折") && shown(list).contains("180万起"));
        // Combined with the area filter, the fifth price choice matches nothing.
        pick(list, R.id.popbutton_housePrice, 4);
        await(() -> shown(list).contains("暂无数据"));
        // Tapping popbutton_all clears both filters and brings back all four rows.
        click(list, R.id.popbutton_all);
        await(() -> count(shown(list), "万起") == 4);
        click(list, R.id.myGuanZhu);
        // Two taps turn follow mode off and on again, so the boxes are bound afresh. The first row
        // is unchecked because it was unfollowed above.
        click(list, R.id.myGuanZhu);
        follow(list, false, "关注成功");
        // On its own, the fifth price choice leaves a single row for a different community.
        pick(list, R.id.popbutton_housePrice, 4);
        await(() -> count(shown(list), "万起") == 1);
        assertTrue(shown(list).contains("浮山新村"));
        shot(list, "j46-auctions");
        row(list, R.id.my_recycleView, 0);
        Activity community = next(list);
        await(() -> shown(community).contains("浮山新村 法拍房"));
    }

    /** Auction or work-offset list → its first community → the community's listings. */
    private static Activity offers(MainActivity main, int tile, String first) {
        Activity list = tile(main, tile);
        await(() -> shown(list).contains(first));
        row(list, R.id.my_recycleView, 0);
        Activity community = next(list);
        // "万元 （" appears on the listing rows of a community page, so it marks the page as loaded.
        await(() -> shown(community).contains("万元 （"));
        return community;
    }

    @Test
    public void j47AuctionCommunityListings() {
        Activity community = offers(start(null), 6, "海韵小区");
        String s = shown(community);
        assertTrue(s.contains("海韵小区") && s.contains("1/2") && s.contains("（13333元/㎡）") && s.contains("（15000元/㎡）") && s.contains("（16666元/㎡）"));
        // This community has three auction listings, each priced per ㎡ in brackets.
        assertEquals(3, count(s, "海韵小区 法拍房"));
        shot(community, "j47-auction-community");
        // The third listing is the 180㎡ house.
        row(community, R.id.my_recycleView, 2);
        Activity house = next(community);
        await(() -> shown(house).contains("180㎡"));
    }

    @Test
    public void j48AuctionCommunityDetails() {
        Activity community = offers(start(null), 6, "海韵小区");
        click(community, R.id.ll_plot_detail);
        Activity info = next(community);
        // The spacing in "3 套" differs from the "2套" on the ordinary community info page, so the
        // exact text is part of the check.
        await(() -> shown(info).contains("出售房源：3 套"));
        assertTrue(shown(info).contains("14999") && shown(info).contains("青岛安居物业"));
        shot(info, "j48-auction-info");
    }

    @Test
    public void j49AuctionHousePinCallCoupon() {
        MainActivity main = start("13800000005");
        Activity community = offers(main, 6, "海韵小区");
        row(community, R.id.my_recycleView, 0);
        Activity house = next(community);
        await(() -> {
            String s = shown(house);
            return s.contains("二手房出售服务费优惠券") && s.contains("海韵小区 法拍房 3室2厅1卫") && s.contains("3室2厅1卫 | 90㎡ | 2012年") && s.contains("120万元") && s.contains("一拍") && s.contains("有  效  期：2025-12-31");
        });
        // The picture counter shows the number of photos for this listing.
        assertEquals("2", ((android.widget.TextView) house.findViewById(R.id.tv_pic_num)).getText().toString());
        shot(house, "j49-auction-house");
        // On auction and work-offset houses the care button pins the listing, and its label
        // toggles between "置顶" and "已置顶".
        click(house, R.id.ll_care);
        await(() -> "已置顶".equals(care(house)));
        click(house, R.id.ll_care);
        await(() -> "置顶".equals(care(house)));
        click(house, R.id.ll_callPhone);
        assertEquals("tel:13800000001", shadowOf(house).getNextStartedActivity().getDataString());
        ((com.baidu.mapapi.map.MapView) house.findViewById(R.id.mpaview)).getMap().tapMap(null);
        // A map tap passes the house's longitude on to the started activity.
        assertEquals(120.385, shadowOf(house).getNextStartedActivity().getBundleExtra("bundle_key_args").getDouble("lng"), 1e-6);
    }

    @Test
    public void j50WorkOffsetListFilters() {
        // Tile 7 opens the work-offset list, which starts with three rows.
        Activity list = tile(start("13800000005"), 7);
        await(() -> count(shown(list), "发布时间") == 3);
        // The third area choice leaves one row.
        pick(list, R.id.popbutton_houseArea, 2);
        await(() -> count(shown(list), "发布时间") == 1);
        click(list, R.id.myGuanZhu);
        follow(list, true, "取消关注成功");
        follow(list, false, "关注成功");
        // After the follow toggles, the remaining row still shows its community and price.
        assertTrue(shown(list).contains("浮山新村") && shown(list).contains("12291"));
        shot(list, "j50-offsets");
        row(list, R.id.my_recycleView, 0);
        Activity community = next(list);
        await(() -> shown(community).contains("浮山新村 工抵房 1室1厅1卫"));
    }

    @Test
    public void j51WorkOffsetCommunityListings() {
        Activity community = offers(start(null), 7, "浮山新村");
        String s = shown(community);
        // Both work-offset listings of this community are shown on the first page.
        assertTrue(s.contains("1/2") && s.contains("浮山新村 工抵房 3室2厅1卫") && s.contains("浮山新村 工抵房 1室1厅1卫") && s.contains("（11250元/㎡）"));
        shot(community, "j51-offset-community");
        row(community, R.id.my_recycleView, 1);
        Activity house = next(community);
        // Row 1 is the 120㎡ house from 2020.
        await(() -> shown(house).contains("1室1厅1卫 | 120㎡ | 2020年"));
    }

    @Test
    public void j52WorkOffsetCommunityDetails() {
        Activity community = offers(start(null), 7, "浮山新村");
        click(community, R.id.ll_plot_detail);
        Activity info = next(community);
        await(() -> shown(info).contains("出售房源：2 套"));
        assertTrue(shown(info).contains("12291") && shown(info).contains("浮山新村"));
        shot(info, "j52-offset-info");
    }

    @Test
    public void j53WorkOffsetHousePinAndCall() {
        Activity community = offers(start("13800000006"), 7, "浮山新村");
        row(community, R.id.my_recycleView, 0);
        Activity house = next(community);
        await(() -> shown(house).contains("3室2厅1卫 | 80㎡ | 2020年"));
        assertTrue(shown(house).contains("开发商工程款抵房，价格优惠") && shown(house).contains("精装"));
        // This listing has a single picture.
        assertEquals("1", ((android.widget.TextView) house.findViewById(R.id.tv_pic_num)).getText().toString());
        shot(house, "j53-offset-house");
        click(house, R.id.ll_care);
        await(() -> "已置顶".equals(care(house)));
        click(house, R.id.ll_care);
        await(() -> "置顶".equals(care(house)));
        click(house, R.id.ll_callPhone);
        // Each listing dials its own contact, so the number differs from the auction house's.
        assertEquals("tel:13800000007", shadowOf(house).getNextStartedActivity().getDataString());
    }

    private static void press(View root, String label) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the label, ignoring case. The
        // first match is clicked, and having no match throws.
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    /** The background colour of a feed row: #F3F8F8 unread, white once read. */
    private static int tint(Activity a, int i) {
        shown(a);
        View row = ((RecyclerView) a.findViewById(R.id.my_recycleView)).findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ll_view);
        // The row background has to be a plain colour drawable, or the cast throws.
        return ((android.graphics.drawable.ColorDrawable) row.getBackground()).getColor();
    }

    private static Activity feed(MainActivity main) {
        Activity feed = tile(main, 5);
        // The first page of the feed holds ten items, each showing "均价" once.
        await(() -> count(shown(feed), "均价") == 10);
        return feed;
    }

    @Test
    public void j54DynamicsFiltersSubscribeVipAndRead() {
        Activity feed = feed(start("13800000005"));
        // Runs two seconds of delayed main-thread work so the feed's pending requests can
        // complete.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        android.widget.CheckBox sub = feed.findViewById(R.id.check_box_subscribe);
        assertFalse(sub.isChecked());
        // taps are ignored until the subscription state has arrived
        await(() -> {
            if (!sub.isChecked()) click(feed, R.id.ll_subscribe);
            return sub.isChecked();
        });
        // A second tap cancels the subscription.
        click(feed, R.id.ll_subscribe);
        await(() -> !sub.isChecked());
        swipeUp(feed, R.id.my_recycleView);
        // The drag loads the next page, growing the list from ten to twelve items.
        await(() -> count(shown(feed), "均价") == 12);
        assertTrue(shown(feed).contains("星光广场交房"));
        // The first area choice leaves two items.
        pick(feed, R.id.popbutton_area, 0);
        await(() -> count(shown(feed), "均价") == 2);
        assertTrue(shown(feed).contains("海韵花园开盘") && shown(feed).contains("浮山悦府优惠"));
        // Adding the third type choice narrows the two to one.
        pick(feed, R.id.popbutton_type, 2);
        await(() -> count(shown(feed), "均价") == 1);
        assertTrue(shown(feed).contains("浮山悦府优惠"));
        // Clearing the filters restores the first page of ten.
        click(feed, R.id.tv_clear);
        await(() -> count(shown(feed), "均价") == 10);
        shot(feed, "j54-dynamics");
        // Filtering does not change the subscription box.
        assertFalse(sub.isChecked());
        // Row 3 starts unread.
        assertEquals(0xFFF3F8F8, tint(feed, 3));
        row(feed, R.id.my_recycleView, 3);
        // Row 3 is VIP-only, so this non-VIP account gets a dialog instead of the detail page.
        assertTrue(text(dialog().getWindow().getDecorView()).contains("非vip不能查看详情"));
        press(dialog().getWindow().getDecorView(), "取消");
        // Even when the dialog is cancelled, the row is marked read and no page opens.
        await(() -> tint(feed, 3) == 0xFFFFFFFF);
        assertEquals(null, shadowOf(feed).getNextStartedActivity());
        row(feed, R.id.my_recycleView, 0);
        Activity detail = next(feed);
        await(() -> shown(detail).contains("海韵花园开盘"));
        // Opening row 0 marks it read as well.
        await(() -> tint(feed, 0) == 0xFFFFFFFF);
    }

    @Test
    public void j55DynamicDetailFeesNewsAndJump() {
        Activity feed = feed(start(null));
        row(feed, R.id.my_recycleView, 1);
        Activity detail = next(feed);
        // The detail page shows its update time, which serves as the loaded marker.
        await(() -> shown(detail).contains("更新时间：2024-05-24"));
        String s = shown(detail);
        assertTrue(s.contains("青岛湾一号加推") && s.contains("均价12000元/㎡") && s.contains("1/1"));
        // Both the fee section and the news section are visible for this item.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_cost).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_dongtai).getVisibility());
        shot(detail, "j55-dynamic");
        net.cachapa.expandablelayout.ExpandableLayout fees = detail.findViewById(R.id.expandable_layout_1);
        // The starting state is read first, so the check holds whether the section opens collapsed
        // or expanded.
        boolean open = fees.isExpanded();
        click(detail, R.id.rl_cost);
        assertEquals(!open, fees.isExpanded());
        click(detail, R.id.tv_jump);
        // The jump button starts a page whose arguments name the linked house by id and name.
        android.os.Bundle args = shadowOf(detail).getNextStartedActivity().getBundleExtra("bundle_key_args");
        assertEquals(2, args.getInt("houseId"));
        assertEquals("青岛湾一号", args.getString("name"));
    }

    @Test
    public void vipItemsNeedLoginAndVip() {
        // VIP status is set on the server before this account logs in, so it applies from the
        // first request.
        server.setVip("13800000002", true);
        MainActivity main = start(null);
        Activity feed = feed(main);
        row(feed, R.id.my_recycleView, 3);
        // While anonymous, both the VIP row and the subscribe button only show a login prompt and
        // open nothing.
        assertEquals("请登录后操作", toast());
        click(feed, R.id.ll_subscribe);
        assertEquals("请登录后操作", toast());
        assertEquals(null, shadowOf(feed).getNextStartedActivity());
        login("13800000002", "123456");
        // The feed is reopened after login so it is loaded with the VIP account.
        Activity vipFeed = feed(main);
        row(vipFeed, R.id.my_recycleView, 3);
        Activity detail = next(vipFeed);
        await(() -> shown(detail).contains("李村公馆交房"));
        // Turns the account's VIP flag off again at the end of the test.
        server.setVip("13800000002", false);
    }

    @Test
    public void followAndPinNeedLogin() {
        MainActivity main = start(null);
        UiHelper.shoSimpleBack(main, SimpleBackPage.PLOT, null);
        Activity plot = next(main);
        await(() -> count(shown(plot), "发布时间") == 6);
        // Follow mode needs login, so the toast appears and dianji stays hidden.
        click(plot, R.id.myGuanZhu);
        assertEquals("请登录后操作！", toast());
        assertEquals(View.GONE, plot.findViewById(R.id.dianji).getVisibility());
        row(plot, R.id.my_recycleView, 0);
        Activity detail = next(plot);
        await(() -> shown(detail).contains("（30000元/㎡）"));
        row(detail, R.id.rv_list, 0);
        Activity house = next(detail);
        await(() -> "关注".equals(care(house)));
        click(house, R.id.ll_care);
        // On a sale house, an anonymous follow opens the login screen.
        assertTrue(shadowOf(house).getNextStartedActivity().getComponent().getClassName().endsWith("LoginView"));
        Activity auction = offers(main, 6, "海韵小区");
        row(auction, R.id.my_recycleView, 0);
        Activity fp = next(auction);
        await(() -> "置顶".equals(care(fp)));
        click(fp, R.id.ll_care);
        assertTrue(shadowOf(fp).getNextStartedActivity().getComponent().getClassName().endsWith("LoginView"));
        // An anonymous pin on an auction house also opens the login screen and leaves the label as
        // it was.
        assertEquals("置顶", care(fp));
    }

    @Test
    public void onlyOrdinaryUsersClaimHouseCoupons() {
        // Logs in as an account that is refused the coupon as not being an ordinary user.
        Activity community = offers(start("13800000001"), 6, "海韵小区");
        row(community, R.id.my_recycleView, 0);
        Activity house = next(community);
        // The coupon button appears only after the house details have loaded.
        await(() -> house.findViewById(R.id.ll_coupon).getVisibility() == View.VISIBLE);
        click(house, R.id.ll_coupon);
        assertEquals("只有普通用户可以领取优惠券", toast());
    }
}
