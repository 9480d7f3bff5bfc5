package com.talmeza.sentencemaster.sm.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Drives the app as a user would: launches the launcher, follows the activities it starts, reads
 * the texts on screen (the open dialog first) and taps what shows a given text.
 */
public class UserSession {
    /**
     * The activity on screen. open(), tap() and after() replace it as activities start and finish.
     */
    public Activity activity;
    /** The activities under the current one, which show again when it finishes. */
    private final Deque<Activity> back = new ArrayDeque<>();

    public UserSession launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return open(ActivityMain.class, launcher);
    }

    public UserSession open(Class<? extends Activity> activityClass, Intent intent) {
        // background work runs at once; its result comes when the main looper runs
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // the device plays any sound file it is given, for a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        follow();
        return this;
    }

    /** Goes on to the activity that the current one started, if any, or back when it finished. */
    private void follow() {
        // Runs posted work first, so that activities it starts are recorded before the check.
        settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null) {
            // A finishing activity is not kept, so going back skips it.
            if (!activity.isFinishing()) back.push(activity);
            try {
                // Needs an explicit intent. One without a component fails here.
                Class<? extends Activity> target = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(target, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            settle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        // Goes back at most one activity per call.
        if (activity.isFinishing() && !back.isEmpty()) activity = back.pop();
    }

    /** Runs what is due on the main thread, waiting for the translations that post back to it. */
    private static void settle() {
        boolean waited;
        // Repeats because a translation result may post work that starts further translations.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            waited = false;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                // Waiting relies on this exact thread name. A worker named otherwise is not waited
                // for.
                if (!thread.getName().equals("TranslationRequester")) continue;
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                waited = true;
            }
        } while (waited || !shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Lets the given time pass on the main thread (the app's delayed steps). */
    public UserSession after(long millis) {
        // Delayed tasks that fall due within the time run, and follow() then picks up any activity
        // they started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        follow();
        return this;
    }

    /** The activity's options menu. */
    public Menu menu() {
        // Built afresh on each call from onCreateOptionsMenu only. onPrepareOptionsMenu is not
        // called.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed. In that case the activity's views are read
        // instead.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts of the visible views: those of the open dialog, else those of the activity. */
    public List<String> screen() {
        List<String> texts = new ArrayList<>();
        Dialog dialog = dialog();
        if (dialog instanceof AlertDialog) {
            // The title and list entries come from the shadow, because collect() skips ListViews.
            CharSequence title = shadowOf((AlertDialog) dialog).getTitle();
            if (title != null && title.length() > 0) texts.add(title.toString());
            CharSequence[] items = items(dialog);
            if (items != null) for (CharSequence item : items) texts.add(item.toString());
        }
        collect(dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static CharSequence[] items(Dialog dialog) {
        // Returns null for a dialog without a list, so tap() goes on to the views.
        return dialog instanceof AlertDialog && ((AlertDialog) dialog).getListView() != null
                ? shadowOf((AlertDialog) dialog).getItems() : null;
    }

    private static void collect(View view, List<String> texts) {
        // A dialog's list entries are read from the dialog itself.
        if (view.getVisibility() != View.VISIBLE || view instanceof ListView) return;
        // Empty texts are left out. Texts come in depth-first view order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Taps the list entry, the visible view or the options-menu entry that shows this text. */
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
        Menu menu = menu();
        // The menu is tried only when no view shows the text and no dialog is open.
        for (int i = 0; view == null && dialog == null && i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(text)) {
                activity.onOptionsItemSelected(menu.getItem(i));
                follow();
                return this;
            }
        }
        if (view == null) throw new AssertionError("nothing shows \"" + text + "\" on " + screen());
        view.performClick();
        follow();
        return this;
    }

    /** Types the text into the first edit box on screen. */
    public UserSession type(String text) {
        Dialog dialog = dialog();
        View box = findEditText(dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView());
        if (box == null) throw new AssertionError("no edit box on " + screen());
        ((EditText) box).setText(text);
        return this;
    }

    private static View findEditText(View view) {
        // Unlike find(), hidden boxes count too. The first in depth-first order wins.
        if (view instanceof EditText) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    static View find(View view, String text) {
        // The match is exact on the whole text. The first visible view in depth-first order wins.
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
