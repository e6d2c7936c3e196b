/*
 * Process-wide singleton, created eagerly and shared by all screens: BaseActivity maintains its
 * activity stack, getCurrentActivity returns the stack top or null when empty, and errorCode
 * records config failures.
 */
package jalberel.code.kit.src.state;

import android.support.v7.app.AppCompatActivity;

import java.util.Stack;

public final class AppState {

    public int errorCode = 0;
    private static AppState instance = new AppState();
    public Stack<AppCompatActivity> activityStack = new Stack<>();

    public static AppState getInstance() {
        return instance;
    }

    public AppCompatActivity getCurrentActivity() {
        if (activityStack.size() > 0) {
            return activityStack.peek();
        }
        return null;
    }

}
