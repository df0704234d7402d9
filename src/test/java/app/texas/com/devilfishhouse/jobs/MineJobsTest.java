/*
 * Exercises the Mine tab's screens end to end in Robolectric against the test server: wallet and
 * withdrawal, coupons, deals, customer reports, team, tasks, broker application, promotion QR, VIP
 * purchase, recharge and the ID-card check. Tests log in through `mine` or through startApp and
 * login, reach list items with `row` or `rowWith`, and check results both on screen and in server
 * tables read through `rows`. `row`, `rows` and `answer` are package-visible statics that
 * MediaJobsTest also imports. After each test the two users that some tests make VIP are set back
 * to non-VIP.
 */
package app.texas.com.devilfishhouse.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.AppTestBase;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.view.MainActivity;
import app.texas.com.devilfishhouse.view.fragment.home.ChongZhiActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J64–J79: the Mine pages (wallet, coupons, deals, reports, team, tasks, broker, sharing, VIP and payment). */
public class MineJobsTest extends AppTestBase {

    /** Logged in as the given user, on the Mine tab. */
    static MainActivity mine(String phone) {
        agreed();
        MainActivity main = startApp();
        login(phone, "123456");
        click(main, R.id.tab_mine);
        return main;
    }

    static View row(Activity a, int listId, int i) {
        // The view is looked up once, before the wait; the adapter is read again on every poll.
        RecyclerView rv = (RecyclerView) a.findViewById(listId);
        await(() -> {
            // Only once the adapter holds more than i items is row i scrolled into view and bound.
            // A recycler view binds only rows on screen, so a row further down has no holder until
            // it has been scrolled to.
            if (rv.getAdapter() == null || rv.getAdapter().getItemCount() <= i) return false;
            rv.scrollToPosition(i);
            idle();
            return rv.findViewHolderForAdapterPosition(i) != null;
        });
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The first row of the list that shows the text. */
    static View rowWith(Activity a, int listId, String text) {
        // The loop exits only on a match, so a text that never appears leaves the outcome to row's
        // wait for an index past the end.
        for (int i = 0; ; i++) if (text(row(a, listId, i)).contains(text)) return row(a, listId, i);
    }

    /** Users a test made VIP are put back behind the VIP check for the tests after it. */
    @org.junit.After
    public void vipBack() {
        for (String m : new String[]{"13800000002", "13800000006"}) server.setVip(m, false);
    }

    /**
     * Clicks a view inside a row or dialog rather than an activity, then idles so the click's work
     * runs.
     */
    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** Clicks the view of the latest dialog that shows the label. */
    static void answer(String label) {
        // Searches the whole decor view of the latest dialog by label, and fails with the label's
        // name if it is missing.
        View v = find(dialog().getWindow().getDecorView(), label);
        assertTrue("no " + label, v != null);
        v.performClick();
        idle();
    }

    /** Picks a small picture in the photo chooser the screen opened. */
    static void pickPhoto(Activity a) {
        // Uses the chooser popup that the screen opened; its gallery item starts the pick activity
        // answered below.
        PopupWindow pop = shadowOf(a.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.item_select_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // An 8×8 bitmap compressed to JPEG gives the screen real image bytes to decode and upload.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // nanoTime makes each uri unique, so two picks in one test do not share a registered
        // stream.
        Uri uri = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg.toByteArray()));
        // Answers the started pick request with RESULT_OK and the uri, as the gallery would.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    static List<JsonObject> rows(String table, String k, String v) {
        // Rows without the column are skipped rather than throwing; values are compared as
        // strings, so numbers must be passed in string form.
        return server.rows(table).stream().filter(o -> o.has(k) && o.get(k).getAsString().equals(v)).collect(Collectors.toList());
    }

