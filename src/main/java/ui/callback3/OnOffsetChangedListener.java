package ui.callback3;

/**
 * Callback interface invoked when the offset changes.
 */
public interface OnOffsetChangedListener {

    /**
     * Called with the current vertical offset and the maximum scroll distance.
     */
    void onOffsetChanged(int verticalOffset, int maxScroll);

}
