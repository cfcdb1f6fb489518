/*
 * Callbacks a view implements so that the guide state can show or hide its option panel and ask it
 * to check for the one-time guide.
 */
package guesslike;

public interface OptionPanel {

    void setOptionPanelVisible(boolean isVisible);

    void checkOptionGuide();
}
