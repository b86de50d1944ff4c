/* Stand-in for the Firestore class of that name; see FirebaseFirestore. */
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class QueryDocumentSnapshot {
    private final JsonObject data;

    QueryDocumentSnapshot(JsonObject data) {
        this.data = data;
    }

    /** A document in a query result always exists. */
    public boolean exists() {
        return true;
    }

    /** Maps the document's fields onto the class by their names. */
    public <T> T toObject(Class<T> valueType) {
        return new Gson().fromJson(data, valueType);
    }
}
