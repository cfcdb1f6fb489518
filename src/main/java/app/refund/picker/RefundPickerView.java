/*
 * Slide-up popup that builds one RefundWheelPicker on the first showPicker call and reuses it
 * afterwards, only swapping its items. One click listener serves both the confirm and cancel
 * buttons. updateItems and selectItem use the picker field directly, so they need it to be set,
 * normally by showPicker. getSelectedItem instead swallows any exception and returns null.
 */
package app.refund.picker;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.refund.view.picker.RefundWheelPicker;

import app.util3.ResourceUtil;
import ui.popup.SlideViewPopup;

import java.util.List;

public class RefundPickerView extends SlideViewPopup {

    public RefundWheelPicker picker;

    public RefundPickerView(Context context, int contentId) {
        super(context, contentId);
    }

    /**
     * 当前选择的选项 返回值可为null
     */
    public PickerItem getSelectedItem() {
        PickerItem pickerItem = null;
        // A null picker throws NullPointerException here, which is caught, so this returns null
        // before showPicker has run.
        try {
            pickerItem = picker.getSelectedItem();
        } catch (Exception ignore) {

        }
        return pickerItem;
    }

    public void showPicker(List<PickerItem> itemArr, View.OnClickListener listener) {
        // Builds and attaches the picker only once. Later calls go straight to setItems, so the
        // listener passed then is ignored.
        if (picker == null) {
            picker = new RefundWheelPicker(getContentLayout().getContext(), itemArr);
            int height = (int) ResourceUtil.getDimension3(R.dimen.location_picker_height);

            picker.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, height));
            picker.setConfirmButtonClickListener(listener);
            picker.setCancelButtonClickListener(listener);
            //选择框默认为空
            picker.setSelectedItem(null);
            addContentView(picker, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, height));
        }
        picker.setItems(itemArr);
    }

    public void updateItems(List<PickerItem> items) {
        picker.setItems(items);
    }

    public void selectItem(PickerItem item) {
        picker.setSelectedItem(item);
    }
}
