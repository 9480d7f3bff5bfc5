/*
 * Receives one boolean outcome; ColorSettings passes true after saving the chosen theme.
 */
package app.callback;

public interface ActionCallback {
    void action(boolean result);
}
