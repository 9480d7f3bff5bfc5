package app.ui.common;

import app.callback.ActionCallback;

/**
 * An ActionCallback that also carries a result code: TextToSpeechHelper stores the engine's
 * language failure code here before it calls action(false).
 */
public abstract class CustomActionListener implements ActionCallback {
    /**
     * Set just before action(false), so read it inside that call.
     */
    public int result_of_action;
}
