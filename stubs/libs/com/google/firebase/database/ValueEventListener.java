// Stand-in for Firebase Realtime Database's com.google.firebase.database.ValueEventListener (the database SDK
// is not served and its server cannot be reached here; see FirebaseDatabase).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
