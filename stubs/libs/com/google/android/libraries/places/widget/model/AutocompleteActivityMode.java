// Stand-in for the Places SDK's com.google.android.libraries.places.widget.model.AutocompleteActivityMode
// (the served Places artifacts lack this API): how the autocomplete screen is shown.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN
}
