/*
 * Parses a SKU list from the error JSON and shows the pre-sell error dialog for it. This handler
 * listens to both buttons: the confirm button resubmits the order, and any other button returns
 * the user to the cart.
 */
package order.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.ui.dialog2.DialogUtil;
import app.dialog2.DialogUtils;
import app.util.JsonUtil;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.OrderErrorMsgBean;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

/**
 * 商品 SKU 列表异常处理
 */
public class SkuListErrorHandler extends OrderErrorHandler implements DialogUtils.DialogClickListener {

    /**
     * Set only after a parse that yields a SKU list. The confirm button submits only while this is
     * non-null.
     */
    public OrderErrorMsgBean errorMsgBean;
    public SkuListErrorHandler(OrderCommoditiesPresenter presenter) {
        super(presenter);
    }

    @Override
    public void handleError(Activity activity, String errorMsg) {
        // Only null returns early here; an empty string still goes to the parser.
        if (null == errorMsg) {
            return;
        }
        OrderErrorMsgBean errorMsgBean = JsonUtil.parseObject(errorMsg, OrderErrorMsgBean.class);
        // If parsing fails or there is no SKU list, nothing is shown and the field keeps its
        // earlier value.
        if (errorMsgBean == null || errorMsgBean.getSkuList() == null) {
            return;
        }
        this.errorMsgBean = errorMsgBean;
        // This handler is passed as both listeners, with code 3. onDialogClick tells the buttons
        // apart by the which argument.
        DialogUtil.showPreSellErrorDialog(activity, errorMsgBean.getSkuList(), this, this, 3);
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int which, int eventType) {
        // Only the confirm button id submits. Every other id, including cancel, returns the user
        // to the cart.
        if (which == R.id.confirm_btn) {
            if (null != errorMsgBean) {
                //提交订单
                presenter.submitOrder(true, 0);
            }
        } else {
            // 回到购物车
            presenter.returnToShoppingCart();
        }
        // Returns true for both buttons.
        return true;
    }
}
