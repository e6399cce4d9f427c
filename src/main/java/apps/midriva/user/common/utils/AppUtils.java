package apps.midriva.user.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import apps.midriva.user.app.data.preferences.PreferenceUtils;
import apps.midriva.user.app.data.preferences.SharedPreferenceManager;
import apps.midriva.user.databinding.FragmentWebviewBinding;

/**
 * Helpers the screens share: request headers, amounts, the keyboard, field checks, the web
 * dialog and e-mail.
 */
public class AppUtils {

    /**
     * The headers of a signed-in request: the session cookie that AppNetworkTask stored.
     */
    public static Map<String, String> getHeaderParams() {
        Map<String, String> headers = new HashMap<>();
        String cookie = SharedPreferenceManager.getInstance().read(PreferenceUtils.COOKIE, "");
        if (ifNotNullEmpty(cookie)) {
            headers.put("Cookie", cookie);
        }
        return headers;
    }

    /** An amount with two decimals after its currency symbol, e.g. "BZ$12.50". */
    public static String getAmount(String currency, double amount) {
        return currency + String.format(Locale.US, "%.2f", amount);
    }

    /** A number written with two decimals; text that is no number stays as it is. */
    public static String formatTwoDigit(String number) {
        try {
            return String.format(Locale.US, "%.2f", Double.parseDouble(number));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** @return true when the field holds more than blanks */
    public static boolean validateEmptyEditText(EditText editText) {
        return editText.getText().toString().trim().length() > 0;
    }

    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean ifNotNullEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * The path Glide loads a picked picture from; pictures are served in one size, so every size
     * (such as AppConstants.IMAGE_THUMB) loads the path itself.
     */
    public static String preparePathForPicture(String path, String size) {
        return path;
    }

    /** A driver's picture at a smaller size; pictures are served in one size, so the url itself. */
    public static String imageLowerSizeReplace(String url) {
        return url;
    }

    /** Shows the page at url in a dialog, with a progress bar until it has loaded. */
    public static void showWebDialog(Activity activity, String url) {
        final FragmentWebviewBinding binding = FragmentWebviewBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String loadedUrl) {
                binding.webProgressBar.setVisibility(View.GONE);
            }
        });
        binding.webView.loadUrl(url);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Opens the e-mail app on a new message to the given address. */
    public static void sendEmail(Activity activity, String emailAddress) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailAddress));
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
