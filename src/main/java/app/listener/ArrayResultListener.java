/*
 * Delivers a string array result to the implementer through a single method.
 */
package app.listener;

public interface ArrayResultListener {
    void returnResult(String[] result);
}
