/*
 * Passes a single integer id to the implementer through one method.
 */
package app.callback;

public interface MenuSelectionListener {
    void takeAction(int id);
}
