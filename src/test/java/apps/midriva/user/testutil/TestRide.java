package apps.midriva.user.testutil;

import stubs.backend.Backend;
import stubs.backend.DriverControl;

/**
 * A short ride of the signed-in rider, booked through the stand-in backend's API, then accepted by
 * the driver or driven to its end, so that it is paid the given way.
 */
public final class TestRide {

    private TestRide() {
    }

    public static String book(String paymentMethod) throws Exception {
        return TestRider.call("user/job/confirm", "vehicleId=economy&paymentMethod=" + paymentMethod
                + "&srcLat=17.5046&srcLong=-88.1962&destLat=17.51&destLong=-88.2").getJSONObject("data").getString("jobId");
    }

    public static String accepted(Backend backend, String paymentMethod) throws Exception {
        String jobId = book(paymentMethod);
        backend.driver().accept(jobId);
        return jobId;
    }

    public static String complete(Backend backend, String paymentMethod) throws Exception {
        String jobId = accepted(backend, paymentMethod);
        DriverControl driver = backend.driver();
        driver.arrived(jobId);
        driver.start(jobId);
        driver.complete(jobId);
        return jobId;
    }

    /** The ride's unread messages as the server counts them, for TestBackend.waitFor. */
    public static int unread(String jobId) {
        try {
            return TestRider.call("user/job/" + jobId + "/detail", "").getJSONObject("data").getInt("messageUnReadCount");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
