package apps.midriva.user.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import apps.midriva.user.app.module.support.SocketService;

/**
 * SocketService as the app runs it: created, joined to the stand-in backend with the stored
 * session, and handed to the screens that bind it, so the backend's events reach onEventReceived.
 * Call after signing in; destroy the service at the end of the test.
 */
public final class TestSocket {

    private TestSocket() {
    }

    public static SocketService connect() {
        SocketService service = Robolectric.setupService(SocketService.class);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SocketService.class), service.onBind(null));
        TestBackend.waitFor(service::isSocketConnected);
        return service;
    }
}
