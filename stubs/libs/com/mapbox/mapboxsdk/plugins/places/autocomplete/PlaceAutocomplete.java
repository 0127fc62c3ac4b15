// Stand-in for the Mapbox places plugin's com.mapbox.mapboxsdk.plugins.places.autocomplete.PlaceAutocomplete
// (its search screen runs on the Mapbox renderer SDK, not runnable here). IntentBuilder builds the
// search request as an Intent carrying the token and options; no search screen is bundled, so an
// Intent started from it reaches no activity.
package com.mapbox.mapboxsdk.plugins.places.autocomplete;

import android.app.Activity;
import android.content.Intent;

import com.mapbox.mapboxsdk.plugins.places.autocomplete.model.PlaceOptions;

public final class PlaceAutocomplete {

    public static class IntentBuilder {
        private String accessToken;
        private PlaceOptions placeOptions;

        public IntentBuilder accessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public IntentBuilder placeOptions(PlaceOptions placeOptions) {
            this.placeOptions = placeOptions;
            return this;
        }

        public Intent build(Activity activity) {
            Intent intent = new Intent("com.mapbox.mapboxsdk.plugins.places.autocomplete.SEARCH");
            intent.setPackage(activity.getPackageName());
            intent.putExtra("com.mapbox.mapboxsdk.plugins.places.accessToken", accessToken);
            if (placeOptions != null) {
                intent.putExtra("com.mapbox.mapboxsdk.plugins.places.limit", placeOptions.limit());
                intent.putExtra("com.mapbox.mapboxsdk.plugins.places.backgroundColor", placeOptions.backgroundColor());
                intent.putExtra("com.mapbox.mapboxsdk.plugins.places.viewMode", placeOptions.viewMode());
            }
            return intent;
        }
    }
}
