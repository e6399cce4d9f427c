/*
 * Stand-in for the Google Places SDK, whose answers come from Google's servers, out of reach here.
 * Its client answers from the list of places it ships (standInPlaces(): towns and landmarks of
 * Belize and Pakistan with their real coordinates): autocomplete predicts the places whose name or
 * address has a word starting with each word typed, at most five, in list order; fetchPlace gives
 * the place with the id of a prediction, holding only the fields asked for, or fails with an
 * ApiException for an unknown id. Answers are com.google.android.gms.tasks.Task objects of the
 * real play-services-tasks library, whose listeners run on the main thread.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class Places {

    private static final int MAX_PREDICTIONS = 5;

    private static final List<Place> PLACES = Collections.unmodifiableList(Arrays.asList(
            place("Belize City", "Belize City, Belize", 17.5046, -88.1962),
            place("Belmopan", "Belmopan, Cayo District, Belize", 17.2514, -88.7590),
            place("San Ignacio", "San Ignacio, Cayo District, Belize", 17.1588, -89.0696),
            place("Orange Walk Town", "Orange Walk Town, Orange Walk District, Belize", 18.0812, -88.5630),
            place("Corozal Town", "Corozal Town, Corozal District, Belize", 18.3934, -88.3886),
            place("Dangriga", "Dangriga, Stann Creek District, Belize", 16.9697, -88.2317),
            place("Placencia", "Placencia, Stann Creek District, Belize", 16.5146, -88.3666),
            place("Punta Gorda", "Punta Gorda, Toledo District, Belize", 16.0983, -88.8097),
            place("San Pedro", "San Pedro, Ambergris Caye, Belize", 17.9214, -87.9611),
            place("Philip S. W. Goldson International Airport", "Ladyville, Belize District, Belize", 17.5391, -88.3082),
            place("Swing Bridge", "Haulover Creek, Belize City, Belize", 17.4958, -88.1876),
            place("Xunantunich", "San Jose Succotz, Cayo District, Belize", 17.0889, -89.1423),
            place("Karachi", "Karachi, Sindh, Pakistan", 24.8607, 67.0011),
            place("Mazar-e-Quaid", "M. A. Jinnah Road, Karachi, Pakistan", 24.8754, 67.0405),
            place("Jinnah International Airport", "Airport Road, Karachi, Pakistan", 24.9065, 67.1608),
            place("Clifton Beach", "Clifton, Karachi, Pakistan", 24.7890, 67.0300),
            place("Lahore Fort", "Walled City, Lahore, Pakistan", 31.5879, 74.3154),
            place("Badshahi Mosque", "Walled City, Lahore, Pakistan", 31.5880, 74.3100),
            place("Minar-e-Pakistan", "Greater Iqbal Park, Lahore, Pakistan", 31.5925, 74.3095),
            place("Allama Iqbal International Airport", "Airport Road, Lahore, Pakistan", 31.5216, 74.4036),
            place("Faisal Mosque", "Shah Faisal Avenue, E-8, Islamabad, Pakistan", 33.7295, 73.0372),
            place("Daman-e-Koh", "Margalla Hills, Islamabad, Pakistan", 33.7381, 73.0563),
            place("Peshawar", "Peshawar, Khyber Pakhtunkhwa, Pakistan", 34.0151, 71.5249)));

    private Places() {
    }

    private static Place place(String name, String address, double latitude, double longitude) {
        String id = name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
        return new Place(id, name, address, new LatLng(latitude, longitude));
    }

    /** The places the stand-in knows, with every field. */
    public static List<Place> standInPlaces() {
        return PLACES;
    }

    /**
     * Empty body: the context and key are ignored.
     */
    public static void initialize(Context context, String apiKey) {
    }

    /**
     * Works whether or not initialize ran, unlike the Places SDK, which throws
     * IllegalStateException until it has.
     */
    public static PlacesClient createClient(Context context) {
        return new PlacesClient() {
            @Override
            public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
                return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predict(request.getQuery())));
            }

            @Override
            public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
                for (Place place : PLACES) {
                    if (place.getId().equals(request.getPlaceId())) {
                        return Tasks.forResult(FetchPlaceResponse.newInstance(place.only(request.getPlaceFields())));
                    }
                }
                return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR,
                        "NOT_FOUND: no place with id " + request.getPlaceId())));
            }
        };
    }

    private static List<AutocompletePrediction> predict(String query) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        String[] typed = words(query == null ? "" : query);
        for (Place place : PLACES) {
            if (typed.length > 0 && predictions.size() < MAX_PREDICTIONS
                    && matchesAll(typed, words(place.getName() + " " + place.getAddress()))) {
                predictions.add(new AutocompletePrediction(place.getId(), place.getName(), place.getAddress(), typed));
            }
        }
        return predictions;
    }

    private static boolean matchesAll(String[] typed, String[] words) {
        for (String part : typed) {
            boolean found = false;
            for (String word : words) {
                found |= word.startsWith(part);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private static String[] words(String text) {
        String trimmed = text.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
        return trimmed.isEmpty() ? new String[0] : trimmed.split(" ");
    }
}
