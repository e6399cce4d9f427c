package apps.midriva.user.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import apps.midriva.user.app.module.support.SocketService;

/**
 * SocketService as the app runs it: created, joined to the stand-in backend with the stored
 * session, and handed to the screens that bind it, so the backend's events reach onEventReceived.
 * A socket left open by an earlier test is closed when the next test's application starts.
 */
public final class TestSocket {

    private static final List<SocketService> OPEN = new ArrayList<>();

    private TestSocket() {
    }

    public static void closeAll() {
        for (SocketService service : OPEN) {
            service.stopSocket();
        }
        OPEN.clear();
    }

    /** A new rider, signed up on the stand-in and signed in here, with the socket joined for them. */
    public static SocketService signUp() throws Exception {
        TestBackend.start();
        TestRider.signUp("+501" + (System.nanoTime() % 10000000), "Ana Ruiz");
        return connect();
    }

    public static SocketService connect() {
        SocketService service = Robolectric.setupService(SocketService.class);
        OPEN.add(service);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SocketService.class), service.onBind(null));
        TestBackend.waitFor(service::isSocketConnected);
        return service;
    }
}
