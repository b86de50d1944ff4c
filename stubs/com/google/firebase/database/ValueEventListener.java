/* Stand-in for the Realtime Database interface of that name; see FirebaseDatabase. */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
