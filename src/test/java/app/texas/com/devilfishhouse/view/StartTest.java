/*
 * Drives the app from a first start through the agreement dialog and the bottom tabs, and checks
 * that the centre button of the tab bar asks a user who is not logged in to log in. After each tab
 * click, the test finds the page on screen with shown() and asserts its fragment class.
 */
package app.texas.com.devilfishhouse.view;

import android.app.Dialog;
import android.support.v4.app.Fragment;

import org.junit.Test;

import app.texas.com.devilfishhouse.AppTestBase;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.view.fragment.home.HomeFragmentView;
import app.texas.com.devilfishhouse.view.fragment.houuseList.newhouse.NewHouseFragment;
import app.texas.com.devilfishhouse.view.fragment.houuseList.oldHouse.OldHouseFragment;
import app.texas.com.devilfishhouse.view.fragment.mine.MineFragmentView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J01: the first start asks for the agreement; agreeing leads to the home tab; each bottom tab shows its page. */
public class StartTest extends AppTestBase {

    /**
     * Several fragments can sit in R.id.main_fragment at once. The one that is not hidden is taken
     * as the page on screen, and null comes back when none matches.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_fragment && !f.isHidden()) return f;
        }
        return null;
    }

    @Test
    public void firstStartAgreementThenTabs() {
        MainActivity main = startApp();
        Dialog agreement = dialog();
        assertTrue(agreement.isShowing());
        assertTrue(text(agreement.getWindow().getDecorView()).contains("用户协议与隐私政策"));
        agreement.findViewById(R.id.yes).performClick();
        idle();
        assertTrue(shown(main) instanceof HomeFragmentView);
        await(() -> text(main).contains("推荐"));

        click(main, R.id.tab_study);
        assertTrue(shown(main) instanceof NewHouseFragment);
        android.support.v7.widget.RecyclerView list = shown(main).getView().findViewById(R.id.my_recycleView);
        // The new-house list fills later, so the test waits until its adapter holds at least one
        // item rather than asserting at once.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        click(main, R.id.tab_find);
        assertTrue(shown(main) instanceof OldHouseFragment);
        click(main, R.id.tab_mine);
        assertTrue(shown(main) instanceof MineFragmentView);
        click(main, R.id.tab_home);
        assertTrue(shown(main) instanceof HomeFragmentView);
    }

    @Test
    public void centreButtonAsksToLogInFirst() {
        agreed();
        MainActivity main = startApp();
        ((android.view.ViewGroup) main.findViewById(R.id.bottomtabGroup)).getChildAt(2).performClick();
        assertEquals("请先登录", toast());
    }
}
