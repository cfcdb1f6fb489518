package category3;

import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * A scroller which can be bind to a ScrollView, container and other
 * elements, can be selected by index.
 */
public interface TabScroller {

    /**
     * Bind a scroll view.
     *
     * @param view The source scroll view
     */
    void bindScrollView(HorizontalScrollView view);

    /**
     * Bind a container which contains the child view scrolled to.
     */
    void bindContainer(ViewGroup group);

    /**
     * Scroll to specific index, should combined with {@link SmoothTabScroller#animateStep()}
     */
    void scrollToItem(int index);

    /**
     * Move forward by an animation step.
     */
    void animateStep();
}
