/*
 * Operations a floating overlay panel supports: open, dock, restore, drag and close.
 */
package app.debug.floating;

import android.view.View;

public interface FloatContainer {
    void open();
    void dock();
    void restore();
    void drag(View view, float origin, float curr);
    void close();
}
