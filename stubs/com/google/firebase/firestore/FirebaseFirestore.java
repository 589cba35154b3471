// Stand-in for Cloud Firestore's FirebaseFirestore (com.google.firebase:firebase-firestore), which
// no served registry has. It reads no setting and no file: each application starts with an empty
// database, one instance per application, as Firebase's init provider sets it up for each process
// start, and writes are kept in memory for the run. Only a test's own call, goOfflineForTest, makes
// the client offline: every get and set then fails.
package com.google.firebase.firestore;

import android.app.ActivityThread;
import android.app.Application;

import com.google.gson.JsonObject;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final Application application;
    /** collection -> document id -> fields; null when offline. */
    JsonObject database = new JsonObject();

    private FirebaseFirestore(Application application) {
        this.application = application;
    }

    public static synchronized FirebaseFirestore getInstance() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.application != application) {
            instance = new FirebaseFirestore(application);
        }
        return instance;
    }

    public static void goOfflineForTest() {
        getInstance().database = null;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