    private static double balance(Activity wallet) {
        TextView t = (TextView) wallet.findViewById(R.id.tv_total);
        // The total is read only once it ends with the 元 suffix, which is stripped before parsing,
        // e.g. "150.00元" gives 150.0.
        await(() -> t.getText().toString().endsWith("元"));
        return Double.parseDouble(t.getText().toString().replace("元", ""));
    }

    @Test
    public void j64j65WalletAndWithdraw() {
        MainActivity main = mine("13800000001");
        SimpleBackActivity wallet = open(main, R.id.ll_mywallet);
        double total = balance(wallet);
        await(() -> text(wallet).contains("成交佣金"));
        shot(wallet, "j64-wallet");
        SimpleBackActivity draw = open(wallet, R.id.tv_widthDraw);
        // Input is checked in this order: empty, below 0.1, then unparsable (a lone ".").
        click(draw, R.id.bt_withdrawal);
        assertEquals("请输入提现金额", toast());
        type(draw, R.id.et_money, "0.05");
        click(draw, R.id.bt_withdrawal);
        assertEquals("提现金额不能小于0.1元", toast());
        type(draw, R.id.et_money, ".");
        click(draw, R.id.bt_withdrawal);
        assertEquals("请输入正确的提现金额", toast());
        // WeChat withdrawal is refused with a toast, and only the Alipay choice goes on to the
        // result screen.
        click(draw, R.id.rl_wx);
        type(draw, R.id.et_money, "50");
        click(draw, R.id.bt_withdrawal);
        assertEquals("微信提现尚未开通，请选择支付宝提现", toast());
        click(draw, R.id.rl_zfb);
        shot(draw, "j65-withdraw");
        SimpleBackActivity result = open(draw, R.id.bt_withdrawal);
        await(() -> text(result).contains("提现成功"));
        shot(result, "j65-result");
        SimpleBackActivity again = open(main, R.id.ll_mywallet);
        // The reopened wallet must show exactly 50 less, and the newest record shows -50.00.
        assertEquals(total - 50, balance(again), 0.001);
        assertTrue(text(row(again, R.id.my_recycleView, 0)).contains("-50.00"));

        SimpleBackActivity more = open(again, R.id.tv_widthDraw);
        // One more than the whole balance opens the result screen with an insufficient-balance
        // message, and the wallet total is unchanged.
        type(more, R.id.et_money, "" + (total + 1));
        SimpleBackActivity refused = open(more, R.id.bt_withdrawal);
        await(() -> text(refused).contains("余额不足"));
        assertEquals(total - 50, balance(open(main, R.id.ll_mywallet)), 0.001);
    }

    @Test
    public void walletWithNoBalanceOffersNoWithdrawal() {
        MainActivity main = mine("13800000003");
        SimpleBackActivity wallet = open(main, R.id.ll_mywallet);
        await(() -> text(wallet).contains("0.00元"));
        // A zero balance must not appear as a -0.00 record, and the withdraw entry is refused by a
        // toast.
        assertFalse(text(wallet).contains("-0.00"));
        click(wallet, R.id.tv_widthDraw);
        assertEquals("余额不足，无法提现", toast());
    }

    @Test
    public void j66CouponsClaimedOnHousePagesAreListed() {
        MainActivity main = mine("13800000006");
        click(main, R.id.tab_study);
        // Claims the coupon on each of the first two listings; the first listing is clicked twice
        // to check that a repeat claim is refused.
        for (int i = 0; i < 2; i++) {
            row(main, R.id.my_recycleView, i).performClick();
            SimpleBackActivity house = next(main);
            // The coupon strip becomes visible only after the detail has loaded, so the wait comes
            // before the click.
            await(() -> house.findViewById(R.id.ll_coupon).getVisibility() == View.VISIBLE);
            click(house, R.id.ll_coupon);
            await(() -> "领取成功".equals(toast()));
            if (i == 0) {
                click(house, R.id.ll_coupon);
                await(() -> "您已领取过该优惠券".equals(toast()));
            }
        }
        click(main, R.id.tab_mine);
        SimpleBackActivity coupons = open(main, R.id.ll_coupon);
        await(() -> text(coupons).contains("青岛湾一号认筹券"));
        shot(coupons, "j66-coupons");
        String t = text(coupons);
        // Both claimed coupons are listed with their amounts and an unused state.
        assertTrue(t.contains("海韵花园购房优惠券") && t.contains("¥5000") && t.contains("¥10000") && t.contains("未使用"));
    }

