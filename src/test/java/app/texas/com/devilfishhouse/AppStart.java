/*
 * Runs the start command as a test: turns on screenshots, launches MainActivity, waits, saves a
 * picture of the screen and of any dialog still showing, and prints their visible text.
 */
package app.texas.com.devilfishhouse;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import app.texas.com.devilfishhouse.view.MainActivity;

/** The start command (see README): launches the app, writes target/screens/start*.png and prints what it shows. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        // Setting this property is what makes shot() write files; without it shot() returns at
        // once.
        System.setProperty("screens", "1");
        MainActivity main = startApp();
        // The sleep gives work on other threads time to post its results before idle() runs the
        // main looper.
        Thread.sleep(1500);
        idle();
        shot(main, "start");
        System.out.println("== screen ==\n" + text(main));
        Dialog d = dialog();
        // The latest dialog may already be dismissed, so only one still showing is captured.
        if (d != null && d.isShowing()) {
            shot(d.getWindow().getDecorView(), "start-dialog");
            System.out.println("== dialog ==\n" + text(d.getWindow().getDecorView()));
        }
    }
}
