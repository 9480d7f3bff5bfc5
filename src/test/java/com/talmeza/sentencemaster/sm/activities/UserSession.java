package com.talmeza.sentencemaster.sm.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as a user would: launches the launcher, follows the activities it starts, reads
 * the texts on screen (the open dialog first) and taps what shows a given text.
 */
public class UserSession {
    public Activity activity;

    public UserSession launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return open(ActivityMain.class, launcher);
    }

    public UserSession open(Class<? extends Activity> activityClass, Intent intent) {
        // background work runs at once; its result comes when the main looper runs
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        follow();
        return this;
    }

    /** Goes on to the activity that the current one started, if any. */
    private void follow() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null) {
            try {
                Class<? extends Activity> target = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(target, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts of the visible views: those of the open dialog, else those of the activity. */
    public List<String> screen() {
        List<String> texts = new ArrayList<>();
        Dialog dialog = dialog();
        if (dialog instanceof AlertDialog) {
            CharSequence title = shadowOf((AlertDialog) dialog).getTitle();
            if (title != null && title.length() > 0) texts.add(title.toString());
            CharSequence[] items = items(dialog);
            if (items != null) for (CharSequence item : items) texts.add(item.toString());
        }
        collect(dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static CharSequence[] items(Dialog dialog) {
        return dialog instanceof AlertDialog && ((AlertDialog) dialog).getListView() != null
                ? shadowOf((AlertDialog) dialog).getItems() : null;
    }

    private static void collect(View view, List<String> texts) {
        // A dialog's list entries are read from the dialog itself.
        if (view.getVisibility() != View.VISIBLE || view instanceof ListView) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Taps the list entry or the visible view that shows this text. */
    public UserSession tap(String text) {
        Dialog dialog = dialog();
        CharSequence[] items = items(dialog);
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                if (items[i].toString().equals(text)) {
                    shadowOf((AlertDialog) dialog).clickOnItem(i);
                    follow();
                    return this;
                }
            }
        }
        View view = find(dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("nothing shows \"" + text + "\" on " + screen());
        view.performClick();
        follow();
        return this;
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
