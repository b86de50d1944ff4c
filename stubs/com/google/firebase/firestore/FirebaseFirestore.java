/*
 * Stand-in for Cloud Firestore, whose servers can't be had here: the database is the local JSON
 * file that the system property firebase.firestore.file names, an object of collections, each an
 * object of documents by their ids.
 */
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return new FirebaseFirestore();
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
