/*
 * Keeps AppState's shared activity stack in step with activity creation: each subclass pushes
 * itself on create, so the stack top is the newest activity, which AppState.getCurrentActivity
 * returns.
 */
package jalberel.code.kit.src.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import jalberel.code.kit.src.state.AppState;

import java.util.Enumeration;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When exactly one activity is on the stack it is popped first, so MainActivity created
        // over [LoadingActivity] sees the stack become empty and then [MainActivity].
        if(AppState.getInstance().activityStack.size()==1) {
            AppState current = AppState.getInstance();
            if (current.activityStack.size() > 0) {
                current.activityStack.pop();
            }
        }

        // keep only the newest instance of each activity class on the stack
        AppState state = AppState.getInstance();
        Enumeration<AppCompatActivity> em = state.activityStack.elements();
        while (em.hasMoreElements()) {
            AppCompatActivity obj = em.nextElement();

            // Compared by exact runtime class, so a recreated activity replaces its own older
            // instance.
            if(obj.getClass() == getClass()) {
                state.activityStack.remove(obj);
            }
        }

        state.activityStack.push(this);

    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);

    }

}
