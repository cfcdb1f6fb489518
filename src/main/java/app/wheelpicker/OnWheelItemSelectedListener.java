package app.wheelpicker;

import com.netease.yanxuan.common.view.wheelpicker.WheelView;

/**
 * Selection callback for WheelView; unlike OnWheelChangedListener it reports only the new item,
 * not the previous one.
 */
public interface OnWheelItemSelectedListener {
    /**
     * Callback method to be invoked when an item is selected.
     *
     * @param wheel the wheel view
     * @param item  the selected item
     */
    void onItemSelected(WheelView wheel, int item);
}
