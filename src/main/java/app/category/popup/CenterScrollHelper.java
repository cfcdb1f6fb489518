/*
 * Contract for centering a scroll view on a container child: set the view and container, call
 * centerOnChild, then call update repeatedly.
 */
package app.category.popup;

import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

public interface CenterScrollHelper {
    void centerOnChild(int index);

    void setScrollView(HorizontalScrollView horizontalScrollView);

    void update();

    void setContainer(ViewGroup container);
}