    @Test
    public void onlyOrdinaryUsersClaimCoupons() {
        MainActivity main = mine("13800000001");
        click(main, R.id.tab_study);
        row(main, R.id.my_recycleView, 0).performClick();
        SimpleBackActivity house = next(main);
        await(() -> house.findViewById(R.id.ll_coupon).getVisibility() == View.VISIBLE);
        click(house, R.id.ll_coupon);
        // This user gets the refusal reserved for anyone who is not an ordinary user.
        assertEquals("只有普通用户可以领取优惠券", toast());
    }

    @Test
    public void j67DealRecords() {
        MainActivity main = mine("13800000004");
        SimpleBackActivity deals = open(main, R.id.ll_myChengjiao);
        await(() -> text(deals).contains("崂山花园 3室2厅 成交，总价260万"));
        shot(deals, "j67-deals");
        assertTrue(text(deals).contains("浮山新村 2室1厅 成交，总价120万"));
        assertTrue(text(deals).contains("2024-05-02"));
    }

    @Test
    public void j68CustomerReportsMarkedAndRemarked() {
        MainActivity main = mine("13800000001");
        SimpleBackActivity reports = open(main, R.id.ll_cusetomer);
        View first = rowWith(reports, R.id.my_recycleView, "客户：黄先生");
        shot(reports, "j68-reports");
        // Marking a report invalid needs a reason: an empty submit is refused, and a filled one is
        // accepted.
        tap(first, R.id.iv_wuxiao);
        Dialog d = dialog();
        d.findViewById(R.id.bt_submit).performClick();
        assertEquals("请输入无效原因", toast());
        ((TextView) d.findViewById(R.id.et_resion)).setText("电话空号");
        d.findViewById(R.id.bt_submit).performClick();
        await(() -> "提交成功".equals(toast()));
        tap(rowWith(reports, R.id.my_recycleView, "客户：陈先生"), R.id.iv_youxiao);
        ((TextView) dialog().findViewById(R.id.et_resion)).setText("已到访");
        dialog().findViewById(R.id.bt_submit).performClick();
        await(() -> "提交成功".equals(toast()));
        tap(rowWith(reports, R.id.my_recycleView, "客户：刘女士"), R.id.iv_edit);
        ((TextView) dialog().findViewById(R.id.et_remark)).setText("周末再约");
        dialog().findViewById(R.id.bt_save).performClick();
        // The remark is checked in the server's report table, where exactly one row must hold it.
        await(() -> rows("report", "remark", "周末再约").size() == 1);

        SimpleBackActivity again = open(main, R.id.ll_cusetomer);
        View r0 = rowWith(again, R.id.my_recycleView, "客户：黄先生"), r2 = rowWith(again, R.id.my_recycleView, "客户：陈先生");
        // After reopening, a report marked invalid shows its reason and hides the valid button,
        // and a valid one hides the invalid button.
        assertTrue(text(r0).contains("电话空号") && r0.findViewById(R.id.iv_youxiao).getVisibility() == View.GONE);
        assertTrue(text(rowWith(again, R.id.my_recycleView, "客户：刘女士")).contains("周末再约"));
        assertTrue(text(r2).contains("已到访") && r2.findViewById(R.id.iv_wuxiao).getVisibility() == View.GONE);
    }

