/*
 * Base for order button actions: each subclass implements handle for a clicked list item, and
 * showError passes a server error code and message to NetworkErrorHandler with no view.
 */
package app.orderform.operation;

import android.content.Context;

import common.adapter.ItemModel;
import app.net.http.NetworkErrorHandler;

/**
 * 订单操作逻辑的基类
 */

public abstract class BaseOrderAction {
    public abstract boolean handle(Context context, int requestcode, ItemModel item, int position);

    public void showError(int code, String errorMsg) {
        NetworkErrorHandler.handleErrorWithView(null, code, errorMsg, false, null);
    }
}
