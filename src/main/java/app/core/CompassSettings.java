/*
 * Static access to one private SharedPreferences file. prefs and editor stay null until init runs,
 * so any put or read before that throws NullPointerException. All puts share one editor.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's settings store. init opens its private preferences file; each put is applied at
 * once.
 */
public final class CompassSettings {

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("CompassSettings", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Takes the value first and the key second, the reverse of putString and putBoolean.
     */
    public static void putInt(int value, String key) {
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public static void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }
}
