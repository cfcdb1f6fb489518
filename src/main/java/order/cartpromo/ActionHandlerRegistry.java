/*
 * Maps integer operation codes to order-button action handlers and routes each button tap to the
 * matching handler. The constructor fills the table once. It passes the shared operation listener
 * to the delete, cancel and receipt-confirm handlers, and the fragment type to the rebuy handler.
 * dispatch then looks up the handler by code and passes it the live context, button type, list
 * item and package position. The context is held weakly, so dispatch stops doing anything once the
 * context has been collected.
 */
package order.cartpromo;

import android.content.Context;
import android.util.SparseArray;

import app.orderform.operation.AfterSaleOperator;
import app.orderform.operation.ApplyCancelAction;
import app.orderform.operation.BaseOrderAction;
import app.orderform.operation.CancelOrderAction;
import app.orderform.operation.CancelProgressAction;
import app.orderform.operation.CommentAction;
import app.orderform.operation.DeleteOrderAction;
import app.orderform.operation.JumpButtonAction;
import app.orderform.operation.OrderContinuePayOperator;
import app.orderform.operation.OrderDetailOperator;
import app.orderform.operation.OrderJumpButtonOperator;
import app.orderform.operation.OrderOperationListener;
import app.orderform.operation.OrderRebuyOperator;
import app.orderform.operation.OrderTrackOperator;
import app.orderform.operation.RebateAction;
import app.orderform.operation.ReceiptConfirmAction;
import app.orderform.operation.RefundProgressOperator;
import app.orderform.operation.ServiceSchemeOperator;
import app.orderform.operation.ShareOrderAction;

import common.adapter.ItemModel;

import java.lang.ref.WeakReference;

/**
 * 订单操作按钮的响应逻辑分发注册中心
 */
public class ActionHandlerRegistry {

    /**
     * Weak reference, so the registry does not keep the context alive; dispatch reads it again on
     * every call and bails out when it is gone.
     */
    public WeakReference<Context> contextRef;
    /**
     * Keyed by operation code, with one handler instance per code; a code with no entry makes
     * dispatch return false.
     */
    public SparseArray<BaseOrderAction> handlers;

    public ActionHandlerRegistry(Context context, OrderOperationListener operationListener, int fragmentType) {
        this.contextRef = new WeakReference<>(context);
        this.handlers = new SparseArray<>();
        handlers.put(200, new DeleteOrderAction(operationListener));
        handlers.put(198, new CancelOrderAction(operationListener));
        handlers.put(199, new OrderContinuePayOperator());
        handlers.put(205, new ApplyCancelAction());
        handlers.put(206, new CancelProgressAction());
        handlers.put(196, new OrderTrackOperator());
        handlers.put(195, new CommentAction());
        handlers.put(197, new ReceiptConfirmAction(operationListener));
        handlers.put(194, new OrderDetailOperator());
        handlers.put(204, new RefundProgressOperator());
        handlers.put(209, new OrderRebuyOperator(fragmentType));
        handlers.put(201, new AfterSaleOperator());
        handlers.put(216, new ShareOrderAction());
        handlers.put(220, new ServiceSchemeOperator());
        handlers.put(221, new RebateAction());
        handlers.put(222, new OrderJumpButtonOperator());
        handlers.put(224, new JumpButtonAction());
    }

    /**
     * Returns the handler's own result, or false when the context is gone or operType has no
     * entry. For example, code 200 reaches the delete handler with the given button type and
     * position, while an unregistered code such as 0 does nothing.
     */
    public boolean dispatch(int operType, int buttonType, ItemModel adapterItem, int packagePosition) {
        Context context = contextRef.get();
        if (context == null) {
            return false;
        }
        BaseOrderAction actionHandler = handlers.get(operType);
        if (actionHandler != null) {
            return actionHandler.handle(context, buttonType, adapterItem, packagePosition);
        }
        return false;
    }
}
