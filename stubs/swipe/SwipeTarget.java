// Stand-in for the over-scroll decorator library's decorated view under the name the app calls it by (the served overscroll-decor-android's IOverScrollDecor, held by SwipeHelper): the list whose edges bounce.
package swipe;

import android.view.View;

public interface SwipeTarget {
    View getView();
}
