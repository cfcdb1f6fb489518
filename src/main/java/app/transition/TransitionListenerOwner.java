/*
 * Single setter through which a transition listener is attached.
 */
package app.transition;

public interface TransitionListenerOwner {
    void setTransitionListener(TransitionListener listener);
}
