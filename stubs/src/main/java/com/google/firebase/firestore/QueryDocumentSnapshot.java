// Stand-in for a Cloud Firestore document of a query result: its id and its fields.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    /** The document id. */
    public String getId() {
        return id;
    }

    /** The document's fields. */
    public Map<String, Object> getData() {
        return data;
    }
}
