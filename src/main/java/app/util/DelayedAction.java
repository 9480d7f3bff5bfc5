package app.util;

import android.view.View;

/**
 * Runs an action once when a handler posts it.
 */
public class DelayedAction implements Runnable {
    private final View.OnClickListener action;

    public DelayedAction(View.OnClickListener action) {
        this.action = action;
    }

    @Override
    public void run() {
        // The view passed is null, so the action must not use its argument.
        action.onClick(null);
    }
}
