// Stand-in for the over-scroll decorator library's decorated view (outside code, not served): the list whose edges bounce.
package swipe;

import android.view.View;

public interface SwipeTarget {
    View getView();
}
