// Stand-in for Cloud Firestore's DocumentReference (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        if (firestore.database == null) {
            return Tasks.forException(new FirebaseException("Failed to get document because the client is offline."));
        }
        JsonObject documents = firestore.database.getAsJsonObject(collection);
        JsonObject fields = documents == null ? null : documents.getAsJsonObject(id);
        return Tasks.forResult(new DocumentSnapshot(id, fields == null ? null : fields.deepCopy()));
    }

    /** Replaces the document with the fields of data, a Map or an object that Gson serializes. */
    public Task<Void> set(Object data) {
        if (firestore.database == null) {
            return Tasks.forException(new FirebaseException("Failed to set document because the client is offline."));
        }
        if (!firestore.database.has(collection)) {
            firestore.database.add(collection, new JsonObject());
        }
        firestore.database.getAsJsonObject(collection).add(id, new Gson().toJsonTree(data).getAsJsonObject());
        return Tasks.forResult(null);
    }
}
