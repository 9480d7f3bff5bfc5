// Stand-in for the app's cloud content service (Firebase), which offers extra sentence modules:
// there is no server here, so the modules are read from a local file <dir>/modules.json holding
// {"<module name>": {"topics": [...], ...}}, where <dir> is the system property
// "firebase.content.dir", by default "firebase_content" in java.io.tmpdir.
package app.quiz;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.callback.ModuleInfoCallback;
import app.callback.StringResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;

public class FirebaseContent {

    /** The module info of every module as JSON text, given on the main thread; "" when none. */
    public static void fetchFirebaseContentModuleInfo(Context context, ModuleInfoCallback moduleInfoCallback, StringResultListener listener) {
        JSONObject modules = read();
        new Handler(Looper.getMainLooper()).post(() -> listener.returnResult(modules.length() == 0 ? "" : modules.toString()));
    }

    /** The names of the modules offered, in the file's order. */
    public static String[] getFirebaseContent_ModuleName(Context context) {
        ArrayList<String> names = new ArrayList<>();
        for (Iterator<String> keys = read().keys(); keys.hasNext(); ) names.add(keys.next());
        return names.toArray(new String[0]);
    }

    /** The info of one module; empty when it isn't offered. */
    public static JSONObject getFirebaseContent_ModuleInfo(Context context, String moduleName) {
        JSONObject info = read().optJSONObject(moduleName);
        return info != null ? info : new JSONObject();
    }

    private static JSONObject read() {
        File file = new File(System.getProperty("firebase.content.dir",
                new File(System.getProperty("java.io.tmpdir"), "firebase_content").getPath()), "modules.json");
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return new JSONObject();
        }
    }
}
