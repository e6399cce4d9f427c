package apps.midriva.user.common.utils;

import apps.midriva.user.app.data.preferences.SharedPreferenceManager;

/**
 * The server's address and the country and currency helpers. The address is one setting, the
 * system property "midriva.server" (default http://127.0.0.1:3000/); the HTTP calls, the socket
 * and the voice token all take it.
 */
public class AppConstants {

    public static final String SERVER_PROPERTY = "midriva.server";

    /** Size marker for AppUtils.preparePathForPicture: the profile thumbnail. */
    public static final String IMAGE_THUMB = "thumb";

    /** Key of the caller's user id in a call's custom parameters. */
    public static final String PARTICIPANT_ID = "participantId";

    /** Countries served and their currency symbols; the country name is the pref "locale". */
    private static final String[][] CURRENCIES = {
            {"Belize", "BZ$"}, {"Guatemala", "Q"}, {"Mexico", "MX$"}, {"Pakistan", "Rs"}};

    public static String getServerHost() {
        String host = System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:3000/");
        return host.endsWith("/") ? host : host + "/";
    }

    public static String getServerUrl(String endPoint) {
        return getServerHost() + endPoint;
    }

    public static String getCountryName() {
        return SharedPreferenceManager.getInstance().read("locale", "Belize");
    }

    /**
     * @param city the user's city as the server names it (its country)
     * @return the currency symbol, "$" for a place not served
     */
    public static String getCurrency(String city) {
        for (String[] currency : CURRENCIES) {
            if (currency[0].equalsIgnoreCase(city)) {
                return currency[1];
            }
        }
        return "$";
    }

    /** The currency symbol of a country without its "$", which callers append. */
    public static String getCurrentCurrency(String countryName) {
        String currency = getCurrency(countryName);
        return currency.endsWith("$") ? currency.substring(0, currency.length() - 1) : currency;
    }
}
