/*
 * Stand-in for the Places SDK's AutocompleteSessionToken (see
 * com.google.android.libraries.places.api.Places): groups the requests of one search for billing,
 * which the stand-in does not do.
 */
package com.google.android.libraries.places.api.model;

public final class AutocompleteSessionToken {

    private AutocompleteSessionToken() {
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}
