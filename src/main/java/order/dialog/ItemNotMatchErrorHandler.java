/*
 * When items do not match, a confirm/cancel dialog is shown, and confirming it sends the user back
 * to the shopping cart. errorMsg is not used.
 */
package order.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogUtil;
import app.dialog2.DialogUtils;

import com.chinaums.pppay.R;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

/**
 * 商品不匹配处理
 */
public class ItemNotMatchErrorHandler extends OrderErrorHandler implements DialogUtils.DialogClickListener {

    public ItemNotMatchErrorHandler(OrderCommoditiesPresenter presenter) {
        super(presenter);
    }

    @Override
    public void handleError(Activity activity, String errorMsg) {
        // This handler is the confirm listener only. No cancel listener is set, so cancelling
        // never reaches the presenter.
        DialogUtil.createBuilder(activity)
                .setMessageRes(com.netease.yanxuan.R.string.oca_item_not_match_dialog_content)
                .setConfirmTextRes(com.netease.yanxuan.R.string.oca_item_not_match_dialog_positive_text)
                .setCancelTextRes(R.string.cancel)
                .setConfirmListener(this)
                .setClickCode(2)
                .buildAndShow();
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int which, int eventType) {
        // The button arguments are ignored; any call returns the user to the cart.
        presenter.returnToShoppingCart();
        return true;
    }
}
