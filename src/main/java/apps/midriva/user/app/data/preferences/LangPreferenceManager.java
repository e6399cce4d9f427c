package apps.midriva.user.app.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class LangPreferenceManager {

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private static LangPreferenceManager sharedPreferenceManager;

    public static void setSingletonInstance(Context context) {
        synchronized (LangPreferenceManager.class) {
            if (sharedPreferenceManager != null)
                throw new IllegalStateException("SharedPreferenceManager instance already exists.");
            sharedPreferenceManager = new LangPreferenceManager(context);
        }
    }

    private LangPreferenceManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PreferenceUtils.LANGUAGE_PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.apply();
    }

    public static LangPreferenceManager getInstance() {
        return sharedPreferenceManager;
    }

    public void clearPreferences() {
        editor.clear();
        editor.commit();
    }

    /**
     * Get String SharedPreference
     * @param key
     * @param defaultValue
     * @return
     */
    public String read(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * Edit String SharedPreference
     * @param key
     * @param value
     */
    public void save(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Get int SharedPreference
     * @param key
     * @param value
     * @return
     */
    public int read(String key, int value) {
        return sharedPreferences.getInt(key, value);
    }

    /**
     * Edit int SharedPreference
     * @param key
     * @param value
     */
    public void save(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Get Boolean SharedPreference
     * @param key
     * @param value
     * @return
     */
    public boolean read(String key, boolean value) {
        return sharedPreferences.getBoolean(key, value);
    }

    /**
     * Edit Boolean SharedPreference
     * @param key
     * @param value
     */
    public void save(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Get long SharedPreference
     * @param key
     * @param value
     * @return
     */
    public long read(String key, long value) {
        return sharedPreferences.getLong(key, value);
    }

    /**
     * Edit long SharedPreference
     * @param key
     * @param value
     */
    public void save(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Get float SharedPreference
     * @param key
     * @param value
     * @return
     */
    public float read(String key, float value) {
        return sharedPreferences.getFloat(key, value);
    }

    /**
     * Edit float SharedPreference
     * @param key
     * @param value
     */
    public void save(String key, float value) {
        editor.putFloat(key, value);
        editor.commit();
    }
}
