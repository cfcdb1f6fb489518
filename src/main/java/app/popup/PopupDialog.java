/*
 * Contract a popup host implements so that its content can hide or dismiss it.
 */
package app.popup;

public interface PopupDialog {
    void hide();

    void dismiss();
}
