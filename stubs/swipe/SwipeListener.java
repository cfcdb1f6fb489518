// Stand-in for the over-scroll decorator library's update listener under the name the app calls it by (the served overscroll-decor-android's IOverScrollUpdateListener, handed on by SwipeHelper).
package swipe;

public interface SwipeListener {
    /**
     * @param state  0 idle, 1 dragged past the start edge, 2 dragged past the end edge, 3 bouncing back
     * @param offset the list's current shift in pixels: positive past the start edge, negative past the end edge
     */
    void onSwiped(SwipeTarget target, int state, float offset);
}
