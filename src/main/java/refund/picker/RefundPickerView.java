/*
 * Centered popup that hosts a RefundWheelPicker. showPicker builds and adds the wheel once, and
 * after that the selection can be read or set. setSelectedItem needs showPicker to have run first,
 * because picker stays null until then.
 */
package refund.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.refund.view.picker.RefundWheelPicker;

import app.util.ResourceUtil;

import java.util.List;

import popup3.CenterPopupWindow;

public class RefundPickerView extends CenterPopupWindow {

    public RefundWheelPicker picker;

    public RefundPickerView(Context context, int resID) {
        super(context, resID);
    }

    public void showPicker(List<RefundPickerItem> pickerItemList, View.OnClickListener listener) {
        // Builds only on the first call; later calls keep the original item list and listener and
        // ignore the arguments.
        if (picker == null) {
            picker = new RefundWheelPicker(getContentFrame().getContext(), pickerItemList);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) ResourceUtil.getDimension2(R.dimen.location_picker_height));
            picker.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) ResourceUtil.getDimension2(R.dimen.location_picker_height)));
            // One listener handles both confirm and cancel, so it must tell them apart by the
            // clicked view.
            picker.setConfirmButtonClickListener(listener);
            picker.setCancelButtonClickListener(listener);
            picker.setSelectedItem(null);
            addContentView(picker, params);
        }
    }

    public RefundPickerItem getSelectedItem() {
        RefundPickerItem item = null;
        // Returns null if reading fails, including before showPicker while picker is still null.
        try {
            item = picker.getSelectedItem();
        } catch (Exception ignored) {

        }
        return item;
    }

    public void setSelectedItem(RefundPickerItem item) {
        picker.setSelectedItem(item);
    }

}