    @Test
    public void j69TeamCategoriesPartnersAndRemarks() {
        MainActivity main = mine("13800000001");
        SimpleBackActivity team = open(main, R.id.ll_mysubordinates);
        await(() -> text(team).contains("服务经理电话"));
        View store = rowWith(team, R.id.my_recycleView, "店长");
        // The category row shows its name and its member count on separate lines.
        assertTrue(text(store).contains("店长\n1\n"));
        tap(store, R.id.show_subList);
        RecyclerView partners = (RecyclerView) store.findViewById(R.id.item_listview);
        await(() -> partners.getAdapter().getItemCount() == 1 && partners.findViewHolderForAdapterPosition(0) != null);
        View boss = partners.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(text(boss).contains("姓名：赵店长") && text(boss).contains("13800000007"));
        shot(team, "j69-team");
        // The arrow opens a nested list of this partner's own team, counted by role.
        tap(boss, R.id.iv_arrow);
        RecyclerView nested = (RecyclerView) boss.findViewById(R.id.recycleview);
        await(() -> nested.getAdapter() != null && text(nested).contains("门店经纪人\n1\n"));
        tap(boss, R.id.iv_edit);
        ((TextView) dialog().findViewById(R.id.et_remark)).setText("赵总");
        dialog().findViewById(R.id.bt_save).performClick();
        // The remark is stored in the partner's note1 column of the users table.
        await(() -> rows("users", "note1", "赵总").size() == 1);

        SimpleBackActivity again = open(main, R.id.ll_mysubordinates);
        View s = rowWith(again, R.id.my_recycleView, "店长");
        tap(s, R.id.show_subList);
        RecyclerView p = (RecyclerView) s.findViewById(R.id.item_listview);
        // After reopening, the remark replaces the partner's name in the list.
        await(() -> text(p).contains("姓名：赵总"));
    }

    @Test
    public void j70TasksTakenByTheStoreManager() {
        agreed();
        MainActivity main = startApp();
        login("13800000007", "123456");
        SimpleBackActivity tasks = open(main, R.id.tv_getTask);
        AbsListView lv = (AbsListView) tasks.findViewById(R.id.lv_task);
        await(() -> text(tasks).contains("发展经纪人"));
        shot(tasks, "j70-tasks");
        // Rows are taken with getChildAt, so only items already laid out on screen can be used.
        lv.getChildAt(0).findViewById(R.id.bt_getTask).performClick();
        await(() -> "领取成功".equals(toast()));
        lv.getChildAt(1).findViewById(R.id.bt_getTask).performClick();
        // The toast text alone cannot tell the second claim from the first, so the wait also needs
        // two task marks for the user on the server.
        await(() -> toast().equals("领取成功") && rows("marks", "u", "1003").stream().filter(m -> m.get("k").getAsString().equals("task")).count() == 2);
        SimpleBackActivity mine = open(tasks, R.id.bt_mytask);
        await(() -> text(mine).contains("报备客户") && text(mine).contains("发展经纪人"));
        shot(mine, "j70-mytasks");
        assertFalse(text(mine).contains("发布房源"));
        AbsListView done = (AbsListView) mine.findViewById(R.id.list_yearsTask);
        // The first taken task has a target of 5, and the second task's progress is shown as a
        // percentage.
        assertEquals(5, ((android.widget.ProgressBar) done.getChildAt(0).findViewById(R.id.progressbar_task)).getMax());
        assertTrue(((TextView) done.getChildAt(1).findViewById(R.id.tv_baifenbi)).getText().toString().endsWith("%"));
    }

    @Test
    public void onlyStoreManagersTakeTasks() {
        agreed();
        MainActivity main = startApp();
        login("13800000001", "123456");
        SimpleBackActivity tasks = open(main, R.id.tv_getTask);
        await(() -> text(tasks).contains("发展经纪人"));
        ((AbsListView) tasks.findViewById(R.id.lv_task)).getChildAt(0).findViewById(R.id.bt_getTask).performClick();
        // A user who is not a store manager is refused with a toast.
        assertEquals("店长可领取任务", toast());
    }

