/*
 * Callback pair telling a listener of a confirm or a dismiss.
 */
package app.common.callback;

public interface PageActionListener {

    void onConfirm();

    void onDismiss();

}
