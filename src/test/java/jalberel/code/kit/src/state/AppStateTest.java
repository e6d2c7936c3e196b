/*
 * Checks that the AppState singleton keeps only the newest instance of an activity class, and that
 * ConfigStore.saveConfig writes a map into the config.properties preferences.
 */
package jalberel.code.kit.src.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

import jalberel.code.kit.study.terminal.simpleterminal.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStateTest {

    @Test
    public void keepsOneInstanceOfEachActivityNewestOnTopAndSavesTheConfigThroughIt() {
        AppState state = AppState.getInstance();
        // The singleton outlives earlier tests, so its stack is emptied first.
        state.activityStack.clear();
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(second, state.getCurrentActivity());
        // Setting up the second MainActivity removed the first from the stack instead of just
        // covering it.
        assertFalse(state.activityStack.contains(first));

        HashMap<String, Integer> config = new HashMap<>();
        config.put("init", 144);
        config.put("help", 1);
        ConfigStore.saveConfig(config);
        SharedPreferences prefs = second.getSharedPreferences("config.properties", Context.MODE_PRIVATE);
        // Equality with getAll means the map's entries are the only ones stored.
        assertEquals(config, prefs.getAll());
    }
}
