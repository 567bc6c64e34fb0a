// Stand-in for Firebase Realtime Database's com.google.firebase.database.ValueEventListener (not served): gets a node's
// value (onDataChange) or the error that stopped the read (onCancelled).
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
