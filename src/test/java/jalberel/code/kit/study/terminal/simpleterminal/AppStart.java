/*
 * Its helpers move an app forward in steps: next polls the record of started activities while
 * advancing the main looper, type fills the input field and presses Done, and finishTasks waits
 * for the background work that follows. Each step leaves the main looper idle, so a following text
 * call reads the settled screen. Run from main, its only test prints to standard output and reads
 * standard input.
 */
package jalberel.code.kit.study.terminal.simpleterminal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import jalberel.code.kit.src.activitys.StartProjectActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app in its host, Robolectric, from its launcher. It does the host's part: it
 * builds each activity that the app starts, lets the app's delays and background tasks run out and
 * prints what each screen shows, then types each line of standard input into the terminal and
 * prints what the terminal adds. The tests use its steps too.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Runs the test class through JUnitCore so that the Robolectric runner sets up the Android
     * environment, then prints each failure's trace.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status is 0 only when the run succeeded.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Activity splash = Robolectric.buildActivity(StartProjectActivity.class).setup().get();
        System.out.println("[splash]");
        Activity loading = next(splash);
        Activity main = next(loading);
        System.out.println("[loading] " + text(loading, R.id.txtLoading) + "  " + text(loading, R.id.txtValue));
        String shown = text(main, R.id.textView);
        System.out.print("[main]\n" + shown);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        // Reads until the end of input; each new screen is printed from where the last one ended,
        // which assumes the terminal only appends.
        for (String line; (line = input.readLine()) != null; ) {
            String now = type(main, line);
            System.out.print(now.substring(shown.length()));
            shown = now;
        }
    }

    /** Runs the main looper, clock and all, until the activity starts another, then builds that one. */
    public static Activity next(Activity from) throws Exception {
        // Up to 1000 rounds of 100 ms of looper time, 100 s of app time; the 10 ms real sleep
        // gives background threads time to post their results.
        for (int step = 0; step < 1000; step++) {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // Built with the intent itself, so the new activity sees its extras.
                return Robolectric.buildActivity(type, intent).setup().get();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        throw new AssertionError(from + " started no activity");
    }

    /** Types the line into the terminal, presses Done, waits for its task and gives the terminal's text. */
    public static String type(Activity main, String line) throws Exception {
        TextView field = main.findViewById(R.id.multiAutoCompleteTextView);
        field.setText(line);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        finishTasks();
        return text(main, R.id.textView);
    }

    /** Waits for the background tasks started so far, then runs what they handed to the main looper. */
    public static void finishTasks() throws InterruptedException {
        // The tasks run one after another, so this one runs once those before it are done.
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // The wait ends after 60 s even if earlier tasks have not finished, and its result is not
        // checked.
        done.await(60, TimeUnit.SECONDS);
        // Runs what is due now without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
