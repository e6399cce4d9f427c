/*
 * Stand-in for the Places SDK's PlacesClient (see com.google.android.libraries.places.api.Places,
 * which makes the client and holds its place list).
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {

    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
