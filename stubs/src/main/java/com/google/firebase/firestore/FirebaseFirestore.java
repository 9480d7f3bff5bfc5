// Stand-in for Cloud Firestore: there is no server here, so this is a small local document store.
// Each collection is a JSON file <dir>/<collection>.json holding {documentId: {field: value}},
// where <dir> is the system property "firestore.dir", by default "firestore" in java.io.tmpdir
// (the app's cache folder on Android).
package com.google.firebase.firestore;

import java.io.File;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** The one store of the process. */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    /** The collection of the given name. */
    public CollectionReference collection(String collectionPath) {
        String dir = System.getProperty("firestore.dir",
                new File(System.getProperty("java.io.tmpdir"), "firestore").getPath());
        return new CollectionReference(new File(dir, collectionPath + ".json"));
    }
}
