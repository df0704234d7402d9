/*
 * Walks through the account journeys against the shared test server: the update prompt by server
 * version, login with a wrong and a right password, registration and its checks, forgotten and
 * changed passwords, the legal and About pages, every Mine entry logged out and logged in, the VIP
 * logo, profile edits, bound payout accounts and account cancellation. Each test starts
 * MainActivity as a returning user and moves between screens by opening the intent the last screen
 * started. It waits on toasts, labels or WLogger log lines rather than fixed delays. Each test
 * registers its own phone numbers, since the server keeps accounts across tests.
 */
package app.texas.com.devilfishhouse.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.garrolor.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.AppTestBase;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.view.MainActivity;
import app.texas.com.devilfishhouse.view.fragment.mine.MineFragmentView;
import app.texas.com.devilfishhouse.view.login.LoginView;
import app.texas.com.devilfishhouse.view.regitst.RegistView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J02–J06, J60–J63: update prompt, login, register, passwords, legal pages, Mine, profile, settings, bound accounts. */
public class AccountJobsTest extends AppTestBase {
    /**
     * Kept so that back() can pause and resume the same MainActivity that start() built.
     */
    private ActivityController<MainActivity> app;

    @After
    public void sameVersion() {
        // Puts the server back to 1.0.0 after each test; j02 shows that this version brings no
        // update prompt.
        server.setVersion("1.0.0");
    }

    private MainActivity start() {
        // agreed() runs before the activity is built, so MainActivity starts as it does for a
        // returning user.
        agreed();
        app = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return app.get();
    }

    /** The user comes back to the main screen. */
    private void back() {
        // Drives MainActivity's onPause and onResume, so whatever it does on resume runs again, as
        // when the user comes back from another screen.
        app.pause().resume();
        idle();
    }

