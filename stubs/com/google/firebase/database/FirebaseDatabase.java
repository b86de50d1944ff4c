/*
 * Stand-in for Firebase Realtime Database, whose servers can't be had here: the whole database is
 * the JSON tree in the local file that the system property firebase.database.file names.
 */
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {
    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.emptyList());
    }
}
