package apps.midriva.user.common.utils;

import java.util.Locale;

/**
 * Text helpers.
 */
public class StringUtils {

    /** A number with thousands separators and two decimals; text that is no number stays. */
    public static String formatNumber(String number) {
        try {
            return String.format(Locale.US, "%,.2f", Double.parseDouble(number));
        } catch (NumberFormatException e) {
            return number;
        }
    }
}
