/*
 * Writes each map entry as an int into the private "config.properties" preferences of AppState's
 * current activity, the same store LoadingActivity reads, so a current activity must exist.
 */
package jalberel.code.kit.src.state;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;
import java.util.HashMap;

public final class ConfigStore {

    public static void saveConfig(HashMap<String, Integer> hash) {

        SharedPreferences prefs = AppState.getInstance().getCurrentActivity().
                getSharedPreferences("config.properties", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();

        Collection<String> keys = hash.keySet();
        for (String key : keys) {
            editor.putInt(key, hash.get(key));
        }

        // commit writes synchronously, which suits the background task that calls it.
        editor.commit();
    }
}
