/*
 * Callback a popup uses to report that its content is ready and to ask to be closed.
 */
package popup4;

public interface PopupController {
  void onReady();

  void dismiss();
}
