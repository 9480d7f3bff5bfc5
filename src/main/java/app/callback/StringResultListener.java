/*
 * Delivers one string result to the implementer through a single method.
 */
package app.callback;

public interface StringResultListener {
    void returnResult(String result);
}
