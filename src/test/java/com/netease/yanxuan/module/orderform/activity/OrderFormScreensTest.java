/*
 * Exercises the order screens against the WZP server that the SignedIn rule owns. Each test queues
 * JSON answers by path, opens a screen through its start method and waits on the main looper for
 * views to bind. It then checks which rows show and which parameters the screen sent, read back
 * with takeRequest. Tests queue one answer for each request they expect on a path, which is why
 * paths asked by two pager pages are queued twice.
 */
package com.netease.yanxuan.module.orderform.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.httptask.orderform.DeliveryVO;
import com.netease.talnolor.module.orderform.activity.ModifyAddressActivity;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.SignedIn;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.base.view.YXErrorView;
import com.netease.yanxuan.module.orderform.view.OrderTypeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.netease.yanxuan.Screens.await;
import static com.netease.yanxuan.Screens.awaitErrorView;
import static com.netease.yanxuan.Screens.showsAllRows;
import static com.netease.yanxuan.Screens.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The order screens as the order list, the order detail and the user page start them (their own start methods and
// routes), signed in. Their loads go by WZP to a loopback WZP server that each test feeds.
@RunWith(RobolectricTestRunner.class)
public class OrderFormScreensTest {

    @Rule
    public final SignedIn signedIn = SignedIn.withWzpServer();

    /**
     * Searches the screen's whole decor view for a view holding the text, so a match anywhere in
     * the window counts.
     */
    private boolean shows(Activity screen, String text) {
        return Screens.findText(screen.getWindow().getDecorView(), text) != null;
    }

    /**
     * Reads the shared navigation-bar title view, which the title checks compare with the string
     * each screen should set.
     */
    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.nav_title)).getText().toString();
    }

    @Test
    public void theUserPagesOrderEntryOpensTheOrderListWithTheServersTabsAndOrders() throws Exception {
        // Two tabs in the answer give the pager two pages, which the item count of 2 checked below
        // depends on.
        signedIn.server.enqueue("/xhr/order/orderTabs.json", "{\"code\":\"200\",\"data\":{\"tabs\":[1,2]}}");
        // The list of all orders and the next status page (to pay), which the pager builds beside it: an order with a
        // package and a group-buy button, a layaway order, more to load; above them the goods bought before.
        String orders = "{\"code\":\"200\",\"data\":{\"hasMore\":true,\"userExpertReport\":{\"authStatus\":3,\"materialIncentive\":{}},"
                + "\"list\":[{\"id\":11,\"no\":\"N20240102\",\"packageList\":[{\"id\":12,\"sequence\":1,\"statusDesc\":\"Shipped\"}],"
                + "\"pinOrderShareButton\":{\"buttonDesc\":\"Invite a friend\",\"targetUrl\":\"talnolor://pin\",\"remainTime\":60000}},"
                + "{\"id\":13,\"no\":\"N13\",\"type\":5,\"layawayOrderSimple\":{\"name\":\"Layaway plan\"}}]}}";
        // Each pager page sends its own getList, so the same answer is queued once per page; the
        // two purchaseList answers follow the same reasoning.
        signedIn.server.enqueue("/xhr/order/getList.json", orders).enqueue("/xhr/order/getList.json", orders);
        String bought = "{\"code\":\"200\",\"data\":{\"purchaseList\":{\"title\":\"Bought before\",\"itemList\":[{\"itemId\":1}]}}}";
        signedIn.server.enqueue("/xhr/order/purchaseList.json", bought).enqueue("/xhr/order/purchaseList.json", bought);
        // The older entry routes to the same host as the order list.
        OrderAggregationActivity list = Screens.open(a -> MyOrderFormsActivity.start(a, 0));
        ViewPager2 pager = list.findViewById(R.id.order_aggregation_pager);
        // The adapter is only set once the tabs answer is handled, so the test waits for it before
        // counting pages.
        await(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getItemCount());
        // Two tabs: the title becomes their switch.
        assertTrue(AppStart.find(list.getWindow().getDecorView(), OrderTypeView.class).isShown());
        // The order number is shown through the app's number formatter, so the expected text is
        // built from the same resource.
        await(() -> showsAllRows(list, list.getString(R.string.mofa_order_form_number_formatter, "N20240102")));
        // the two pages ask at once, in no fixed order: one of them asks all orders
        String first = signedIn.server.takeRequest("/xhr/order/getList.json").params.getString("status");
        String second = signedIn.server.takeRequest("/xhr/order/getList.json").params.getString("status");
        assertTrue("0".equals(first) || "0".equals(second));
        assertTrue(showsAllRows(list, "Shipped"));
        assertTrue(showsAllRows(list, "Layaway plan"));
        await(() -> showsAllRows(list, "Bought before"));
        // the goods bought before, in a row under the title
        View boughtTitle = Screens.findText(list.getWindow().getDecorView(), "Bought before");
        // The image sits in the same parent as the title, so its being shown means the row carries
        // the answer's one itemList entry.
        assertTrue(((View) boughtTitle.getParent()).findViewById(R.id.img).isShown());
        // The answer's hasMore true is what this load-more row is checked against.
        assertTrue(showsAllRows(list, list.getString(R.string.oda_order_for_more)));
        // The group-buy button comes from the first order's pinOrderShareButton.
        assertTrue(list.findViewById(R.id.btn_order_form_operator_groupbuy).isShown());
    }

    @Test
    public void anOrderListWithoutOrdersSaysSo() {
        signedIn.server.enqueue("/xhr/order/orderTabs.json", "{\"code\":\"200\",\"data\":{\"tabs\":[1]}}");
        // the list of all orders and the next status page ask at once, in no fixed order
        signedIn.server.enqueue("/xhr/order/getList.json", "{\"code\":\"200\",\"data\":{\"list\":[]}}")
                .enqueue("/xhr/order/getList.json", "{\"code\":\"200\",\"data\":{\"list\":[]}}");
        // Both list answers are empty, so the test waits for the empty-list title rather than any
        // order row.
        OrderAggregationActivity list = Screens.open(a -> MyOrderFormsActivity.start(a, 0));
        await(() -> showsAllRows(list, list.getString(R.string.mofa_order_form_list_empty_title)));
    }

    @Test
    public void confirmingReceiptOfAListedPackageSendsItAndOpensTheReceiptPageWithTheServersTips() throws Exception {
        signedIn.server.enqueue("/xhr/order/orderTabs.json", "{\"code\":\"200\",\"data\":{\"tabs\":[1]}}");
        // both status pages ask (in no fixed order): each lists the order
        for (int i = 0; i < 2; i++) {
            signedIn.server.enqueue("/xhr/order/getList.json", "{\"code\":\"200\",\"data\":{\"list\":[{\"id\":11,\"no\":\"N1\","
                    + "\"packageList\":[{\"id\":12,\"sequence\":2,\"confirmOption\":true}]}]}}");
        }
        // confirmDelivery's tip becomes the receipt page's tip text, and the notice answer fills
        // the notice view waited on below.
        signedIn.server.enqueue("/xhr/order/confirmDelivery.json", "{\"code\":\"200\",\"data\":{\"tips\":[{\"value\":\"Thanks for buying\"}]}}");
        signedIn.server.enqueue("/xhr/notice/queryByLoc.json", "{\"code\":\"200\",\"data\":{\"noticeList\":[{\"content\":\"Deliveries are late\"}]}}");
        OrderAggregationActivity list = Screens.open(a -> MyOrderFormsActivity.start(a, 0));
        String accept = list.getString(R.string.oda_accept_order_form);
        Screens.awaitText(list.getWindow().getDecorView(), accept);
        // The server's notice heads the list (it comes by a request of its own).
        await(() -> showsAllRows(list, accept) && list.findViewById(R.id.notice_view) != null && list.findViewById(R.id.notice_view).isShown());
        Screens.findText(list.getWindow().getDecorView(), accept).performClick();
        // The click only opens a confirmation dialog; its confirm button is what sends
        // confirmDelivery.
        Screens.tapDialogButton(list.getString(R.string.confirm));
        WzpServer.Request confirm = signedIn.server.takeRequest("/xhr/order/confirmDelivery.json");
        assertEquals("11", confirm.params.getString("orderId"));
        assertEquals("12", confirm.params.getString("packageId"));
        // The receipt page is routed with the order, the package and the server's answer.
        Intent[] started = new Intent[1];
        // The list may record other starts too, so the loop drains every recorded start and keeps
        // the last one aimed at ReceiptConfirmActivity; the one-element array lets the lambda
        // store what it finds.
        await(() -> {
            for (Intent next = shadowOf(list).getNextStartedActivity(); next != null; next = shadowOf(list).getNextStartedActivity()) {
                if (next.getComponent() != null && ReceiptConfirmActivity.class.getName().equals(next.getComponent().getClassName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });
        // Building the receipt page from that Intent checks that the Intent itself carries package
        // sequence 2 and the server's tip.
        ReceiptConfirmActivity done = Robolectric.buildActivity(ReceiptConfirmActivity.class, started[0]).setup().get();
        assertEquals(done.getString(R.string.oda_package_name_formatter, "2"),
                ((TextView) done.findViewById(R.id.tv_package_name)).getText().toString());
        assertEquals("Thanks for buying", ((TextView) done.findViewById(R.id.tv_receipt_tips)).getText().toString());
    }

    @Test
    public void closingTheNoticeThatAnOrderWasPaidMeanwhileDoesNotCancelItAgain() throws Exception {
        signedIn.server.enqueue("/xhr/order/orderTabs.json", "{\"code\":\"200\",\"data\":{\"tabs\":[1]}}");
        // both status pages ask (in no fixed order): each lists the order, which may still be cancelled
        for (int i = 0; i < 2; i++) {
            signedIn.server.enqueue("/xhr/order/getList.json", "{\"code\":\"200\",\"data\":{\"list\":[{\"id\":11,\"no\":\"N1\","
                    + "\"cancelOption\":true,\"packageList\":[{\"id\":12,\"sequence\":1}]}]}}");
        }
        // The cancel gets an error answer with code 601, and the test expects the paid-meanwhile
        // dialog in response.
        signedIn.server.enqueue("/xhr/order/cancel.json", "{\"code\":\"601\",\"errorMsg\":\"paid\"}");
        OrderAggregationActivity list = Screens.open(a -> MyOrderFormsActivity.start(a, 0));
        String cancel = list.getString(R.string.oda_cancel_order_form);
        Screens.awaitText(list.getWindow().getDecorView(), cancel);
        Screens.findText(list.getWindow().getDecorView(), cancel).performClick();
        // The yes button of the cancel dialog sends the cancel request, whose orderId must be 11.
        Screens.tapDialogButton(list.getString(R.string.yes));
        assertEquals("11", signedIn.server.takeRequest("/xhr/order/cancel.json").params.getString("orderId"));
        String paid = list.getString(R.string.mofa_dialog_commodity_order_paid_title);
        // Both conditions are needed: the latest dialog must be showing, and its own window must
        // hold the paid title, so an earlier dialog cannot satisfy the wait.
        await(() -> ShadowDialog.getLatestDialog().isShowing()
                && Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), paid) != null);
        Screens.tapDialogButton(list.getString(R.string.confirm));
        // A null here means no second cancel request reached the server after the notice was
        // confirmed.
        assertNull(signedIn.server.takeRequest("/xhr/order/cancel.json"));
    }

    @Test
    public void theOrderDetailShowsTheOrdersSectionsAndOffersPayAndCancelOnlyWhileItIsUnpaid() throws Exception {
        // An unpaid order: its address, one package and each section the server may add below it.
        signedIn.server.enqueue("/xhr/order/getDetail.json", "{\"code\":\"200\",\"data\":{\"id\":11,\"payOption\":true,\"cancelOption\":true,"
                + "\"actualPrice\":12.5,\"address\":{\"name\":\"Han Meimei\",\"mobile\":\"13900000000\",\"fullAddress\":\"8 Road\"},"
                + "\"packageList\":[{\"id\":12,\"sequence\":1,\"statusDesc\":\"Shipped\",\"giftcard\":true,\"virtual\":true,"
                + "\"skuList\":[{\"id\":1,\"name\":\"Linen shirt\",\"count\":1,\"specValueList\":[\"M\"],\"serviceInfo\":{\"serviceList\":"
                + "[{\"serviceTitle\":\"Ironing\",\"serviceMore\":\"Pressed before shipping\"}],\"serviceTip\":\"Services ship with the goods\"}}],"
                + "\"packageAddressInfo\":{\"addressTitle\":\"Package address\",\"addressInfo\":{\"name\":\"Li Lei\",\"fullAddress\":\"2 Road\"}},"
                + "\"gameActivationCodeVO\":{\"jumpBtnDesc\":\"Get the code\"}}],"
                + "\"serviceItem\":{\"id\":2,\"name\":\"Install service\",\"count\":1},"
                + "\"rewardPkgReturnProgress\":{\"progressText\":\"Rebate 2 of 3\"},"
                + "\"resourceBanner\":{},\"promptCardVO\":{\"type\":1,\"content\":\"Points banner\",\"status\":1},"
                + "\"prescriptionInfoVO\":{\"showPrescriptionInfo\":true,\"needInquiry\":true,\"prescriptionStatusDesc\":\"Prescribed\","
                + "\"doctorName\":\"Dr Wang\"},"
                + "\"invoice\":{\"name\":\"Paper invoice\",\"title\":\"Li Lei\",\"content\":\"Goods\"},"
                + "\"pointReceivedVO\":{\"status\":0,\"pointBtnTxt\":\"Get 5 points\"},"
                + "\"spmcMoneySaveVO\":{\"totalSaveDesc\":\"Saved \",\"totalSavePrice\":\"10.00\"},\"spmcFreeTryBanner\":{}}}");
        // Opens the detail for order id 11, which comes back below as the request's orderId.
        OrderDetailActivity detail = Screens.open(a -> OrderDetailActivity.start(a, 11L, 1));
        TextView price = detail.findViewById(R.id.tv_oda_price_value);
        // The price shows as the currency sign followed by actualPrice 12.5; once it matches, the
        // detail answer has been bound.
        await(() -> "¥12.5".contentEquals(price.getText()));
        assertEquals("11", signedIn.server.takeRequest("/xhr/order/getDetail.json").params.getString("orderId"));
        assertTrue(price.isShown());
        assertTrue(detail.findViewById(R.id.btn_oda_pay_order).isShown());
        assertTrue(detail.findViewById(R.id.btn_oda_cancel_order).isShown());
        // Each string comes from one section of the answer, down to the money-saved line, whose
        // desc and price join as Saved 10.00. The section text is the assertion message, so a
        // failure names the missing one.
        for (String section : new String[]{"8 Road", "Linen shirt", "Ironing", "Pressed before shipping", "Services ship with the goods", "Package address", "Get the code", "Install service", "Rebate 2 of 3",
                "Points banner", "Prescribed", "Dr Wang", "Paper invoice", "Get 5 points", "Saved 10.00"}) {
            assertTrue(section, showsAllRows(detail, section));
        }

        // Back on the page while the prescription's inquiry is pending, it loads the order again: the server has it paid now.
        signedIn.server.enqueue("/xhr/order/getDetail.json", "{\"code\":\"200\",\"data\":{\"id\":11,"
                + "\"deleteOption\":true,\"actualPrice\":12.5,\"packageList\":[]}}");
        // Resuming the page loads the detail again and takes the second queued answer, which has
        // neither payOption nor cancelOption, so both buttons are expected to hide.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        // Waiting on the pay button is enough for the reload to have been bound; the cancel check
        // then reads that same bind.
        await(() -> !detail.findViewById(R.id.btn_oda_pay_order).isShown());
        assertFalse(detail.findViewById(R.id.btn_oda_cancel_order).isShown());
    }

    @Test
    public void anUnpaidOrderDueInWholeHoursCountsThemDownOnItsPayButton() {
        // remainTime is 7200000 ms, that is 2 × 3600 × 1000, a whole two hours.
        signedIn.server.enqueue("/xhr/order/getDetail.json", "{\"code\":\"200\",\"data\":{\"id\":11,\"payOption\":true,"
                + "\"remainTime\":7200000,\"packageList\":[]}}");
        OrderDetailActivity detail = Screens.open(a -> OrderDetailActivity.start(a, 11L, 1));
        TextView pay = detail.findViewById(R.id.btn_oda_pay_order);
        // The expected label is the formatter filled with 2, 0 and 0, read from the same resource
        // the button uses.
        String twoHours = detail.getString(R.string.mofa_pay_left_time_extended_formatter, 2L, 0L, 0L);
        // contentEquals compares the text as a CharSequence, so styled text on the button still
        // matches the plain string.
        await(() -> twoHours.contentEquals(pay.getText()));
    }

    @Test
    public void aLayawayOrdersDetailShowsItsPlanAndPhasesInPlaceOfPackages() {
        // Type 5 with an empty packageList plus the layaway info and two phases: the plan and
        // phase rows replace packages.
        signedIn.server.enqueue("/xhr/order/getDetail.json", "{\"code\":\"200\",\"data\":{\"id\":11,\"type\":5,\"actualPrice\":12.5,\"packageList\":[],"
                + "\"layawayOrderSimpleInfo\":{\"name\":\"Layaway plan\",\"phaseNum\":\"3 phases\",\"statusDesc\":\"Phase 1 paid\",\"status\":1},"
                + "\"layawaySubOrderSimpleList\":[{\"prefixName\":\"Phase 1\",\"statusDesc\":\"Paid\"},{\"prefixName\":\"Phase 2\",\"statusDesc\":\"To pay\"}]}}");
        OrderDetailActivity detail = Screens.open(a -> OrderDetailActivity.start(a, 11L, 1));
        await(() -> showsAllRows(detail, "Layaway plan"));
        for (String row : new String[]{"3 phases", "Phase 1", "Phase 2", "To pay"}) {
            assertTrue(row, showsAllRows(detail, row));
        }
    }

    @Test
    public void anOrdersGiftButtonOpensTheGiftDialogWithTheServersShareText() {
        // The answer carries only the share dialog's button text, besides the order id and an
        // empty package list.
        signedIn.server.enqueue("/xhr/order/getDetail.json", "{\"code\":\"200\",\"data\":{\"id\":11,"
                + "\"packageList\":[],\"shareInfo\":{\"dialogInfo\":{\"buttonText\":\"Share for a gift\"}}}}");
        OrderDetailActivity detail = Screens.open(a -> OrderDetailActivity.start(a, 11L, 1));
        // The price is written on each bind of the order, shown or not.
        await(() -> ((TextView) detail.findViewById(R.id.tv_oda_price_value)).getText().length() > 0);
        detail.findViewById(R.id.btn_oda_get_gift).performClick();
        // The click adds the dialog fragment through a transaction; executePendingTransactions
        // commits it at once so the lookup below finds it.
        detail.getSupportFragmentManager().executePendingTransactions();
        GetGiftDialogFragment gift = (GetGiftDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("");
        assertEquals("Share for a gift", ((TextView) gift.getView().findViewById(R.id.tv_share_get_gift)).getText().toString());
    }

    @Test
    public void theDeliveryTrackOfAPackageShowsItsCourierPickupCabinetAndFoldedSteps() throws Exception {
        // Builds four delivery steps, Step 1 to Step 4, each with a time, putting a comma before
        // every step but the first.
        StringBuilder steps = new StringBuilder();
        for (int i = 1; i <= 4; i++) {
            steps.append(i > 1 ? "," : "").append("{\"desc\":\"Step ").append(i).append("\",\"time\":\"2024-01-0").append(i).append("\"}");
        }
        // One delivery with four steps, one sku and a pickup cabinet; that single sku is what the
        // goods-total string with 1 checks.
        signedIn.server.enqueue("/xhr/order/getDelivery2.json", "{\"code\":\"200\",\"data\":{\"deliveryList\":[{\"company\":\"SF Express\","
                + "\"number\":\"SF100\",\"content\":[" + steps + "],\"skuList\":[{\"id\":1,\"name\":\"a\",\"picUrl\":\"http://127.0.0.1/a.png\"}],"
                + "\"cabinetInfo\":{\"status\":1,\"name\":\"Cabinet 7\",\"address\":\"Gate 2\"}}]}}");
        // Opens the track for order 11 and package 12; the package id is the one the getDelivery2
        // request must carry.
        OrderFormTrackActivity track = Screens.open(a -> OrderFormTrackActivity.start(a, 11L, 12L));
        assertEquals(track.getString(R.string.ofta_title), title(track));
        await(() -> showsAllRows(track, "SF Express"));
        assertEquals("12", signedIn.server.takeRequest("/xhr/order/getDelivery2.json").params.getString("packageId"));
        assertTrue(showsAllRows(track, "SF100"));
        assertTrue(showsAllRows(track, "Cabinet 7"));
        assertTrue(showsAllRows(track, track.getString(R.string.ofta_commodity_total, 1)));
        // Four steps fold to three and a row that unfolds the rest.
        assertTrue(showsAllRows(track, "Step 3"));
        // Step 4 stays folded until the shrink layout is tapped.
        assertFalse(showsAllRows(track, "Step 4"));
        assertTrue(showsAllRows(track, track.getString(R.string.oda_track_for_more)));
        track.findViewById(R.id.shrink_layout).performClick();
        await(() -> showsAllRows(track, "Step 4"));
    }

    @Test
    public void theDeliverysGoodsPageListsTheGoodsOfEachPackageShippedTogether() {
        // The DeliveryVO is parsed here rather than loaded, since this goods page gets it through
        // its start call.
        DeliveryVO delivery = JSON.parseObject("{\"company\":\"SF\",\"combinePkgSkuList\":[{\"curOrder\":true,\"orderId\":11,\"sequence\":1,"
                + "\"skuList\":[{\"id\":1,\"name\":\"a\"},{\"id\":2,\"name\":\"b\"}]},{\"orderId\":13,\"sequence\":2,\"skuList\":[{\"id\":3,\"name\":\"c\"}]}]}",
                DeliveryVO.class);
        OrderFormTrackShowGoodsActivity goods = Screens.open(a -> OrderFormTrackShowGoodsActivity.start(a, delivery));
        assertEquals(goods.getString(R.string.ofta_show_commodity), title(goods));
        RecyclerView list = AppStart.find(goods.getWindow().getDecorView(), RecyclerView.class);
        // Each package's header, then its goods.
        assertEquals(5, list.getAdapter().getItemCount());
        // The header names the order id and package sequence, and the package marked curOrder
        // carries an extra mark that the other header lacks.
        assertTrue(showsAllRows(goods, "来自订单11的包裹1（当前订单）"));
        assertTrue(showsAllRows(goods, "来自订单13的包裹2"));
    }

    @Test
    public void theOrderSearchListsTheOrdersTheServerFindsForTheWord() throws Exception {
        signedIn.server.enqueue("/xhr/order/search/list.json", "{\"code\":\"200\",\"data\":{\"list\":[{\"id\":11,\"no\":\"N20240102\","
                + "\"packageList\":[{\"id\":12,\"sequence\":1,\"statusDesc\":\"Shipped\"}]}]}}");
        OrderSearchActivity search = Screens.open(a -> OrderSearchActivity.start(a, null));
        TextView input = search.findViewById(R.id.search_input);
        assertEquals(search.getString(R.string.ods_search_view_hint), input.getHint().toString());
        input.setText("towel");
        // Sending IME_ACTION_SEARCH runs the search as the keyboard's search key would, and the
        // typed word goes out as searchWord.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.awaitText(search.getWindow().getDecorView(), search.getString(R.string.mofa_order_form_number_formatter, "N20240102"));
        assertEquals("towel", signedIn.server.takeRequest("/xhr/order/search/list.json").params.getString("searchWord"));
        assertTrue(shows(search, "Shipped"));
    }

    @Test
    public void cancellingAnOrderShowsTheRulesBeforePaymentAndASubmitButton() {
        ApplyCancelOrderActivity cancel = Screens.open(a -> ApplyCancelOrderActivity.start(a, 11L, 0, false));
        assertEquals(cancel.getString(R.string.oda_apply_cancel_order), title(cancel));
        // An unpaid order (no order_before_pay from this start) tells the rules before payment.
        assertEquals(cancel.getString(R.string.oda_after_cancel_rules_before_pay),
                ((TextView) cancel.findViewById(R.id.order_cancel_desc)).getText().toString());
        // The submit action is the navigation bar's right-hand text.
        assertEquals(cancel.getString(R.string.ria_submit),
                ((TextView) cancel.findViewById(R.id.nav_right_text)).getText().toString());
    }

    @Test
    public void anOrderIsCancelledOnlyWithAReason() {
        ApplyCancelOrderActivity cancel = Screens.open(a -> ApplyCancelOrderActivity.start(a, 11L, 0, false));
        // Submitting without a reason picked only shows the choose-a-reason toast and leaves the
        // page open; no cancel answer is queued for it.
        cancel.findViewById(R.id.nav_right_container).performClick();
        String reason = cancel.getString(R.string.oda_select_cancel_reason);
        await(() -> reason.equals(toastText()));
        assertFalse(cancel.isFinishing());
    }

    @Test
    public void theCancelProgressShowsItsErrorViewWhenTheLoadFailsAndLoadsAgainOnATap() {
        String url = "/xhr/aftersale/progress.json";
        // The first answer carries status 500, so the first load fails; the second answer is for
        // the retry.
        signedIn.server.enqueue(url, 500, "{\"code\":\"200\"}", null);
        signedIn.server.enqueue(url, "{\"code\":\"200\",\"data\":{\"afterSaleProgress\":{\"applyId\":\"13\","
                + "\"stepList\":[{\"title\":\"Cancel requested\",\"cellType\":1}]}}}");
        CancelOrderProgressActivity progress = Screens.open(a -> CancelOrderProgressActivity.start(a, 13L));
        // awaitErrorView returns the error view's text, here the network-failure string.
        assertEquals(progress.getString(R.string.network_load_fail), awaitErrorView(progress));
        assertTrue(progress.findViewById(R.id.btn_service_cancel_order).isShown());

        // Tapping the error view's blank area loads again, which takes the second queued answer
        // and shows the cancel step.
        AppStart.find(progress.getWindow().getDecorView(), YXErrorView.class).findViewById(R.id.blank_view).performClick();
        await(() -> shows(progress, "Cancel requested"));
    }

    @Test
    public void changingTheAddressOfAnOrderLoadsItsAddresses() throws Exception {
        // The answer holds both notices, the order's present address and one address to ship to.
        signedIn.server.enqueue("/xhr/address/queryDataForModifyPage.json", "{\"code\":\"200\",\"data\":{\"modifyNotice\":\"Change it once\","
                + "\"limitNotice\":\"Only before shipping\",\"orderAddressVO\":{\"name\":\"Han Meimei\",\"fullAddress\":\"9 Old Road\"},"
                + "\"shipAddressList\":[{\"id\":1,\"name\":\"Li Lei\",\"mobile\":\"13800000000\",\"address\":\"1 Road\"}]}}");
        // The start method is reached through Companion, as a Kotlin companion object is from
        // Java.
        ModifyAddressActivity modify = Screens.open(a -> ModifyAddressActivity.Companion.start(a, 11L));
        // This title is compared as a literal string, not through a resource.
        assertEquals("修改地址", title(modify));
        await(() -> showsAllRows(modify, "Li Lei"));
        assertEquals("11", signedIn.server.takeRequest("/xhr/address/queryDataForModifyPage.json").params.getString("orderId"));
        assertTrue(showsAllRows(modify, "Change it once"));
        // The notice and the order's present address come first.
        assertTrue(showsAllRows(modify, "Only before shipping"));
        assertTrue(showsAllRows(modify, "9 Old Road"));
    }

    @Test
    public void theReceiptConfirmedPageShowsThePackageItWasConfirmedFor() {
        // Starts the page with order 11, package sequence 2 and a null last argument; the package
        // name is built from sequence 2.
        ReceiptConfirmActivity done = Screens.open(a -> ReceiptConfirmActivity.start(a,
                JSON.parseObject("{\"id\":11}", com.netease.talnolor.neimodel.OrderSimpleInfoVO.class),
                JSON.parseObject("{\"id\":12,\"sequence\":2}", com.netease.talnolor.neimodel.OrderPackageSimpleVO.class),
                null));
        assertEquals(done.getString(R.string.oda_package_name_formatter, "2"),
                ((TextView) done.findViewById(R.id.tv_package_name)).getText().toString());
        assertEquals(done.getString(R.string.mofa_transaction_completed),
                ((TextView) done.findViewById(R.id.tv_package_status)).getText().toString());
        // Checking for anything but VISIBLE accepts both GONE and INVISIBLE for the tip view.
        assertFalse(done.findViewById(R.id.tv_receipt_tips).getVisibility() == View.VISIBLE);
    }
}