    private static View mine(MainActivity main) {
        // Clicking the tab first makes sure the Mine fragment exists and is shown. Its root view
        // is returned so ids can be looked up inside it.
        click(main, R.id.tab_mine);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragmentView) return f.getView();
        throw new AssertionError("no Mine");
    }

    private static void tap(View root, int id) {
        // Unlike click(), there is no assertion here: a missing id throws NullPointerException.
        root.findViewById(id).performClick();
        idle();
    }

    /** Clicks the item labelled so in the latest dialog. */
    private static void answer(String label) {
        // Searches only the visible views of the latest dialog, and fails with "no" plus the label
        // when no text matches exactly.
        View v = find(dialog().getWindow().getDecorView(), label);
        assertTrue("no " + label, v != null);
        v.performClick();
        idle();
    }

    private static String label(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean logged(String msg) {
        // True once any WLogger message equals msg exactly. Logs build up over the whole test.
        return ShadowLog.getLogsForTag("WLogger").stream().filter(l -> l.msg.equals(msg)).count() > 0;
    }

    private static long count(String prefix) {
        // Counts the WLogger messages with this prefix seen so far in the test, so callers wait
        // for the count to pass a known value.
        return ShadowLog.getLogsForTag("WLogger").stream().filter(l -> l.msg.startsWith(prefix)).count();
    }

    private static int pageOf(Intent i) {
        // Returns -1 when the intent carries no page number.
        return i.getIntExtra("bundle_key_page", -1);
    }

    private static void loginAs(Activity login, String phone, String pass) {
        // Does not wait; callers await a toast or the screen finishing.
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, pass);
        click(login, R.id.bt_login);
    }

    /** Asks for a code on a register or password screen and waits for it to be sent. */
    private static String code(Activity a, String phone) {
        // The code held before the request lets the wait tell a newly sent code from one sent
        // earlier to the same number.
        String before = server.lastCode(phone);
        type(a, R.id.et_phone, phone);
        click(a, R.id.bt_getcode);
        // Waits until the server holds a different code and the app has logged a line with this
        // prefix. The log count covers the whole test, so after the first send only the code
        // comparison still gates the wait.
        await(() -> server.lastCode(phone) != null && !server.lastCode(phone).equals(before) && count("验证码：{") > 0);
        return server.lastCode(phone);
    }

    /** Registers from Mine: Mine, then login, then register. */
    private MainActivity registered(String phone) {
        MainActivity main = start();
        // Tapping the nickname while logged out opens the login screen.
        tap(mine(main), R.id.tv_nickName);
        register(next(main), phone);
        return main;
    }

    /** From the login screen on to register, back to the main screen logged in. */
    private void register(Activity login, String phone) {
        // Opening register from the login screen finishes the login screen (see j04).
        click(login, R.id.tv_regist);
        Activity reg = next(login);
        fillRegister(reg, phone);
        click(reg, R.id.bt_regist);
        // The register screen finishing marks success; back() then lets MainActivity refresh for
        // the newly logged-in user.
        await(reg::isFinishing);
        back();
    }

    @Test
    public void j02UpdatePromptOnlyForNewerVersion() {
        // The app is version 1.0.0, as the About page in j06 shows. A server version of 1.0.0 is
        // equal and 0.9.9 is older, so neither brings a prompt; 1.0.1 is newer and does.
        server.setVersion("1.0.0");
        start();
        // Waiting for the version log proves the check finished before anything is asserted. The
        // count grows by one per start, so the second start waits for 2.
        await(() -> count("version：") == 1);
        server.setVersion("0.9.9");
        start();
        await(() -> count("version：") == 2);
        // getShownDialogs covers every dialog shown during the test, so neither version showed a
        // prompt.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        server.setVersion("1.0.1");
        MainActivity main = start();
        await(() -> dialog() != null);
        assertTrue(text(dialog().getWindow().getDecorView()).contains("1.0.1版本更新"));
        shot(dialog().getWindow().getDecorView(), "j02-update");
        // The update button opens AppConfig.shreUrl in a VIEW intent and leaves the dialog
        // showing.
        answer("更新");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(AppConfig.shreUrl, open.getDataString());
        assertTrue(dialog().isShowing());
    }

    @Test
    public void j03LoginFromMineWrongThenRightPassword() {
        MainActivity main = start();
        View mine = mine(main);
        // Logged-out Mine shows the login/register label where the nickname goes.
        assertEquals("登录/注册", label(mine, R.id.tv_nickName));
        // ll_myhouse needs a login, so it opens the login screen.
        tap(mine, R.id.ll_myhouse);
        Activity login = next(main);
        assertTrue(login instanceof LoginView);
        shot(login, "j03-login");
        loginAs(login, "13800000004", "111111");
        // A wrong password gives the error toast and stores no token.
        await(() -> "手机号或密码错误".equals(toast()));
        assertTrue(TextUtils.isEmpty(AppContext.getToken()));

        loginAs(login, "13800000004", "123456");
        await(login::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals("周经纪", label(mine, R.id.tv_nickName));
        // The user type comes from the server's user info for this seeded account.
        assertEquals("4", AppContext.getInfoBean().getType());
        // The password is not cached under "pass".
        assertNull(AppContext.getmAcache(main).getAsString("pass"));

        // the session outlives the process: the next start shows the user and the server's deal count
        freshProcessAgain();
        // freshProcessAgain cleared the statics, so this nickname must come from storage that
        // outlives them. The deal count arrives later from the server, so it is awaited.
        View again = mine(start());
        assertEquals("周经纪", label(again, R.id.tv_nickName));
        await(() -> label(again, R.id.tv_mychengjiao).equals("成交2套"));
    }

    /**
     * freshProcess declares Exception; wrapping it lets the test call it inline.
     */
    private void freshProcessAgain() {
        try {
            freshProcess();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void fillRegister(Activity reg, String phone) {
        String c = code(reg, phone);
        // Awaiting the exact log line makes sure the app logged this code and not an earlier one.
        await(() -> logged("验证码：" + c));
        type(reg, R.id.et_code, c);
        // The same password goes in both fields and the agreement box is ticked, so the phone and
        // code decide whether registration passes.
        type(reg, R.id.et_pwd, "pw1234");
        type(reg, R.id.et_pwdagain, "pw1234");
        ((CheckBox) reg.findViewById(R.id.cb_pro)).setChecked(true);
    }

    @Test
    public void j04RegisterChecksEachStepThenLogsIn() {
        MainActivity main = start();
        tap(mine(main), R.id.tv_nickName);
        Activity login = next(main);
        click(login, R.id.tv_regist);
        Activity reg = next(login);
        assertTrue(reg instanceof RegistView);
        // Opening the register screen finishes the login screen.
        assertTrue(login.isFinishing());
        click(reg, R.id.bt_regist);
        // With nothing filled in, the phone check fails first, and it fails locally, so the toast
        // is asserted without waiting.
        assertEquals("请输入手机号", toast());
        fillRegister(reg, "13800000005");
        click(reg, R.id.bt_regist);
        // This number already has an account, so the server rejects it after every local check
        // passes.
        await(() -> "该手机号已注册".equals(toast()));

        // A new number, whose code the remaining checks need.
        String c = code(reg, "13777000004");
        await(() -> logged("验证码：" + c));
        // Picks a code certain to differ from c: "000001" when c is "000000", otherwise "000000".
        // The check is local, so the toast is asserted without waiting.
        type(reg, R.id.et_code, c.equals("000000") ? "000001" : "000000");
        click(reg, R.id.bt_regist);
        assertEquals("请输入正确验证码", toast());
        type(reg, R.id.et_code, c);
        // The checks come in order: code, then matching passwords, then the agreement box. Each is
        // fixed before the next one is tested.
        type(reg, R.id.et_pwdagain, "pw9999");
        click(reg, R.id.bt_regist);
        assertEquals("密码输入不一致，请确认", toast());
        type(reg, R.id.et_pwdagain, "pw1234");
        ((CheckBox) reg.findViewById(R.id.cb_pro)).setChecked(false);
        click(reg, R.id.bt_regist);
        assertEquals("请勾选《用户协议》", toast());
        ((CheckBox) reg.findViewById(R.id.cb_pro)).setChecked(true);
        // Optional fields: a zfb account, and a referrer given as the phone of the account already
        // registered.
        type(reg, R.id.et_zfb, "zfb-13777000004");
        type(reg, R.id.tuijian, "13800000005");
        shot(reg, "j04-register");
        click(reg, R.id.bt_regist);
        await(reg::isFinishing);
        assertEquals("注册成功", toast());
        assertFalse(TextUtils.isEmpty(AppContext.getToken()));
        back();
        View mine = mine(main);
        // The default nickname ends with the phone's last four digits, 0004 here.
        assertEquals("用户0004", label(mine, R.id.tv_nickName));

        // the Alipay field is the account the server binds
        tap(mine, R.id.iv_setting);
        Activity setting = next(main);
        // Settings loads the binding state from the server, so the label is awaited.
        await(() -> label(setting.getWindow().getDecorView(), R.id.tv_zfb_number).equals("已绑定"));
        assertEquals("请绑定", label(setting.getWindow().getDecorView(), R.id.tv_wx_number));
        click(setting, R.id.rl_zfb);
        // The zfb page shows the account given at registration.
        assertEquals("zfb-13777000004", label(next(setting).getWindow().getDecorView(), R.id.tv_number));
    }

    @Test
    public void j05ForgotPasswordThenTheNewOneLogsIn() {
        MainActivity main = registered("13777000005");
        // Logging out from Mine asks for confirmation and then opens the login screen.
        tap(mine(main), R.id.ll_loginout);
        answer("确定");
        Activity login = next(main);
        click(login, R.id.tv_forget);
        Activity forget = next(login);
        // Forgot password is a SimpleBackActivity page, identified by the page number in its
        // intent.
        assertEquals(SimpleBackPage.FORGETPASSWORD.getValue(), pageOf(forget.getIntent()));
        click(forget, R.id.bt_regist);
        // The phone check runs first and locally, as on the register screen.
        assertEquals("请输入手机号", toast());
        String c = code(forget, "13777000005");
        // Appending a digit makes the code wrong whatever c is. The server rejects it, so that
        // toast is awaited.
        type(forget, R.id.et_code, c + "9");
        type(forget, R.id.et_pwd, "new555");
        type(forget, R.id.et_pwdagain, "new555");
        shot(forget, "j05-forget");
        click(forget, R.id.bt_regist);
        await(() -> "验证码错误".equals(toast()));
        type(forget, R.id.et_code, c);
        click(forget, R.id.bt_regist);
        await(forget::isFinishing);
        assertEquals("密码设置成功，请重新登录", toast());

        // The registration password no longer works; only the new one logs in.
        loginAs(login, "13777000005", "pw1234");
        await(() -> "手机号或密码错误".equals(toast()));
        loginAs(login, "13777000005", "new555");
        await(login::isFinishing);
    }

    @Test
    public void j05ChangePasswordFromSettings() {
        MainActivity main = registered("13777000015");
        tap(mine(main), R.id.iv_setting);
        Activity setting = next(main);
        click(setting, R.id.tv_changePassword);
        Activity change = next(setting);
        assertTrue(text(change).contains("修改密码"));
        // The change-password screen fills in the logged-in user's phone.
        assertEquals("13777000015", label(change.getWindow().getDecorView(), R.id.et_phone));
        String c = code(change, "13777000015");
        type(change, R.id.et_code, c);
        type(change, R.id.et_pwd, "chg777");
        type(change, R.id.et_pwdagain, "chg778");
        click(change, R.id.bt_regist);
        // The mismatch is caught locally, before anything is sent.
        assertEquals("密码输入不一致，请确认", toast());
        type(change, R.id.et_pwdagain, "chg777");
        click(change, R.id.bt_regist);
        await(change::isFinishing);
        // Unlike forgot password, this toast only suggests logging in again, and Mine still offers
        // logout.
        assertEquals("密码设置成功，建议重新登录", toast());

        View mine = mine(main);
        tap(mine, R.id.ll_loginout);
        answer("确定");
        Activity login = next(main);
        loginAs(login, "13777000015", "chg777");
        await(login::isFinishing);
    }

    @Test
    public void j06AgreementPrivacyAndAboutPages() {
        MainActivity main = start();
        tap(mine(main), R.id.tv_nickName);
        Activity login = next(main);
        click(login, R.id.tv_regist);
        Activity reg = next(login);
        // Both legal pages open from the register screen; page() finds the hosted fragment by its
        // container id.
        click(reg, R.id.tv_protocal);
        Activity p = next(reg);
        assertEquals("ProtocolFragment", page(p).getClass().getSimpleName());
        assertTrue(text(p).contains("用户协议"));
        shot(p, "j06-protocol");
        click(reg, R.id.tv_protocal1);
        Activity p1 = next(reg);
        assertEquals("ProtocolFragment1", page(p1).getClass().getSimpleName());
        // The privacy page shows its title and body strings from resources.
        assertTrue(text(p1).contains(p1.getString(R.string.protocal1)));
        assertTrue(text(p1).contains(p1.getString(R.string.protocol1_content)));
        shot(p1, "j06-privacy");

        // Registering makes Settings reachable, and Settings has the same two legal links plus
        // About.
        fillRegister(reg, "13777000006");
        click(reg, R.id.bt_regist);
        await(reg::isFinishing);
        back();
        tap(mine(main), R.id.iv_setting);
        Activity setting = next(main);
        for (int id : new int[]{R.id.tv_protocal, R.id.tv_protocal1}) {
            click(setting, id);
            // startsWith accepts either protocol fragment.
            assertTrue(page(next(setting)).getClass().getSimpleName().startsWith("ProtocolFragment"));
        }
        click(setting, R.id.tv_about);
        Activity about = next(setting);
        // The About page shows 1.0.0, the version j02 compares against.
        assertTrue(text(about).contains("版本号：1.0.0"));
        shot(about, "j06-about");
    }

    /**
     * Every Mine entry that must send a logged-out user to login. ll_mystore is included even
     * though it is GONE for the seeded broker in the next test.
     */
    private static final int[] ENTRIES = {R.id.iv_erweima, R.id.iv_setting, R.id.ll_callphone, R.id.ll_jingjiren, R.id.iv_userIcon,
            R.id.ll_vipCenter, R.id.ll_myhouse, R.id.ll_addOlderHouse, R.id.ll_likeHouse, R.id.ll_myOrder, R.id.ll_myChengjiao,
            R.id.ll_mytask, R.id.ll_mywallet, R.id.ll_mystore, R.id.ll_cusetomer, R.id.ll_mysubordinates, R.id.ll_tuiguang,
            R.id.ll_coupon, R.id.ll_changeBorke, R.id.seeHouse, R.id.ll_mylogo};

    @Test
    public void j60LoggedOutEveryEntryAsksToLogIn() {
        MainActivity main = start();
        View mine = mine(main);
        // The logout row is hidden while logged out.
        assertEquals(View.GONE, mine.findViewById(R.id.ll_loginout).getVisibility());
        for (int id : ENTRIES) {
            // performClick ignores visibility, so entries that are GONE are still checked.
            mine.findViewById(id).performClick();
            idle();
            Intent i = shadowOf(main).getNextStartedActivity();
            // The entry's resource name is the assertion message, so a failure names the entry.
            assertEquals(main.getResources().getResourceEntryName(id), LoginView.class.getName(), i.getComponent().getClassName());
        }
    }

    @Test
    public void j60LoggedInShowsServerStateAndOpensEachPage() {
        MainActivity main = start();
        View mine = mine(main);
        tap(mine, R.id.tv_nickName);
        loginAs(next(main), "13800000004", "123456");
        // This label is filled from the server after login; once it shows, Mine has loaded the
        // user's state.
        await(() -> label(mine, R.id.tv_yuyue_number).equals("1"));
        assertEquals("周经纪", label(mine, R.id.tv_nickName));
        assertEquals("已认证", label(mine, R.id.tv_brokenStatus));
        // For this account the VIP icon and the store entry stay hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.iv_vip).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_mystore).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_loginout).getVisibility());
        shot(main, "j60-mine");

        // Each entry is paired with the SimpleBackPage it should open, and the page number in the
        // started intent is compared.
        Object[][] pages = {{R.id.iv_erweima, SimpleBackPage.TUIGUANG}, {R.id.iv_setting, SimpleBackPage.SETTING}, {R.id.iv_userIcon, SimpleBackPage.USERINFO},
                {R.id.ll_vipCenter, SimpleBackPage.VIPCENTER}, {R.id.ll_myhouse, SimpleBackPage.MYHOUSELIST}, {R.id.ll_addOlderHouse, SimpleBackPage.OLDHOUSEADD},
                {R.id.ll_likeHouse, SimpleBackPage.MYHOUSELIST2}, {R.id.ll_myOrder, SimpleBackPage.MYORDER}, {R.id.ll_myChengjiao, SimpleBackPage.CHEJIAOJILU},
                {R.id.ll_mytask, SimpleBackPage.MYTASKFRAGMENT}, {R.id.ll_mywallet, SimpleBackPage.MYWALLET}, {R.id.ll_cusetomer, SimpleBackPage.MYCUSTOMEBAOBEI},
                {R.id.ll_mysubordinates, SimpleBackPage.MYSUBORDINATES}, {R.id.ll_tuiguang, SimpleBackPage.SHARE}, {R.id.ll_coupon, SimpleBackPage.MYCOUPON},
                {R.id.ll_changeBorke, SimpleBackPage.CHANGEBROKE}, {R.id.seeHouse, SimpleBackPage.CUSTOMERSEEHOUSE}};
        for (Object[] p : pages) {
            tap(mine, (Integer) p[0]);
            // Each tap consumes exactly one started intent, so taps and reads must stay paired.
            assertEquals(p[1].toString(), ((SimpleBackPage) p[1]).getValue(), pageOf(shadowOf(main).getNextStartedActivity()));
        }
        tap(mine, R.id.ll_likeHouse);
        // A second tap on ll_likeHouse checks its args bundle: "from" is "like", which sets it
        // apart from ll_myhouse.
        assertEquals("like", shadowOf(main).getNextStartedActivity().getBundleExtra("bundle_key_args").getString("from"));
        tap(mine, R.id.ll_callphone);
        // The call entry shows a dialog with the service phone instead of starting a screen.
        assertTrue(text(dialog().getWindow().getDecorView()).contains("客服电话"));
    }

    private static void pickPhoto(Activity a) {
        // Chooses the album option in the photo dialog, which must start ACTION_PICK for a result.
        answer("打开相册");
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // 300 by 300 gives 90,000 random pixels. Seed 7 makes the pixels, and so the JPEG bytes,
        // the same on every run, and random noise keeps the file from compressing small.
        int[] noise = new java.util.Random(7).ints(300 * 300).toArray();
        // a camera-sized photo: above the 60 KB under which the app uploads a file without decoding it
        Bitmap.createBitmap(noise, 300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The content resolver will return these bytes for the URI that the result hands back.
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg.toByteArray()));
        // Delivers the pick result as though the gallery returned this photo's URI.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    private static MineFragmentView mineFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragmentView) return (MineFragmentView) f;
        throw new AssertionError("no Mine");
    }

    /** The logo path Mine last read from the server. */
    private static String logoUrl(MainActivity main) {
        try {
            // Reads MineFragmentView's private logoBean and its logoUrl. A null bean reads as no
            // logo, and a renamed field fails with NoSuchFieldException.
            java.lang.reflect.Field f = MineFragmentView.class.getDeclaredField("logoBean");
            f.setAccessible(true);
            Object bean = f.get(mineFragment(main));
            java.lang.reflect.Field url = bean == null ? null : bean.getClass().getDeclaredField("logoUrl");
            if (url != null) url.setAccessible(true);
            return url == null ? null : (String) url.get(bean);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Leaves the Mine tab and comes back to it. */
    private static View again(MainActivity main) {
        // Switching to home and back shows Mine again, so it reads its server state anew.
        click(main, R.id.tab_home);
        return mine(main);
    }

    @Test
    public void j60VipLogoUploadDeleteAndLogOut() {
        MainActivity main = registered("13777000060");
        View mine = mine(main);
        assertEquals(View.GONE, mine.findViewById(R.id.iv_vip).getVisibility());
        // The VIP flag changes on the server only, so Mine shows it after a revisit.
        server.setVip("13777000060", true);
        again(main);
        await(() -> mine.findViewById(R.id.iv_vip).getVisibility() == View.VISIBLE);

        tap(mine, R.id.ll_mylogo);
        answer("确定");
        pickPhoto(main);
        // After the upload, the server's logo path starts with img/logo.
        await(() -> logoUrl(main) != null && logoUrl(main).startsWith("img/logo"));
        tap(mine, R.id.ll_mylogo);
        answer("确定");
        // A second visit offers deletion. Its completion shows only as a log under tag "TAG", and
        // Mine sees no logo after a revisit.
        answer("删除图像");
        await(() -> !ShadowLog.getLogsForTag("TAG").isEmpty());
        again(main);
        await(() -> logoUrl(main) == null);

        tap(mine, R.id.ll_loginout);
        answer("确定");
        // Logging out starts the login screen, clears the token and the user info, and puts Mine
        // back in its logged-out look.
        assertEquals(LoginView.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TextUtils.isEmpty(AppContext.getToken()));
        assertNull(AppContext.getInfoBean());
        assertEquals("登录/注册", label(mine, R.id.tv_nickName));
        assertEquals(View.GONE, mine.findViewById(R.id.iv_vip).getVisibility());
        tap(mine, R.id.tv_nickName);
        assertEquals(LoginView.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Drawn for real, as the start command and the screenshots run, so the picked photo is decoded natively. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void j61EditProfileAvatarAndNicknameReadBackByMine() {
        MainActivity main = registered("13777000061");
        View mine = mine(main);
        tap(mine, R.id.iv_userIcon);
        Activity info = next(main);
        // A new account's profile shows the default nickname and sex.
        assertEquals("用户0061", label(info.getWindow().getDecorView(), R.id.tv_nickName));
        assertEquals("男", label(info.getWindow().getDecorView(), R.id.tv_userSex));
        click(info, R.id.ll_userIcon);
        answer("确定");
        pickPhoto(info);
        // The avatar upload is awaited through its log line.
        await(() -> count("上传图片：") > 0);
        click(info, R.id.ll_userNickname);
        answer("确定");
        // The nickname dialog's input field carries the id et_login_pwd.
        TextView edit = dialog().findViewById(R.id.et_login_pwd);
        assertEquals("请输入昵称", edit.getHint().toString());
        edit.setText("小王");
        answer("确定");
        // The new nickname shows on the profile at once, before it is submitted.
        assertEquals("小王", label(info.getWindow().getDecorView(), R.id.tv_nickName));
        shot(info, "j61-userinfo");
        click(info, R.id.bt_submit);
        await(info::isFinishing);
        assertEquals("修改成功", toast());
        // Mine shows the new nickname after submit, without a revisit.
        assertEquals("小王", label(mine, R.id.tv_nickName));

        // the server kept both: the next login reads them back
        tap(mine, R.id.ll_loginout);
        answer("确定");
        loginAs(next(main), "13777000061", "pw1234");
        await(() -> "小王".equals(label(mine, R.id.tv_nickName)));
        // The avatar URL comes back under the server's URL plus img/up, so the uploaded file was
        // kept.
        assertTrue(AppContext.getInfoBean().getPic().startsWith(server.url() + "img/up"));
    }

    @Test
    public void j62SettingsShowsBoundAccountsAndCancellationLogsOut() {
        MainActivity main = start();
        View mine = mine(main);
        tap(mine, R.id.tv_nickName);
        Activity login = next(main);
        // A seeded account that has zfb bound and wx unbound.
        loginAs(login, "13800000001", "123456");
        await(login::isFinishing);
        tap(mine, R.id.iv_setting);
        Activity bound = next(main);
        await(() -> label(bound.getWindow().getDecorView(), R.id.tv_zfb_number).equals("已绑定"));
        assertEquals("请绑定", label(bound.getWindow().getDecorView(), R.id.tv_wx_number));

        tap(mine, R.id.ll_loginout);
        answer("确定");
        register(next(main), "13777000062");
        tap(mine, R.id.iv_setting);
        Activity setting = next(main);
        shot(setting, "j62-setting");
        // Reads the new user's row id through MineJobsTest.rows before the account is cancelled.
        String cancelled = MineJobsTest.rows("users", "mobile", "13777000062").get(0).get("id").getAsString();
        // On the Settings screen tv_logout cancels the account; it is not Mine's logout row.
        click(setting, R.id.tv_logout);
        answer("确定");
        await(setting::isFinishing);
        assertEquals("注销成功", toast());
        assertTrue(TextUtils.isEmpty(AppContext.getToken()));
        // After cancelling, Settings starts the login screen, where the cancelled credentials are
        // refused.
        Activity again = next(setting);
        assertTrue(again instanceof LoginView);
        loginAs(again, "13777000062", "pw1234");
        await(() -> "手机号或密码错误".equals(toast()));
        // the next account does not take the cancelled one's id, and with it its accounts and rows
        register(again, "13777000162");
        // A later registration gets a different row id, so nothing of the cancelled account
        // carries over.
        assertFalse(cancelled.equals(MineJobsTest.rows("users", "mobile", "13777000162").get(0).get("id").getAsString()));
    }

    @Test
    public void j63BindAlipayAndWechatWithTheLoginPassword() {
        MainActivity main = registered("13777000063");
        tap(mine(main), R.id.iv_setting);
        Activity setting = next(main);
        click(setting, R.id.rl_zfb);
        Activity zfb = next(setting);
        // The password field is visible on the zfb bind page.
        assertTrue(zfb.findViewById(R.id.et_password).isShown());
        click(zfb, R.id.tv_button_left);
        // Missing fields are reported in order: account, then password, then name. "wrong" passes
        // the local check, because only the server knows the password.
        assertEquals("请输入支付宝账号", toast());
        type(zfb, R.id.et_number, "ali63@example.com");
        click(zfb, R.id.tv_button_left);
        assertEquals("请输入蓝湾房产登录密码", toast());
        type(zfb, R.id.et_password, "wrong");
        click(zfb, R.id.tv_button_left);
        assertEquals("请输入支付宝实名认证姓名", toast());
        type(zfb, R.id.et_name, "张三");
        shot(zfb, "j63-bind");
        click(zfb, R.id.tv_button_left);
        // The server rejects the wrong password and the app shows this in a dialog; confirming
        // closes the bind screen.
        await(() -> dialog() != null && text(dialog().getWindow().getDecorView()).contains("登录密码错误"));
        answer("确定");
        assertTrue(zfb.isFinishing());

        click(setting, R.id.rl_zfb);
        Activity zfb2 = next(setting);
        type(zfb2, R.id.et_number, "ali63@example.com");
        type(zfb2, R.id.et_name, "张三");
        type(zfb2, R.id.et_password, "pw1234");
        click(zfb2, R.id.tv_button_left);
        // With the right password the screen closes with a success toast.
        await(zfb2::isFinishing);
        assertEquals("绑定成功", toast());
        click(setting, R.id.rl_wx);
        Activity wx = next(setting);
        // The wx bind page has no name field.
        assertEquals(View.GONE, wx.findViewById(R.id.et_name).getVisibility());
        type(wx, R.id.et_number, "wx63");
        type(wx, R.id.et_password, "pw1234");
        click(wx, R.id.tv_button_left);
        await(wx::isFinishing);

        tap(mine(main), R.id.iv_setting);
        Activity shown = next(main);
        View v = shown.getWindow().getDecorView();
        // A new Settings screen reads both bindings from the server, so both labels are awaited.
        await(() -> label(v, R.id.tv_zfb_number).equals("已绑定") && label(v, R.id.tv_wx_number).equals("已绑定"));
        click(shown, R.id.rl_wx);
        Activity wx2 = next(shown);
        assertEquals("wx63", label(wx2.getWindow().getDecorView(), R.id.tv_number));
        // Once bound, the page shows the account as text, hides the input and offers to change the
        // account.
        assertFalse(wx2.findViewById(R.id.et_number).isShown());
        assertEquals("变更账户", label(wx2.getWindow().getDecorView(), R.id.tv_button_left));
    }
}
