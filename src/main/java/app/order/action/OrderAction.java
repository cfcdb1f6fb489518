/*
 * Base for order row actions. Subclasses implement execute and reuse showErrorToast, which hands
 * the error code and message to ErrorHandler.
 */
package app.order.action;

import android.content.Context;

import common.adapter.ItemModel;
import app.network.ErrorHandler;

/**
 * 订单item点击操作Action
 */
public abstract class OrderAction {

    public abstract boolean execute(Context context, int requestCode, ItemModel itemModel, final int index);

    public void showErrorToast(int errorCode, String errorMsg) {
        ErrorHandler.showError(null, errorCode, errorMsg, false, null);
    }

}
