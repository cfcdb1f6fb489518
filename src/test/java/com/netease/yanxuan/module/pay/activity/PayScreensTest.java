package com.netease.yanxuan.module.pay.activity;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.talnolor.httptask.orderpay.GetPayMethodModel;
import com.netease.talnolor.httptask.orderpay.OrderPayedModel;
import com.netease.talnolor.httptask.orderpay.PayOrderRequest;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.viewholder.ChooseCreditCardDialog;
import com.netease.yanxuan.module.userpage.preemption.activity.PreemptionManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.account.UserSession;

import static com.netease.yanxuan.module.StartedScreens.await;
import static com.netease.yanxuan.module.StartedScreens.awaitErrorView;
import static com.netease.yanxuan.module.StartedScreens.latestToastText;
import static com.netease.yanxuan.module.StartedScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// The checkout and payment screens as the cart, the order detail and the checkout start them, signed in. The server's
// answers come by WZP, which has no server here; a pay channel is not rebuilt: its stand-in answers unpaid.
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest {

    @Before
    public void signIn() {
        UserSession.setLogin(true);
        UserSession.setUserId("7");
    }

    @After
    public void signOut() {
        UserSession.setLogin(false);
        UserSession.setUserId(null);
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.nav_title)).getText().toString();
    }

    private static PayMethodActivity payMethodsOf(long orderId, String methodsJson) {
        PayMethodActivity pay = open(PayMethodActivity.class, a -> PayMethodActivity.start(a, orderId, 0L));
        assertEquals(pay.getString(R.string.pma_title), title(pay));
        // The methods' own request has no server: the page shows its error view, then the fetcher's answer.
        awaitErrorView(pay);
        pay.presenter.onPayMethodFetchSuccess(JSON.parseObject(methodsJson, GetPayMethodModel.class), null);
        return pay;
    }

    @Test
    public void payingAnOrderByAlipayRunsToTheChannelAndTellsWhenItIsNotPaid() {
        PayMethodActivity pay = payMethodsOf(11L, "{\"payMethodSimpleList\":[{\"payMethod\":3,\"title\":\"Alipay\"}]}");
        pay.findViewById(R.id.pay_method_confirm).performClick();
        // The server's pay order for the chosen method, then the channel's stand-in, which answers unpaid.
        pay.presenter.onHttpSuccessResponse(0, PayOrderRequest.class.getName(),
                JSON.parseObject("{\"ewOrderId\":\"ew11\"}", OrderPayedModel.class));
        String retry = pay.getString(R.string.pay_order_error_retry);
        await(() -> retry.equals(latestToastText()));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void anInstallmentWithoutACardAsksForTheCardBeforePaying() {
        PayMethodActivity pay = payMethodsOf(11L, "{\"payMethodSimpleList\":[{\"payMethod\":150,\"title\":\"Card\",\"userInstallmentInfo\":{}}]}");
        pay.findViewById(R.id.pay_method_confirm).performClick();
        await(() -> pay.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ChooseCreditCardDialog));
    }

    @Test
    public void thePayResultPageLoadsTheOrdersResult() {
        PayCompleteActivity done = open(PayCompleteActivity.class, a -> PayCompleteActivity.start(a, 11L, false, 0, 0L));
        assertEquals(done.getString(R.string.network_load_fail), awaitErrorView(done));
    }

    @Test
    public void theCheckoutShowsTheOrderItWasGivenAndItsPrice() {
        OrderCommoditiesActivity checkout = open(OrderCommoditiesActivity.class,
                a -> OrderCommoditiesActivity.start(a, JSON.parseObject("{\"actualPrice\":12.5,\"buttonDesc\":\"Pay\"}", ComposedOrderModel.class), "1,2"));
        assertEquals("¥12.5", ((TextView) checkout.findViewById(R.id.real_payment_tv)).getText().toString());
        assertTrue(checkout.findViewById(R.id.order_btn).isShown());
    }

    @Test
    public void theCheckoutsPickupCouponsLoad() {
        PickupCouponListActivity coupons = open(PickupCouponListActivity.class, a -> PickupCouponListActivity.start(a, 1, "{}"));
        assertEquals(coupons.getString(R.string.oca_pickup_coupon_desc), title(coupons));
        assertEquals(coupons.getString(R.string.network_load_fail), awaitErrorView(coupons));
    }

    @Test
    public void thePreemptionPageShowsItsTabsAndCodeField() {
        PreemptionManagerActivity preemption = open(PreemptionManagerActivity.class, PreemptionManagerActivity::start);
        assertTrue(preemption.findViewById(R.id.vp_preemption).isShown());
        assertTrue(preemption.findViewById(R.id.cav_code_active_view).isShown());
    }
}
