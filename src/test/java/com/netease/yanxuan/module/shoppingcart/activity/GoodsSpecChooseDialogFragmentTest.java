/*
 * Robolectric tests that open the cart's spec dialog fragment over a bare activity, with a shirt
 * model built in code, and drive it by clicks and touches. The show helpers fill in defaults (the
 * shirt, then a line count of 1), show the fragment, and wait until its container has settled at
 * its final place. Only then do they return the fragment's view. The listener stores each
 * confirmed result in the confirmed field, which tests read after pressing confirm; a null there
 * means confirm reported nothing. Each test builds a fresh shirt, so changes such as a zero sell
 * volume or a purchase limit stay within that test.
 */
package com.netease.yanxuan.module.shoppingcart.activity;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.PriceVO;
import com.netease.talnolor.httptask.goods.PurchaseMethodVO;
import com.netease.talnolor.httptask.goods.PurchaseVO;
import com.netease.talnolor.httptask.goods.SkuSpecValueVO;
import com.netease.talnolor.httptask.goods.SkuSpecVO;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.view.specpanel.GoodsSpecChooseView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The cart's spec sheet, as the cart opens it for a line: confirming hands back the chosen sku,
 * and with no sku chosen it names the first spec still to choose; a tap on a choice chooses it.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsSpecChooseDialogFragmentTest {

    private FragmentActivity cart;
    /**
     * Written only by the listener's onSkuSelectConfirmed; JUnit makes a new test instance per
     * test, so this starts null in each one.
     */
    private GoodsSpecChooseDialogFragment.SkuSelectResult confirmed;

    @Before
    public void setUp() {
        // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // show the dialog.
        cart = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void confirmingHandsBackTheLinesSku() {
        // 11 is the Red sku (skuMap key "101" maps to sku(11)), so the line already names a chosen
        // sku.
        View sheet = show(11);
        // the ways to buy the goods, each a choice
        assertNotNull(Screens.findText(sheet, "Pay a deposit"));
        assertNotNull(Screens.findText(sheet, "Pay in full"));
        // the amount, tapped, opens its editor with the line's amount; a confirmed new amount shows on the sheet
        sheet.findViewById(R.id.tv_commodity_amount).performClick();
        // The tap opens the amount editor as a plain Dialog; the latest dialog shown is that
        // editor.
        Dialog editor = ShadowDialog.getLatestDialog();
        EditText count = editor.findViewById(R.id.edit_commodity_count_et);
        // The editor starts from the line count, which show sets to 1 by default.
        assertEquals("1", count.getText().toString());
        count.setText("3");
        editor.findViewById(R.id.btn_alert_positive).performClick();
        // Lets the work the positive button posted run before the editor's state is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(editor.isShowing());
        assertEquals("3", ((TextView) sheet.findViewById(R.id.tv_commodity_amount)).getText().toString());

        sheet.findViewById(R.id.confirm_btn).performClick();
        // The result carries the sku both as an object and as an id, and both must be 11.
        assertEquals(11, confirmed.sku.id);
        assertEquals(11, confirmed.skuId);
    }

    @Test
    public void anAmountLeftWithTheBackKeyLeavesTheLinesAmount() {
        View sheet = show(11);
        sheet.findViewById(R.id.tv_commodity_amount).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.edit_commodity_count_et)).setText("3");
        // Leaving by back rather than the positive button must discard the typed 3.
        editor.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(editor.isShowing());

        sheet.findViewById(R.id.confirm_btn).performClick();
        // The amount handed back is still the line's 1, not the 3 typed before backing out.
        assertEquals(1, confirmed.dataModel.getCurrentCommodityAmount());
    }

    @Test
    public void confirmingWithNoSkuChosenNamesTheSpecToChoose() {
        // 0 matches neither sku id (11 or 12), so the sheet opens with no sku chosen.
        View sheet = show(0);

        sheet.findViewById(R.id.confirm_btn).performClick();
        // Idling lets the toast appear before it is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(confirmed);
        // The prompt is the format string filled with "Colour", the shirt's only spec.
        assertEquals(cart.getString(R.string.gda_commodity_choose_alert_msg_format, "Colour"), Screens.toastText());
    }

    @Test
    public void withOneSkuOnSaleTheSheetChoosesItWhenTheLineNamesNone() {
        GoodsDetailModel shirt = shirt();
        // Key "102" is Blue (sku 12); with its volume at 0, Red (sku 11, volume 5) is the only sku
        // left on sale.
        shirt.skuMap.get("102").sellVolume = 0;
        View sheet = show(shirt, 0);

        sheet.findViewById(R.id.confirm_btn).performClick();
        // The line named no sku, yet confirm hands back 11, the one sku the sheet chose by itself.
        assertEquals(11, confirmed.sku.id);
    }

    @Test
    public void aTapOnAChoiceChoosesItsSku() {
        View sheet = show(0);
        TextView blue = (TextView) Screens.findText(sheet, "Blue");
        assertFalse(((CheckBox) blue).isChecked());

        // a finger on the choice, where it shows in the window
        View window = sheet.getRootView();
        int[] at = new int[2];
        blue.getLocationInWindow(at);
        float x = at[0] + blue.getWidth() / 2f;
        float y = at[1] + blue.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // An up 50 ms after the down, at the same point, completes a tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Android runs the click for a tap through a post after ACTION_UP, so the looper must idle
        // before checking.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertTrue(((CheckBox) blue).isChecked());
        // Choosing Blue leaves Red unchecked, so only one value of the spec is checked.
        assertFalse(((CheckBox) Screens.findText(sheet, "Red")).isChecked());
        assertEquals(cart.getString(R.string.has_select_prefix, "Blue"),
                ((TextView) sheet.findViewById(R.id.tv_commodity_spec_select)).getText().toString().trim());
        sheet.findViewById(R.id.confirm_btn).performClick();
        // 12 is the Blue sku, reached through value 102.
        assertEquals(12, confirmed.sku.id);
    }

    // A line of three of a sku that may be bought once: the amount goes down to one, which can go no lower; the sku's
    // price, with no prefix, shows as it is.
    @Test
    public void aSkuBoughtOnceAtMostTakesTheLinesAmountToOneAndShowsItsPrice() {
        GoodsDetailModel shirt = shirt();
        SkuVO red = shirt.skuMap.get("101");
        red.limitPurchaseCount = 1;
        red.price = new PriceVO();
        red.price.basicPrice = "89";
        // The line asks for 3 of Red (sku 11), which now allows only 1 per purchase.
        View sheet = show(shirt, 11, 3);

        assertEquals("1", ((TextView) sheet.findViewById(R.id.tv_commodity_amount)).getText().toString());
        // At 1 the minus button is disabled, since the amount can go no lower.
        assertFalse(sheet.findViewById(R.id.btn_commodity_amount_minus).isEnabled());
        assertEquals("89", ((TextView) sheet.findViewById(R.id.tv_commodity_basic_price)).getText().toString());
    }

    private View show(long lineSkuId) {
        return show(shirt(), lineSkuId);
    }

    private View show(GoodsDetailModel goods, long lineSkuId) {
        return show(goods, lineSkuId, 1);
    }

    /**
     * The null argument and the SHOPPING_CART scene are passed to newInstance unchanged; the
     * listener keeps only confirmed results and ignores cancels.
     */
    private View show(GoodsDetailModel goods, long lineSkuId, int lineCount) {
        GoodsSpecChooseDialogFragment sheet = GoodsSpecChooseDialogFragment.newInstance(goods, lineSkuId, lineCount, null,
                GoodsSpecChooseView.Scene.SHOPPING_CART, new GoodsSpecChooseDialogFragment.SkuSelectListener() {
                    @Override
                    public void onSkuSelectConfirmed(GoodsSpecChooseDialogFragment.SkuSelectResult result) {
                        confirmed = result;
                    }

                    @Override
                    public void onSkuSelectCancel(GoodsSpecChooseDialogFragment.SkuSelectResult result) {
                    }
                });
        // show() commits the fragment transaction asynchronously; idling runs it so the view
        // exists.
        sheet.show(cart.getSupportFragmentManager(), "spec");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // the sheet rises into place from the foot of the window
        View rising = sheet.getView().findViewById(R.id.lv_spc_choose_container);
        // Screens.await polls until the container is laid out and its translation has reached 0.
        // Without this, the touch test would compute window positions while the view is still
        // moving.
        Screens.await(() -> rising.isLaidOut() && rising.getTranslationY() == 0);
        return sheet.getView();
    }

    /** A shirt on sale in two colours, one sku each. */
    private static GoodsDetailModel shirt() {
        GoodsDetailModel model = new GoodsDetailModel();
        model.id = 7;
        model.status = 2;
        SkuSpecVO colour = new SkuSpecVO();
        colour.id = 1;
        colour.name = "Colour";
        // Value ids 101 and 102 are the same strings used as skuMap keys, linking Red to sku 11
        // and Blue to sku 12.
        colour.skuSpecValueList = Arrays.asList(value(101, "Red"), value(102, "Blue"));
        model.skuSpecList = Arrays.asList(colour);
        // A LinkedHashMap keeps Red's sku ahead of Blue's in iteration.
        model.skuMap = new LinkedHashMap<>();
        model.skuMap.put("101", sku(11));
        model.skuMap.put("102", sku(12));
        model.purchaseMethodVO = new PurchaseMethodVO();
        model.purchaseMethodVO.style = 1;
        // Each purchase way is a type paired with the text the sheet shows for it.
        model.purchaseMethodVO.purchaseMethods = Arrays.asList(purchase(2, "Pay a deposit"), purchase(3, "Pay in full"));
        return model;
    }

    private static SkuSpecValueVO value(long id, String name) {
        SkuSpecValueVO value = new SkuSpecValueVO();
        value.setId(id);
        value.setValue(name);
        // Every value belongs to spec id 1, the colour spec set as colour.id above.
        value.setSkuSpecId(1);
        return value;
    }

    private static PurchaseVO purchase(int type, String desc) {
        PurchaseVO purchase = new PurchaseVO();
        purchase.purchaseType = type;
        purchase.desc = desc;
        return purchase;
    }

    private static SkuVO sku(long id) {
        SkuVO sku = new SkuVO();
        sku.id = id;
        sku.valid = true;
        // A valid sku with a nonzero sell volume counts as on sale; one test sets this to 0.
        sku.sellVolume = 5;
        return sku;
    }
}
