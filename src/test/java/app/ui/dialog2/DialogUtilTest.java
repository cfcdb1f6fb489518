/*
 * Drives real screens of the app under Robolectric and checks the dialogs they raise, one screen
 * flow per test. Most tests start a WzpServer, queue a canned JSON response for each request path,
 * open a screen with Screens.open and await what loads asynchronously. Each response must be
 * queued before the open or click that sends its request, and takeRequest then reads back the
 * parameters or body that were sent. Dialogs are found through ShadowDialog by the text they hold,
 * using dialogShowing or latestDialog. Most tests set the home privacy flag, and
 * forgetThePrivacyChoice clears it after each test.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.app.Instrumentation;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.yanxuan.R;
import com.netease.yanxuan.SignedIn;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity;
import com.netease.yanxuan.module.giftcards.activity.GiftCardsManagerActivity;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.goods.view.shopingcart.RushingBuyVerifyCodeView;
import com.netease.yanxuan.module.home.recommend.activity.TagActivity;
import com.netease.yanxuan.module.ordercomment.OrderCommentActivity;
import com.netease.yanxuan.module.orderform.activity.OrderDetailActivity;
import com.netease.yanxuan.module.pay.activity.OrderCommoditiesActivity;
import com.netease.yanxuan.module.pay.activity.PayCompleteActivity;
import com.netease.yanxuan.module.refund.progress.activity.RefundProgressActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

import java.util.Base64;
import java.util.concurrent.TimeUnit;

import app.gallery.EmptyImageUriListener;
import app.gallery.ImageHelper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import static com.netease.yanxuan.Screens.await;
import static com.netease.yanxuan.Screens.findText;
import static com.netease.yanxuan.Screens.open;
import static com.netease.yanxuan.Screens.showsAllRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's shared dialogs (DialogUtil, DialogFactory and their builders), each shown as a screen of the app shows it. */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {

    /**
     * A JUnit rule, so it wraps every test in this class, and each screen below is opened under
     * it.
     */
    @Rule
    public final SignedIn signedIn = new SignedIn();

    /**
     * Runs after every test: most tests set the flag to true, and this puts it back to false once
     * the test ends.
     */
    @After
    public void forgetThePrivacyChoice() {
        GlobalInfo.setHomePrivacyFlag(false);
    }

    /** The showing dialog whose window holds text, or null. */
    private static View dialogShowing(String text) {
        // The shown-dialogs list can still hold dialogs dismissed since they were shown, so each
        // one is checked with isShowing, and the first match in the list is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // findText gives null when the text is absent, so a non-null result means this
            // dialog's window holds the text.
            if (dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null) {
                return dialog.getWindow().getDecorView();
            }
        }
        return null;
    }

    /**
     * Gives the decor view of the newest dialog, or null if there is none or it is no longer
     * showing.
     */
    private static View latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Because a dismissed latest dialog counts as null, await(() -> latestDialog() != null)
        // after a dismiss waits for the next dialog rather than passing on the old one.
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
    }

    // The gift cards' "add a card" asks for the card's code (showTitledDialog); "add from bought goods" asks for the
    // pay password (createVerifyPasswordDialog).
    @Test
    public void giftCardsAskForTheCardsCodeAndForThePayPassword() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        GiftCardsManagerActivity cards;
        try (WzpServer server = WzpServer.start()) {
            // both pager pages (gift cards, pick-up coupons) ask for these, in no fixed order
            for (int i = 0; i < 2; i++) {
                // Each page of the pager sends both requests, so each response is queued twice:
                // two pages times two paths gives four responses.
                server.enqueue("/xhr/giftCard/checkAddStatus.json", "{\"code\":\"200\",\"data\":{\"hasPayPassword\":true}}");
                server.enqueue("/xhr/giftCard/list.json", "{\"code\":\"200\",\"data\":{\"balance\":50,"
                        + "\"cardList\":[{\"status\":3,\"balance\":50,\"type\":\"Gift card\",\"serialNumber\":\"GC-0001\"}]}}");
            }
            // The open call is given a lambda that starts the activity from a host, with 0 as the
            // second argument.
            cards = open(host -> GiftCardsManagerActivity.start(host, 0));
            // the gift cards' own page has its add status (its buttons need it) once it lists the card
            await(() -> findText(cards.findViewById(R.id.gift_cards_list), "GC-0001") != null);
        }
        // These clicks run after the server's try block has ended, so both dialogs are raised from
        // what the page had already loaded.
        cards.findViewById(R.id.gift_cards_add_new_layout).performClick();
        await(() -> latestDialog() != null);
        assertNotNull(findText(latestDialog(), cards.getString(R.string.gift_cards_add_new_card_title)));
        // Dismissing here makes latestDialog return null until the next dialog shows, so the await
        // after the next click waits for the new dialog.
        ShadowDialog.getLatestDialog().dismiss();

        cards.findViewById(R.id.gift_cards_add_new_layout_batch_bind).performClick();
        await(() -> latestDialog() != null);
        // The pay-password dialog is recognised by its forgotten-password tip string, not by a
        // title.
        assertNotNull(findText(latestDialog(), cards.getString(R.string.account_security_forget_pay_pwd_tip)));
        ShadowDialog.getLatestDialog().dismiss();
    }

    // A refund's progress: the booked pickup's "check" shows the booking (showAppointmentCheckDialog); the courier form
    // asks to confirm what was typed (showExpressDialog), and the confirmation binds it.
    @Test
    public void aRefundsProgressShowsTheBookedPickupAndConfirmsTheCourierTyped() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // Two steps: cellType 2 carries the return address, and cellType 6 carries the booked
            // pickup whose name and time the check dialog must show.
            server.enqueue("/xhr/aftersale/progress.json", "{\"code\":\"200\",\"data\":{\"afterSaleProgress\":{\"applyId\":\"14\",\"stepList\":["
                    + "{\"title\":\"Send it back\",\"cellType\":2,\"address\":{\"name\":\"Warehouse 2\",\"address\":\"5 Road\"}},"
                    + "{\"title\":\"Pickup booked\",\"cellType\":6,\"sendBackStep\":{\"appointment\":{\"time\":\"Mon 10:00\","
                    + "\"name\":\"Li Lei\",\"mobile\":\"13800000000\",\"address\":\"7 Road\"}}}]}}}");
            // Queued up front because the courier form asks for the list of couriers when the page
            // loads.
            server.enqueue("/xhr/common/expressList.json", "{\"code\":\"200\",\"data\":{\"expressList\":[\"SF Express\"]}}");
            RefundProgressActivity progress = open(a -> RefundProgressActivity.startRefundProgress(a, "14", 0));
            // Opening the page uses apply id "14" and 0.
            await(() -> showsAllRows(progress, "Pickup booked"));

            // No await before the assertions below: the check dialog is built from the step
            // already loaded, so it is showing right after the click.
            progress.findViewById(R.id.view_check_refund_progress).performClick();
            assertNotNull(findText(latestDialog(), "Li Lei"));
            assertNotNull(findText(latestDialog(), "Mon 10:00"));
            ShadowDialog.getLatestDialog().dismiss();

            ((EditText) progress.findViewById(R.id.et_company_refund_progress)).setText("SF Express");
            ((EditText) progress.findViewById(R.id.et_number_refund_progress)).setText("SF123");
            ((EditText) progress.findViewById(R.id.et_money_refund_progress)).setText("12");
            progress.findViewById(R.id.btn_submit_refund_progress).performClick();
            assertNotNull(findText(latestDialog(), "SF123"));
            assertNotNull(findText(latestDialog(), "\u00A512"));
            // Queued before the positive click because that click sends the bind request at once.
            server.enqueue("/xhr/aftersale/bind.json", "{\"code\":\"200\",\"data\":{}}");
            latestDialog().findViewById(R.id.btn_alert_positive).performClick();
            // The bind request carries the typed tracking number, read back from the request's
            // parameters.
            assertEquals("SF123", server.takeRequest("/xhr/aftersale/bind.json").params.getString("number"));
        }
    }

    // A paid order's result page: the server's share-for-a-rebate offer (showPayCompleteShareDialog) shares the goods,
    // and its gift box (showInfoDialog) opens the box's page.
    @Test
    public void aPaidOrdersResultOffersTheRebateShareAndTheGiftBox() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        PayCompleteActivity done;
        try (WzpServer server = WzpServer.start()) {
            // The share window and the gift box URL are both present, so the result page raises
            // the share dialog and also a dialog holding the gift box button.
            server.enqueue("/xhr/order/payComplete.json", "{\"code\":\"200\",\"data\":{\"complete\":true,\"payDesc\":\"Paid in full\","
                    + "\"payCompleteShareWindow\":{\"title\":\"Share for a rebate\",\"buttonName\":\"Share now\","
                    + "\"shareModel\":{\"id\":5,\"name\":\"Linen shirt\",\"shareUrl\":\"https://act.shop.portal.example/5.html\"}},"
                    + "\"giftboxUrl\":\"talnolor://secondfloor\"}}");
            // Opens the page for order 11 with false, 0 and 0L.
            done = open(a -> PayCompleteActivity.start(a, 11L, false, 0, 0L));
            // The share dialog shows once the response is handled, so the test waits for its
            // title.
            await(() -> dialogShowing("Share for a rebate") != null);
        }
        // The gift box button sits in a different dialog from the share offer, so every dialog
        // still showing is searched for it; the last match is kept.
        View box = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.pay_complete_box_open) != null) {
                box = dialog.findViewById(R.id.pay_complete_box_open);
            }
        }
        assertNotNull(box);
        findText(dialogShowing("Share for a rebate"), "Share now").performClick();
        // The share button opens the share activity, checked through the next activity the page
        // started.
        assertEquals(FragmentShareActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        box.performClick();
        // The gift box click ends the result page, seen as isFinishing.
        assertTrue(done.isFinishing());
    }

    // A paid order's reward (showRewardDialog): what was paid and what comes back; its share button shares the reward.
    // The Pro card's savings row: its tip shows how the card saved (DialogFactory.buildSpmcMoneySaveDialog).
    // The offers row of a member gift and a scratch card (its pictures cached by an earlier visit): the gift taken shows
    // what it holds (buildPayCompleteMemberGiftDialog) and, closed, the row tells it is taken; the card opened shows the
    // card to scratch (showScratchCardDialog).
    @Test
    public void aPaidOrdersRewardShowsWhatComesBackAndSharesIt() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start(); MockWebServer images = new MockWebServer()) {
            // Two copies of the same one-pixel PNG are queued, one for each picture the scratch
            // card names.
            for (int i = 0; i < 2; i++) {
                images.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(Base64.getDecoder().decode(
                        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="))));
            }
            String prize = images.url("/prize.png").toString();
            String miss = images.url("/miss.png").toString();
            // A one-element array, because the anonymous listener can only change a variable that
            // is effectively final through its contents.
            int[] cached = new int[1];
            for (String picture : new String[]{prize, miss}) {
                // Both pictures are fetched into the disk cache first, so the scratch card finds
                // them cached as after an earlier visit.
                ImageHelper.prefetchToDiskCache(picture, new EmptyImageUriListener() {
                    @Override
                    public void onFetchSuccess(Uri uri, String requestId) {
                        cached[0]++;
                    }
                });
            }
            // Each successful fetch adds one, so 2 means both pictures are cached before the
            // result page asks for them.
            await(() -> cached[0] == 2);
            // One response holds the reward dialog, the Pro savings row and a marketing list of
            // two items: type 1, a member gift with value "7", and type 2, a scratch card naming
            // both cached pictures.
            server.enqueue("/xhr/order/payComplete.json", "{\"code\":\"200\",\"data\":{\"complete\":true,\"payDesc\":\"Paid in full\","
                    + "\"rewardDialogVO\":{\"realPayAmount\":\"12.5\",\"rewardAmount\":\"3\",\"returnRewardAmount\":\"3 back to you\","
                    + "\"shareVO\":{\"title\":\"My reward\",\"targetUrl\":\"https://act.shop.portal.example/r.html\"}},"
                    + "\"spmcMoneySaveVO\":{\"totalSaveDesc\":\"Pro saved \",\"totalSavePrice\":\"10\",\"alertTitle\":\"How Pro saved\","
                    + "\"spmcMoneySaveList\":[{\"title\":\"Member price\",\"desc\":\"6\"}]},"
                    + "\"marketingInfo\":{\"list\":[{\"type\":1,\"title\":\"Level up gifts\",\"value\":\"7\"},"
                    + "{\"type\":2,\"content\":[{\"value\":\"Scratch to win\"}],\"scratchCard\":{\"prizePic\":\"" + prize + "\","
                    + "\"missPic\":\"" + miss + "\",\"prizeUrl\":\"talnolor://coupon\"}}]}}}");
            PayCompleteActivity done = open(a -> PayCompleteActivity.start(a, 11L, false, 0, 0L));
            // The reward dialog is identified by its returnRewardAmount text.
            await(() -> dialogShowing("3 back to you") != null);
            // The paid amount 12.5 comes from realPayAmount in the same dialog.
            assertNotNull(findText(dialogShowing("3 back to you"), "12.5"));
            dialogShowing("3 back to you").findViewById(R.id.share_to_friends).performClick();
            assertEquals(FragmentShareActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
            // Closing the reward dialog leaves the page rows below for the next checks.
            dialogShowing("3 back to you").findViewById(R.id.pay_complete_box_close).performClick();

            assertTrue(showsAllRows(done, "Paid in full"));
            // The Pro savings container shows because the response carries spmcMoneySaveVO.
            assertTrue(done.findViewById(R.id.pro_save_money_container).isShown());
            done.findViewById(R.id.pro_tip).performClick();
            // The tip dialog is recognised by the alertTitle from the response.
            assertNotNull(findText(latestDialog(), "How Pro saved"));
            ShadowDialog.getLatestDialog().dismiss();

            // The marketing rows load after the reward and savings rows, so the test waits for the
            // scratch card's content text.
            await(() -> showsAllRows(done, "Scratch to win"));
            server.enqueue("/xhr/membership/gift/obtain.json", "{\"code\":\"200\",\"data\":{\"title\":\"Your gifts\",\"details\":[\"A tea cup\"]}}");
            done.findViewById(R.id.btn_member_get_now).performClick();
            // The gift id sent is the type-1 item's value "7" from the marketing list.
            assertEquals("7", server.takeRequest("/xhr/membership/gift/obtain.json").params.getString("userGiftId"));
            await(() -> dialogShowing("\u2022 A tea cup") != null);
            dialogShowing("\u2022 A tea cup").findViewById(R.id.cancel_btn).performClick();
            // Once the gift dialog is closed, the row shows the gifts-got string in place of the
            // offer.
            assertTrue(showsAllRows(done, done.getString(R.string.pca_member_level_up_gifts_got)));

            server.enqueue("/xhr/marketing/scratchcard/open.json", "{\"code\":\"200\",\"data\":{\"winPrize\":true,\"prizeUrl\":\"talnolor://secondfloor\"}}");
            done.findViewById(R.id.scratch_card_to_scratch).performClick();
            // The order id sent is "11", the id the page was opened with.
            assertEquals("11", server.takeRequest("/xhr/marketing/scratchcard/open.json").params.getString("orderId"));
            await(() -> dialogShowing(done.getString(R.string.pca_scratch_desc)) != null);
            View card = dialogShowing(done.getString(R.string.pca_scratch_desc));
            // With winPrize true the card dialog shows a Close control, found by its text.
            assertTrue(showsAllRows(card, "Close"));
            // closed, the row opens the prize's page
            findText(card, "Close").performClick();
            done.findViewById(R.id.scratch_card_to_scratch).performClick();
            // Once the card has been opened, a second tap on the row starts an activity instead of
            // sending another open request.
            assertNotNull(shadowOf(done).getNextStartedActivity());
        }
    }

    // An order not paid yet: the result page tells of the coupons that come after paying (CouponAlertBuilder).
    @Test
    public void anUnpaidOrdersResultTellsOfTheCouponsAfterPaying() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // complete is false, so the page shows the after-pay coupon text instead of the paid
            // rows.
            server.enqueue("/xhr/order/payComplete.json", "{\"code\":\"200\",\"data\":{\"complete\":false,"
                    + "\"postCouponDesc\":\"Pay to get a 10 off coupon\"}}");
            open(a -> PayCompleteActivity.start(a, 11L, false, 0, 0L));
            // Only the dialog's appearance is checked: await fails the test if the coupon text
            // never shows.
            await(() -> dialogShowing("Pay to get a 10 off coupon") != null);
        }
    }

    // An order's detail: its bar code button shows the order's number as a bar code to scan (showBarCodeDialog); a
    // goods' note, once the server allows it, opens with the note to edit (showCustomAlertDialog) and saves what is typed.
    @Test
    public void anOrdersDetailShowsItsBarCodeAndOpensAGoodsNoteToEdit() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // Order id 2024 feeds the bar code, and package id 12 is what the note check must
            // send.
            server.enqueue("/xhr/order/getDetail.json", "{\"code\":\"200\",\"data\":{\"id\":2024,\"actualPrice\":12.5,"
                    + "\"packageList\":[{\"id\":12,\"sequence\":1,\"statusDesc\":\"Paid\",\"skuList\":[{\"id\":1,\"skuId\":5,"
                    + "\"name\":\"Linen shirt\",\"count\":1,\"specValueList\":[\"M\"],"
                    + "\"remarkInfo\":{\"title\":\"Note\",\"content\":\"Gift wrap\",\"canEdit\":true}}]}]}}");
            OrderDetailActivity detail = open(a -> OrderDetailActivity.start(a, 2024L, 1));
            // Waits until the page's rows include the order number 2024, i.e. the detail has
            // loaded.
            await(() -> showsAllRows(detail, "2024"));

            detail.findViewById(R.id.btn_order_detail_bar_code).performClick();
            // The number is shown with each digit followed by a space: 2024 gives "2 0 2 4 ".
            assertNotNull(findText(latestDialog(), "2 0 2 4 "));
            // The bar code image view must hold a drawable, i.e. a bar code was drawn for the
            // number.
            assertNotNull(((ImageView) latestDialog().findViewById(R.id.iv_bar_code)).getDrawable());
            ShadowDialog.getLatestDialog().dismiss();

            // The note's current content is shown on the goods row before any edit.
            assertTrue(showsAllRows(detail, "Gift wrap"));
            // The check response gives the note dialog its title, hint and a maxLength of 50.
            server.enqueue("/xhr/order/remark/check.json", "{\"code\":\"200\",\"data\":{\"title\":\"Your note\",\"hint\":\"Up to 50\",\"maxLength\":50}}");
            detail.findViewById(R.id.predetermine_leave_message_right).performClick();
            await(() -> dialogShowing("Your note") != null);
            // The check request carries the package id "12" from packageList.
            assertEquals("12", server.takeRequest("/xhr/order/remark/check.json").params.getString("packageId"));
            // the note typed in is the one saved
            ((EditText) dialogShowing("Your note").findViewById(R.id.edt_alert_input_key)).setText("No wrap");
            dialogShowing("Your note").findViewById(R.id.btn_alert_positive).performClick();
            // The saved remark is the typed "No wrap", not the earlier "Gift wrap".
            assertEquals("No wrap", server.takeRequest("/xhr/order/remark/update.json").params.getString("remark"));
        }
    }

    // The checkout of an order from overseas: the freight's help shows how the goods come and what it costs
    // (showOverseaFreightDialog).
    @Test
    public void anOverseasCheckoutsFreightHelpShowsTheWayAndThePrice() {
        // The whole checkout comes from this JSON: overseaFreightDetail holds the delivery way,
        // time, price and tip that the help dialog must show.
        String order = "{\"actualPrice\":12.5,\"buttonDesc\":\"Pay\",\"orderPackageInfoList\":[{\"seqNo\":\"1\",\"orderCartItemList\":["
                + "{\"id\":1,\"skuId\":5,\"name\":\"Linen shirt\",\"specValueList\":[\"M\"],\"count\":1}]}],"
                + "\"overseaFreight\":{\"overseaFreightSelectJson\":\"{}\",\"overseaFreightDetail\":{\"deliveryMethodDesc\":\"Sea mail\","
                + "\"deliveryTime\":\"20 days\",\"price\":\"\u00A530\",\"tip\":\"Taxes included\"}}}";
        // The model is parsed here and handed straight to the activity, so this test needs no
        // server.
        OrderCommoditiesActivity checkout = open(a -> OrderCommoditiesActivity.start(a, JSON.parseObject(order, ComposedOrderModel.class), "1"));
        assertTrue(showsAllRows(checkout, "Linen shirt"));
        checkout.findViewById(R.id.delivery_price_help_ll).performClick();
        assertNotNull(findText(latestDialog(), "Taxes included"));
        assertNotNull(findText(latestDialog(), "\u00A530"));
    }

    // A checkout whose order a plus card would make cheaper: the card's "more" tells what renewing it gives
    // (ProRenewAlertBuilder); "pay" first offers the card (showSpmcDialog).
    @Test
    public void aCheckoutThatAPlusCardMakesCheaperOffersItBeforeSubmitting() {
        // The numbers agree: an actualPrice of 120 against an actualSpmcPrice of 95 is the
        // spmcDiscountPrice of 25, and spmcRenewDialogVO gives the "more" dialog its title and
        // perks.
        String order = "{\"actualPrice\":120,\"buttonDesc\":\"Pay\",\"orderInitSwitchVO\":{\"addressHide\":true},"
                + "\"orderPackageInfoList\":[{\"seqNo\":\"1\",\"orderCartItemList\":["
                + "{\"id\":1,\"skuId\":5,\"name\":\"Linen shirt\",\"specValueList\":[\"M\"],\"count\":1}]}],"
                + "\"spmcInitVO\":{\"spmcSwitch\":true,\"actualPrice\":120,\"actualSpmcPrice\":95,\"actualCardPrice\":20,"
                + "\"spmcDiscountPrice\":25,\"spmcRenewDialogVO\":{\"title\":\"Renew Pro\",\"privilege\":[{\"title\":\"Free shipping\","
                + "\"desc\":[{\"value\":\"On every order\"}]}]}}}";
        OrderCommoditiesActivity checkout = open(a -> OrderCommoditiesActivity.start(a, JSON.parseObject(order, ComposedOrderModel.class), "1"));
        assertTrue(showsAllRows(checkout, "Linen shirt"));
        // The card's "more" icon opens the renew dialog, recognised by its title and first perk.
        checkout.findViewById(R.id.super_mem_more_ic).performClick();
        assertNotNull(findText(latestDialog(), "Renew Pro"));
        assertNotNull(findText(latestDialog(), "Free shipping"));
        // Dismissed so that latestDialog after the pay click returns the card offer, not the renew
        // dialog.
        ShadowDialog.getLatestDialog().dismiss();
        checkout.findViewById(R.id.order_btn).performClick();
        assertNotNull(latestDialog());
        assertNotNull(latestDialog().findViewById(R.id.spmc_save_money_new));
        // The offer shows "25", the spmcDiscountPrice from the JSON.
        assertEquals("25", ((TextView) latestDialog().findViewById(R.id.spmc_save_money_new)).getText().toString());
    }

    // A goods in a flash sale whose page asks for a code: bought now, the page first asks to type the drawn code
    // (ralrafen.DialogHolder, VerifyCodeDialogBuilder); typed right, the sale's promotions are asked for.
    @Test
    public void aFlashSaleGoodsAsksForTheDrawnCodeBeforeBuyingNow() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // codeVerifySwitch is true, so buying asks for a code first; the single colour in
            // skuSpecList maps through skuMap to sku 11.
            server.enqueue("/xhr/item/detail.json", "{\"code\":\"200\",\"data\":{\"id\":1001,\"name\":\"Linen sheet\",\"status\":2,"
                    + "\"codeVerifySwitch\":true,\"itemDetail\":{\"picInfoList\":[{\"picUrl\":\"http://localhost/1.png\"}]},"
                    + "\"skuSpecList\":[{\"id\":1,\"name\":\"Colour\",\"skuSpecValueList\":[{\"id\":101,\"value\":\"White\",\"skuSpecId\":1}]}],"
                    + "\"skuMap\":{\"101\":{\"id\":11,\"valid\":true,\"sellVolume\":5,\"banner\":{\"type\":6,\"status\":2,\"processBanner\":{\"endTimeGap\":3600000}}}},\"pieceNumList\":[{}]}}");
            GoodsDetailActivity page = open("talnolor://commoditydetails?commodityid=1001");
            TextView indicator = page.findViewById(R.id.bt_view_banner_indicator_num);
            // The banner counter reads "1/1" once the page has drawn its one picture, which is
            // taken as the page having loaded.
            await(() -> "1/1".equals(indicator.getText().toString()));
            // the spec panel opens with the only colour chosen; the sale's buy button asks for the code first
            page.findViewById(R.id.btn_buy_commodity_now).performClick();
            // Advances the main looper by one second so that what the first click posted runs
            // before the second click.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // The second tap, with the spec panel open, raises the code dialog.
            page.findViewById(R.id.btn_buy_commodity_now).performClick();
            View verify = latestDialog();
            RushingBuyVerifyCodeView code = verify.findViewById(R.id.cv_verify);
            assertNotNull(findText(verify, page.getString(R.string.cancel)));
            ((EditText) verify.findViewById(R.id.ev_input)).setText(code.getCode());
            server.enqueue("/xhr/order/concurrent/beforeinit.json", "{\"code\":\"200\",\"data\":{}}");
            findText(verify, page.getString(R.string.confirm)).performClick();
            // The sku id sent is "11", the skuMap entry chosen for colour 101.
            assertEquals("11", server.takeRequest("/xhr/order/concurrent/beforeinit.json").params.getString("skuId"));
            // The page is taken through pause, stop and destroy while the server is still open.
            Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
            instrumentation.callActivityOnPause(page);
            instrumentation.callActivityOnStop(page);
            instrumentation.callActivityOnDestroy(page);
        }
    }

    // A goods to be told of when it comes back: its button asks for the user's mobile, shown masked in the number
    // dialog (createMultiButtonDialog, InputPhoneAlertBuilder); confirmed, the notice is set for that number.
    @Test
    public void aGoodsToBeToldOfAsksForTheMobileToNotify() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // buyAlert true turns the buy button into the arrival notice.
            server.enqueue("/xhr/item/detail.json", "{\"code\":\"200\",\"data\":{\"id\":1001,\"name\":\"Linen sheet\",\"status\":2,"
                    + "\"buyAlert\":true,\"itemDetail\":{\"picInfoList\":[{\"picUrl\":\"http://localhost/1.png\"}]}}}");
            GoodsDetailActivity page = open("talnolor://commoditydetails?commodityid=1001");
            TextView indicator = page.findViewById(R.id.bt_view_banner_indicator_num);
            await(() -> "1/1".equals(indicator.getText().toString()));
            // Queued before the click, because the click asks the server for the user's mobile.
            server.enqueue("/xhr/remind/getMobile.json", "{\"code\":\"200\",\"data\":{\"mobile\":\"13812345678\"}}");
            page.findViewById(R.id.btn_buy_commodity_now).performClick();
            await(() -> dialogShowing(page.getString(R.string.gda_commodity_arrival_notice_title)) != null);
            View notice = dialogShowing(page.getString(R.string.gda_commodity_arrival_notice_title));
            // The dialog shows the mobile with its first three and last four digits kept and the
            // middle four as stars.
            assertNotNull(findText(notice, "138****5678"));
            server.enqueue("/xhr/remind/addRemind.json", "{\"code\":\"200\",\"data\":{}}");
            findText(notice, page.getString(R.string.confirm)).performClick();
            // The notice is set with the full, unmasked mobile.
            assertEquals("13812345678", server.takeRequest("/xhr/remind/addRemind.json").params.getString("mobile"));
            Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
            // Ends the page's lifecycle inside the try block, before the server closes.
            instrumentation.callActivityOnPause(page);
            instrumentation.callActivityOnStop(page);
            instrumentation.callActivityOnDestroy(page);
        }
    }

    // A maker's tag page: its new-goods warning asks for the mobile that the server holds, with how long the warning
    // lasts (createRecommendManuDialog, MobileInputDialogBuilder); confirmed with another number, it subscribes that one.
    @Test
    public void aMakersTagPageAsksForTheMobileToWarnOfNewGoods() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // The tag page's header text, simpleDesc, is what the test waits for.
            server.enqueue("/xhr/list/tagItem.json", "{\"code\":\"200\",\"data\":{\"tagName\":\"Tea maker\","
                    + "\"listPicUrl\":\"http://127.0.0.1/t.png\",\"simpleDesc\":\"Teas of one maker\",\"hasMore\":false,\"itemList\":[{\"id\":1,\"name\":\"Tea cup\"}]}}");
            // Opened through its scheme with tagid 12.
            TagActivity page = open("talnolor://tag?tagid=12");
            await(() -> findText(page.getWindow().getDecorView(), "Teas of one maker") != null);
            // The tips response supplies the mobile the dialog starts with and the validDay text
            // used to find the dialog.
            server.enqueue("/xhr/tag/manu/subscribe/tips.json", "{\"code\":\"200\",\"data\":{\"mobile\":\"13812345678\",\"validDay\":\"For 30 days\"}}");
            page.findViewById(R.id.tag_new_warning).performClick();
            await(() -> dialogShowing("For 30 days") != null);
            View warn = dialogShowing("For 30 days");
            assertNotNull(findText(warn, page.getString(R.string.manu_set_new_warn)));
            ((EditText) warn.findViewById(R.id.edt_alert_content)).setText("13900001111");
            server.enqueue("/xhr/tag/manu/subscribe.json", "{\"code\":\"200\",\"data\":{}}");
            findText(warn, page.getString(R.string.confirm)).performClick();
            WzpServer.Request subscribed = server.takeRequest("/xhr/tag/manu/subscribe.json");
            assertEquals("13900001111", subscribed.params.getString("mobile"));
            // The tag id sent is "12", from the tagid in the URI the page was opened with.
            assertEquals("12", subscribed.params.getString("tagId"));
        }
    }

    // A goods' comment sent from the package's comment page: the server's partner moment asks to share it, once its
    // picture is fetched (createPartnerMomentDialog).
    @Test
    public void aSentCommentsPartnerMomentAsksToShareIt() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start(); MockWebServer images = new MockWebServer()) {
            // One picture for the partner moment; per the test's comment, the dialog shows only
            // once it has been fetched.
            images.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="))));
            // The single item already carries comment text and five stars, so the send button can
            // post it directly.
            server.enqueue("/xhr/comment/listByPackage.json", "{\"code\":\"200\",\"data\":{\"list\":[{\"itemId\":3,\"packageId\":12,"
                    + "\"itemName\":\"Cotton towel\",\"skuInfo\":[\"White\"],\"content\":\"Soft and thick\",\"starVO\":{\"star\":5,\"starWordList\":[\"1\",\"2\",\"3\",\"4\",\"Great\"]}}]}}");
            OrderCommentActivity comment = open(a -> OrderCommentActivity.start(a, 12L));
            await(() -> showsAllRows(comment, "Cotton towel"));

            // The insert response points the moment's picture at the image server and its
            // schemeUrl at a goods page.
            server.enqueue("/xhr/comment/insert.json", "{\"code\":\"200\",\"data\":{\"result\":{\"id\":31},\"goodComment\":true,"
                    + "\"partnerMomentVO\":{\"text\":\"Share and win\",\"url\":\"" + images.url("/moment.png") + "\","
                    + "\"schemeUrl\":\"talnolor://commoditydetails?commodityid=5\"}}}");
            comment.findViewById(R.id.btn_order_comment).performClick();
            // The posted body carries the comment text "Soft and thick".
            assertTrue(server.takeRequest("/xhr/comment/insert.json").body.contains("Soft and thick"));
            await(() -> dialogShowing("Share and win") != null);
            // The button that shows the moment's text takes the confirm action: it opens the moment's page.
            dialogShowing("Share and win").findViewById(R.id.partner_share_lottery).performClick();
            // The scheme in schemeUrl is a goods-details one, so the started activity is
            // GoodsDetailActivity.
            assertEquals(GoodsDetailActivity.class.getName(), shadowOf(comment).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
