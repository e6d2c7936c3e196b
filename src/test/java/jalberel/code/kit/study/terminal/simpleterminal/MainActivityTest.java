/*
 * Checks the bottom navigation of MainActivity between the terminal and info fragments, and its
 * two-press back exit, under Robolectric. Each test starts from an empty AppState activity stack
 * and a fully set up activity.
 */
package jalberel.code.kit.study.terminal.simpleterminal;

import static android.os.Looper.getMainLooper;
import static jalberel.code.kit.study.terminal.simpleterminal.ProcessExit.assertEndsTheProcess;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

import jalberel.code.kit.src.fragments.DashboardFragment;
import jalberel.code.kit.src.fragments.InfoFragment;
import jalberel.code.kit.src.state.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void open() {
        AppState.getInstance().activityStack.clear();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void tap(int item) {
        main.findViewById(item).performClick();
        // Runs the looper so the fragment change from the click is applied before the checks.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void showsTheTerminalFirstAndNavigatesToInfoAndBack() {
        Fragment terminal = shown();
        assertTrue(terminal instanceof DashboardFragment);
        // The banner view is in place and visible even though the stub AdView loads nothing.
        assertTrue(main.findViewById(R.id.adView).isShown());

        tap(R.id.navigation_notifications);
        assertTrue(shown() instanceof InfoFragment);
        assertTrue(shown().getView().isShown());
        // Leaving the terminal detaches its fragment from the activity.
        assertNull(terminal.getActivity());

        tap(R.id.navigation_dashboard);
        assertTrue(shown() instanceof DashboardFragment);
        // Coming back builds a new terminal fragment, which prints the header again.
        assertNotSame(terminal, shown());
        assertTrue(AppStart.text(main, R.id.textView).startsWith("$ > Simple terminal - "));
    }

    @Test
    public void backWarnsOnceAndASecondPressWithinTheIntervalEndsTheProcess() throws InterruptedException {
        main.onBackPressed();
        assertEquals("'뒤로'버튼을 한번 더 누르시면 종료됩니다.", ShadowToast.getTextOfLatestToast());
        // Past the interval, on the wall clock that the app reads, the next press only warns again.
        Thread.sleep(2000);
        ShadowToast.reset();
        main.onBackPressed();
        // Only the new warning was shown since the reset, and the activity is not finishing.
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());

        assertEndsTheProcess(main::onBackPressed);
        // finish is called before the process exit, since isFinishing is true afterwards.
        assertTrue(main.isFinishing());
    }
}
