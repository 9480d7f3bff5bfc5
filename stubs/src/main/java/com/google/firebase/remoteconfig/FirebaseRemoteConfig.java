// Stand-in for Firebase Remote Config: there is no remote service here, so every flag is served
// from the in-app defaults that the app sets.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Map<String, Object> defaults = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public void setDefaultsAsync(Map<String, Object> values) {
        defaults.putAll(values);
    }

    public boolean getBoolean(String key) {
        // Strings like "true" read false here.
        return Boolean.TRUE.equals(defaults.get(key));
    }
}
