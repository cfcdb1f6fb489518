/*
 * Puts the goods of a past order, or of one package in it, back into the shopping cart. execute
 * sends package rows to rebuyPackage and order rows to rebuyOrder. Both record orderId and
 * packageId and send a rebuy request with no sku list, and this object receives the response. A
 * success opens the cart. Error codes 615 and 602 carry sku problems in the message; after 615 the
 * user may continue, which resends the request in forced mode with the collected sku ids.
 */
package app.order.action;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.orderpay.OrderErrorMsgBean;
import com.netease.talnolor.httptask.orderpay.SkuErrorMsgBean;
import com.netease.talnolor.module.orderform.viewholder.item.OrderFormOperatorViewHolderItem;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageWithOperatorViewHolderItem;
import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

import common.adapter.ItemModel;

import app.dialog.DialogUtil;
import app.dialog2.DialogUtils;
import app.http.order.RebuyRequest;
import app.network.DeepLinks;
import app.network.ErrorHandler;
import router.SchemeRouter;
import app.util.JsonUtil;
import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class RebuyOperator extends OrderAction implements com.netease.hearttouch.hthttp.f, DialogUtils.DialogClickListener {
    /**
     * Refilled from the last sku error response and sent back when the user continues; it is
     * cleared before each refill.
     */
    public List<Long> skuIds = new ArrayList<>();
    public long packageId;
    public long orderId;
    public int mode;

    /**
     * Set by execute and used by the later callbacks for dialogs and routing.
     */
    public Context context;

    public RebuyOperator(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean execute(Context context, int viewID, ItemModel model, int reqCode) {
        // A non-Activity context is rejected before any field changes.
        if (!(context instanceof Activity)) {
            return false;
        }

        this.context = context;

        if (model instanceof OrderFormPackageWithOperatorViewHolderItem) {
            return rebuyPackage(model);
        } else if (model instanceof OrderFormOperatorViewHolderItem) {
            return rebuyOrder(model);
        } else {
            // Item types other than the two rows are reported and rejected.
            LogUtil.reportError("OrderListRebuyOperator handleOperation pass error type");
            return false;
        }
    }

    public final boolean rebuyOrder(ItemModel model) {
        final OrderFormOperatorViewHolderItem operatorViewHolderItem = (OrderFormOperatorViewHolderItem) model;
        OrderSimpleInfoVO orderInfo = operatorViewHolderItem.getDataModel();

        if (orderInfo == null) {
            return false;
        }

        orderId = orderInfo.getId();
        // Sends 0 as the package id when the whole order is rebought.
        packageId = 0;
        queryRebuyWithoutSkus(orderId, packageId, false);

        return true;
    }

    public final boolean rebuyPackage(ItemModel model) {
        final OrderFormPackageWithOperatorViewHolderItem packageviewHolderItem = (OrderFormPackageWithOperatorViewHolderItem) model;

        OrderSimpleInfoVO orderInfo = packageviewHolderItem.getDataModel();
        if (orderInfo == null) {
            return false;
        }

        // The index is bounded on both sides; for example, index 3 in a three-package list returns
        // false without sending a request.
        if (packageviewHolderItem.getIndex() < 0 || packageviewHolderItem.getIndex() >= orderInfo.getPackageList().size()) {
            return false;
        }

        orderId = orderInfo.getId();
        OrderPackageSimpleVO packModel = orderInfo.getPackageList().get(packageviewHolderItem.getIndex());
        packageId = packModel.getId();
        queryRebuyWithoutSkus(orderId, packModel.getId(), false);
        return true;
    }

    public final void goToShoppingCart() {
        // Builds the shopping-cart deep link with no query parameters and routes to it through the
        // stored context.
        String link = DeepLinks.Companion.buildTalnolorUriQuery("shoppingcart_page", null);
        SchemeRouter.route(context, link);
    }

    public final void queryRebuy(long mOrderId, long mPackageId, boolean forceRebuy, List<Long> mSkuIds) {
        new RebuyRequest(mOrderId, mPackageId, forceRebuy, mSkuIds).query(this);
    }

    @Override
    public void onHttpErrorResponse(int requestId, String url, int errorcode, String message) {
        // Only these two codes with a non-empty message are parsed. A message that fails to parse,
        // or that has no sku list, gives no dialog and no error toast.
        if ((errorcode == 615 || errorcode == 602) && !TextUtils.isEmpty(message)) {
            OrderErrorMsgBean orderErrorMsgBean = JsonUtil.parseObject(message, OrderErrorMsgBean.class);
            if (orderErrorMsgBean != null && orderErrorMsgBean.getSkuList() != null) {
                skuIds.clear();
                for (SkuErrorMsgBean skuErrorMsgBean : orderErrorMsgBean.getSkuList()) {
                    skuIds.add(skuErrorMsgBean.getSkuId());
                }
                // For 615, the dialog has continue and cancel buttons and uses this operator as
                // its listener. For 602, it has only a confirm button with no listener, so nothing
                // follows.
                if (errorcode == 615) {
                    DialogUtil.showSkuErrorDialog(context,
                            ResourceUtil.getString(R.string.oda_sku_not_enough_dialog_title), orderErrorMsgBean.getSkuList(),
                            ResourceUtil.getString(com.qiyukf.unicorn.R.string.yx_continue), this,
                            ResourceUtil.getString(com.chinaums.pppay.R.string.cancel));
                } else {
                    DialogUtil.showSkuErrorDialog(context,
                            ResourceUtil.getString(R.string.oca_sku_error_dialog_title), orderErrorMsgBean.getSkuList(),
                            ResourceUtil.getString(com.chinaums.pppay.R.string.confirm), null, null);
                }
            }
        } else {
            ErrorHandler.showErrorCode(errorcode, message);
        }
    }

    public final void queryRebuyWithoutSkus(long orderId, long packageId, boolean ignoreAvailability) {
        // The first request carries no sku list; ignoreAvailability becomes the forceRebuy flag.
        queryRebuy(orderId, packageId, ignoreAvailability, null);
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int flag, int which) {
        // Continuing resends the request for the stored order and package in forced mode, with the
        // sku ids from the last error.
        queryRebuy(orderId, packageId, true, skuIds);
        return true;
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String url, Object result) {
        // Every success opens the cart, whatever result object comes back.
        goToShoppingCart();
    }
}
