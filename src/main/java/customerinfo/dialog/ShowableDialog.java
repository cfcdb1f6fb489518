package customerinfo.dialog;

/**
 * Both implementations here return false and skip showing when their dialog is null.
 */
public interface ShowableDialog {

    boolean isShowing();

    void show();

}
