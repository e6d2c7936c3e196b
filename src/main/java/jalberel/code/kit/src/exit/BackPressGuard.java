/*
 * Holds the double-Back exit state MainActivity uses: warning toast, last press time in ms (0
 * until a press), and activity.
 */
package jalberel.code.kit.src.exit;

import android.widget.Toast;

import jalberel.code.kit.src.activitys.BaseActivity;

public final class BackPressGuard {
    public Toast toast;
    public long lastBackPressTime = 0;
    public BaseActivity activity;

    public BackPressGuard(BaseActivity activity) {
        this.activity = activity;
    }
}
