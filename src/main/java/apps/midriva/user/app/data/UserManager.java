/*
 * Reads and writes the signed-in user's fields and call state through the shared preference
 * singleton, so UserApplication's setup must have run first. saveUserData writes the profile
 * fields from a server object, and every string getter returns an empty string when nothing was
 * saved.
 */
package apps.midriva.user.app.data;

import org.json.JSONObject;

import apps.midriva.user.app.data.preferences.PreferenceUtils;
import apps.midriva.user.app.data.preferences.SharedPreferenceManager;

/**
 * The signed-in user, kept in the shared preferences under PreferenceUtils' keys. The server's
 * user object has "_id", "name", "email", "phoneNumber", "profileImage" and "referralCode".
 */
public class UserManager {

    /**
     * Looks the singleton up on each call instead of caching it, so it returns whatever instance
     * UserApplication.onCreate created.
     */
    private static SharedPreferenceManager preferences() {
        return SharedPreferenceManager.getInstance();
    }

    /**
     * Commits each field on its own. A field absent from the object is stored as an empty string,
     * which overwrites any earlier value.
     */
    public static void saveUserData(JSONObject user) {
        preferences().save(PreferenceUtils.USER_ID, string(user, "_id"));
        preferences().save(PreferenceUtils.USER_NAME, string(user, "name"));
        preferences().save(PreferenceUtils.EMAIL, string(user, "email"));
        preferences().save(PreferenceUtils.PHONE, string(user, "phoneNumber"));
        preferences().save(PreferenceUtils.IMAGE, string(user, "profileImage"));
        preferences().save(PreferenceUtils.REFERRAL_CODE, string(user, "referralCode"));
    }

    /**
     * isNull is true both for an absent key and for JSON null, and both give an empty string. Any
     * other value goes through optString, so a number 42 is stored as "42".
     */
    private static String string(JSONObject user, String key) {
        return user.isNull(key) ? "" : user.optString(key);
    }

    public static String getUserId() {
        return preferences().read(PreferenceUtils.USER_ID, "");
    }

    public static String getUserName() {
        return preferences().read(PreferenceUtils.USER_NAME, "");
    }

    /** The name shown to the user; the server keeps one name. */
    public static String getFullName() {
        return getUserName();
    }

    public static String getEmail() {
        return preferences().read(PreferenceUtils.EMAIL, "");
    }

    public static String getPhone() {
        return preferences().read(PreferenceUtils.PHONE, "");
    }

    public static String getImage() {
        return preferences().read(PreferenceUtils.IMAGE, "");
    }

    public static String getReferralCode() {
        return preferences().read(PreferenceUtils.REFERRAL_CODE, "");
    }

    /** The voice access token. */
    public static String getAccessToken() {
        return preferences().read(PreferenceUtils.TOKEN, "");
    }

    /**
     * Stores the token as given; until this is first called, getAccessToken returns an empty
     * string.
     */
    public static void setAccessToken(String accessToken) {
        preferences().save(PreferenceUtils.TOKEN, accessToken);
    }

    /**
     * Stored as a boolean, so a reader must use the boolean read overload.
     */
    public static void setInCall(boolean inCall) {
        preferences().save(PreferenceUtils.IN_CALL, inCall);
    }
}
