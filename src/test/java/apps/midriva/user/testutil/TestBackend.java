package apps.midriva.user.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubs.backend.Backend;

/**
 * Starts the stand-in backend once on a free port, points the app at it (the system property
 * midriva.server), and waits for answers that reach the main looper.
 */
public final class TestBackend {

    private static Backend backend;

    private TestBackend() {
    }

    public static synchronized Backend start() {
        if (backend == null) {
            backend = Backend.start(0);
        }
        System.setProperty("midriva.server", "http://127.0.0.1:" + backend.port() + "/");
        return backend;
    }

    /** Idles the main looper, with short sleeps, until the condition holds; fails after ~10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
