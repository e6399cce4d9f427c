package apps.midriva.user.testutil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONObject;

import apps.midriva.user.app.data.UserManager;
import apps.midriva.user.app.data.preferences.PreferenceUtils;
import apps.midriva.user.app.data.preferences.SharedPreferenceManager;
import apps.midriva.user.common.utils.AppConstants;
import stubs.backend.Backend;

/**
 * A rider signed up on the stand-in backend through its API, and signed in on this device as the
 * app's sign-up leaves it: the session cookie, the user and "is_log_in" in the prefs.
 */
public final class TestRider {

    private TestRider() {
    }

    public static JSONObject signUp(String phone, String name) throws Exception {
        call("user/sendOtp", "phoneNumber=" + phone);
        JSONObject user = call("user/signUp", "phoneNumber=" + phone + "&verificationCode=" + Backend.lastCode(phone)
                + "&name=" + name + "&email=rider@example.com").getJSONObject("data").getJSONObject("user");
        UserManager.saveUserData(user);
        SharedPreferenceManager.getInstance().save(PreferenceUtils.IS_LOGGED_IN, true);
        return user;
    }

    /** POSTs the form to the endpoint with the stored session, keeps a new session cookie, returns the answer. */
    public static JSONObject call(String endpoint, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConstants.getServerUrl(endpoint)).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.setRequestProperty("Cookie", SharedPreferenceManager.getInstance().read(PreferenceUtils.COOKIE, ""));
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        List<String> cookies = connection.getHeaderFields().get("Set-Cookie");
        if (cookies != null) {
            SharedPreferenceManager.getInstance().save(PreferenceUtils.COOKIE, cookies.get(0).split(";", 2)[0]);
        }
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
}
