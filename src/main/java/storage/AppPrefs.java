/*
 * Wraps the app-private SharedPreferences file named app_prefs: it reads strings, with an
 * empty-string default for missing keys, and writes them asynchronously through apply().
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    public SharedPreferences preferences;

    public AppPrefs(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Creates a new wrapper on every call; nothing is cached.
     */
    public static AppPrefs getInstance(Context context) {
        return new AppPrefs(context);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
