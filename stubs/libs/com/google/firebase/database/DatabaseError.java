// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseError (the database SDK is
// not served here). The in-process database has no rules or network, so it never cancels a listener.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
