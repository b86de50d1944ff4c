/* Stand-in for the Firestore class of that name; see FirebaseFirestore. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionReference {
    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    /** Reads every document of the collection; the task fails when the file can't be read. */
    public Task<QuerySnapshot> get() {
        // The file is read at once on the calling thread and an already completed task is
        // returned, whereas Firestore fetches in the background.
        try (Reader reader = new FileReader(System.getProperty("firebase.firestore.file", ""))) {
            JsonElement collection = JsonParser.parseReader(reader).getAsJsonObject().get(path);
            List<QueryDocumentSnapshot> documents = new ArrayList<>();
            if (collection != null && collection.isJsonObject()) {
                for (Map.Entry<String, JsonElement> document : collection.getAsJsonObject().entrySet()) {
                    documents.add(new QueryDocumentSnapshot(document.getValue().getAsJsonObject()));
                }
            }
            return Tasks.forResult(new QuerySnapshot(documents));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
