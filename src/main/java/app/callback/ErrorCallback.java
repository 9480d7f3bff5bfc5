/*
 * Passes one message string to the implementer through a single method.
 */
package app.callback;

public interface ErrorCallback {
    void actionReturnError(String message);
}
