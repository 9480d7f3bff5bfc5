// Stand-in for a Cloud Firestore collection: the documents of one JSON file of the local store
// (see FirebaseFirestore). get reads them all; set puts one document.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CollectionReference {
    private final File file;

    CollectionReference(File file) {
        this.file = file;
    }

    /** Gets every document; the task fails when the collection can't be read. */
    public Task<QuerySnapshot> get() {
        Task<QuerySnapshot> task = new Task<>();
        try {
            // A collection whose file was never written makes this task fail with a file-not-found
            // error, whereas Firestore gives an empty result for it.
            JSONObject collection = read();
            List<QueryDocumentSnapshot> documents = new ArrayList<>();
            for (Iterator<String> ids = collection.keys(); ids.hasNext(); ) {
                String id = ids.next();
                JSONObject fields = collection.getJSONObject(id);
                Map<String, Object> data = new HashMap<>();
                for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    Object value = fields.get(key);
                    data.put(key, value == JSONObject.NULL ? null : value);
                }
                documents.add(new QueryDocumentSnapshot(id, data));
            }
            task.complete(new QuerySnapshot(documents));
        } catch (IOException | JSONException e) {
            task.fail(e);
        }
        return task;
    }

    /** Puts a document, replacing any document with the same id. */
    public void set(String documentId, Map<String, Object> fields) throws IOException, JSONException {
        // Firestore has no such method here: a document is put through document(id).set, which
        // returns a task, while this stub rewrites the whole file on the calling thread and throws
        // on failure.
        synchronized (CollectionReference.class) {
            JSONObject collection = file.exists() ? read() : new JSONObject();
            collection.put(documentId, new JSONObject(fields));
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(collection.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private JSONObject read() throws IOException, JSONException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) bytes.write(buffer, 0, n);
        }
        return new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
    }
}
