/*
 * Signals a click through one method that takes no arguments and returns nothing.
 */
package app.callback;

public interface ClickListener {
    void onClick();
}
