// Stand-in for the Places SDK's com.google.android.libraries.places.api.model.TypeFilter (the served
// Places artifacts lack this API): the kind of place an autocomplete search is limited to.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS
}
