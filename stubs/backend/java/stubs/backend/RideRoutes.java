/*
 * Stand-in backend (not the real service): estimates per vehicle category from the distance
 * between pickup and drop-off, ride requests (now or scheduled), cancelling, ride detail, my rides,
 * rating, and the fare a finished ride comes to.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubs.backend.Backend.map;
import static stubs.backend.Backend.round;

final class RideRoutes {

    static final List<String> ACTIVE = List.of("Searching", "Accepted", "Arriving", "Arrived", "InProgress");

    /** id, name, base fare, per km, per minute, minimum fare, seats (0: no choice), charge per seat above two */
    static final Object[][] VEHICLES = {
            {"economy", "Economy", 2.5, 1.10, 0.20, 5.0, 4, 0.5},
            {"comfort", "Comfort", 3.5, 1.50, 0.30, 7.0, 4, 0.75},
            {"xl", "XL", 4.5, 1.90, 0.35, 9.0, 6, 1.0},
            {"moto", "Moto", 1.5, 0.70, 0.10, 3.0, 0, 0.0}};

    static final String[][] REASONS = {{"r1", "Driver is taking too long"}, {"r2", "Driver asked me to cancel"},
            {"r3", "I changed my plans"}, {"r4", "Wrong pickup location"}, {"r5", "Other"}};

    private RideRoutes() {
    }

    static Object[] vehicle(String id) {
        for (Object[] v : VEHICLES) if (v[0].equals(id)) return v;
        throw new Backend.Fail("Unknown vehicle category");
    }

    static double price(Object[] v, double km, double minutes) {
        return Math.max((double) v[5], (double) v[2] + km * (double) v[3] + minutes * (double) v[4]);
    }

    static double extraSeats(Object[] v, int seats) {
        return Math.max(0, seats - 2) * (double) v[7];
    }

    /** Driving time at 30 km/h on average. */
    static double minutes(double km) {
        return Math.max(1, Math.round(km * 2));
    }

    static Backend.Voucher applied(Backend b, Backend.User u) {
        for (Backend.Voucher v : b.vouchers) if (v.userId.equals(u._id) && v.isVoucherApplied && !v.isExpired) return v;
        return null;
    }

    static double discount(Backend.Voucher v, double price) {
        if (v == null) return 0;
        return Math.min(price, v.percentage > 0 ? Math.min(price * v.percentage / 100, v.maxDiscount) : v.voucherDiscount);
    }

    private static String range(double low, double high) {
        return String.format(Locale.US, "%.2f - %.2f", low, high);
    }

    static void register(Backend b) {
        b.on("user/job/estimate", c -> {
            Backend.User u = c.user();
            double km = HomeRoutes.km(c.d("srcLat"), c.d("srcLong"), c.d("destLat"), c.d("destLong")), min = minutes(km);
            if (km < 0.05) throw new Backend.Fail("Pickup and drop-off are the same place");
            String currency = HomeRoutes.currency(u.city);
            Backend.Voucher v = applied(b, u);
            List<Object> estimates = new ArrayList<>();
            for (Object[] veh : VEHICLES) {
                double low = price(veh, km, min) * Backend.peakFactor, high = low * 1.25;
                List<Object> seats = new ArrayList<>();
                for (int n = 1; n <= (int) veh[6]; n++) {
                    seats.add(map("_id", veh[0] + "-" + n, "seats", n, "name", n + (n == 1 ? " seat" : " seats"),
                            "extraCharge", extraSeats(veh, n)));
                }
                estimates.add(map("vehicleId", veh[0], "name", veh[1], "image", b.host() + "images/" + veh[0] + ".png",
                        "seatingCapacity", seats, "currency", currency, "peakFactor", Backend.peakFactor,
                        "estimatedCostRange", range(low, high),
                        "newEstimatedCostRange", range(low - discount(v, low), high - discount(v, high))));
            }
            return map("estimates", estimates, "distance", round(km), "duration", (int) min, "currency", currency,
                    "isDiscountApplied", v == null ? 0 : 1, "discountAmount", v == null ? "" : v.promoText,
                    "voucherId", v == null ? "" : v._id);
        });
        b.on("user/job/confirm", c -> {
            Backend.User u = c.user();
            long when = (long) c.d("scheduledTime");
            when = when > 100000000000L ? when / 1000 : when;
            for (Backend.Job j : b.jobs) {
                if (when == 0 && j.userId.equals(u._id) && ACTIVE.contains(j.status)) throw new Backend.Fail("You already have a ride in progress");
            }
            Object[] veh = vehicle(c.need("vehicleId", "Please choose a vehicle category"));
            String pay = c.need("paymentMethod", "Please choose a payment method");
            if (!pay.matches("Cash|Card|Local|Wallet")) throw new Backend.Fail("Unknown payment method");
            if (pay.equals("Wallet") && u.wallet <= 0) throw new Backend.Fail("Your wallet has no balance");
            if (pay.matches("Card|Local") && PaymentRoutes.defaultCard(b, u, pay.equals("Local")) == null) throw new Backend.Fail("Please add a card first");
            String seat = c.s("seatingCapacityId");
            int seats = 0;
            if (!seat.isEmpty()) {
                String n = seat.substring(seat.indexOf('-') + 1);
                seats = seat.startsWith(veh[0] + "-") && n.matches("\\d") ? Integer.parseInt(n) : 0;
                if (seats < 1 || seats > (int) veh[6]) throw new Backend.Fail("That seat choice is not offered for " + veh[1]);
            }
            if (when > 0 && when < Backend.now()) throw new Backend.Fail("Please choose a time in the future");
            Backend.Job j = new Backend.Job();
            j._id = b.newId("job");
            j.userId = u._id;
            j.vehicleId = (String) veh[0];
            j.seatingCapacityId = seat;
            j.seats = seats;
            j.paymentMethod = pay;
            j.cashCollectedFrom = pay.equals("Cash") ? 1 : 2;
            j.pickupLocation = new Backend.Loc(c.d("srcLat"), c.d("srcLong"));
            j.dropLocation = new Backend.Loc(c.d("destLat"), c.d("destLong"));
            j.pickupTitle = c.s("pickupTitle");
            j.dropOffTitle = c.s("dropOffTitle");
            j.currency = HomeRoutes.currency(u.city);
            j.minimumFare = (double) veh[5];
            double km = HomeRoutes.km(j.pickupLocation.latitude, j.pickupLocation.longitude, j.dropLocation.latitude, j.dropLocation.longitude);
            j.amount = round(price(veh, km, minutes(km)) * Backend.peakFactor + extraSeats(veh, seats));
            Backend.Voucher v = applied(b, u);
            if (v != null) j.voucherId = v._id;
            if (when > 0) {
                j.jobType = 2;
                j.scheduledTime = when;
                j.status = "Scheduled";
                c.message = "Your ride is scheduled";
            } else {
                j.status = "Searching";
                j.rideStartTime = Backend.now();
                b.timer.schedule(() -> b.driver.timeout(j._id), Backend.driverTimeoutMs, java.util.concurrent.TimeUnit.MILLISECONDS);
                c.message = "Looking for a driver";
            }
            b.jobs.add(j);
            return map("jobId", j._id, "job", j);
        });
        b.on("user/job/*/cancel/driver/search", c -> {
            Backend.Job j = b.job(c.user(), c.arg(0));
            if (!j.status.equals("Searching")) throw new Backend.Fail("The search for a driver has already ended");
            j.status = "Cancelled";
            j.cancelReason = "Search cancelled";
            j.amount = 0;
            c.message = "Your ride request was cancelled";
            return map("jobId", j._id, "status", j.status);
        });
        b.on("cancellation/reasons", c -> {
            List<Object> reasons = new ArrayList<>();
            for (String[] r : REASONS) reasons.add(map("_id", r[0], "reason", r[1]));
            return map("reasons", reasons);
        });
        b.on("user/job/*/cancel", c -> {
            Backend.Job j = b.job(c.user(), c.arg(0));
            if (!ACTIVE.contains(j.status) && !j.status.equals("Scheduled")) throw new Backend.Fail("This ride can no longer be cancelled");
            j.cancelReason = c.s("reason");
            for (String[] r : REASONS) if (r[0].equals(c.s("reasonId"))) j.cancelReason = r[1];
            j.status = "Cancelled";
            j.amount = 0;
            c.message = "Your ride was cancelled";
            return map("jobId", j._id, "status", j.status);
        });
        b.on("user/job/*/detail", c -> detail(b, b.job(c.user(), c.arg(0))));
        b.on("user/job/list/fetch", c -> {
            String wanted = c.i("jobListType", 1) == 2 ? "Completed|Cancelled" : "Scheduled|Accepted|Arriving|Arrived|InProgress";
            List<Backend.Job> mine = new ArrayList<>();
            for (Backend.Job j : b.jobs) if (j.userId.equals(c.user()._id) && j.status.matches(wanted)) mine.add(0, j);
            int from = Math.min(c.i("offset", 0), mine.size());
            return map("jobsFound", mine.subList(from, Math.min(mine.size(), from + c.i("limit", 20))), "total", mine.size());
        });
        b.on("user/job/*/rate/driver", c -> {
            Backend.Job j = b.job(c.user(), c.arg(0));
            if (!j.status.equals("Completed")) throw new Backend.Fail("Only a finished ride can be rated");
            if (j.isJobRatedByUser) throw new Backend.Fail("This ride is already rated");
            int rating = (int) Math.round(c.d("rating"));
            if (c.b("isRated") && (rating < 1 || rating > 5)) throw new Backend.Fail("Please rate from 1 to 5 stars");
            double tip = c.b("isTipOffered") ? c.d("tipAmount") : 0;
            if (tip < 0) throw new Backend.Fail("Please enter a valid tip");
            j.isJobRatedByUser = true;
            if (c.b("isRated")) j.driverRating = rating;
            j.tipAmount = tip;
            if (tip > 0) PaymentRoutes.charge(b, c.user, j, tip, "Tip for " + j.driverName);
            c.message = "Thank you for your feedback";
            return map("jobId", j._id, "rating", j.driverRating, "tipAmount", tip);
        });
    }

    static Backend.Job detail(Backend b, Backend.Job j) {
        int unread = 0;
        for (Backend.Msg m : b.messages) if (m.jobId.equals(j._id) && m.senderType == 1 && !m.isRead) unread++;
        j.messageUnReadCount = unread;
        return j;
    }

    /** The fare of a finished ride along the route it took, then its payment; cash is what the driver took, or null. */
    static void settle(Backend b, Backend.Job j, Double cash) {
        Backend.User u = b.userById(j.userId);
        Object[] veh = vehicle(j.vehicleId);
        Backend.Fare f = j.fareBreakDown;
        List<Backend.Loc> path = j.rideRouteTracking;
        double km = 0;
        for (int i = 1; i < path.size(); i++) {
            km += HomeRoutes.km(path.get(i - 1).latitude, path.get(i - 1).longitude, path.get(i).latitude, path.get(i).longitude);
        }
        f.startTime = j.rideStartTime;
        f.endTime = j.rideEndTime;
        f.duration = (int) Math.max(1, Math.round((f.endTime - f.startTime) / 60.0));
        f.totalDistance = round(km);
        f.baseFare = (double) veh[2];
        f.perMile = (double) veh[3];
        f.perMinute = (double) veh[4];
        f.subTotal = round(price(veh, km, f.duration));
        f.peakFactorAmount = round(f.subTotal * (Backend.peakFactor - 1));
        f.extraSeatingCapacityCharges = round(extraSeats(veh, j.seats));
        double gross = f.subTotal + f.peakFactorAmount + f.extraSeatingCapacityCharges;
        if (!u.promoCode.isEmpty()) {
            int percent = RewardRoutes.promoPercent(u.promoCode);
            f.promoCode = f.promoReferrel = u.promoCode;
            f.referralAndPromo = round(gross * percent / 100);
            if (RewardRoutes.isPromo(u.promoCode)) {
                f.promoDiscountPercentage = percent;
                f.promoDiscount = f.referralAndPromo;
            } else {
                f.referrelDiscountPercentage = percent;
                f.referralDiscount = f.referralAndPromo;
            }
            u.promoCode = "";
        }
        for (Backend.Voucher v : b.vouchers) {
            if (v._id.equals(j.voucherId) && !v.isExpired) {
                f.voucherDiscount = round(discount(v, gross - f.referralAndPromo));
                v.isExpired = true;
                v.isVoucherApplied = false;
                v.ridesLimit--;
            }
        }
        f.totalAmount = round(Math.max(0, gross - f.referralAndPromo - f.voucherDiscount));
        f.currency = f.userCurrency = j.currency;
        j.amount = f.totalAmount;
        if (j.paymentMethod.equals("Cash")) {
            double change = cash == null ? 0 : cash - f.totalAmount;
            if (change < 0) throw new IllegalArgumentException("the driver took less cash than the fare");
            if (change > 0) PaymentRoutes.txn(b, u, change, "Credited", "Change from ride " + j._id);
            f.creditedToWallet = round(change);
        } else {
            PaymentRoutes.charge(b, u, j, f.totalAmount, "Ride " + j._id);
        }
        u.points += 10 + (int) f.totalAmount;
    }
}
