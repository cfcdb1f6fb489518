/*
 * Drives three gift-card screens against a local server, as a signed-in user. Each test queues the
 * server's JSON answers, opens a screen through Screens.open, and checks the parameters of the
 * request the screen sent. It then waits for the answer's text to appear. The two extraction tests
 * close the server before tapping the select-all row, so the taps act only on the cards already
 * bound from the one queued answer.
 */
package com.netease.yanxuan.module.giftcards.activity;

import android.widget.TextView;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.SignedIn;
import com.netease.yanxuan.WzpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.netease.yanxuan.Screens.awaitText;
import static com.netease.yanxuan.Screens.findText;
import static com.netease.yanxuan.Screens.open;
import static com.netease.yanxuan.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A signed-in user's gift cards: the cards of an order to hand out, their return detail, the purchase history. */
@RunWith(RobolectricTestRunner.class)
public class GiftCardScreensTest {

    @Rule
    public final SignedIn signedIn = new SignedIn();

    @Test
    public void selectAllTakesOnlyTheCardsThatCanBeHandedOut() throws Exception {
        // Set before the screen opens, so that the app sends its requests.
        GlobalInfo.setHomePrivacyFlag(true);
        // Declared outside the try, so that the checks after the server closes can still reach the
        // screen.
        ExtractCardKeyActivity extract;
        try (WzpServer server = WzpServer.start()) {
            // The order's cards as the server lists them under its note: one of three is no longer free to hand out.
            server.enqueue("/xhr/order/giftcard/extract2.json", "{\"code\":\"200\",\"data\":{\"topTab\":{\"msg\":\"1 card to collect\","
                    + "\"btnText\":\"Collect\"},\"groupList\":[{\"groupDesc\":\"Sent today\",\"virtualGiftCardList\":[{\"id\":1,\"serialNumber\":\"SN-A\"},"
                    + "{\"id\":2,\"serialNumber\":\"SN-B\",\"disable\":true},{\"id\":3,\"serialNumber\":\"SN-C\"}]}]}}");
            // The second id is the one the screen sends as packageId, as the assertion two lines
            // down shows.
            extract = open(host -> ExtractCardKeyActivity.start(host, 11L, 12L));
            assertTrue(shows(extract, R.string.gift_card_extract_card_title));
            assertEquals("12", server.takeRequest("/xhr/order/giftcard/extract2.json").params.getString("packageId"));
            // Waits for the note, the group's heading and the last card in turn; SN-C showing
            // means every row of the group has been bound.
            for (String text : new String[]{"1 card to collect", "Sent today", "SN-C"}) {
                awaitText(extract.getWindow().getDecorView(), text);
            }
        }
        // Nothing is chosen yet, so the send button starts off.
        assertFalse(extract.findViewById(R.id.btn_send_card_to_friend).isEnabled());

        // The select-all row skips SN-B, which the server marks disable, so two of the three cards
        // are chosen and the tip reads refund_has_selected formatted with 2.
        extract.findViewById(R.id.fl_bottom_selected_cb_wrap).performClick();
        assertEquals(extract.getString(R.string.refund_has_selected, 2),
                ((TextView) extract.findViewById(R.id.tv_select_card_amount_tip)).getText().toString());
        // Once any card is chosen, both the send and the bind buttons turn on.
        assertTrue(extract.findViewById(R.id.btn_send_card_to_friend).isEnabled());
        assertTrue(extract.findViewById(R.id.btn_bind_card_to_account).isEnabled());

        // A second tap takes them all back.
        extract.findViewById(R.id.fl_bottom_selected_cb_wrap).performClick();
        // With nothing chosen, the tip falls back to the plain select_all text instead of a count.
        assertEquals(extract.getString(R.string.select_all),
                ((TextView) extract.findViewById(R.id.tv_select_card_amount_tip)).getText().toString());
        // With the selection cleared, the bind button is off again.
        assertFalse(extract.findViewById(R.id.btn_bind_card_to_account).isEnabled());
    }

    @Test
    public void cardsOfAGroupAfterAnEmptyOneCanStillBeHandedOut() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        ExtractCardKeyActivity extract;
        try (WzpServer server = WzpServer.start()) {
            // the first group's cards are all handed out: the server lists it with none
            server.enqueue("/xhr/order/giftcard/extract2.json", "{\"code\":\"200\",\"data\":{\"groupList\":[{\"groupDesc\":\"Sent yesterday\","
                    + "\"virtualGiftCardList\":[]},{\"groupDesc\":\"Sent today\",\"virtualGiftCardList\":[{\"id\":4,\"serialNumber\":\"SN-D\"}]}]}}");
            extract = open(host -> ExtractCardKeyActivity.start(host, 11L, 12L));
            // The empty group still shows its heading, even with no cards under it.
            awaitText(extract.getWindow().getDecorView(), "Sent yesterday");
        }
        assertNotNull(findText(extract.getWindow().getDecorView(), "SN-D"));
        // Select-all must still reach SN-D past the empty first group, so the count is 1.
        extract.findViewById(R.id.fl_bottom_selected_cb_wrap).performClick();
        assertEquals(extract.getString(R.string.refund_has_selected, 1),
                ((TextView) extract.findViewById(R.id.tv_select_card_amount_tip)).getText().toString());
    }

    @Test
    public void returnDetailListsTheReturnedCardsOfTheOrdersPackage() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/giftCard/sendBackDetail.json", "{\"code\":\"200\",\"data\":{\"sendBackGiftCardList\":[{\"sendBackReason\":1,"
                    + "\"mobile\":\"138****0000\",\"giftMessage\":\"Enjoy\",\"cardList\":[{\"serialNumber\":\"SN-R\",\"faceValue\":50}]}]}}");
            // As with extraction, the second id goes out as packageId.
            GiftCardReturnDetailActivity detail = open(host -> GiftCardReturnDetailActivity.start(host, 11L, 12L));

            assertTrue(shows(detail, R.string.gift_card_return_detail));
            assertEquals("12", server.takeRequest("/xhr/giftCard/sendBackDetail.json").params.getString("packageId"));
            awaitText(detail.getWindow().getDecorView(), "SN-R");
            assertNotNull(findText(detail.getWindow().getDecorView(), "Enjoy"));
            // The numeric sendBackReason 1 is shown through its own string resource, not as a
            // number.
            assertTrue(shows(detail, R.string.gift_card_return_reason_1));
        }
    }

    @Test
    public void purchaseHistoryListsTheServersUses() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/giftCard/listUseLog.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"useLogList\":[{\"id\":5,"
                    + "\"type\":\"Order payment\",\"serialNumber\":\"SN-H\",\"orderId\":\"9\",\"change\":-20,\"balance\":30}]}}");
            GiftCardsPurchaseHistoryActivity history = open(host -> GiftCardsPurchaseHistoryActivity.start(host, 1));

            assertTrue(shows(history, R.string.gift_cards_purchase_history));
            awaitText(history.getWindow().getDecorView(), "Order payment");
            // The serial number is shown inside a format string, so the check builds the same text
            // from SN-H.
            assertNotNull(findText(history.getWindow().getDecorView(), history.getString(R.string.gift_cards_history_serialNumber_format, "SN-H")));
        }
    }
}
