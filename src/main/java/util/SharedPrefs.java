/*
 * Reads and writes booleans and ints in the smart_prefs file, opened on the application context.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/** The smart client's settings file. */
public class SharedPrefs {
    private final SharedPreferences prefs;

    private SharedPrefs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("smart_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new wrapper, and every wrapper reads the same named preferences file.
     */
    public static SharedPrefs getInstance(Context context) {
        return new SharedPrefs(context);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void saveBoolean(String key, boolean value) {
        // apply writes to disk in the background; a following get sees the new value at once.
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public void saveInteger(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
