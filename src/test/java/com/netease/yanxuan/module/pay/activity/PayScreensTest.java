/*
 * Drives the pay-related screens under Robolectric with a signed-in session and checks what each
 * one shows and what it sends. The screens are the pay-method page, the pay-result page, the
 * checkout, its packages list, the coupon, pickup-coupon and red-envelope lists, the delivery date
 * picker and the preemption page. Most tests queue a JSON answer for a path on the rule's WZP
 * server, open the screen through Screens.open, wait for a text, then take the recorded request
 * for that path and check its parameters. Tests that reach the pay-order call point the static
 * ApiConfig.baseUrl at an OkHttp MockWebServer and put the old value back in a finally block,
 * because later tests share that field. Two helpers build a bare RecyclerView with a
 * TRecycleViewAdapter to check how a checkout row rebinds when its item is swapped.
 */
package com.netease.yanxuan.module.pay.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.util.SparseArray;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.talnolor.httptask.orderpay.OrderCartItemVO;
import com.netease.talnolor.httptask.orderpay.OrderListVO;
import com.netease.talnolor.module.pay.viewholder.item.PayCommoditiesListItem;
import com.netease.yanxuan.module.pay.model.CommodityModel;
import com.netease.yanxuan.module.pay.viewholder.OrderCommoditiesCommodityViewHolder;
import com.netease.yanxuan.module.pay.viewholder.PayCommoditiesListViewHolder;
import com.netease.talnolor.module.pay.viewholder.item.OrderCommoditiesCommodityItem;
import common.adapter.ItemModel;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.SignedIn;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.common.talnolor.util.pay.PayListener;
import com.netease.yanxuan.common.view.calendar.CalendarView;
import com.netease.yanxuan.common.view.calendar.MonthView;
import com.netease.yanxuan.common.talnolor.util.pay.PayUtil;
import com.netease.yanxuan.common.talnolor.util.pay.QuickPayInfo;
import com.netease.yanxuan.module.giftcards.dialog.RealNameAuthDialog;
import com.netease.yanxuan.module.goods.view.commidityinfo.PayAfterOrderDialog;
import com.netease.yanxuan.module.pay.viewholder.ChooseCreditCardDialog;
import com.netease.yanxuan.module.userpage.preemption.activity.PreemptionManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.account.UserSession;
import app.order.popup.OrderRetainPopupController;
import app.http.request.ApiConfig;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.netease.yanxuan.Screens.await;
import static com.netease.yanxuan.Screens.showsAllRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The checkout and payment screens as the cart, the order detail and the checkout start them, signed in. The server's
// answers come by WZP from a loopback WZP server that each test feeds; a pay channel is not rebuilt: its stand-in answers
// unpaid.
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest {

    /**
     * Each test gets a signed-in session and its WZP server from this rule. Tests reach the server
     * as signedIn.server: enqueue queues an answer for a path before the screen asks, and
     * takeRequest reads back what the screen sent to that path.
     */
    @Rule
    public final SignedIn signedIn = SignedIn.withWzpServer();

    /**
     * Runs before every test, after the rule has set up the session.
     */
    @Before
    public void signIn() {
        // The user id is set as the string "7".
        UserSession.setUserId("7");
    }

    /**
     * Runs after every test, passed or failed.
     */
    @After
    public void hideToast() {
        // Hides any window toast, such as the retry toast, so it does not stay up into the next
        // test.
        Screens.hideWindowToast();
    }

    /**
     * The search starts at the decor view, so it covers the title bar as well as the content. The
     * check is handed to await as a condition because the text appears only after the server's
     * answer has been handled.
     */
    private static void awaitText(Activity screen, String text) {
        await(() -> Screens.findText(screen.getWindow().getDecorView(), text) != null);
    }

    /**
     * Reads the navigation bar's title. It throws a NullPointerException if the screen has no
     * nav_title view, and a ClassCastException if that view is not a TextView.
     */
    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.nav_title)).getText().toString();
    }

    /** The pay-method page of the order, its methods from the server's answer; shows the title of the first. */
    private PayMethodActivity payMethodsOf(long orderId, String methodsJson, String firstTitle) {
        // The answer must be queued before the page opens, since the page asks for its methods
        // while starting. The caller's JSON becomes the data of a code "200" envelope.
        signedIn.server.enqueue("/xhr/order/topay.json", "{\"code\":\"200\",\"data\":" + methodsJson + "}");
        // The order id goes in as given; the second argument is always 0L here.
        PayMethodActivity pay = Screens.open(a -> PayMethodActivity.start(a, orderId, 0L));
        // The title must be the page's own string resource, not a server text.
        assertEquals(pay.getString(R.string.pma_title), title(pay));
        // Waiting for the first method's title shows that the server's list was parsed and drawn,
        // not only that the page opened.
        awaitText(pay, firstTitle);
        return pay;
    }

    @Test
    public void payingAnOrderByAlipayRunsToTheChannelAndTellsWhenItIsNotPaid() throws Exception {
        // One method, number 3, so it is the one chosen when confirm is pressed.
        PayMethodActivity pay = payMethodsOf(11L, "{\"payMethodSimpleList\":[{\"payMethod\":3,\"title\":\"Alipay\"}]}", "Alipay");
        // The long order id 11 reaches the server as the string parameter "11".
        assertEquals("11", signedIn.server.takeRequest("/xhr/order/topay.json").params.getString("orderId"));
        // The pay order for the chosen method comes from the HTTP server, then the channel's stand-in answers unpaid.
        MockWebServer payServer = new MockWebServer();
        // The pay order answers code 200 with an ewOrderId, so the page goes on to the pay
        // channel.
        payServer.enqueue(new MockResponse().setBody("{\"code\":\"200\",\"data\":{\"ewOrderId\":\"ew11\"}}"));
        // The old base URL is kept so the finally block can restore it.
        String baseUrl = ApiConfig.baseUrl;
        ApiConfig.baseUrl = payServer.url("").toString().replaceAll("/$", "");
        try {
            // Confirm starts the pay for the chosen method.
            pay.findViewById(R.id.pay_method_confirm).performClick();
            // If nothing arrives within 10 seconds this returns null, and the next line then fails
            // with a NullPointerException rather than a failed assertion.
            RecordedRequest payOrder = payServer.takeRequest(10, TimeUnit.SECONDS);
            // Only the path is compared; the query string is checked on the next line.
            assertEquals("/xhr/app/payOrder.json", payOrder.getRequestUrl().encodedPath());
            // The method number travels as a query parameter, matching method 3 in the list.
            assertEquals("3", payOrder.getRequestUrl().queryParameter("payMethod"));
            // The expected toast comes from the string resource, so the check does not depend on
            // the device language.
            String retry = pay.getString(R.string.pay_order_error_retry);
            await(() -> Screens.toasted(retry));
            // After an unpaid result the page stays open, so the user can pay again.
            assertFalse(pay.isFinishing());
        } finally {
            // Restored even when an assertion above fails; otherwise later tests would send to
            // this closed server.
            ApiConfig.baseUrl = baseUrl;
            // Shutting down frees the server's port and thread.
            payServer.shutdown();
        }
    }

    // An order that needs its payer's real name: the server refuses the pay (663), the page asks for the name and the
    // ID number, the server takes them, and the order is paid again.
    @Test
    public void anOrderThatNeedsTheRealNameAsksForItThenPaysAgain() throws Exception {
        // Same single method as the test above.
        PayMethodActivity pay = payMethodsOf(11L, "{\"payMethodSimpleList\":[{\"payMethod\":3,\"title\":\"Alipay\"}]}", "Alipay");
        MockWebServer payServer = new MockWebServer();
        // MockWebServer serves queued answers in order. The first pay gets the 663 refusal, and
        // the second pay gets the success queued on the next line.
        payServer.enqueue(new MockResponse().setBody("{\"code\":\"663\",\"errorMsg\":\"real name\"}"));
        payServer.enqueue(new MockResponse().setBody("{\"code\":\"200\",\"data\":{\"ewOrderId\":\"ew11\"}}"));
        // The real-name check goes to the WZP server, not to payServer, and is queued before
        // confirm so it is ready whenever the dialog submits.
        signedIn.server.enqueue("/xhr/realName/auth.json", "{\"code\":\"200\",\"data\":{}}");
        String baseUrl = ApiConfig.baseUrl;
        ApiConfig.baseUrl = payServer.url("").toString().replaceAll("/$", "");
        try {
            pay.findViewById(R.id.pay_method_confirm).performClick();
            // The type check comes first in the condition, so the cast on the next line cannot
            // fail once await returns.
            await(() -> ShadowDialog.getLatestDialog() instanceof RealNameAuthDialog && ShadowDialog.getLatestDialog().isShowing());
            RealNameAuthDialog auth = (RealNameAuthDialog) ShadowDialog.getLatestDialog();
            // The fields are filled through the dialog's view binding, as typing would.
            auth.binding.tvNameAuthInputName.setText("Zhang San");
            auth.binding.tvNameAuthInputIdCard.setText("11010519491231002X");
            // Both fields hold text, and the confirm button is expected to be enabled.
            assertTrue(auth.binding.confirmBtn.isEnabled());
            // the user takes a while to type: the page's lock on a second pay is off by then
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            // Submitting sends the name and ID to the auth path; after that the page pays again.
            auth.binding.confirmBtn.performClick();

            // The auth request's parameters must carry both typed values unchanged.
            WzpServer.Request check = signedIn.server.takeRequest("/xhr/realName/auth.json");
            assertEquals("Zhang San", check.params.getString("realName"));
            assertEquals("11010519491231002X", check.params.getString("identityNo"));
            // The count of 2 means the refused pay plus the repeat. Waiting for it first keeps the
            // no-argument takeRequest calls below from blocking.
            await(() -> payServer.getRequestCount() == 2);
            // The first recorded request is the refused pay, and it is discarded.
            payServer.takeRequest();
            // The repeat pay keeps method 3.
            assertEquals("3", payServer.takeRequest().getRequestUrl().queryParameter("payMethod"));
        } finally {
            ApiConfig.baseUrl = baseUrl;
            payServer.shutdown();
        }
    }

    @Test
    public void anInstallmentWithoutACardAsksForTheCardBeforePaying() {
        // Method 150 carries installment data with one bound card, and that card has one offer
        // tag.
        PayMethodActivity pay = payMethodsOf(11L, "{\"payMethodSimpleList\":[{\"payMethod\":150,\"title\":\"Card\",\"userInstallmentInfo\":"
                + "{\"boundCardList\":[{\"bankName\":\"Bank of Hangzhou\",\"tagList\":[\"3 months free\"]}]}}]}", "Card");
        // With installments and no card chosen, confirm opens the card chooser instead of paying.
        pay.findViewById(R.id.pay_method_confirm).performClick();
        // The chooser is a fragment, so the test searches the support fragment manager rather than
        // ShadowDialog.
        await(() -> pay.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ChooseCreditCardDialog));
        // The user's cards, each with its offers.
        ChooseCreditCardDialog cards = (ChooseCreditCardDialog) pay.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChooseCreditCardDialog).findFirst().get();
        // The card list is drawn in the dialog fragment's own window, so texts are searched from
        // that window's decor view.
        View window = cards.getDialog().getWindow().getDecorView();
        Screens.awaitText(window, "Bank of Hangzhou");
        // The card's tag is shown next to its bank name.
        assertTrue(Screens.findText(window, "3 months free") != null);
    }

    @Test
    public void leavingThePayPageWithAFirstOrderRefundOfferShowsTheOfferInsteadOfClosing() {
        // The answer adds a firstOrderRefundPopWindow of type 1, with a title made of pieces and
        // two button labels.
        PayMethodActivity pay = payMethodsOf(11L, "{\"payMethodSimpleList\":[{\"payMethod\":3,\"title\":\"Alipay\"}],"
                + "\"firstOrderRefundPopWindow\":{\"type\":1,\"title\":[{\"value\":\"Free if you send it back\"}],"
                + "\"leftBtnDesc\":\"Leave\",\"rightBtnDesc\":\"Pay now\"}}", "Alipay");
        // Back is pressed with the offer present, so the offer is shown instead of the page
        // closing.
        pay.onBackPressed();
        // The offer is the most recent dialog, and the search starts at its window.
        View offer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.awaitText(offer, "Free if you send it back");
        // The page does not finish while the offer is up.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void thePayResultPageShowsTheServersResultOfTheOrder() throws Exception {
        // With the free-order offer, the milk card's coupons, the Pro gifts, the resource banner and the month card's envelopes below the result.
        signedIn.server.enqueue("/xhr/order/payComplete.json", "{\"code\":\"200\",\"data\":{\"complete\":true,\"payDesc\":\"Paid in full\",\"showActualPrice\":\"12.5\","
                + "\"yxSubtotalPrice\":15,\"payDiscountPrice\":\"2.5\",\"thirdFavorDesc\":\"Bank offer\","
                + "\"payCompleteProFullRefundVO\":{\"fullRefundContentDesc\":\"This order may be free\",\"fullRefundBtnDesc\":\"Try\"},"
                + "\"payCompleteMilkCardVO\":{\"title\":\"Milk card\",\"milkCardCouponList\":[{}]},"
                + "\"spmcWelfareVO\":{\"showModule\":true,\"title\":\"Pro gifts\",\"itemVOList\":[{\"showRetailPrice\":\"0.01\",\"tag\":\"Free\",\"showOriginalPrice\":\"19\"}]},"
                + "\"resourceBannerVO\":{\"title\":[{\"value\":\"Book the next delivery\"}]},"
                + "\"economicalCardVO\":{\"type\":2,\"topDesc\":\"Month card saves\",\"redEnvelopes\":[{\"condition\":\"Over 99\",\"redPacketPrice\":5}]}}}");
        // The user has turned the app's notifications off: the page asks to turn them on.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // Order 11 is opened without any other flags; the remaining arguments are false, 0 and 0L.
        PayCompleteActivity done = Screens.open(a -> PayCompleteActivity.start(a, 11L, false, 0, 0L));
        // "Paid in full" is the payDesc, so its appearance shows that the answer was applied.
        awaitText(done, "Paid in full");
        // The order id reaches the server as the string "11".
        assertEquals("11", signedIn.server.takeRequest("/xhr/order/payComplete.json").params.getString("orderId"));
        // showActualPrice is shown exactly as sent, with no currency sign added.
        assertEquals("12.5", ((TextView) done.findViewById(R.id.real_payment_value)).getText().toString());
        // the amount before the offers stands in its row's value
        assertEquals("¥15.0", ((TextView) done.findViewById(R.id.origin_payment_value)).getText().toString());
        // The offer sections sit below the result; each is looked up through showsAllRows.
        assertTrue(showsAllRows(done, "This order may be free"));
        assertTrue(showsAllRows(done, "Milk card"));
        assertTrue(showsAllRows(done, "Pro gifts"));
        // The Pro gift's retail price "0.01" is shown as sent.
        assertTrue(showsAllRows(done, "0.01"));
        assertTrue(showsAllRows(done, "Book the next delivery"));
        // The month card's red envelopes.
        assertTrue(showsAllRows(done, "Month card saves"));
        assertTrue(showsAllRows(done, "Over 99"));
        // Because notifications were turned off above, the go-to-settings prompt is shown.
        assertTrue(done.findViewById(R.id.tv_notification_go_to_set).isShown());
    }

    @Test
    public void aWebPayPageClosedWithoutAResultReportsTheOrderUnpaid() {
        // A one-element array lets the anonymous listener store a result that the test reads
        // afterwards; the inner class can capture only an effectively final local.
        String[] failed = new String[1];
        // Only a failure is recorded, and a success leaves failed[0] null. A success would
        // therefore make the last assertion fail.
        PayListener listener = new PayListener() {
            @Override
            public void onPaySuccess(QuickPayInfo payInfo) {
            }

            @Override
            public void onPayFailed(String payMethod, int errorCode, String msg) {
                // Joins the method and the message with a space, the form the last assertion
                // expects.
                failed[0] = payMethod + " " + msg;
            }
        };
        // Paused before either activity is built, so it applies to the host and to the web page
        // alike.
        ShadowChoreographer.setPaused(true);
        // A plain Activity serves as host; setup takes it through create, start and resume.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The order id is passed as the string "11".
        PayUtil.payByDouliWebView(host, "11", listener);
        // Robolectric records the intent the host started instead of launching it, and this reads
        // that intent.
        android.content.Intent intent = shadowOf(host).getNextStartedActivity();
        // The started screen must be the web pay page.
        assertEquals(PayWebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The web page is built from that same intent, so it receives the extras the pay call put
        // in.
        ActivityController<PayWebViewActivity> web = Robolectric.buildActivity(PayWebViewActivity.class, intent).setup();
        // The page is closed through pause, stop and destroy without any pay result.
        web.pause().stop().destroy();
        // Closing without a result reports "User Cancelled" under the douliPay type.
        assertEquals(PayUtil.PayType.douliPay + " User Cancelled", failed[0]);
    }

    @Test
    public void theCheckoutShowsTheOrderItWasGivenWithEachOfItsSectionsAndItsPrice() {
        // A package of a goods and a gift, a service, the patient, a point card, a compose-buy offer, two ways to ship and the
        // chosen way of an order from overseas, and the ways to pay.
        String order = "{\"actualPrice\":12.5,\"buttonDesc\":\"Pay\",\"exclusivePriceList\":[{\"type\":100002,\"tip\":\"Pro price\",\"price\":3}],"
                + "\"commonPriceList\":[{\"title\":\"Saved in all\",\"price\":\"8.00\"}],\"orderPackageInfoList\":[{\"seqNo\":\"1\",\"orderCartItemList\":["
                + "{\"id\":1,\"skuId\":5,\"name\":\"Linen shirt\",\"specValueList\":[\"M\"],\"count\":1,\"serviceInfo\":{\"serviceList\":"
                + "[{\"serviceTitle\":\"Ironing\",\"serviceDistrict\":\"Hangzhou only\",\"serviceMore\":\"Pressed before shipping\"}],\"serviceTip\":\"Services ship with the goods\"}},"
                + "{\"id\":2,\"skuId\":6,\"name\":\"Gift towel\",\"gift\":true,\"count\":1,\"specValueList\":[\"White\"]}]}],"
                + "\"serviceItem\":{\"id\":3,\"skuId\":7,\"name\":\"Install\",\"count\":1,\"specValueList\":[]},"
                + "\"policy\":{\"simpleDesc\":\"Worry-free returns\",\"dialog\":{\"title\":\"Worry-free\",\"content\":\"Return within 30 days\",\"button\":\"OK\"}},"
                + "\"patientInfo\":{\"id\":1,\"name\":\"Zhang San\",\"title\":\"Patient\"},"
                + "\"pointCardInfo\":{\"inputLines\":2,\"hintForPlatform\":\"Platform account\"},"
                + "\"composeBuy\":{\"orderCartItem\":{\"id\":9,\"itemId\":9,\"name\":\"Hand cream\",\"picUrl\":\"\",\"specValueList\":[]}},"
                + "\"economicalCardInitVO\":{\"type\":2,\"style\":1,\"bannerVO\":{\"enable\":true,\"discountTip\":[{\"value\":\"Month card saves 20\"}],"
                + "\"cardPrice\":[{\"value\":\"Card 9.9\"}],\"redEnvelopes\":[{\"name\":\"Month envelope\",\"redPacketPrice\":5,\"condition\":\"Over 50\"}]}},"
                + "\"transportationTypeList\":[{\"name\":\"By air\",\"checked\":true},{\"name\":\"By land\"}],"
                + "\"overseaFreight\":{\"overseaFreightSelectJson\":\"{}\",\"overseaFreightDetail\":{\"deliveryMethodDesc\":\"Sea mail\",\"deliveryTime\":\"20 days\"}},"
                + "\"topay\":{\"payMethodSimpleList\":[{\"payMethod\":111,\"title\":\"Huabei\",\"checked\":true,"
                + "\"hbFqPeriodDetailInfoList\":[{\"number\":3,\"amountPerPeriod\":\"¥4.17 x 3\",\"userFeePerPeriod\":\"No fee\"}]},"
                + "{\"payMethod\":1,\"title\":\"NetEase pay\",\"epayCashier\":{\"payMethodList\":[{\"title\":\"Balance\",\"optimalCouponDesc\":\"2 off\"}]}},"
                + "{\"payMethod\":28,\"title\":\"Card pay\"},{\"payMethod\":3,\"title\":\"Alipay\"},{\"payMethod\":2,\"title\":\"WeChat\"}]}}";
        // The checkout starts from the parsed order model and the string "1,2".
        OrderCommoditiesActivity checkout = Screens.open(a -> OrderCommoditiesActivity.start(a, JSON.parseObject(order, ComposedOrderModel.class), "1,2"));
        // actualPrice 12.5 is shown with the ¥ sign in front.
        assertEquals("¥12.5", ((TextView) checkout.findViewById(R.id.real_payment_tv)).getText().toString());
        // The order button is visible once the order is shown.
        assertTrue(checkout.findViewById(R.id.order_btn).isShown());
        // the ways to pay: four (card pay folds away), the rest behind "more"; the chosen one's installments
        for (String section : new String[]{"Linen shirt", "Gift towel", "Install", "Zhang San", "Worry-free returns", "Hand cream", "Month card saves 20", "Card 9.9", "Over 50", "Pro price", "Saved in all",
                "By air", "By land", "Sea mail（20 days）", "Ironing", "Hangzhou only", "Services ship with the goods", "Huabei", "NetEase pay", "Alipay", "WeChat", "More ways to pay", "¥4.17 x 3", "No fee"}) {
            // Each section's text is also the assertion message, so a failure names the section
            // that is missing.
            assertTrue(section, showsAllRows(checkout, section));
        }
        // NetEase pay, once chosen, offers its own ways
        Screens.tap(Screens.findText(checkout.getWindow().getDecorView(), "NetEase pay"));
        // "Balance" and "2 off" come from the epayCashier list of the method just tapped.
        assertTrue(showsAllRows(checkout, "Balance"));
        assertTrue(showsAllRows(checkout, "2 off"));
        // The point card's platform field takes its hint from hintForPlatform.
        assertTrue(((TextView) checkout.findViewById(R.id.et_platform_username)).getHint().toString().equals("Platform account"));
        // the order's policy row opens the policy's own dialog
        Screens.tap(Screens.findText(checkout.getWindow().getDecorView(), "Worry-free returns"));
        // The text comes from the policy's dialog content, so the tap opened that dialog.
        assertTrue(showsAllRows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Return within 30 days"));
    }

    // An order placed with the first-order card on offer: the checkout first offers to share for its red envelopes.
    @Test
    public void placingAnOrderWithTheFirstOrderCardOnOfferAsksToShareItFirst() {
        // addressHide is set, and shareFirstCardInitVO carries the share pop-up with two red
        // packets.
        OrderCommoditiesActivity checkout = Screens.open(a -> OrderCommoditiesActivity.start(a, JSON.parseObject("{\"actualPrice\":12.5,"
                + "\"orderInitSwitchVO\":{\"addressHide\":true},\"shareFirstCardInitVO\":{\"shareFirstCardPopWindow\":{"
                + "\"title\":[{\"value\":\"Share for envelopes\"}],\"taskDesc\":\"Share with one friend\",\"leftBtnDesc\":\"Pay now\","
                + "\"rightBtnDesc\":\"Share\",\"redpacketList\":[{\"totalPrice\":5,\"condition\":\"Over 50\"},{\"totalPrice\":8,\"condition\":\"Over 80\"}]}}}",
                ComposedOrderModel.class), "1,2"));
        // The share offer comes before the order is placed.
        checkout.findViewById(R.id.order_btn).performClick();

        // The offer is the latest dialog; texts are searched from its window.
        View offer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.awaitText(offer, "Share with one friend");
        // Both packets' conditions are listed, one row each.
        assertTrue(showsAllRows(offer, "Over 50"));
        assertTrue(showsAllRows(offer, "Over 80"));
        // The left button keeps the server's label.
        assertTrue(showsAllRows(offer, "Pay now"));
    }

    // A checkout whose chosen way to pay is pay-after-use, not open yet, with the server's alert: it offers to open it.
    @Test
    public void aCheckoutWithPayAfterUseNotOpenYetOffersToOpenIt() {
        // The chosen method 121 is marked toOpen and the order carries payafteruseAlert. The
        // dialog appears without any tap.
        Screens.open(a -> OrderCommoditiesActivity.start(a, JSON.parseObject("{\"actualPrice\":12.5,\"orderInitSwitchVO\":{\"addressHide\":true},"
                + "\"topay\":{\"payafteruseAlert\":true,\"payMethodSimpleList\":[{\"payMethod\":121,\"title\":\"Pay after use\","
                + "\"checked\":true,\"toOpen\":true}]}}", ComposedOrderModel.class), "1,2"));
        // The type check comes first, and the dialog must be showing.
        await(() -> ShadowDialog.getLatestDialog() instanceof PayAfterOrderDialog && ShadowDialog.getLatestDialog().isShowing());
        // The close button is looked up inside the dialog itself.
        ShadowDialog.getLatestDialog().findViewById(R.id.close_button).performClick();
        // After close, the same latest dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // Ticking the Pro card on the checkout reloads the order with its red envelope given up, for the server to choose again.
    @Test
    public void tickingTheProCardReloadsTheOrderWithoutItsRedEnvelope() throws Exception {
        // The order holds red envelope 31 with package 32, and the Pro card can be ticked.
        OrderCommoditiesActivity checkout = Screens.open(a -> OrderCommoditiesActivity.start(a, JSON.parseObject("{\"actualPrice\":12.5,"
                + "\"orderInitSwitchVO\":{\"addressHide\":true},\"orderRedEnvelope\":{\"id\":31,\"redpackageId\":32},"
                + "\"spmcInitVO\":{\"spmcSwitch\":true,\"enableCheck\":true}}", ComposedOrderModel.class), "1,2"));
        // The reload answer is queued before the tick, since the tick sends the reload.
        signedIn.server.enqueue("/xhr/order/reload.json", "{\"code\":\"200\",\"data\":{\"actualPrice\":10}}");
        // Ticking the Pro card sends the reload.
        checkout.findViewById(R.id.super_mem_choose_cb).performClick();
        // The reload's fields travel as a JSON body, not as parameters.
        com.alibaba.fastjson.JSONObject reload = JSON.parseObject(signedIn.server.takeRequest("/xhr/order/reload.json").body);
        // fastjson's getLongValue gives 0 for a missing key as well as for a 0 value. The check
        // passes whether the ids are sent as 0 or left out, but not if 31 is sent.
        assertEquals(0, reload.getLongValue("redPacketId"));
        // The same holds for the package id: 32 must not be sent.
        assertEquals(0, reload.getLongValue("redpackageId"));
    }

    // Leaving the checkout: the envelopes and coupon held for the order ask the user to stay; with the server's survey of why the
    // user leaves, that asks instead.
    @Test
    public void leavingTheCheckoutWithEnvelopesHeldForTheOrderAsksToStay() {
        // orderRetain with showDialog set carries one held red packet and one coupon, plus the
        // button labels.
        OrderCommoditiesActivity checkout = Screens.open(a -> OrderCommoditiesActivity.start(a, JSON.parseObject("{\"actualPrice\":12.5,"
                + "\"orderRetain\":{\"showDialog\":true,\"title\":\"Leave the order?\",\"desc\":\"Held for you\",\"cancelBtn\":\"Leave\","
                + "\"continueBtn\":\"Stay\",\"redPacketList\":[{\"id\":1,\"name\":\"Held envelope\",\"price\":5,\"conditionDesc\":\"Over 30\"}],"
                + "\"couponList\":[{\"name\":\"Kitchen coupon\",\"cash\":10}]}}",
                ComposedOrderModel.class), "1,2"));
        // Back is pressed with the retain data present.
        checkout.onBackPressed();

        View stay = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The title comes from orderRetain.title.
        Screens.awaitText(stay, "Leave the order?");
        assertTrue(showsAllRows(stay, "Held envelope"));
        assertTrue(showsAllRows(stay, "Kitchen coupon"));
        // The checkout stays open while the user decides.
        assertFalse(checkout.isFinishing());
    }

    @Test
    public void leavingTheCheckoutAsksWhyWhenTheServerHasASurvey() throws Exception {
        // The survey answer is queued before the checkout opens, because the checkout asks for it
        // while starting.
        signedIn.server.enqueue("/xhr/popWindow/leaveFormOrder.json", "{\"code\":\"200\",\"data\":{\"dialogContent\":\"Leaving already?\","
                + "\"leftBtnContent\":\"Leave\",\"rightBtnContent\":\"Stay\",\"popIdStr\":\"p1\",\"tips\":\"Tell us why\"}}");
        OrderCommoditiesActivity checkout = Screens.open(a -> OrderCommoditiesActivity.start(a, JSON.parseObject("{\"actualPrice\":12.5}",
                ComposedOrderModel.class), "1,2"));
        // Taking the request shows that the survey was asked for; its content is not checked.
        signedIn.server.takeRequest("/xhr/popWindow/leaveFormOrder.json");
        // Reads the private field mOrderLeaveLogic through Robolectric's ReflectionHelpers. A
        // rename of that field breaks this test only when it runs.
        OrderRetainPopupController leave = ReflectionHelpers.getField(checkout, "mOrderLeaveLogic");
        // Back is pressed only after the answer has been stored on the controller, so the survey
        // is there to show.
        await(() -> leave.leaveFormOrder != null);
        checkout.onBackPressed();

        View survey = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The survey's tips text marks its dialog.
        Screens.awaitText(survey, "Tell us why");
        // The right button keeps the server's label.
        assertTrue(showsAllRows(survey, "Stay"));
        assertFalse(checkout.isFinishing());
    }

    @Test
    public void theCheckoutsGoodsSummaryAndFreeTrialBannerOpensItsRulesDialog() {
        // Many goods are summed up in one row of their pictures; the free trial banner follows; the Pro offer at the bottom.
        OrderCommoditiesActivity checkout = Screens.open(a -> OrderCommoditiesActivity.start(a, JSON.parseObject("{\"actualPrice\":12.5,"
                + "\"itemListVO\":{\"count\":5,\"itemPicList\":[\"\",\"\",\"\",\"\"],\"tipList\":[\"Ships in 2 days\"]},"
                + "\"spmcFreeTryBanner\":{\"iconDescDetail\":\"http://127.0.0.1/q.png\",\"ruleDialog\":{\"title\":\"Trial rules\","
                + "\"content\":\"Free for 7 days\"}},\"spmcInitVO\":{\"spmcSwitch\":true,\"spmcDialogVO\":{\"title\":\"Pro rights\","
                + "\"spmcPrivilegeVO\":{\"privilegeItems\":[{}]},\"savemoneyTable\":[{\"leftDesc\":\"This order\",\"rightDesc\":[{\"value\":\"Saves 12\"}]}]}}}",
                ComposedOrderModel.class), "1,2"));
        // The count of 5 goes through the oca_commodities_count format, although only four
        // pictures are sent. The summary row shows the count from the data, not the number of
        // pictures.
        assertTrue(showsAllRows(checkout, checkout.getString(R.string.oca_commodities_count, 5)));
        // The first tip from tipList is shown under the pictures.
        assertTrue(showsAllRows(checkout, "Ships in 2 days"));
        View question = checkout.findViewById(R.id.vip_question);
        // The question mark is shown when the free-trial banner is present.
        assertTrue(question.isShown());
        // A tap opens the trial's rule dialog.
        question.performClick();
        View rules = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.awaitText(rules, "Trial rules");
        // The rule dialog shows both its title and its content.
        assertTrue(Screens.findText(rules, "Free for 7 days") != null);

        // The Pro offer's help: what the card would save on this order, row by row.
        checkout.findViewById(R.id.super_mem_more_ic).performClick();
        // The Pro help opens as a dialog of its own; it is the latest dialog after the tap.
        View rights = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.awaitText(rights, "Pro rights");
        assertTrue(showsAllRows(rights, "This order"));
        // The right-hand value is built from the pieces of rightDesc.
        assertTrue(showsAllRows(rights, "Saves 12"));
    }

    @Test
    public void theCheckoutsPackagesListShowsThePackagesItWasGiven() {
        // Type 3 with two packages: two plain goods, then one goods and a gift. The last argument
        // is null.
        OrderingListActivity list = Screens.open(a -> OrderingListActivity.start(a, 3,
                JSON.parseArray("[{\"seqNo\":\"1\",\"orderCartItemList\":[{\"id\":1,\"specValueList\":[\"a\"]},{\"id\":2,\"specValueList\":[\"b\"]}]},{\"seqNo\":\"2\",\"orderCartItemList\":[{\"id\":3,\"specValueList\":[\"c\"]},"
                        + "{\"id\":4,\"name\":\"Gift towel\",\"gift\":true,\"count\":1,\"specValueList\":[\"White\"]}]}]", com.netease.talnolor.httptask.orderpay.OrderInitPackageInfoVO.class), null));
        // Two package headers and the four goods, the second package's gift in a row of its own.
        assertTrue(AppStart.find(list.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class).getAdapter().getItemCount() >= 6);
        // The gift is shown by name in its own row.
        assertTrue(showsAllRows(list, "Gift towel"));
    }

    @Test
    public void aRemarkTypedIntoAGoodsRowGoesToTheGoodsTheRowNowShows() {
        // Two goods, each with a remark allowed.
        OrderCartItemVO shirt = remarkable("Linen shirt"), towel = remarkable("Cotton towel");
        // The order comes back and the row now shows other goods; the user writes its remark.
        RecyclerView list = rowRefreshed(4, OrderCommoditiesCommodityViewHolder.class, goodsRow(shirt), goodsRow(towel));
        // The remark opener on row 0 is tapped after the row has been rebound to the towel.
        list.getChildAt(0).findViewById(R.id.predetermine_leave_message_right).performClick();
        ((TextView) list.getChildAt(0).findViewById(R.id.tv_delivery_leave_message_content)).setText("Gift wrap");
        // The typed text lands in the towel's remarkInfo, the goods the row shows now.
        assertEquals("Gift wrap", towel.getRemarkInfo().content);
        // The shirt, bound to the row first, keeps a null remark.
        assertEquals(null, shirt.getRemarkInfo().content);
    }

    @Test
    public void theCheckoutsGoodsStripShowsTheGoodsOfTheOrderItIsRefreshedWith() {
        // View type 109 is first bound to a strip of 5 goods, then refreshed to a strip of 1.
        RecyclerView list = rowRefreshed(109, PayCommoditiesListViewHolder.class, new PayCommoditiesListItem(strip(5)), new PayCommoditiesListItem(strip(1)));
        // After the refresh the inner list holds one child, the count of the refreshed strip.
        assertEquals(1, ((RecyclerView) list.getChildAt(0).findViewById(R.id.commodities_list_rv)).getChildCount());
    }

    // A checkout row as OrderCommoditiesPresenter registers it, bound to one order and then to the order it is refreshed with.
    private static RecyclerView rowRefreshed(int type, Class<? extends TRecycleViewHolder> holder, ItemModel first, ItemModel refreshed) {
        // Paused before the host is built, as in the web pay test.
        ShadowChoreographer.setPaused(true);
        // A bare FragmentActivity hosts the list.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The single entry maps the given view type to the holder class. Callers pass 4 for goods
        // rows and 109 for the goods strip.
        SparseArray<Class<? extends TRecycleViewHolder>> holders = new SparseArray<>();
        holders.put(type, holder);
        // Wrapped in an ArrayList because Collections.singletonList alone throws
        // UnsupportedOperationException on the set below.
        List<ItemModel> items = new ArrayList<>(Collections.singletonList(first));
        // The adapter is given this list, and the list is changed in place further down.
        TRecycleViewAdapter adapter = new TRecycleViewAdapter(activity, holders, items);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // The list becomes the activity's content so it gets measured and laid out.
        activity.setContentView(list);
        // Runs the main looper one second ahead so row 0 is laid out and bound to the first item.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Only the item at position 0 is replaced.
        items.set(0, refreshed);
        // Tells the adapter that its data changed, so row 0 is bound again.
        adapter.notifyDataSetChanged();
        // Runs the looper again so the rebind happens before the list is returned.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return list;
    }

    /**
     * Builds a goods strip with the given number of empty picture URLs and the same count.
     */
    private static OrderListVO strip(int goods) {
        OrderListVO order = new OrderListVO();
        // Collections.nCopies is read-only, so the copies are put in an ArrayList.
        order.itemPicList = new ArrayList<>(Collections.nCopies(goods, ""));
        order.count = goods;
        return order;
    }

    /**
     * A goods row that can take a remark, with a title and a 50-character limit. The name is
     * placed inside a JSON string literal.
     */
    private static OrderCartItemVO remarkable(String name) {
        return JSON.parseObject("{\"name\":\"" + name + "\",\"count\":1,\"specValueList\":[],"
                + "\"remarkInfo\":{\"canRemark\":true,\"title\":\"Remark\",\"maxLength\":50}}", OrderCartItemVO.class);
    }

    /**
     * The goods are wrapped in a CommodityModel first, then in the row item.
     */
    private static ItemModel goodsRow(OrderCartItemVO goods) {
        CommodityModel model = new CommodityModel();
        model.setOrderCartItemVO(goods);
        return new OrderCommoditiesCommodityItem(model);
    }

    @Test
    public void theCheckoutsCouponsLoadForTheGoods() throws Exception {
        // One usable coupon of cash 10, and one unusable coupon with a reason and one goods
        // picture.
        signedIn.server.enqueue("/xhr/order/couponList.json", "{\"code\":\"200\",\"data\":{\"couponList\":[{\"id\":1,\"name\":\"Ten off\",\"cash\":10},"
                + "{\"id\":2,\"usable\":false,\"unusableReason\":\"Not for these goods\",\"skuList\":[{\"picUrl\":\"http://localhost/s.png\"}]}]}}");
        // The 5L here is the skuId that the request body is checked for below.
        CouponListActivity coupons = Screens.open(a -> CouponListActivity.startForResult(a, 1, 0L, 5L, 1, "1", 0L, "t",
                0L, null, false, 0, false, null, 0L));
        // The title comes from the page's own string resource.
        assertEquals(coupons.getString(R.string.cla_title), title(coupons));
        awaitText(coupons, "Ten off");
        // The coupon list request sends its fields as a JSON body; skuId comes back as the int 5.
        assertEquals(5, JSON.parseObject(signedIn.server.takeRequest("/xhr/order/couponList.json").body).getIntValue("skuId"));
        // An unusable coupon's arrow unfolds the goods it is for, in a row of pictures.
        assertTrue(showsAllRows(coupons, "Not for these goods"));
        // Starts from the reason's text view.
        View unusable = Screens.findText(coupons.getWindow().getDecorView(), "Not for these goods");
        // Walks up the parents until the coupon's root. If no ancestor has that id, the walk
        // reaches the view root, which is not a View, and the cast throws.
        while (unusable.getId() != R.id.coupon_item_root) {
            unusable = (View) unusable.getParent();
        }
        // The condition arrow is inside the same coupon row.
        unusable.findViewById(R.id.coupon_item_condition_more).performClick();
        // After the arrow is tapped, the reason stays shown and the goods picture is visible.
        assertTrue(showsAllRows(coupons, "Not for these goods") && unusable.findViewById(R.id.sdv_img).isShown());
    }

    @Test
    public void theCheckoutsPickupCouponsLoad() {
        // Two cards of type 1: T-100 is usable with balance 3, and T-200 is not usable with
        // balance 0.
        signedIn.server.enqueue("/xhr/order/deliveryTicket.json", "{\"code\":\"200\",\"data\":{\"result\":[{\"type\":1,"
                + "\"serialNumber\":\"T-100\",\"balance\":3,\"useful\":true,\"usefulScope\":\"All goods\"},{\"type\":1,"
                + "\"serialNumber\":\"T-200\",\"balance\":0,\"useful\":false,\"usefulScope\":\"All goods\"}]}}");
        // Opened with type 1 and an empty JSON object.
        PickupCouponListActivity coupons = Screens.open(a -> PickupCouponListActivity.start(a, 1, "{}"));
        // The title is the pickup coupon string resource.
        assertEquals(coupons.getString(R.string.oca_pickup_coupon_desc), title(coupons));
        // Each card's line is the card-type label followed by its serial number.
        awaitText(coupons, coupons.getString(R.string.oca_pick_up_coupon_card_type) + "T-100");
        // The unusable coupon comes after the divider that heads the unusable ones.
        assertTrue(showsAllRows(coupons, coupons.getString(R.string.oca_pick_up_coupon_card_type) + "T-200"));
    }

    @Test
    public void theCheckoutsRedEnvelopesLoad() {
        // One red packet, plus a custom title for the packets that cannot be used with other
        // offers.
        signedIn.server.enqueue("/xhr/order/redPacketList.json", "{\"code\":\"200\",\"data\":{\"composeComplexRedEnvelopeVO\":"
                + "{\"showCustomUnuseRedpacketTitle\":\"Not with other offers\",\"redPacketList\":[{\"id\":1,\"name\":\"New user packet\",\"price\":\"5\"}]}}}");
        // Opened with two empty maps.
        ChooseRedEnvelopeActivity envelopes = Screens.open(a -> ChooseRedEnvelopeActivity.startForResult(a, Collections.emptyMap(), Collections.emptyMap()));
        // The packet's name shows that the answer was applied.
        awaitText(envelopes, "New user packet");
        // the server's title over the envelopes
        assertTrue(showsAllRows(envelopes, "Not with other offers"));
    }

    @Test
    public void aBookedGoodsDeliveryRowOpensTheDeliveryDatePickerWithTheServersDates() throws Exception {
        // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
        long day = 24 * 3600 * 1000L;
        // One package of type 1 holding a goods with skuId 5, which can only be booked and can be
        // edited.
        OrderingListActivity list = Screens.open(a -> OrderingListActivity.start(a, 1, JSON.parseArray("[{\"seqNo\":\"1\","
                + "\"orderCartItemList\":[{\"id\":1,\"skuId\":5,\"specValueList\":[\"a\"],"
                + "\"bookInfo\":{\"canEdit\":true,\"onlyBook\":true,\"bookTitle\":\"Delivery\"}}]}]",
                com.netease.talnolor.httptask.orderpay.OrderInitPackageInfoVO.class), null));
        // The booking window runs from one day to seven days after now, counted when this line
        // runs.
        signedIn.server.enqueue("/xhr/order/bookTime/check.json", "{\"code\":\"200\",\"data\":{\"bookTitle\":\"Delivery\",\"onlyBook\":true,"
                + "\"supportHourRange\":true,\"canEdit\":true,\"startBookTime\":" + (System.currentTimeMillis() + day) + ",\"endBookTime\":"
                + (System.currentTimeMillis() + 7 * day) + "}}");
        // The delivery row's right side opens the picker.
        list.findViewById(R.id.predetermine_delivery_right).performClick();
        // The picker is a fragment; the test waits until the fragment manager holds it.
        await(() -> list.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PredetermineDeliveryFragment));
        // The check request carries the goods' skuId as the string "5".
        assertEquals("5", signedIn.server.takeRequest("/xhr/order/bookTime/check.json").params.getString("skuId"));
        // The first fragment is taken and cast to the picker.
        PredetermineDeliveryFragment picker = (PredetermineDeliveryFragment) list.getSupportFragmentManager().getFragments().get(0);
        // A booked-only goods has no "as soon as possible" choice: only the calendar.
        assertFalse(picker.getView().findViewById(R.id.layout_choosers).isShown());
        // The calendar is shown instead.
        assertTrue(picker.getView().findViewById(R.id.delivery_method_choose_view).isShown());

        // A tap on the window's first day asks the server for that day's hours, and the picker lists them.
        long hours = System.currentTimeMillis() + day;
        // One enabled two-hour range starts at hours; two hours is 7,200,000 ms.
        signedIn.server.enqueue("/xhr/order/bookTime/getHourRange.json", "{\"code\":\"200\",\"data\":{\"bookHourRanges\":["
                + "{\"enable\":true,\"startTime\":" + hours + ",\"endTime\":" + (hours + 2 * 3600 * 1000L) + "}]}}");
        // The calendar is found inside the picker's view.
        CalendarView calendar = picker.getView().findViewById(R.id.calendar_view);
        await(() -> AppStart.find(calendar, MonthView.class) != null);
        // The first MonthView found under the calendar is the month that gets the tap.
        MonthView month = AppStart.find(calendar, MonthView.class);
        // The cell is the start date's index in the month plus the month's offset. For example, an
        // index of 3 with an offset of 2 gives cell 5: row 0, column 5.
        int cell = month.indexOf(calendar.attrs.startDate) + month.offset;
        // The tap lands in the centre of that cell. x is (5 % 7 + 0.5) / 7 of the month's width,
        // and y is (5 / 7 + 0.5) times the month height from attrs, so 0.5 of it.
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (cell % 7 + 0.5f) * month.getWidth() / 7,
                (cell / 7 + 0.5f) * calendar.attrs.getMonthHeight(), 0));
        // HH:mm gives 24-hour time in the default time zone, the same zone used to format the
        // expected range.
        java.text.DateFormat hour = new java.text.SimpleDateFormat("HH:mm");
        // The range is shown as start and end joined by a hyphen.
        Screens.awaitText(picker.getView(), hour.format(hours) + "-" + hour.format(hours + 2 * 3600 * 1000L));
    }

    @Test
    public void thePreemptionPageShowsItsThreeTabsAndTheServersPreemptions() throws Exception {
        // One preemption with a name, a short description and a price.
        String list = "{\"code\":\"200\",\"data\":{\"list\":[{\"id\":57,\"validStartTime\":0,\"validEndTime\":0,"
                + "\"itemSimple\":{\"name\":\"Cotton towel\",\"simpleDesc\":\"Soft\",\"retailPrice\":9.9}}]}}";
        // Two identical answers are queued for the same path; the calls chain because enqueue
        // returns the server.
        signedIn.server.enqueue("/xhr/preemption/list.json", list).enqueue("/xhr/preemption/list.json", list);
        // Opened through the activity's own start method.
        PreemptionManagerActivity preemption = Screens.open(PreemptionManagerActivity::start);
        // The tab pager is shown.
        assertTrue(preemption.findViewById(R.id.vp_preemption).isShown());
        // On the first tab the code bar is shown.
        assertTrue(preemption.findViewById(R.id.cav_code_active_view).isShown());
        Screens.awaitText(preemption.getWindow().getDecorView(), "Cotton towel");
        assertTrue(Screens.findText(preemption.getWindow().getDecorView(), "Soft") != null);
        // The list is asked for in pages of 20.
        assertEquals("20", signedIn.server.takeRequest("/xhr/preemption/list.json").params.getString("size"));
    }

    @Test
    public void thePreemptionPageOpenedOnALaterTabHidesTheCodeBar() {
        // Opened through the router URL with tab=1 in the query.
        PreemptionManagerActivity preemption = Screens.open(PreemptionManagerActivity.ROUTER_URL + "?tab=1");
        // The pager starts on tab 1, the one named in the URL.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) preemption.findViewById(R.id.vp_preemption)).getCurrentItem());
        // The code bar is hidden on a later tab.
        assertFalse(preemption.findViewById(R.id.cav_code_active_view).isShown());
    }
}
