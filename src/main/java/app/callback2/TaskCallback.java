/*
 * Listener for a task's finish, progress, cancellation and error events.
 */
package app.callback2;

public interface TaskCallback {
    void onFinish();
    void onProgress(int progress, long progressTime);
    void onCancel();
    void onError(String message);
}
