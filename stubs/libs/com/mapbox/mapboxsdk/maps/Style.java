// Stand-in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.maps.Style (renderer not runnable here):
// the map style by its URI; nothing is drawn.
package com.mapbox.mapboxsdk.maps;

public class Style {
    private final String uri;

    Style(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
