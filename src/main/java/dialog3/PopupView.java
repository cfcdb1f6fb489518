package dialog3;

/**
 * Contract for popups that can be shown and asked whether they are visible.
 */
public interface PopupView {
    void show();

    boolean isShowing();
}
