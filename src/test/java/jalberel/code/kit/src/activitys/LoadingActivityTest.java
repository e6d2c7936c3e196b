/*
 * Drives the splash and loading screens under Robolectric and checks their timing, the tips, the
 * progress shown and the settings the load writes. Settings are read back from the app's
 * SharedPreferences file named config.properties. A task blocked on a latch and queued on
 * AsyncTask.SERIAL_EXECUTOR holds the load's background work back, so a test can watch the screen
 * mid-load on the paused main looper and then release it. The AppState singleton outlives each
 * test, so it is reset before every one.
 */
package jalberel.code.kit.src.activitys;

import static android.os.Looper.getMainLooper;
import static jalberel.code.kit.study.terminal.simpleterminal.AppStart.finishTasks;
import static jalberel.code.kit.study.terminal.simpleterminal.AppStart.next;
import static jalberel.code.kit.study.terminal.simpleterminal.AppStart.text;
import static jalberel.code.kit.study.terminal.simpleterminal.ProcessExit.assertEndsTheProcess;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import jalberel.code.kit.src.state.AppState;
import jalberel.code.kit.study.terminal.simpleterminal.MainActivity;
import jalberel.code.kit.study.terminal.simpleterminal.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {
    // Holds the background tasks back until a test lets them go.
    private final CountDownLatch gate = new CountDownLatch(1);

    @Before
    public void reset() {
        AppState.getInstance().activityStack.clear();
        AppState.getInstance().errorCode = 0;
    }

    @After
    public void openGate() {
        // Released again after each test, so a test that fails early cannot leave the executor
        // thread blocked and stall the tasks of the next test.
        gate.countDown();
    }

    private SharedPreferences config() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config.properties", Context.MODE_PRIVATE);
    }

    private LoadingActivity loadingBehindGate() {
        // The serial executor runs one task at a time in order, so every task queued after this
        // blocker waits for the gate.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        // Only created, so that the clock has not moved since the tip was scheduled.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).create().get();
        // idle runs only what is due now and does not move the clock.
        shadowOf(getMainLooper()).idle();
        return loading;
    }

    @Test
    public void splashOpensLoadingAfter1600MsAndBackEndsTheProcess() {
        StartProjectActivity splash = Robolectric.buildActivity(StartProjectActivity.class).create().get();
        // Nothing at 1599 ms and a start one millisecond later pin the delay at exactly 1600 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1599));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(LoadingActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEndsTheProcess(splash::onBackPressed);
    }

    @Test
    public void firstStartSetsUpTheConfigRotatesTipsAndOpensMainAndBackEndsTheProcess() throws Exception {
        LoadingActivity loading = loadingBehindGate();
        String[] tips = loading.getResources().getStringArray(R.array.list_tooltips);
        assertTrue(Arrays.asList(tips).contains(text(loading, R.id.txtLoading)));
        // Cleared so that the next tip written is visible even if it equals the current one.
        loading.messageText.setText("");
        // No change at 4142 ms and a new tip at 4143 ms, counted from when create scheduled the
        // first rotation.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4142));
        assertEquals("", text(loading, R.id.txtLoading));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(Arrays.asList(tips).contains(text(loading, R.id.txtLoading)));

        gate.countDown();
        // next advances the looper until MainActivity starts, which also lets the released load
        // finish.
        assertTrue(next(loading) instanceof MainActivity);
        assertEquals("100.0 %", text(loading, R.id.txtValue));
        // Full progress is shown both as text and as a bar value of 10000.
        assertEquals(10000, loading.progressBar.getProgress());
        // A first start finds no settings and writes init 144 and help -1.
        assertEquals(144, config().getInt("init", 0));
        assertEquals(-1, config().getInt("help", 0));
        // The tips stop once the load is done.
        loading.messageText.setText("");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertEquals("", text(loading, R.id.txtLoading));
        assertEndsTheProcess(loading::onBackPressed);
    }

    @Test
    public void laterStartSetsHelpAndKeepsOtherIntEntries() throws Exception {
        // commit writes synchronously, so the settings are in place before the activity reads
        // them.
        config().edit().putInt("init", 144).putInt("help", -1).putInt("fontSize", 12).commit();
        next(Robolectric.buildActivity(LoadingActivity.class).setup().get());
        // A stored init turns help into 1, and the unrelated fontSize entry survives the rewrite.
        assertEquals(1, config().getInt("help", 0));
        assertEquals(144, config().getInt("init", 0));
        assertEquals(12, config().getInt("fontSize", 0));
        assertEquals(0, AppState.getInstance().errorCode);
    }

    @Test
    public void nonIntEntrySetsTheErrorCodeAndStillOpensMain() throws Exception {
        config().edit().putString("name", "terminal").commit();
        assertTrue(next(Robolectric.buildActivity(LoadingActivity.class).setup().get()) instanceof MainActivity);
        // A string value is enough to set errorCode to -1, and the main screen still opens.
        assertEquals(-1, AppState.getInstance().errorCode);
    }

    /**
     * Delivers one permission result for request code 1 while the first load is held, lets 300 ms
     * of main looper time pass, then releases the gate and waits for every queued load before
     * reading help.
     */
    private int helpAfterPermissionResult(int result) throws Exception {
        LoadingActivity loading = loadingBehindGate();
        loading.onRequestPermissionsResult(1, new String[] {"p"}, new int[] {result});
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        gate.countDown();
        finishTasks();
        return config().getInt("help", 0);
    }

    @Test
    public void grantedPermissionRerunsTheLoadAfter300Ms() throws Exception {
        // The second load finds the first one's init and so writes help 1.
        assertEquals(1, helpAfterPermissionResult(PackageManager.PERMISSION_GRANTED));
    }

    @Test
    public void deniedPermissionDoesNothing() throws Exception {
        assertEquals(-1, helpAfterPermissionResult(PackageManager.PERMISSION_DENIED));
    }
}
