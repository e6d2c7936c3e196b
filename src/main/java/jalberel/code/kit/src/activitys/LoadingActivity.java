/*
 * Loading screen: initHandler starts a background LoadTask that writes start-up flags to shared
 * preferences, while tipHandler shows a random tooltip every few seconds. When the task ends,
 * onPostExecute fills the progress bar, removes both handlers' pending messages and opens
 * MainActivity. All of this reaches the screen through AppState's current activity, which
 * BaseActivity.onCreate has set to this one.
 */
package jalberel.code.kit.src.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import jalberel.code.kit.src.state.AppState;
import jalberel.code.kit.src.state.ConfigStore;
import jalberel.code.kit.study.terminal.simpleterminal.MainActivity;
import jalberel.code.kit.study.terminal.simpleterminal.R;

import com.daimajia.numberprogressbar.NumberProgressBar;

import java.util.HashMap;
import java.util.Map;

public final class LoadingActivity extends BaseActivity {

    Handler initHandler;
    Handler tipHandler;

    TextView valueText;
    TextView messageText;
    NumberProgressBar progressBar;

    @Override
    public void onBackPressed() {
        // Back ends the whole process instead of returning to the splash screen.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features are requested before setContentView, as they must be; super.onCreate
        // then pushes this activity onto AppState's stack.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        valueText   = (TextView) findViewById(R.id.txtValue);
        messageText = (TextView) findViewById(R.id.txtLoading);
        progressBar = (NumberProgressBar) this.findViewById(R.id.progressBar);
        valueText.setText("");

        // Ignores msg.what, so both message 1 from onCreate and message 0 after a granted
        // permission start a new LoadTask.
        initHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                LoadTask task = new LoadTask();
                task.execute();
            }
        };

        // shows a random tooltip and reschedules itself
        tipHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 10) {
                    String[] tooltips = AppState.getInstance().
                            getCurrentActivity().getResources().getStringArray(R.array.list_tooltips);

                    int length = tooltips.length;
                    // Math.random() lies in [0, 1), so with 5 tooltips a draw of 0.93 gives 4.65,
                    // truncated to index 4; the array needs at least one entry.
                    int rpos = (int) (Math.random() * length);
                    messageText.setText(tooltips[rpos]);

                    // Rescheduling keeps the loop going every 4143 ms until onPostExecute removes
                    // message 10.
                    tipHandler.sendEmptyMessageDelayed(10, 4143);
                }
            }
        };

        initHandler.sendEmptyMessage(1);
        tipHandler.sendEmptyMessage(10);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        switch (requestCode) {
            case permissionRequestCode:
                // Only the first grant result is checked; on a grant the task is started again
                // after 300 ms.
                if(grantResults.length>0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    initHandler.sendEmptyMessageDelayed(0,300);
                }
                return;
        }
    }

    /**
     * Final with a constant initializer, so it may label the switch case above.
     */
    private final int permissionRequestCode = 0x0001;

    private final class LoadTask extends AsyncTask<Void, Void, Void> {

        private int progress = 0;
        final Context appContext = AppState.getInstance().
                getCurrentActivity().getBaseContext();

        @Override
        protected Void doInBackground(Void... params) {
            return initConfig();
        }

        @Override
        protected void onPostExecute(Void result) {
            // -- about gui setting --
            progressBar.setMax(10000);
            progressBar.setProgress(10000);
            valueText.setText("100.0 %");

            // Removing message 10 ends the tooltip loop; removing initHandler's codes drops a
            // pending restart, such as the delayed one after a permission grant.
            try { tipHandler.removeMessages(10); } catch (NullPointerException e) { }
            try { initHandler.removeMessages(0); } catch (NullPointerException e) { }
            try { initHandler.removeMessages(1); } catch (NullPointerException e) { }
            try { initHandler.removeMessages(2); } catch (NullPointerException e) { }
            tipHandler = null;
            initHandler = null;

            // -- next activity --
            AppState.getInstance().getCurrentActivity().startActivity(
                    new Intent(AppState.getInstance().getCurrentActivity(),
                            MainActivity.class));
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            // Percent is progress times 100 over max, read from the bar before progress is
            // applied: 2500 of 10000 gives 25.0 %.
            valueText.setText((progressBar.getProgress() * 100) /
                    (float)progressBar.getMax() + " %");
            progressBar.setProgress(progress);
            super.onProgressUpdate(values);
        }

        private Void initConfig() {
            try {
                ConfigStore conf = new ConfigStore();

                HashMap<String, Integer> initHash = new HashMap<>();

                SharedPreferences prefs = AppState.getInstance().getCurrentActivity()
                        .getSharedPreferences("config.properties", Context.MODE_PRIVATE);

                Map<String, ?> map = prefs.getAll();
                // Copies every stored entry, so keys not set below are written back unchanged.
                initHash.putAll((HashMap) map);

                // Treated as a first run when the preferences are empty or "init" is absent or not
                // 144: an empty store gets init=144 and help=-1, and a later start that finds
                // init=144 gets help=1.
                boolean cond = (initHash.size() == 0);
                if (initHash.get("init") == null
                        || initHash.get("init") != 144) {
                    cond = true;
                }

                if (cond) { // Initial Process..
                    initHash.put("init", 144);

                    // -- client conf --
                    initHash.put("help", -1);
                } else {
                    initHash.put("help", 1);
                }
                conf.saveConfig(initHash);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, including one in saveConfig, is reported as AppState.errorCode =
                // -1, and the task still finishes and opens MainActivity.
                AppState.getInstance().errorCode = -1;
            }
            return null;
        }
    }
}
