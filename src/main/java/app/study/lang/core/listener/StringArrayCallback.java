/*
 * A callback that receives the word options as a String array.
 */
package app.study.lang.core.listener;

public interface StringArrayCallback {
    void returnValue(String[] wordOptions);
}
