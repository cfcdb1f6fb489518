/*
 * Ignores the error text and shows a fixed item-mismatch dialog whose confirm button returns the
 * user to the shopping cart.
 */
package app.pay.order.error;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogHelper;
import app.ui.dialog.builder.CommonAlertBuilder;
import app.ui.dialog2.DialogUtil;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

/**
 * 商品不匹配的处理
 */
public class ItemNotMatchHandler extends BaseOrderErrorHandler implements DialogHelper.DialogClickListener {

    public ItemNotMatchHandler(OrderCommoditiesPresenter orderPresenter) {
        super(orderPresenter);
    }

    @Override
    public void handleError(Activity activity, String errorMsg) {
        CommonAlertBuilder builder = DialogUtil.newDialogBuilder(activity);
        builder.setMessageRes(R.string.oca_item_not_match_dialog_content);
        builder.setConfirmText(R.string.oca_item_not_match_dialog_positive_text);
        builder.setCancelText(R.string.cancel);
        // Only the confirm button gets this listener; the cancel button has none set here.
        builder.setConfirmListener(this);
        // The dialog is shown with position 2.
        builder.setDialogPosition(2).show();
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int which, int errorType) {
        orderPresenter.returnToShoppingCart();
        return true;
    }
}
