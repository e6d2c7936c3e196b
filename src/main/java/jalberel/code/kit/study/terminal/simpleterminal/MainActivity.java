/*
 * Main screen: a bottom navigation bar swaps DashboardFragment or InfoFragment into
 * fragment_container, a banner ad is loaded after a one-time ads setup block, and Back uses a
 * BackPressGuard so only a second press within 1996 ms quits. Fragment transactions go through
 * AppState's current activity, which BaseActivity.onCreate has just made this one.
 */
package jalberel.code.kit.study.terminal.simpleterminal;

import android.os.Bundle;
import android.os.RemoteException;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import jalberel.code.kit.src.activitys.BaseActivity;
import jalberel.code.kit.src.exit.BackPressGuard;
import jalberel.code.kit.src.fragments.DashboardFragment;
import jalberel.code.kit.src.fragments.InfoFragment;
import jalberel.code.kit.src.state.AppState;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.ad;
import com.google.android.gms.internal.ads.af;
import com.google.android.gms.internal.ads.bc;
import com.google.android.gms.internal.ads.bn;
import com.google.android.gms.internal.ads.djg;
import com.google.android.gms.internal.ads.djm;
import com.google.android.gms.internal.ads.djp;
import com.google.android.gms.internal.ads.dky;
import com.google.android.gms.internal.ads.lc;
import com.google.android.gms.internal.ads.li;
import com.google.android.gms.internal.ads.yk;

public class MainActivity extends BaseActivity {
    private AdView adView;
    private BackPressGuard exitGuard;

    /**
     * Each selection builds a new fragment and replaces the container's content; returning true
     * marks the item selected, while unknown ids return false and leave it unselected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_dashboard:
                    AppState.getInstance().getCurrentActivity().getSupportFragmentManager().beginTransaction().
                            replace(R.id.fragment_container, new DashboardFragment()).commit();
                    return true;
                case R.id.navigation_notifications:
                    AppState.getInstance().getCurrentActivity().getSupportFragmentManager().beginTransaction().
                            replace(R.id.fragment_container, new InfoFragment()).commit();
                    return true;
            }
            return false;
        }
    };

    @Override
    public void onBackPressed() {
        // A press at t=10000 shows the toast and stores 10000; one at 11500 is within 10000+1996
        // and exits, one at 12500 warns again. Since the time starts at 0, the first press always
        // warns.
        BackPressGuard guard = exitGuard;
        // the first press only warns, a second press within the interval exits
        if (System.currentTimeMillis() > guard.lastBackPressTime + 1996) {
            guard.lastBackPressTime = System.currentTimeMillis();

            guard.toast = Toast.makeText(guard.activity, "'뒤로'버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT);
            guard.toast.show();
            return;
        }
        if (System.currentTimeMillis() <= guard.lastBackPressTime + 1996) {
            // Sends the task to the back, finishes, then kills the process, so the app fully
            // exits.
            guard.activity.moveTaskToBack(true);
            guard.activity.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            guard.toast.cancel();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so BaseActivity pushes this activity, which the fragment
        // transaction at the end resolves through AppState.
        super.onCreate(savedInstanceState);
        // Starts at 1 and is cleared in the setup block below when its flags rule initialization
        // out.
        int initSupported = 1;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(navListener);

        // The guard holds this activity, which onBackPressed finishes and shows toasts on.
        exitGuard = new BackPressGuard(this);

        String appId = getResources().getString(R.string.ad_mob_app_id);
        // mobile ads SDK initialization
        ad settingManager = ad.a();
        // The lock and the null check on settingManager.b let only the first MainActivity creation
        // in a process run the setup, since the block assigns that field.
        synchronized (ad.a) {
            if (settingManager.b == null) {
                try {
                    lc.a(this, appId);
                    djg clientFactory = djp.b();
                    settingManager.b = (dky) new djm(clientFactory, this).a(this, false);
                    settingManager.b.a(new li());
                    settingManager.b.a();
                    settingManager.b.a(appId, com.google.android.gms.b.b.a((Runnable) () -> settingManager.a(this)));
                    bn.a(this);
                    bc<Boolean> disabledFlag = bn.cx;
                    // initSupported stays 1 only when bn.cx reads false and bn.cy reads true; cx
                    // true, or both false, set it to 0.
                    if (!djp.e().a(disabledFlag).booleanValue()) {
                        bc<Boolean> enabledFlag = bn.cy;
                        if (!djp.e().a(enabledFlag).booleanValue()) {
                            initSupported = 0;
                        }
                    } else {
                        initSupported = 0;
                    }
                    if (initSupported == 0) {
                        yk.c("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.c = new af(settingManager);
                    }
                } catch (RemoteException e) {
                    yk.d("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        adView = (AdView) findViewById(R.id.adView);
        // A default request with no targeting options.
        AdRequest ads = new AdRequest.Builder().build();
        adView.loadAd(ads);

        // Shows DashboardFragment before any navigation item is tapped.
        AppState.getInstance().getCurrentActivity().getSupportFragmentManager().beginTransaction().
                replace(R.id.fragment_container, new DashboardFragment()).commit();
    }
}
