// Stand-in for the support library's AppCompatActivity, with only the member that the app calls.
// The framework Activity does the work.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.a.FragmentManager;

public class AppCompatActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(this);
    }
}
