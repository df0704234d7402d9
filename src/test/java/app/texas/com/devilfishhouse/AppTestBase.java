/*
 * Base class for app tests under Robolectric. Runner keeps the server and gson packages out of
 * each sandbox's instrumented class loader, so every test class shares one server object, and
 * freshProcess resets the app's static state by reflection before each test. The helpers act like
 * a user: they start activities, click and type by view id, follow the intent a screen started,
 * poll the main looper until the app reaches a state, and read back visible text, toasts, dialogs
 * and PNG screenshots. Most helpers run the main looper after acting, so queued posts and network
 * replies are handled before the next check.
 */
package app.texas.com.devilfishhouse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.AppConfig.MyApplication;
import app.texas.com.devilfishhouse.myUtils.SPUtils;
import app.texas.com.devilfishhouse.view.MainActivity;
import server.StubServer;
import server.TestServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app as Android would, against the server stand-in, and drives it like a user. */
@RunWith(AppTestBase.Runner.class)
public abstract class AppTestBase {
    /**
     * One object for all test classes (see Runner), so whatever a test leaves on it is still there
     * for later tests.
     */
    protected static final StubServer server = TestServer.SERVER;

    static {
        // Under this host a pooled connection is now and then shut down before its request is sent; send it again.
        com.loopj.android.http.AsyncHttpClient.allowRetryExceptionClass(java.io.InterruptedIOException.class);
    }

    /** Loads the server stand-in outside the sandboxes, so that every test class talks to the same one. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Both packages are left to the parent loader instead of being copied into each
            // sandbox, so their classes and static state are the same in every test class.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("server").doNotAcquirePackage("com.google.gson").build();
        }
    }

    /** Each test starts like a new process: the app's static state is cleared. */
    @Before
    public void freshProcess() throws Exception {
        // Field names must match the app classes exactly. A renamed field makes getDeclaredField
        // throw NoSuchFieldException, which fails every test.
        setStatic(MainActivity.class, "frags", new java.util.ArrayList<>());
        setStatic(MainActivity.class, "mFrag", null);
        setStatic(MyApplication.class, "mAcache", null);
        // Clears the session fields kept in AppContext, so no token from an earlier test is left
        // in memory.
        for (String f : new String[]{"userId", "token", "userinfoString", "infoBean", "userType"}) {
            setStatic(AppContext.class, f, null);
        }
        // Resets BaseActivity's activity list, so activities from earlier tests are not kept.
        setStatic(com.garrolor.activity.BaseActivity.class, "activities", new java.util.ArrayList<>());
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        // setAccessible is needed because these fields are private.
        f.setAccessible(true);
        f.set(null, value);
    }

    /** A returning user: the first-start agreement was accepted earlier. */
    protected static void agreed() {
        // Writes the first-start flag to shared preferences and runs initThird directly.
        SPUtils.putString(MyApplication.instance, SPUtils.KEY_IS_FIRST, "1");
        MyApplication.instance.initThird();
    }

    protected static MainActivity startApp() {
        // setup() drives create, start and resume, so the activity is on screen when it is
        // returned.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Logs in through the login screen. */
    protected static void login(String phone, String pass) {
        Activity login = launch(new Intent(MyApplication.instance, app.texas.com.devilfishhouse.view.login.LoginView.class));
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, pass);
        click(login, R.id.bt_login);
        // Returns once a non-empty token is stored; the login screen itself may still be
        // finishing.
        await(() -> AppContext.getToken() != null && !AppContext.getToken().isEmpty());
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            // The class comes from the intent's explicit component, and the activity is built with
            // that intent, so getIntent() inside it returns this intent. An unknown class fails
            // with AssertionError.
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> ctl = Robolectric.buildActivity(c, intent).setup();
            idle();
            return ctl.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen the given one started last. */
    protected static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // opened only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was started", intent != null);
        return launch(intent);
    }

    /** Clicks the view and opens the screen the click started. */
    protected static <T extends Activity> T open(Activity from, int id) {
        click(from, id);
        return next(from);
    }

    /** The page a SimpleBackActivity hosts, or the tab MainActivity shows. */
    protected static Fragment page(Activity a) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            // && binds tighter than ||, so a container fragment matches even when hidden, while a
            // main_fragment matches only when it is not hidden.
            if (f.getId() == R.id.container || f.getId() == R.id.main_fragment && !f.isHidden()) return f;
        }
        throw new AssertionError("no page");
    }

    /** The visible view that shows this text. */
    protected static View find(View v, String label) {
        // A view that is not VISIBLE hides its whole subtree. The text must match exactly, and the
        // first match depth-first wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), label);
            if (f != null) return f;
        }
        return null;
    }

    protected static void idle() {
        // Runs the tasks already due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network replies arrive on it). */
    protected static void await(BooleanSupplier condition) {
        // Polls for up to 15 s, running the main looper before each check and sleeping 20 ms
        // between checks. A reply handled in that run counts at once.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        // On failure the message names the missing view by its resource entry name.
        assertTrue("no view " + a.getResources().getResourceEntryName(id), v != null);
        v.performClick();
        idle();
    }

    /**
     * Sets the text in one call without running the looper; an id that is not a TextView throws
     * ClassCastException.
     */
    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String toast() {
        // The latest toast seen in the test, or null if none has been shown. An equality check can
        // pass on an older toast with the same text.
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        // The latest dialog may already be dismissed; callers check isShowing when that matters.
        return ShadowDialog.getLatestDialog();
    }

    /** The visible text of a view tree, line by line. */
    protected static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    protected static String text(Activity a) {
        return text(a.getWindow().getDecorView());
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty TextViews add no line. Each text is followed by a newline, in depth-first order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** Writes a PNG of the view to target/screens/NAME.png when -Dscreens is set. */
    protected static void shot(View root, String name) {
        if (System.getProperty("screens") == null) return;
        // Measures and lays out at exactly 720 by 1280 px whatever the real window size, so every
        // image has the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(b));
        // The path is relative to the working directory, and mkdirs does nothing when the folder
        // already exists.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 is ignored.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static void shot(Activity a, String name) {
        shot(a.getWindow().getDecorView(), name);
    }
}
