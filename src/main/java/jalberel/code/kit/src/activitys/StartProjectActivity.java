/*
 * Splash screen that waits 1600 ms and then opens LoadingActivity; it extends AppCompatActivity
 * directly, so it never enters AppState's activity stack, and Back ends the whole process.
 */
package jalberel.code.kit.src.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import jalberel.code.kit.study.terminal.simpleterminal.R;

public final class StartProjectActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
    private Handler delayHandler = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before setContentView, where window features must be set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_project);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Captured as final so the anonymous handler can use it as the Intent context.
        final Activity activity = this;

        // Only message 0 opens the next screen, and the delayed send below is its sole sender.
        delayHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    activity.startActivity(new Intent(activity, LoadingActivity.class));
                }
            }
        };
        delayHandler.sendEmptyMessageDelayed(0, 1600);
    }

    @Override
    protected void onDestroy() {
        // A destroyed splash drops its pending open, so a recreated one does not open LoadingActivity twice.
        delayHandler.removeMessages(0);
        super.onDestroy();
    }
}
