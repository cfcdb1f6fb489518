/*
 * Contract for a panel that can be shown, hidden or dismissed.
 */
package app.home.feed.tangram;

public interface OptionPanel {
    void setOptionPanelVisible(boolean visible);

    void dismiss();
}
