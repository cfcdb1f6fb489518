/*
 * Declares a start and a stop callback for implementers to receive.
 */
package app.push;

public interface LifecycleCallbacks {
    void onStart();

    void onStop();
}
