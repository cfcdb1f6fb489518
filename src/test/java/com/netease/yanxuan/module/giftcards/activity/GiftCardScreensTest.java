package com.netease.yanxuan.module.giftcards.activity;

import android.widget.TextView;

import com.netease.talnolor.httptask.giftcards.ExtractCardListVO;
import com.netease.yanxuan.R;
import com.netease.yanxuan.SignedIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.JsonUtil;
import giftcard.GiftCardExtractRequest;

import static com.netease.yanxuan.Screens.open;
import static com.netease.yanxuan.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A signed-in user's gift cards: the cards of an order to hand out, their return detail, the purchase history. */
@RunWith(RobolectricTestRunner.class)
public class GiftCardScreensTest {

    @Rule
    public final SignedIn signedIn = new SignedIn();

    @Test
    public void selectAllTakesOnlyTheCardsThatCanBeHandedOut() {
        ExtractCardKeyActivity extract = open(host -> ExtractCardKeyActivity.start(host, 11L, 12L));
        assertTrue(shows(extract, R.string.gift_card_extract_card_title));

        // The order's cards as the server lists them: one of three is no longer free to hand out.
        extract.presenter.onHttpSuccessResponse(0, GiftCardExtractRequest.class.getName(), JsonUtil.parseObject(
                "{\"groupList\":[{\"groupDesc\":\"g\",\"virtualGiftCardList\":[{\"id\":1,\"serialNumber\":\"a\"},"
                        + "{\"id\":2,\"serialNumber\":\"b\",\"disable\":true},{\"id\":3,\"serialNumber\":\"c\"}]}]}",
                ExtractCardListVO.class));
        assertFalse(extract.findViewById(R.id.btn_send_card_to_friend).isEnabled());

        extract.findViewById(R.id.fl_bottom_selected_cb_wrap).performClick();
        assertEquals(extract.getString(R.string.refund_has_selected, 2),
                ((TextView) extract.findViewById(R.id.tv_select_card_amount_tip)).getText().toString());
        assertTrue(extract.findViewById(R.id.btn_send_card_to_friend).isEnabled());
        assertTrue(extract.findViewById(R.id.btn_bind_card_to_account).isEnabled());

        // A second tap takes them all back.
        extract.findViewById(R.id.fl_bottom_selected_cb_wrap).performClick();
        assertEquals(extract.getString(R.string.select_all),
                ((TextView) extract.findViewById(R.id.tv_select_card_amount_tip)).getText().toString());
        assertFalse(extract.findViewById(R.id.btn_bind_card_to_account).isEnabled());
    }

    @Test
    public void returnDetailOpensForTheOrdersPackage() {
        GiftCardReturnDetailActivity detail = open(host -> GiftCardReturnDetailActivity.start(host, 11L, 12L));

        assertTrue(shows(detail, R.string.gift_card_return_detail));
        assertEquals("12", detail.getIntent().getStringExtra("packageid"));
    }

    @Test
    public void purchaseHistoryShowsItsList() {
        GiftCardsPurchaseHistoryActivity history = open(host -> GiftCardsPurchaseHistoryActivity.start(host, 1));

        assertTrue(shows(history, R.string.gift_cards_purchase_history));
        assertTrue(history.findViewById(R.id.gift_cards_purchase_history_layout).isShown());
    }
}
