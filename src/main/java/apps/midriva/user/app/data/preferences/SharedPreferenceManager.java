/*
 * A process-wide wrapper over one private preferences file. It is created once through
 * setSingletonInstance and fetched with getInstance, which returns null before that. All writes
 * share one editor and commit at once, so each save blocks until the value is written. The
 * overloads choose the stored type from the type of the default or the value.
 */
package apps.midriva.user.app.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceManager {

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private static SharedPreferenceManager sharedPreferenceManager;

    /**
     * The lock stops two threads from both creating an instance. A second call throws, which is
     * why UserApplication checks getInstance first.
     */
    public static void setSingletonInstance(Context context) {
        synchronized (SharedPreferenceManager.class) {
            if (sharedPreferenceManager != null)
                throw new IllegalStateException("SharedPreferenceManager instance already exists.");
            sharedPreferenceManager = new SharedPreferenceManager(context);
        }
    }

    private SharedPreferenceManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PreferenceUtils.PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.apply();
    }

    public static SharedPreferenceManager getInstance() {
        return sharedPreferenceManager;
    }

    /**
     * Removes every key in the file, including those UserManager writes, and commits at once.
     */
    public void clearPreferences() {
        editor.clear();
        editor.commit();
    }

    /**
     * The type of the default picks the overload: read(key, 0) reads an int and read(key, 0L)
     * reads a long. Reading a key that was saved as another type throws ClassCastException.
     */
    public String read(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public void save(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public int read(String key, int value) {
        return sharedPreferences.getInt(key, value);
    }

    public void save(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public boolean read(String key, boolean value) {
        return sharedPreferences.getBoolean(key, value);
    }

    public void save(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public long read(String key, long value) {
        return sharedPreferences.getLong(key, value);
    }

    public void save(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public float read(String key, float value) {
        return sharedPreferences.getFloat(key, value);
    }

    public void save(String key, float value) {
        editor.putFloat(key, value);
        editor.commit();
    }
}
