package apps.midriva.user.testutil;

import stubs.backend.Backend;
import stubs.backend.DriverControl;

/**
 * A short ride of the signed-in rider, booked through the stand-in backend's API and driven to
 * its end, so that it is paid the given way.
 */
public final class TestRide {

    private TestRide() {
    }

    public static String complete(Backend backend, String paymentMethod) throws Exception {
        String jobId = TestRider.call("user/job/confirm", "vehicleId=economy&paymentMethod=" + paymentMethod
                + "&srcLat=17.5046&srcLong=-88.1962&destLat=17.51&destLong=-88.2").getJSONObject("data").getString("jobId");
        DriverControl driver = backend.driver();
        driver.accept(jobId);
        driver.arrived(jobId);
        driver.start(jobId);
        driver.complete(jobId);
        return jobId;
    }
}
