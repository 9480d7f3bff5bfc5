/*
 * Reads Firestore collections and turns a Sentence into a field map. getCloudFirestore fetches the
 * whole collection once. When a document id is given, it filters the results on the client and
 * passes each match's data, snapshot and the full result set to a DocumentResultListener; with no
 * id it passes only the result set. getCloudFirestoreMessage wraps that to pull the "message"
 * field out as a string.
 */
package app.quiz;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.callback.StringResultListener;
import app.content.model.Sentence;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.HashMap;
import java.util.Map;

public class FirestoreHelper {
    private static final String TAG = "FirebaseDatabaseHelper";

    public static void getCloudFirestore(Context context, String collection, final String docuID,
                                         final DocumentResultListener returnStringListener) {
        DebugLog.d(TAG, "getCloudFirestore");
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // On failure only a log line is written and the listener is never called; it is also never
        // called when no document has the requested id. Document ids are unique within a
        // collection, so a match fires the listener at most once.
        db.collection(collection).get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        DebugLog.d(TAG, "onComplete" + task.getException());
                        if (task.isSuccessful()) {

                            if (docuID != null) {
                                for (QueryDocumentSnapshot document : task.getResult()) {
                                    DebugLog.d(TAG, document.getId() + " => " + document.getData());
                                    if (document.getId().equals(docuID)) {
                                        returnStringListener.returnResult(document.getData(), document, task.getResult());
                                    }
                                }
                            } else {
                                returnStringListener.returnResult(null, null, task.getResult());
                            }
                        } else {
                            DebugLog.d(TAG, "Error getting documents." + task.getException());
                        }
                    }
                });
    }

    public static void getCloudFirestoreMessage(Context context, String collection, final String docuID,
                                                final StringResultListener returnStringListener) {
        // data is non-null only when docuID matched a document, since the null-id branch of
        // getCloudFirestore passes null data.
        getCloudFirestore(context, collection, docuID, new DocumentResultListener() {
            @Override
            public void returnResult(Map<String, Object> data, QueryDocumentSnapshot document, QuerySnapshot documents) {
                String message = "";
                // A map holds each key once, so message becomes the string form of the "message"
                // value, or stays empty when that field is absent.
                for (String key : data.keySet()) {
                    if (key.equals("message")) {
                        message = message + data.get(key);
                    }
                }
                returnStringListener.returnResult(message);
            }
        });
    }

    public static HashMap<String, Object> changeSenToModal(Sentence sen) {
        HashMap<String, Object> res = new HashMap<>();

        // Keys are the field names written for a sentence: content under "sentence", topic and
        // sound under "topic" and "audio".
        res.put("sentence", sen.sentenceContent);
        res.put("topic", sen.topic);
        res.put("audio", sen.sound);

        return res;
    }

    interface DocumentResultListener {

        void returnResult(Map<String, Object> data, QueryDocumentSnapshot document, QuerySnapshot documents);

    }
}
