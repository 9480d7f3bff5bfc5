// Stand-in for Play Core's asset pack manager: there is no store here. A pack is installed when
// its folder <filesDir>/assetpacks/<name> exists; "downloading" a pack copies the app's assets
// folder "<name>/" there. A pack with no such source fails. setState lets a test make a pack
// report any status.
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.tasks.Task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AssetPackManager {
    /** Error code reported when a pack has no source to be fetched from. */
    public static final int PACK_UNAVAILABLE = -2;

    final Context context;
    private final List<AssetPackStateUpdateListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, AssetPackState> states = new HashMap<>();

    AssetPackManager(Context context) {
        this.context = context;
    }

    /** Registers a listener for state updates. */
    public void registerListener(AssetPackStateUpdateListener listener) {
        listeners.add(listener);
    }

    /** Unregisters a listener. */
    public void unregisterListener(AssetPackStateUpdateListener listener) {
        listeners.remove(listener);
    }

    /** Fetches the packs that are not installed yet, reporting each state to the listeners. */
    public Task<AssetPackStates> fetch(List<String> packNames) {
        Task<AssetPackStates> task = new Task<>();
        List<String> toFetch = new ArrayList<>();
        for (String name : packNames) {
            if (isInstalled(name)) {
                setState(name, 4, 0);
            } else if (!inProgress(name)) {
                setState(name, 1, 0);
                toFetch.add(name);
            }
        }
        new Thread(() -> {
            for (String name : toFetch) fetch(name);
            task.complete(statesOf(packNames));
        }).start();
        return task;
    }

    /** The state of each pack: 4 if installed, else the state it is in, else 8 (not installed). */
    public Task<AssetPackStates> getPackStates(List<String> packNames) {
        Task<AssetPackStates> task = new Task<>();
        task.complete(statesOf(packNames));
        return task;
    }

    /** The pack's folder, or null while it is not installed. */
    public AssetPackLocation getPackLocation(String packName) {
        return isInstalled(packName) ? new AssetPackLocation(packDir(packName).getAbsolutePath()) : null;
    }

    /** Sets the state a pack reports and tells the listeners, as the store would. */
    public void setState(String packName, int status, int errorCode) {
        // The state carries no pack name, unlike Play Core's, so a listener can't tell packs
        // apart.
        AssetPackState state = new AssetPackState(status, errorCode);
        synchronized (states) {
            states.put(packName, state);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AssetPackStateUpdateListener l : listeners) l.onStateUpdate(state);
        });
    }

    private AssetPackStates statesOf(List<String> packNames) {
        Map<String, AssetPackState> map = new HashMap<>();
        synchronized (states) {
            for (String name : packNames) {
                AssetPackState state = states.get(name);
                if (isInstalled(name)) state = new AssetPackState(4, 0);
                else if (state == null) state = new AssetPackState(8, 0);
                map.put(name, state);
            }
        }
        return new AssetPackStates(map);
    }

    private boolean inProgress(String name) {
        synchronized (states) {
            AssetPackState state = states.get(name);
            return state != null && state.status() >= 1 && state.status() <= 3;
        }
    }

    private void fetch(String name) {
        AssetManager assets = context.getAssets();
        try {
            if (name.isEmpty() || assets.list(name).length == 0) {
                setState(name, 5, PACK_UNAVAILABLE);
                return;
            }
            setState(name, 2, 0);
            File tmp = new File(context.getCacheDir(), "assetpacks/" + name);
            copy(assets, name, tmp);
            setState(name, 3, 0);
            File dir = packDir(name);
            dir.getParentFile().mkdirs();
            if (!tmp.renameTo(dir)) throw new IOException("Cannot move " + tmp + " to " + dir);
            setState(name, 4, 0);
        } catch (IOException e) {
            setState(name, 5, PACK_UNAVAILABLE);
        }
    }

    private static void copy(AssetManager assets, String path, File to) throws IOException {
        String[] children = assets.list(path);
        if (children != null && children.length > 0) {
            for (String child : children) copy(assets, path + "/" + child, new File(to, child));
            return;
        }
        to.getParentFile().mkdirs();
        try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        }
    }

    private boolean isInstalled(String name) {
        return !name.isEmpty() && packDir(name).isDirectory();
    }

    private File packDir(String name) {
        return new File(context.getFilesDir(), "assetpacks/" + name);
    }
}
