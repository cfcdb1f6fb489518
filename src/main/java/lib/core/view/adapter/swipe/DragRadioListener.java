package lib.core.view.adapter.swipe;

/**
 * Told how far a swipe row's hidden action has been dragged open: 0 closed, 1 fully open.
 */
public interface DragRadioListener {
    void onDragRadioChanged(float scaleRatio);
}
