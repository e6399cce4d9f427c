/*
 * Checks that a socket event from the backend reaches a screen built on BaseActivity. The test
 * signs a rider up and books a ride over raw HTTP, stores the session cookie, binds the socket
 * service to the screen by hand and has the backend's driver accept the ride. EventsActivity keeps
 * each intent passed to onEventReceived so the test can read the event type and job id from it.
 */
package apps.midriva.user.common.base;

import static apps.midriva.user.testutil.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import apps.midriva.user.app.data.preferences.SharedPreferenceManager;
import apps.midriva.user.app.module.support.SocketService;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.testutil.TestBackend;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import stubs.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** A screen that keeps the socket events it is handed. */
    public static class EventsActivity extends BaseActivity {
        /**
         * Events are kept in arrival order; the first entry is the one checked.
         */
        final List<Intent> events = new ArrayList<>();

        @Override
        public void onEventReceived(Intent data) {
            // The base handling still runs, so the screen reacts as it would in the app.
            super.onEventReceived(data);
            events.add(data);
        }
    }

    @Test
    public void driverAcceptingTheRideReachesOnEventReceived() throws Exception {
        Backend backend = TestBackend.start();
        String phone = "5016000777";
        post("user/sendOtp?phoneNumber=" + phone, null);
        HttpURLConnection signUp = post("user/signUp?name=Ann&phoneNumber=" + phone
                + "&verificationCode=" + Backend.lastCode(phone), null);
        // The cookie is the name=value pair before the first semicolon of Set-Cookie, without its
        // attributes.
        String cookie = signUp.getHeaderField("Set-Cookie").split(";")[0];
        String jobId = new JSONObject(read(post("user/job/confirm?vehicleId=economy&paymentMethod=Cash"
                + "&srcLat=17.25&srcLong=-88.77&destLat=17.5&destLong=-88.2", cookie)))
                .getJSONObject("data").getString("jobId");

        // The app is signed in as that rider; the system binds the service for the screen, which
        // under Robolectric the test does by handing on the service's binder.
        SharedPreferenceManager.getInstance().save("cookie", cookie);
        // Only create() runs, enough for the service to hand out a binder; destroy() at the end
        // stops it.
        ServiceController<SocketService> service = Robolectric.buildService(SocketService.class).create();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric returns this binder to a bindService for that component, so the activity
        // binds to the same service instance the test watches.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SocketService.class),
                service.get().onBind(new Intent()));
        EventsActivity activity = Robolectric.buildActivity(EventsActivity.class).setup().get();
        // The driver accepts only after the socket is connected, so the event is sent while the
        // app is listening.
        waitFor(() -> service.get().isSocketConnected());

        backend.driver().accept(jobId);
        waitFor(() -> !activity.events.isEmpty());
        assertEquals("jobAccepted", activity.events.get(0).getStringExtra(SocketService.BROADCAST_INTENT_TYPE));
        assertEquals(jobId, activity.events.get(0).getStringExtra(SocketService.BROADCAST_JOB_ID));
        service.destroy();
    }

    private static HttpURLConnection post(String endPoint, String cookie) throws Exception {
        // Parameters travel in the query string and the POST has no body.
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConstants.getServerUrl(endPoint)).openConnection();
        connection.setRequestMethod("POST");
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        // Any status other than 200 fails the test at once; asking for the code also sends the
        // request.
        assertEquals(200, connection.getResponseCode());
        return connection;
    }

    private static String read(HttpURLConnection connection) throws Exception {
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
