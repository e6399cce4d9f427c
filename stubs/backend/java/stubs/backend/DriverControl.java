/*
 * Stand-in for the driver's phone, which does not exist here: plays the driver's side of a ride on
 * the stand-in backend by changing the job it keeps and emitting to the rider's socket the events
 * SocketService listens for; its calls go through the Twilio stand-in's far end. Java API for tests
 * (a null jobId means the latest open ride); for manual runs POST
 * /control/driver/{action}?jobId=&lat=&lng=&text=&cash=, and GET /control/code?phoneNumber= gives
 * the last sign-in code.
 */
package stubs.backend;

import com.google.gson.JsonObject;
import com.twilio.voice.Voice;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import static stubs.backend.Backend.map;

public class DriverControl {

    /** id, name, phone, rating, plate, colour */
    private static final String[][] DRIVERS = {{"drv1", "Carlos Mendez", "+5016100001", "4.8", "BZ-4471", "White"},
            {"drv2", "Ana Castillo", "+5016100002", "4.9", "BZ-2290", "Silver"},
            {"drv3", "Luis Gomez", "+5016100003", "4.6", "BZ-7315", "Blue"}};

    /** participantIds of the rider's callReceivedAcknowledgement emits, oldest first. */
    public final List<String> acknowledgements = new ArrayList<>();
    private final Backend b;

    DriverControl(Backend b) {
        this.b = b;
    }

    private Backend.Job job(String jobId) {
        for (int i = b.jobs.size() - 1; i >= 0; i--) {
            Backend.Job j = b.jobs.get(i);
            if (jobId == null || jobId.isEmpty() ? j.status.matches("Searching|Scheduled|Accepted|Arriving|Arrived|InProgress") : j._id.equals(jobId)) return j;
        }
        throw new IllegalStateException(jobId == null || jobId.isEmpty() ? "no open ride" : "no such ride: " + jobId);
    }

    private void emit(Backend.Job j, String event, String message) {
        JsonObject resource = b.gson.toJsonTree(RideRoutes.detail(b, j)).getAsJsonObject();
        resource.addProperty("jobId", j._id);
        resource.addProperty("message", message);
        b.emit(j.userId, event, resource);
    }

    private String step(String jobId, String from, String status, String event, String message, Consumer<Backend.Job> change) {
        synchronized (b) {
            Backend.Job j = job(jobId);
            if (!j.status.matches(from)) throw new IllegalStateException("ride " + j._id + " is " + j.status);
            change.accept(j);
            j.status = status;
            emit(j, event, message.replace("%s", j.driverName));
            return j._id;
        }
    }

    public String accept(String jobId) {
        return step(jobId, "Searching|Scheduled", "Accepted", "jobAccepted", "%s accepted your ride", j -> {
            int taken = 0;
            for (Backend.Job x : b.jobs) if (x.isDriverAssigned) taken++;
            String[] d = DRIVERS[taken % DRIVERS.length];
            j.driverId = d[0];
            j.driverName = d[1];
            j.driverPhoneNumber = d[2];
            j.driverAvgRating = Double.parseDouble(d[3]);
            j.vehiclePlateNumber = d[4];
            j.vehicalColor = d[5];
            j.driverProfileImage = b.host() + "images/" + d[0] + ".png";
            j.isDriverAssigned = true;
            j.driverLocation = new Backend.Loc(j.pickupLocation.latitude + 0.008, j.pickupLocation.longitude + 0.006);
        });
    }

    public String arriving(String jobId) {
        return step(jobId, "Accepted", "Arriving", "driverArriving", "%s is on the way", j -> { });
    }

    public String arrived(String jobId) {
        return step(jobId, "Accepted|Arriving", "Arrived", "driverArrived", "%s has arrived", j -> j.arrivedTime = Backend.now());
    }

    public String start(String jobId) {
        return step(jobId, "Arrived", "InProgress", "jobStarted", "Your ride has started", j -> {
            j.rideStartTime = Backend.now();
            j.driverLocation = j.pickupLocation;
            j.rideRouteTracking.add(j.pickupLocation);
            j.fareBreakDown.totalAmount = j.amount;
            j.fareBreakDown.currency = j.fareBreakDown.userCurrency = j.currency;
        });
    }

    public String complete(String jobId) {
        return complete(jobId, null);
    }

    /** Ends the ride; for a cash ride, cash is what the driver took, its change going to the wallet. */
    public String complete(String jobId, Double cash) {
        return step(jobId, "InProgress", "Completed", "jobCompleted", "You have reached your destination", j -> {
            j.rideEndTime = Backend.now();
            j.driverLocation = j.dropLocation;
            j.rideRouteTracking.add(j.dropLocation);
            RideRoutes.settle(b, j, cash);
        });
    }

