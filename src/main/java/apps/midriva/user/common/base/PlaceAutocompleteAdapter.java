/*
 * Backs a RecyclerView with the Places predictions for a query. getPredictions sends the text to
 * the PlacesClient; a successful answer replaces the list and redraws every row. Each row shows
 * one prediction's full text, and a tap reports the row position to the listener. The listener
 * looks the place up with getItem.
 */
package apps.midriva.user.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.midriva.user.R;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The places that Places predicts for the text typed, one row each; a tap on a row reaches the
 * context, which is an OnPlaceSelectionListener.
 */
public class PlaceAutocompleteAdapter extends RecyclerView.Adapter<PlaceAutocompleteAdapter.PlaceViewHolder> {

    public interface OnPlaceSelectionListener {
        /**
         * Receives only a position; getItem turns it into the prediction.
         */
        void onPlaceSelection(int position);
    }

    /**
     * The layout of every row must contain R.id.tv_place_name.
     */
    private final int rowLayout;
    private final PlacesClient placesClient;
    private final OnPlaceSelectionListener listener;
    /**
     * One session token for the adapter's whole life, shared by every query it sends.
     */
    private final AutocompleteSessionToken sessionToken = AutocompleteSessionToken.newInstance();
    private List<AutocompletePrediction> predictions = new ArrayList<>();

    public PlaceAutocompleteAdapter(Context context, int rowLayout, PlacesClient placesClient) {
        this.rowLayout = rowLayout;
        this.placesClient = placesClient;
        // Throws ClassCastException when the context does not implement OnPlaceSelectionListener.
        this.listener = (OnPlaceSelectionListener) context;
    }

    public void getPredictions(String query) {
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(sessionToken)
                .setQuery(query)
                .build();
        // Only a successful answer replaces the list; after a failure the earlier predictions stay
        // on screen.
        placesClient.findAutocompletePredictions(request).addOnSuccessListener(response -> {
            predictions = response.getAutocompletePredictions();
            // The whole list is redrawn because the new list may differ in every row.
            notifyDataSetChanged();
        });
    }

    public AutocompletePrediction getItem(int position) {
        // Throws for a position outside the current list.
        return predictions.get(position);
    }

    @Override
    public int getItemCount() {
        return predictions.size();
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlaceViewHolder(LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, int position) {
        // Passing null for the style gives the plain text with no highlighting spans.
        holder.placeName.setText(getItem(position).getFullText(null));
    }

    class PlaceViewHolder extends RecyclerView.ViewHolder {
        final TextView placeName;

        PlaceViewHolder(View itemView) {
            super(itemView);
            placeName = itemView.findViewById(R.id.tv_place_name);
            // The position is read at tap time, so it matches the current list.
            itemView.setOnClickListener(v -> listener.onPlaceSelection(getAdapterPosition()));
        }
    }
}