    @Test
    public void j71BrokerApplication() {
        server.setVip("13800000006", true);
        MainActivity main = mine("13800000006");
        // The header shows the user's name only after the profile has loaded.
        await(() -> text(main).contains("郑华"));
        SimpleBackActivity form = open(main, R.id.ll_jingjiren);
        click(form, R.id.bt_submit);
        // Submitting checks the ID photo first, then the name, then the resident address.
        assertEquals("请上传身份证正面照片", toast());
        click(form, R.id.iv_iconOne);
        pickPhoto(form);
        click(form, R.id.iv_iconTwo);
        pickPhoto(form);
        // Each picked photo is uploaded straight away and logged once, so two log lines mean both
        // photos are uploaded before submitting.
        await(() -> ShadowLog.getLogsForTag("WLogger").stream().filter(l -> l.msg.startsWith("上传图片：")).count() == 2);
        click(form, R.id.bt_submit);
        assertEquals("请输入姓名", toast());
        type(form, R.id.et_name, "郑华");
        type(form, R.id.et_borkerPhone, "13912345678");
        type(form, R.id.et_intro, "熟悉崂山区");
        click(form, R.id.bt_submit);
        assertEquals("请选择常驻地址", toast());
        SimpleBackActivity where = open(form, R.id.ll_houseLocation);
        type(where, R.id.et_searchinput, "海尔路");
        idle();
        PopupWindow pop = shadowOf(where.getApplication()).getLatestPopupWindow();
        ((android.widget.ListView) find(pop.getContentView(), android.widget.ListView.class)).getAdapter().getView(0, null, null).findViewById(R.id.ll_parent).performClick();
        idle();
        String place = ((TextView) where.findViewById(R.id.et_cur)).getText().toString();
        click(where, R.id.bt_submit);
        // Confirming the location copies the picked place back to the form's address field.
        assertEquals(place, ((TextView) form.findViewById(R.id.tv_address)).getText().toString());
        shot(form, "j71-broker");
        click(form, R.id.bt_submit);
        await(() -> "资料提交成功，等待审核".equals(toast()));
        JsonObject u = rows("users", "mobile", "13800000006").get(0);
        // The application is stored as pending (agentState "0"), with two comma-separated ID
        // pictures and the latitude of the picked place.
        assertEquals("0", u.get("agentState").getAsString());
        assertEquals(2, u.get("identifyPic").getAsString().split(",").length);
        assertEquals(36.0671, u.get("latitude").getAsDouble(), 0.001);
        assertEquals("13912345678", rows("apply", "u", u.get("id").getAsString()).get(0).get("mobile").getAsString());
        // Switching tabs away and back reloads the Mine header, which must then show the
        // application as under review.
        click(main, R.id.tab_home);
        click(main, R.id.tab_mine);
        await(() -> text(main).contains("审核中"));
    }

    /**
     * Depth-first search returning the first view, the root included, that is an instance of the
     * class, or null if there is none.
     */
    private static View find(View v, Class<?> c) {
        if (c.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), c);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void brokerApplicationAsksNonVipToOpenVipFirst() {
        server.setVip("13800000005", false);
        MainActivity main = mine("13800000005");
        await(() -> text(main).contains("李明"));
        click(main, R.id.ll_jingjiren);
        // A non-VIP user is sent to the VIP centre with a toast instead of to the form.
        assertEquals("请先开通代理", toast());
        assertEquals(SimpleBackPage.VIPCENTER.getValue(), shadowOf(main).getNextStartedActivity().getIntExtra("bundle_key_page", 0));
    }

