/*
 * Opens the checkout screen with an order model parsed from JSON whose first-order refund info is
 * an empty object, presses back, and expects the order-retain dialog's title instead of the screen
 * finishing.
 */
package app.order.popup;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.SignedIn;
import com.netease.yanxuan.module.pay.activity.OrderCommoditiesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class OrderRetainPopupControllerTest {

    @Rule
    public final SignedIn signedIn = SignedIn.withWzpServer();

    // A first-order refund offer that comes without its pop-up window leaves leaving the checkout to the retain dialog.
    @Test
    public void aRefundOfferWithoutItsPopupWindowLeavesTheRetainDialogToAsk() {
        // The JSON carries orderRetain with showDialog true and the title the test later waits
        // for; the last argument is passed to start as given.
        OrderCommoditiesActivity checkout = Screens.open(a -> OrderCommoditiesActivity.start(a, JSON.parseObject("{\"actualPrice\":12.5,"
                + "\"firstOrderRefundInfo\":{},\"orderRetain\":{\"showDialog\":true,\"title\":\"Leave the order?\",\"desc\":\"Held for you\","
                + "\"cancelBtn\":\"Leave\",\"continueBtn\":\"Stay\"}}", ComposedOrderModel.class), "1,2"));
        // Back is pressed at once; the dialog's title is awaited afterwards on the latest dialog's
        // decor view.
        checkout.onBackPressed();

        Screens.awaitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Leave the order?");
        // The screen must still be open: the back press alone did not finish it.
        assertFalse(checkout.isFinishing());
    }
}
