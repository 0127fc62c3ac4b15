// Stand-in for the Mapbox places plugin's com.mapbox.mapboxsdk.plugins.places.autocomplete.model.PlaceOptions
// (its search screen runs on the Mapbox renderer SDK, not runnable here): the search screen's options.
package com.mapbox.mapboxsdk.plugins.places.autocomplete.model;

/**
 * Keeps only background color, result limit and view mode; the plugin's real class also carries
 * other search options, such as country and language.
 */
public final class PlaceOptions {
    private final int backgroundColor;
    private final int limit;
    private final int viewMode;

    private PlaceOptions(int backgroundColor, int limit, int viewMode) {
        this.backgroundColor = backgroundColor;
        this.limit = limit;
        this.viewMode = viewMode;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int backgroundColor() {
        return backgroundColor;
    }

    public int limit() {
        return limit;
    }

    public int viewMode() {
        return viewMode;
    }

    public static final class Builder {
        private int backgroundColor;
        private int limit;

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder limit(int limit) {
            this.limit = limit;
            return this;
        }

        public PlaceOptions build(int viewMode) {
            return new PlaceOptions(backgroundColor, limit, viewMode);
        }
    }
}
