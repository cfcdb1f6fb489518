/*
 * Leads an order detail screen into address editing. If the change may affect delivery time, it
 * first shows a confirm dialog whose continue button routes onward; otherwise it routes at once.
 * The modifyAddress flag picks between the modify-address page for orderId and the address
 * management page for addressId. All four fields are set in the constructor and read again on
 * every routing call.
 */
package app.orderflow;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.address.activity.AddressManagementActivityV2;
import com.netease.talnolor.module.orderform.activity.ModifyAddressActivity;
import com.netease.yanxuan.module.orderform.activity.OrderDetailActivity;

import app.dialog.DialogUtil;
import app.dialog2.DialogUtils;
import app.dialog3.MessageAlertBuilder;
import app.util.ResourceUtil;

/**
 * 获取修改地址的弹窗
 */
public class ChangeAddressPrompt implements DialogUtils.DialogClickListener {

    //订单id
    public long orderId;
    //地址编号
    public long addressId;
    //嵌套的activity
    public OrderDetailActivity orderDetailActivity;
    /**
     * 是否为修改地址
     */
    public boolean modifyAddress;

    public ChangeAddressPrompt(OrderDetailActivity orderDetailActivity, long orderId, long addressId, boolean modifyAddress) {
        this.orderDetailActivity = orderDetailActivity;
        this.orderId = orderId;
        this.addressId = addressId;
        this.modifyAddress = modifyAddress;
    }


    /**
     * 根据有没有预计配送时间，跳转到地址页面或者展示预计配送时间
     *
     * @param estimatedDeliveryTimeModify 修改地址是否可能影响配送时间
     */
    public void confirmDeliveryTimeChange(boolean estimatedDeliveryTimeModify) {
        // Example: true shows the title/content dialog and waits for continue, while false opens
        // the page immediately.
        if (estimatedDeliveryTimeModify) {
            showDeliveryTimeDialog(orderDetailActivity, ResourceUtil.getString2(R.string.mofa_order_change_may_affects_delivery_time_title), ResourceUtil.getString2(R.string.mofa_order_change_may_affects_delivery_time_content));
        } else {
            // 进入地址页面
            routeToAddressEditor();
        }
    }

    /**
     * 根据设定跳转地址页面
     */
    public final void routeToAddressEditor() {
        if (modifyAddress) {
            openModifyAddressPage();
        } else {
            openAddressManagement();
        }
    }

    //展示预计配送时间的dialog
    public final void showDeliveryTimeDialog(Activity activity, String title, String description) {
        // The positive button is wired to this object. The negative text gets no listener, and
        // setCancelable(true) lets the dialog close without routing.
        AlertDialog dialog = ((MessageAlertBuilder) DialogUtil.createBuilder(activity).setTitle(title).setMessage(description)
                .setTextColor(ResourceUtil.getColor2(com.qiyukf.unicorn.R.color.yx_text_desc))
                .setPositiveText(ResourceUtil.getString2(com.qiyukf.unicorn.R.string.yx_continue)))
                .setNegativeText(ResourceUtil.getString2(com.chinaums.pppay.R.string.cancel)).setPositiveListener(this).setCancelable(true).createDialog();
        DialogUtils.showDialogSafely(dialog);
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int which, int actionID) {
        // Only the continue button reports here; it dismisses the dialog and opens the address
        // page.
        dialog.dismiss();
        routeToAddressEditor();
        return false;
    }

    public final void openModifyAddressPage() {
        // The modify page receives only the order id.
        ModifyAddressActivity.Companion.start(orderDetailActivity, orderId);
    }

    public final void openAddressManagement() {
        // This uses addressId rather than orderId, which is the only difference in input from the
        // modify path.
        AddressManagementActivityV2.startForResult(orderDetailActivity, 0, addressId, 2, false);
    }
}