    @Test
    public void j72ChangeBroker() {
        MainActivity main = mine("13800000005");
        SimpleBackActivity q = open(main, R.id.ll_changeBorke);
        click(q, R.id.question_submit);
        // An empty reason is refused before any request is made.
        assertEquals("请输入更换原因", toast());
        type(q, R.id.question_reason, "经纪人长期联系不上");
        shot(q, "j72-change");
        String token = AppContext.getToken();
        AppContext.setToken("expired");
        // Clears the recorded toasts, so the count below covers only the submit made with the bad
        // token.
        ShadowToast.reset();
        click(q, R.id.question_submit);
        await(() -> "请先登录".equals(toast()));
        // A rejected token must end in exactly one login toast.
        assertEquals(1, ShadowToast.shownToastCount());
        // With the real token restored, the same submit succeeds, writes one application row and
        // closes the screen.
        AppContext.setToken(token);
        click(q, R.id.question_submit);
        await(() -> "提交成功".equals(toast()));
        assertEquals(1, rows("apply", "reason", "经纪人长期联系不上").size());
        assertTrue(q.isFinishing());
    }

    private static String qr(ImageView iv) throws Exception {
        // Assumes the view holds a BitmapDrawable; a different drawable type throws a
        // ClassCastException.
        Bitmap b = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // ZXing decodes the ARGB pixel array as luminance and throws if no QR code is found, which
        // fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    @Test
    public void j73j74PromotionQrAndSharePoster() throws Exception {
        MainActivity main = mine("13800000005");
        SimpleBackActivity code = open(main, R.id.iv_erweima);
        shot(code, "j73-qr");
        assertEquals(R.mipmap.iv_back, shadowOf(((ImageView) code.findViewById(R.id.tuiguang_back)).getDrawable()).getCreatedFromResId());
        // The QR code encodes the registration url with the user's phone as the referee.
        assertEquals(server.url() + "register?refereeMobile=13800000005", qr((ImageView) code.findViewById(R.id.tuiguang_qr)));
        assertTrue(text(code).contains("13800000005"));
        SimpleBackActivity share = open(main, R.id.ll_tuiguang);
        assertEquals(server.url() + "register?refereeMobile=13800000005", qr((ImageView) share.findViewById(R.id.iv_qr)));
        // Waits until the poster background url is saved in shared preferences under the extension
        // key.
        await(() -> (server.url() + "img/share_bg.png").equals(app.texas.com.devilfishhouse.myUtils.SPUtils.getString(share, app.texas.com.devilfishhouse.myUtils.SPUtils.KEY_EXTENSION, "")));
        shot(share, "j74-share");
        // Clicks share repeatedly for up to 10 seconds, idling 600 ms after each click, until a
        // popup appears.
        long end = System.currentTimeMillis() + 10000;
        PopupWindow pop = null;
        while (pop == null && System.currentTimeMillis() < end) {
            click(share, R.id.bt_share);
            org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
            pop = shadowOf(share.getApplication()).getLatestPopupWindow();
        }
        assertTrue(pop != null && pop.isShowing());
        find(pop.getContentView(), "微信").performClick();
        // With WeChat absent, choosing it only shows a toast and starts no activity.
        assertEquals("未安装微信", toast());
        assertEquals(null, shadowOf(share).getNextStartedActivity());
    }

    @Test
    public void j75j76j77VipCentrePlanAndPayment() {
        // Made non-VIP first, so the centre offers plans and the state check at the end holds.
        server.setVip("13800000001", false);
        MainActivity main = mine("13800000001");
        SimpleBackActivity vip = open(main, R.id.ll_vipCenter);
        await(() -> text(vip).contains("季度会员") && text(vip).contains("吴员工"));
        shot(vip, "j75-vip");
        SimpleBackActivity use = open(vip, R.id.vip_use_info);
        shot(use, "j76-use");
        assertTrue(text(use).length() > 0);
        AbsListView plans = (AbsListView) vip.findViewById(R.id.vip_month);
        // Picking the second plan updates the purchase text shown on the page.
        plans.getChildAt(1).findViewById(R.id.rb_checkMonth).performClick();
        idle();
        assertTrue(text(vip).contains("80元充值会员"));
        SimpleBackActivity pay = open(vip, R.id.bt_buyVip);
        shot(pay, "j77-pay");
        click(pay, R.id.bt_pay);
        answer("确定");
        // The default Alipay route fails because the app is missing, and no order is written.
        assertEquals("请先安装支付宝应用", toast());
        assertTrue(rows("payOrder", "u", "1001").isEmpty());
        click(pay, R.id.ll_pay_wx);
        click(pay, R.id.bt_pay);
        answer("确定");
        // Switching to WeChat creates one order: payType "1", amount 59, the quarterly name, 3
        // months, unpaid.
        await(() -> rows("payOrder", "u", "1001").size() == 1);
        JsonObject o = rows("payOrder", "u", "1001").get(0);
        assertEquals("1", o.get("payType").getAsString());
        assertEquals("59", o.get("amount").getAsString());
        assertEquals("季度会员", o.get("orderName").getAsString());
        assertEquals(3, o.get("vipMonth").getAsInt());
        assertFalse(o.get("paid").getAsBoolean());
        SimpleBackActivity again = open(main, R.id.ll_vipCenter);
        await(() -> text(again).contains("季度会员"));
        // The order is unpaid, so the user is still not VIP.
        assertFalse(AppContext.getInfoBean().getIsVip());
    }

    @Test
    public void j78RechargeNeedsTheWalletApp() {
        MainActivity main = mine("13800000005");
        // Order count taken before either button, so the check at the end shows that neither one
        // wrote an order.
        int orders = server.rows("payOrder").size();
        ChongZhiActivity top = launch(new Intent(main, ChongZhiActivity.class));
        shot(top, "j78-recharge");
        assertTrue(text(top).contains("充值1个月"));
        click(top, R.id.wxchong);
        assertEquals("请先安装应用", toast());
        click(top, R.id.zfbchong);
        assertEquals("请先安装应用", toast());
        assertEquals(orders, server.rows("payOrder").size());
    }

    @Test
    public void j79IdCardCheckFailsWithoutTheThirdPartyService() throws Exception {
        agreed();
        MainActivity main = startApp();
        await(() -> text(main).contains("推荐"));
        AtomicReference<String> seen = new AtomicReference<>();
        // Listens on a free loopback port; each connection gets a 502 reply with the body "no
        // route".
        try (ServerSocket proxy = new ServerSocket(0, 5, java.net.InetAddress.getByName("127.0.0.1"))) {
            new Thread(() -> {
                while (!proxy.isClosed()) {
                    try (Socket s = proxy.accept()) {
                        byte[] b = new byte[8192];
                        int n = s.getInputStream().read(b);
                        // compareAndSet keeps only the first request's text.
                        seen.compareAndSet(null, new String(b, 0, n, "UTF-8"));
                        s.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 8\r\nConnection: close\r\n\r\nno route".getBytes("UTF-8"));
                    } catch (Exception ignored) {
                    }
                }
            }).start();
            // The standard JVM proxy properties send plain HTTP requests to the listener.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", "" + proxy.getLocalPort());
            SimpleBackActivity card = launch(new Intent(main, SimpleBackActivity.class).putExtra("bundle_key_page", SimpleBackPage.TESTCARD.getValue()));
            shot(card, "j79-card");
            click(card, R.id.add_pic);
            pickPhoto(card);
            // The app logs the response body, so a logged "no route" shows that the 502 reached
            // it.
            await(() -> ShadowLog.getLogsForTag("WLogger").stream().anyMatch(l -> l.msg.equals("结果：no route")));
        } finally {
            // Cleared in finally, so later tests do not route through the closed port.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        // The first request is a POST to the third-party ID-image verify endpoint, in the absolute
        // form a client sends to a proxy.
        assertTrue(seen.get().startsWith("POST http://apis.juhe.cn/idimage/verify HTTP/1.1"));
    }
}
