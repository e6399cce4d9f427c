/*
 * Runs AppNetworkTask against the test backend and checks what reaches its listener. The listener
 * stores the last response and whether the success or the error callback ran. send clears the
 * stored response, executes the task and waits until an answer arrives. The tests cover GET
 * parameters added to a query, the URL carried in each answer, a POST sign-up whose session cookie
 * lets a later request in, a file upload, and a port with no server.
 */
package apps.midriva.user.app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import apps.midriva.user.app.business.OnNetworkTaskListener;
import apps.midriva.user.app.data.preferences.SharedPreferenceManager;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.testutil.TestBackend;
import stubs.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class AppNetworkTaskTest {

    /**
     * Set by the listener and read by send's wait; null means no answer has arrived yet.
     */
    private HttpResponseItem answer;
    private boolean succeeded;

    private final OnNetworkTaskListener listener = new OnNetworkTaskListener() {
        @Override
        public void onNetworkSuccess(HttpResponseItem response) {
            answer = response;
            succeeded = true;
        }

        @Override
        public void onNetworkError(HttpResponseItem response) {
            answer = response;
            succeeded = false;
        }
    };

    @Before
    public void setUp() {
        TestBackend.start();
    }

    private HttpResponseItem send(HttpRequestItem request, Dialog progressDialog) {
        // Cleared first so that an answer from an earlier call cannot satisfy the wait.
        answer = null;
        new AppNetworkTask(progressDialog, listener).execute(request);
        TestBackend.waitFor(() -> answer != null);
        return answer;
    }

    private static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> params = new HashMap<>();
        // Arguments alternate key and value: params("a", 1, "b", 2) gives a map of a to 1 and b to
        // 2.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    private static JSONObject data(HttpResponseItem response) throws Exception {
        // Answers wrap their payload in a "data" object.
        return new JSONObject(response.getResponse()).getJSONObject("data");
    }

    @Test
    public void getAppendsItsParamsToTheQueryAndShowsTheDialogUntilTheAnswer() throws Exception {
        // The URL already carries a query, so the version parameter must join it, yet the answer
        // still reports the URL exactly as built here.
        String url = AppConstants.getServerUrl("check/app-update") + "?country=Belize";
        HttpRequestItem request = new HttpRequestItem(url);
        request.setParams(params("version", 50));
        Dialog dialog = new Dialog(RuntimeEnvironment.getApplication());

        HttpResponseItem response = send(request, dialog);

        assertTrue(succeeded);
        assertEquals(url, response.getHttpRequestUrl());
        assertFalse(data(response).getBoolean("forceUpdate"));
        // The task shows the dialog, so it is the latest one Robolectric saw, and it is dismissed
        // once the answer arrives.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void answersCarryTheUrlAsTheCallerBuiltIt() {
        // The two-argument constructor takes an endpoint; the answer reports both the full server
        // URL built from it and the endpoint itself.
        HttpRequestItem byEndPoint = new HttpRequestItem("language/update/es", "");
        byEndPoint.setParams(params("country", "Mexico"));
        HttpResponseItem response = send(byEndPoint, null);
        assertEquals(AppConstants.getServerUrl("language/update/es"), response.getHttpRequestUrl());
        assertEquals("language/update/es", response.getHttpRequestEndPoint());

        String url = AppConstants.getServerUrl("user/recent/jobs");
        assertEquals(url, send(new HttpRequestItem(url), null).getHttpRequestUrl());
    }

    @Test
    public void postSignsUpAndTheSessionCookieSignsTheNextRequestsIn() throws Exception {
        // A 401 answer still arrives through onNetworkSuccess, with its status code kept on the
        // response.
        HttpResponseItem refused = send(new HttpRequestItem(AppConstants.getServerUrl("user/currentUser")), null);
        assertTrue(succeeded);
        assertEquals(401, refused.getResponseCode());

        // nanoTime modulo 10,000,000 gives at most seven digits, a fresh number for each run.
        String phone = "+501" + (System.nanoTime() % 10000000);
        HttpRequestItem sendCode = new HttpRequestItem(AppConstants.getServerUrl("user/sendOtp"));
        sendCode.setHttpRequestType("POST");
        sendCode.setParams(params("phoneNumber", phone));
        send(sendCode, null);
        HttpRequestItem signUp = new HttpRequestItem(AppConstants.getServerUrl("user/signUp") + "?country=Belize");
        signUp.setHttpRequestType("POST");
        // Backend.lastCode reads back the code that the send-code call produced for this number.
        signUp.setParams(params("phoneNumber", phone, "verificationCode", Backend.lastCode(phone), "name", "Ana Ruiz"));
        assertEquals(1, new JSONObject(send(signUp, null).getResponse()).getInt("success"));
        // After the sign-up answer, shared preferences hold its session cookie.
        assertTrue(SharedPreferenceManager.getInstance().read("cookie", "").startsWith("sid="));

        HttpRequestItem currentUser = new HttpRequestItem(AppConstants.getServerUrl("user/currentUser"));
        // The header parameters come from the stored state, which lets this request in as the new
        // rider.
        currentUser.setHeaderParams(AppUtils.getHeaderParams());
        assertEquals("Ana Ruiz", data(send(currentUser, null)).getJSONObject("user").getString("name"));
    }

    @Test
    public void imageUploadsTheFileNamedByPath() throws Exception {
        File picture = File.createTempFile("picture", ".png");
        Files.write(picture.toPath(), "picture bytes".getBytes(StandardCharsets.UTF_8));
        HttpRequestItem upload = new HttpRequestItem(AppConstants.getServerUrl("user/uploadFile"));
        // The IMAGE type uploads the file named by the "path" parameter; the answer gives a URL
        // from which the same bytes are read back.
        upload.setHttpRequestType("IMAGE");
        upload.setParams(params("country", "Belize", "path", picture.getPath()));

        String url = data(send(upload, null)).getString("url");

        assertEquals("picture bytes", send(new HttpRequestItem(url), null).getResponse());
    }

    @Test
    public void noAnswerReachesOnNetworkError() throws Exception {
        int closedPort;
        // Opening and then closing a socket on port 0 yields a free port with nothing listening on
        // it, so the connection fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String url = "http://127.0.0.1:" + closedPort + "/points";
        Dialog dialog = new Dialog(RuntimeEnvironment.getApplication());

        HttpResponseItem response = send(new HttpRequestItem(url), dialog);

        assertFalse(succeeded);
        assertEquals(url, response.getHttpRequestUrl());
        // With no answer, the code is -1, the error callback runs, and the dialog is still
        // dismissed.
        assertEquals(-1, response.getResponseCode());
        assertFalse(dialog.isShowing());
    }
}