    public String cancel(String jobId) {
        return step(jobId, "Searching|Scheduled|Accepted|Arriving|Arrived", "Cancelled", "spCancelledJob",
                "Your ride was cancelled by the driver", j -> {
                    j.cancelReason = "Cancelled by the driver";
                    j.amount = 0;
                });
    }

    /** No driver took the request: jobTimeout. The stand-in calls it after Backend.setDriverTimeout's delay. */
    public String timeout(String jobId) {
        synchronized (b) {
            Backend.Job j = job(jobId);
            return j.status.equals("Searching") ? step(j._id, "Searching", "Timeout", "jobTimeout", "No driver found nearby", x -> { }) : j._id;
        }
    }

    public String move(String jobId, double latitude, double longitude) {
        synchronized (b) {
            Backend.Job j = job(jobId);
            if (!j.isDriverAssigned || !RideRoutes.ACTIVE.contains(j.status)) throw new IllegalStateException("ride " + j._id + " is " + j.status);
            Backend.Loc from = j.driverLocation;
            double bearing = Math.toDegrees(Math.atan2(longitude - from.longitude, latitude - from.latitude));
            j.driverLocation = new Backend.Loc(latitude, longitude);
            if (j.status.equals("InProgress")) j.rideRouteTracking.add(j.driverLocation);
            b.emit(j.userId, "updatedDriverLocation", map("jobId", j._id, "latitude", latitude, "longitude", longitude,
                    "bearing", (bearing + 360) % 360));
            return j._id;
        }
    }

    /** A message from the driver; returns its id. */
    public String chat(String jobId, String text) {
        synchronized (b) {
            Backend.Job j = job(jobId);
            if (!j.isDriverAssigned) throw new IllegalStateException("ride " + j._id + " has no driver");
            Backend.Msg m = ChatRoutes.add(b, j, text, 1, j.driverName);
            m.timePassed = ChatRoutes.ago(m.createdAt);
            b.emit(j.userId, "messageSendingToReceiverKey", m);
            return m._id;
        }
    }

    /**
     * The driver calls the rider: an invite through the Twilio stand-in's far end (Voice.control),
     * pushed to the app that registered for calls in this process. Returns the call's SID, or null
     * when no app registered.
     */
    public String call(String jobId) {
        Map<String, String> params;
        String from;
        synchronized (b) {
            Backend.Job j = job(jobId);
            if (!j.isDriverAssigned) throw new IllegalStateException("ride " + j._id + " has no driver");
            params = Map.of("displayName", j.driverName, "profileImage", j.driverProfileImage, "participantId", j.driverId);
            from = j.driverId;
        }
        return Voice.control.registeredFcmToken() == null ? null : Voice.control.invite(RuntimeEnvironment.getApplication(), from, params);
    }

    /** The driver answers the rider's call: the Twilio stand-in's call connects, and callReceivedAcknowledgement. */
    public String acknowledgeCall(String jobId) {
        synchronized (b) {
            Backend.Job j = job(jobId);
            if (Voice.control.lastCall() != null) Voice.control.accept(Voice.control.lastCall());
            b.emit(j.userId, "callReceivedAcknowledgement", map("jobId", j._id, "participantId", j.driverId, "message", "Call accepted"));
            return j._id;
        }
    }

    void register() {
        b.on("control/code", c -> map("phoneNumber", AuthRoutes.phone(c), "code", b.codes.get(AuthRoutes.phone(c))));
        b.on("control/driver/*", c -> {
            String id = c.s("jobId");
            try {
                Object out = switch (c.arg(0)) {
                    case "accept" -> accept(id);
                    case "arriving" -> arriving(id);
                    case "arrived" -> arrived(id);
                    case "start" -> start(id);
                    case "complete" -> complete(id, c.s("cash").isEmpty() ? null : c.d("cash"));
                    case "cancel" -> cancel(id);
                    case "timeout" -> timeout(id);
                    case "move" -> move(id, c.d("lat"), c.d("lng"));
                    case "chat" -> chat(id, c.need("text", "text is missing"));
                    case "call" -> call(id);
                    case "ack" -> acknowledgeCall(id);
                    default -> throw new Backend.Fail(404, 404, "Unknown action " + c.arg(0));
                };
                return Map.of("result", out);
            } catch (IllegalStateException | IllegalArgumentException e) {
                throw new Backend.Fail(400, 400, e.getMessage());
            }
        });
    }
}
