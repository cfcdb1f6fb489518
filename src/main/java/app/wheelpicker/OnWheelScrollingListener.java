package app.wheelpicker;

import com.netease.yanxuan.common.view.wheelpicker.WheelView;

/**
 * Wheel scrolling listener interface.
 */
public interface OnWheelScrollingListener {

    /**
     * Callback method to be invoked when scrolling started.
     *
     * @param wheel the wheel view whose state has changed
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling finished.
     *
     * @param wheel the wheel view whose state has changed
     */
    void onScrollingFinished(WheelView wheel);

}
