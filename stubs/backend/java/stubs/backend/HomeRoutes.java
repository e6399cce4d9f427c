/*
 * Stand-in backend (not the real service): what the home screen and the drawer ask for — points,
 * the last job, the app-version check, reverse geocoding from a small shipped place list, recent
 * addresses.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.backend.Backend.map;

final class HomeRoutes {

    /** name, country, latitude, longitude */
    static final Object[][] PLACES = {
            {"Belize City", "Belize", 17.5046, -88.1962}, {"Belmopan", "Belize", 17.2510, -88.7590},
            {"San Ignacio", "Belize", 17.1561, -89.0714}, {"Orange Walk Town", "Belize", 18.0812, -88.5633},
            {"Dangriga", "Belize", 16.9697, -88.2331}, {"Guatemala City", "Guatemala", 14.6349, -90.5069},
            {"Chetumal", "Mexico", 18.5001, -88.2961}, {"Karachi", "Pakistan", 24.8607, 67.0011},
            {"Lahore", "Pakistan", 31.5497, 74.3436}, {"Islamabad", "Pakistan", 33.6844, 73.0479},
            {"Peshawar", "Pakistan", 34.0151, 71.5249}};

    private HomeRoutes() {
    }

    static String currency(String country) {
        return switch (country) {
            case "Guatemala" -> "Q";
            case "Mexico" -> "MX$";
            case "Pakistan" -> "Rs";
            default -> "BZ$";
        };
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    static void register(Backend b) {
        b.on("points", c -> map("points", c.user().points));
        b.on("check/app-update", c -> map("forceUpdate", c.i("version", 0) < Backend.minAppVersion,
                "minVersion", Backend.minAppVersion));
        b.on("user/google/places", c -> {
            double lat = c.d("latitude"), lng = c.d("longitude"), best = Double.MAX_VALUE;
            Object[] near = PLACES[0];
            for (Object[] p : PLACES) {
                double d = km(lat, lng, (double) p[2], (double) p[3]);
                if (d < best) {
                    best = d;
                    near = p;
                }
            }
            String address = best < 1 ? near[0] + ", " + near[1] : String.format("%.1f km from %s, %s", best, near[0], near[1]);
            return map("country", near[1], "city", near[0], "primaryAddress", address);
        });
        b.on("user/last/job/info", c -> {
            Backend.User u = c.user();
            Backend.Job current = null, unrated = null;
            for (Backend.Job j : b.jobs) {
                if (!j.userId.equals(u._id)) continue;
                if (RideRoutes.ACTIVE.contains(j.status)) current = j;
                if (j.status.equals("Completed")) unrated = j.isJobRatedByUser ? null : j;
            }
            Backend.Job j = current != null ? current : unrated;
            Map<String, Object> data = map("isCurrentJobExist", current != null,
                    "isLocatingDriver", current != null && current.status.equals("Searching"),
                    "isUnratedJobExist", current == null && unrated != null, "walletAmount", Backend.round(u.wallet),
                    "jobId", j == null ? "" : j._id, "rateText", Backend.RATE_TEXT);
            if (j != null) {
                data.putAll(map("vehicleId", j.vehicleId, "seatingCapacityId", j.seatingCapacityId, "status", j.status,
                        "pickupLocation", j.pickupLocation, "pickupTitle", j.pickupTitle, "dropLocation", j.dropLocation,
                        "dropOffTitle", j.dropOffTitle, "driverName", j.driverName, "driverProfileImage", j.driverProfileImage,
                        "cashCollectedFrom", j.cashCollectedFrom));
            }
            return data;
        });
        b.on("user/recent/jobs", c -> {
            Map<String, Object> picks = new LinkedHashMap<>(), drops = new LinkedHashMap<>();
            List<Backend.Job> mine = new ArrayList<>();
            for (Backend.Job j : b.jobs) if (j.userId.equals(c.user()._id)) mine.add(0, j);
            for (Backend.Job j : mine) {
                picks.putIfAbsent(j.pickupTitle, map("address", j.pickupTitle, "latitude", j.pickupLocation.latitude,
                        "longitude", j.pickupLocation.longitude));
                drops.putIfAbsent(j.dropOffTitle, map("address", j.dropOffTitle, "latitude", j.dropLocation.latitude,
                        "longitude", j.dropLocation.longitude));
            }
            return map("pickUpAddresses", new ArrayList<>(picks.values()), "dropOffAddresses", new ArrayList<>(drops.values()));
        });
    }
}
