/*
 * Collects SharedPreferences file names and key strings as constants only. Changing any string
 * value points code at a new file or key, so values already saved under the old one are no longer
 * found.
 */
package apps.midriva.user.app.data.preferences;

public class PreferenceUtils {

	// Preference File name
	static final String PREFERENCE_NAME = "on_demand";
	/**
	 * LangPreferenceManager opens its SharedPreferences file under this name. The name is separate
	 * from PREFERENCE_NAME, so language settings live in their own file.
	 */
	static final String LANGUAGE_PREFERENCE_NAME = "on_demand_language";


	public static final String KEY_LOCALE = "locale_app";
	/**
	 * Holds the values stored for the locale setting; "en" and "es" are standard language codes.
	 */
	public static final String KEY_LOCALE_EN = "en";
	public static final String KEY_LOCALE_ES = "es";


	// Preference Mode
	static final int PRIVATE_MODE = 0;

	public static final String LANG = "lang";

	public static final String IN_CALL = "in_call";

	public static final String TOKEN = "twilio_token";

	public static final String USER_NAME = "u_name";

	public static final String USER_TYPE = "u_type";

	public static final String USER_ID = "user_id";

	public static final String FIRST_NAME = "f_name";

	public static final String LAST_NAME = "l_name";

	public static final String IMAGE = "image";

	public static final String BASE_URL = "url";

	public static final String COOKIE = "cookie";

	public static final String VERIFICATION_CODE = "verification_code";

	public static final String EMAIL = "email";

	public static final String HAS_UPLOAD_TOKEN = "has_upload_token";

	public static final String FCM_TOKEN = "fcm_token";

	public static final String PHONE = "phone";

	public static final String REFERRAL_CODE = "r_code";

	public static final String CURRENCY = "currency";

    public static final String BOARDING_SCREEN = "boarding_screens";

    public static final String IS_FIRST_LAUNCH = "first_launch";

    public static final String IS_LOGGED_IN = "is_log_in";


	public static final String IS_LANGUAGE_SELECTED = "is_language_added";

	public static final String PREFERRED_LANGUAGE = "preferred_language";

	public static final String SELECTED_INTERESTED_ID = "selectedInterestId";

}
