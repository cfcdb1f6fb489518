/*
 * Callback pair for a guide's two user choices.
 */
package app.push.guide.callback;

public interface GuideActionListener {
    /**
     * Called when the user accepts.
     */
    void onConfirm();
    /**
     * Called when the user declines.
     */
    void onCancel();
}
