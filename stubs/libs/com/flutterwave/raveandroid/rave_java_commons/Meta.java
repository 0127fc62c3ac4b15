// Stand-in for Flutterwave Rave's com.flutterwave.raveandroid.rave_java_commons.Meta (billing library, not
// served here): one name/value pair of payment metadata.
package com.flutterwave.raveandroid.rave_java_commons;

public class Meta {
    private final String metaname;
    private final String metavalue;

    public Meta(String metaname, String metavalue) {
        this.metaname = metaname;
        this.metavalue = metavalue;
    }
}
