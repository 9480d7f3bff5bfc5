package app.quiz;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's remote feature flags; until the remote values arrive the in-app defaults apply, which
 * turn the in-app update and review flows on.
 */
public class RemoteConfigHolder {
    private static RemoteConfigHolder instance;
    private final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    private RemoteConfigHolder() {
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("feature_in_app_update", true);
        defaults.put("feature_in_app_review", true);
        // The defaults are set asynchronously, so a read soon after the first get() may still see
        // false for these flags.
        remoteConfig.setDefaultsAsync(defaults);
    }

    /**
     * synchronized, so that threads racing on the first call still share one instance.
     */
    public static synchronized RemoteConfigHolder get() {
        if (instance == null) instance = new RemoteConfigHolder();
        return instance;
    }

    public boolean getBooleanAppFirebaseConfig(String name) {
        return remoteConfig.getBoolean(name);
    }
}
