/*
 * Callbacks that carry a transition state code on animation start, scale change and state change.
 */
package app.transition;

public interface TransitionListener {
    public void onAnimationStart(int state);

    public void onScaleChanged(int state, float scale);

    public void onStateChanged(int state);
}
