// Stand-in for the Mapbox annotation plugin's com.mapbox.mapboxsdk.plugins.annotation.SymbolManager
// (Mapbox renderer not runnable here). The app only declares a field of this type.
package com.mapbox.mapboxsdk.plugins.annotation;

public class SymbolManager {
}
