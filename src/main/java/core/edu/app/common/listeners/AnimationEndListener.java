/*
 * A one-method callback for when an animation has finished.
 */
package core.edu.app.common.listeners;

public interface AnimationEndListener {
    void onAnimationEnd();
}
