// Stand-in for Cloud Firestore's FirebaseFirestore (com.google.firebase:firebase-firestore), which
// no served registry has. The database is seeded from a JSON file shaped
// {"collection": {"documentId": {"field": value}}}, named by the system property aldano.firestore
// or, without it, the environment variable ALDANO_FIRESTORE; without the setting it starts empty.
// Writes are kept in memory for the run of the application: one instance per application, as
// Firebase's init provider sets it up for each process start. When the named file cannot be read,
// the client is offline: every get and set fails.
package com.google.firebase.firestore;

import android.app.ActivityThread;
import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final Application application;
    /** collection -> document id -> fields; null when offline. */
    final JsonObject database;

    private FirebaseFirestore(Application application, JsonObject database) {
        this.application = application;
        this.database = database;
    }

    public static synchronized FirebaseFirestore getInstance() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.application != application) {
            instance = new FirebaseFirestore(application, seed());
        }
        return instance;
    }

    private static JsonObject seed() {
        String path = System.getProperty("aldano.firestore", System.getenv("ALDANO_FIRESTORE"));
        if (path == null) {
            return new JsonObject();
        }
        try (Reader reader = new FileReader(path)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException | JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
