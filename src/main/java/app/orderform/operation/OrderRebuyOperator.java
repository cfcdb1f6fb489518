/*
 * Sends a buy-again request for a whole order or for one package, and opens the shopping cart once
 * it succeeds. handle stores the context and dispatches by item class, and both paths set orderId
 * and packageId before submitRebuy so a later forced retry reuses them. If the server answers with
 * code 615 or 602 and a JSON SKU list in the error message, the SKU IDs go into skuIds and a
 * dialog lists them. For 615 the dialog's continue button calls onDialogClick, which resends with
 * forceAdd true and those SKUs.
 */
package app.orderform.operation;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import com.netease.yanxuan.R;
import app.network.DeepLinks;
import com.netease.talnolor.httptask.orderpay.OrderErrorMsgBean;
import com.netease.talnolor.httptask.orderpay.SkuErrorMsgBean;
import com.netease.talnolor.module.orderform.viewholder.item.OrderFormOperatorViewHolderItem;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageWithOperatorViewHolderItem;

import app.api.order.RebuyRequest;
import app.dialog.DialogHelper;
import app.http.request.ResponseCallback;
import app.net.http.NetworkErrorHandler;
import app.ui.dialog2.DialogUtil;
import app.util3.JsonUtil;
import app.util3.LogUtils2;
import app.util3.ResourceUtil;
import router.SchemeRouter;

import common.adapter.ItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 再次购买
 *
 */
public class OrderRebuyOperator extends BaseOrderAction implements ResponseCallback, DialogHelper.DialogClickListener {
    public Context operationContext;

    public long orderId;

    public long packageId;

    /**
     * Filled from the last 615 or 602 error's SKU list; it is cleared before each refill, so only
     * the latest list is resent.
     */
    public List<Long> skuIds = new ArrayList<>();

    /**
     * The view type argument is not stored.
     */
    public OrderRebuyOperator(int viewType) {

    }

    @Override
    public boolean handle(Context context, int type, ItemModel item, int position) {
        // Without an Activity, nothing is stored and the click is not handled.
        if (!(context instanceof Activity)) {
            return false;
        }
        operationContext = context;
        if (item instanceof OrderFormPackageWithOperatorViewHolderItem) {
            return rebuyPackage(item);
        } else if (item instanceof OrderFormOperatorViewHolderItem) {
            return rebuyWholeOrder(item);
        } else {
            // Any other item class is reported as an error and not handled.
            LogUtils2.reportError("OrderListRebuyOperator handleOperation pass error type");
            return false;
        }
    }

    /**
     * 对整个订单进行再次购买
     */
    public final boolean rebuyWholeOrder(ItemModel item) {
        OrderSimpleInfoVO orderInfo = ((OrderFormOperatorViewHolderItem) item).getDataModel();
        if (orderInfo == null) {
            return false;
        }
        orderId = orderInfo.getId();
        // A package ID of zero asks for the whole order; it also resets any package ID left from
        // an earlier package rebuy, which the forced retry would otherwise reuse.
        packageId = 0;
        submitRebuy(orderId, 0, false);
        return true;
    }

    /**
     * 对某个包裹进行再次购买
     */
    public final boolean rebuyPackage(ItemModel item) {
        OrderFormPackageWithOperatorViewHolderItem packageItem = (OrderFormPackageWithOperatorViewHolderItem) item;
        OrderSimpleInfoVO orderInfo = packageItem.getDataModel();
        if (orderInfo == null) {
            return false;
        }
        // An index out of range, including a negative one, returns false and sends nothing.
        if (packageItem.getIndex() >= 0 && packageItem.getIndex() < orderInfo.getPackageList().size()) {
            orderId = orderInfo.getId();
            packageId = (orderInfo.getPackageList().get(packageItem.getIndex())).getId();
            submitRebuy(orderId, packageId, false);
            return true;
        }
        return false;
    }

    public final void openShoppingCart() {
        String url = DeepLinks.Companion.buildTalnolorUriQuery("shoppingcart_page", null);
        SchemeRouter.route(operationContext, url);
    }

    public final void submitRebuy(long orderId, long packageId, boolean forceAdd) {
        sendRebuyRequest(orderId, packageId, forceAdd, null);
    }

    /**
     * Every request reports back to this object, so first tries and forced retries share the same
     * error and success handling.
     */
    public final void sendRebuyRequest(long orderId, long packageId, boolean forceAdd, List<Long> disabledSkuIds) {
        new RebuyRequest(orderId, packageId, forceAdd, disabledSkuIds).query(this);
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int positiveId, int negativeId) {
        // The retry uses the stored IDs, forceAdd true and the SKUs from the last error.
        sendRebuyRequest(orderId, packageId, true, skuIds);
        return true;
    }

    @Override
    public void onHttpErrorResponse(int type, String url, int code, String errMsg) {
        // Only 615 or 602 with a non-empty message is parsed as an SKU error. Under these codes, a
        // message without a parsable SKU list shows nothing at all.
        if ((code == 615 || code == 602) && !TextUtils.isEmpty(errMsg)) {
            OrderErrorMsgBean orderErrorMsgBean = JsonUtil.parseObject(errMsg, OrderErrorMsgBean.class);
            if (orderErrorMsgBean != null && orderErrorMsgBean.getSkuList() != null) {
                skuIds.clear();
                for (SkuErrorMsgBean msgBean : orderErrorMsgBean.getSkuList()) {
                    skuIds.add(msgBean.getSkuId());
                }
                // The 615 dialog offers continue, with this object as its listener, and cancel.
                // The 602 dialog has one confirm button and no listener, so no retry follows.
                if (code == 615) {
                    DialogUtil.showSkuErrorDialog(operationContext, ResourceUtil.getString(R.string.oda_sku_not_enough_dialog_title), orderErrorMsgBean.getSkuList(),
                            ResourceUtil.getString(R.string.yx_continue), this, ResourceUtil.getString(R.string.cancel));
                } else {
                    DialogUtil.showSkuErrorDialog(operationContext, ResourceUtil.getString(R.string.oca_sku_error_dialog_title), orderErrorMsgBean.getSkuList(),
                            ResourceUtil.getString(R.string.confirm), null, null);
                }
            }
        } else {
            // Every other code goes to the shared network error handler.
            NetworkErrorHandler.handleError(code, errMsg);
        }
    }

    @Override
    public void onHttpSuccessResponse(int type, String url, Object data) {
        // Any success opens the cart; the response data is not read.
        openShoppingCart();
    }

}
