// Stand-in for Firebase Realtime Database's com.google.firebase.database.Query (the database SDK is not
// served here): a location, optionally limited to its first children by key, that listeners watch in the
// in-process database (see FirebaseDatabase).
package com.google.firebase.database;

import java.util.List;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    /** Children in view, counted from the lowest key; 0 for all. */
    final int limitToFirst;

    Query(FirebaseDatabase database, List<String> path, int limitToFirst) {
        this.database = database;
        this.path = path;
        this.limitToFirst = limitToFirst;
    }

    /** Children are always kept in key order here, so this only returns the same view. */
    public Query orderByKey() {
        return new Query(database, path, limitToFirst);
    }

    public Query limitToFirst(int limit) {
        return new Query(database, path, limit);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(this, listener, null);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addListener(this, null, listener);
        return listener;
    }

    /** Detaches a listener added at this location: later writes are not reported to it. */
    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.removeListener(this, listener);
    }
}
