/*
 * Drives the pick-list screen against a test server started for each test. openWithBarButton
 * queues the item pool and bottom bar answers, opens the screen, waits for the bar button and taps
 * it; each test first queues the list that the button then fetches for its promType. A test finds
 * its dialog by text among every shown dialog, checks its rows or its pager's current page, and
 * ends by pausing, stopping and destroying the screen. The privacy flag is set before each test
 * and cleared after it, and the server is closed after it.
 */
package app.shoppingcart.model;

import android.app.Dialog;
import android.app.Instrumentation;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.SignedIn;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.shoppingcart.activity.MergeGoodListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The pick list's bottom bar button opens the promotion's gifts to choose (FullGiftListDialog) or its add-buy goods (AddBuyListDialog). */
@RunWith(RobolectricTestRunner.class)
public class MergeGoodListGiftDialogsTest {

    @Rule
    public final SignedIn signedIn = new SignedIn();

    private WzpServer server;

    @Before
    public void startServer() throws Exception {
        // Set true before the server starts and reset to false after it closes, so a later test
        // starts without it.
        GlobalInfo.setHomePrivacyFlag(true);
        server = WzpServer.start();
    }

    @After
    public void closeServer() {
        server.close();
        GlobalInfo.setHomePrivacyFlag(false);
    }

    /**
     * promType picks the list: in these tests 1 leads to the gift list and 6 to the add-buy list.
     */
    private MergeGoodListActivity openWithBarButton(int promType) throws Exception {
        server.enqueue("/xhr/pelbeVia/getItemPool.json", "{\"code\":\"200\",\"data\":{\"promTitle\":\"Any 2 for 99\",\"hasMore\":false,"
                + "\"itemList\":[{\"id\":7,\"name\":\"Steel kettle\"}]}}");
        // Both the bar's promotionId and the screen's first start argument are 12; the list
        // requests are later checked for promId 12.
        server.enqueue("/xhr/pelbeVia/getItemPoolBar.json", "{\"code\":\"200\",\"data\":{\"btnVO\":{\"btnName\":\"Take them\","
                + "\"promType\":" + promType + ",\"promotionId\":12}}}");
        MergeGoodListActivity page = Screens.open(cart -> MergeGoodListActivity.start(cart, 12, 1, 2, false));
        // Waits until the button shows the bar's name, so the tap comes only after the bar answer
        // has arrived.
        Screens.awaitText(page.findViewById(R.id.btn_get_gift), "Take them");
        page.findViewById(R.id.btn_get_gift).performClick();
        return page;
    }

    /**
     * Scans every dialog shown so far, not only the latest, and returns the decor view of the
     * first one still showing the text; it returns null when none does.
     */
    private static View dialogShowing(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && Screens.showsAllRows(dialog.getWindow().getDecorView(), text)) {
                return dialog.getWindow().getDecorView();
            }
        }
        return null;
    }

    /**
     * Tears the screen down within the test, before closeServer closes the server.
     */
    private static void close(MergeGoodListActivity page) {
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        instrumentation.callActivityOnPause(page);
        instrumentation.callActivityOnStop(page);
        instrumentation.callActivityOnDestroy(page);
    }

    // A gift promotion: its gifts, step by step, to choose from.
    @Test
    public void aGiftPromotionsButtonListsItsGiftsToChoose() throws Exception {
        // Queued before the tap, so the gift list answer is ready when the button asks for it.
        server.enqueue("/xhr/pelbeVia/getGiftList.json", "{\"code\":\"200\",\"data\":{\"allowCount\":1,\"giftStepList\":["
                + "{\"title\":\"Over 99: one gift\",\"satisfy\":true,\"giftItemList\":[{\"id\":1,\"skuId\":5,\"itemName\":\"Tea towel\",\"specList\":[{\"specValue\":\"White\"}]}]}]}}");
        MergeGoodListActivity page = openWithBarButton(1);
        // takeRequest reads the request the tap made; its promId must be 12.
        assertEquals("12", server.takeRequest("/xhr/pelbeVia/getGiftList.json").params.getString("promId"));
        // The dialog appears only after the list arrives, so the test polls for it.
        Screens.await(() -> dialogShowing("Tea towel") != null);
        // The step's title shows in the same dialog as its gift.
        assertTrue(Screens.showsAllRows(dialogShowing("Tea towel"), "Over 99: one gift"));
        close(page);
    }

    // An add-buy promotion: the goods each step lets the user add for a little more, a tab per step.
    @Test
    public void anAddBuyPromotionsButtonListsTheGoodsToAdd() throws Exception {
        // Two steps: the first is satisfied and has a cup with a spec; the second has a condition
        // title and a tray with no specs.
        server.enqueue("/xhr/pelbeVia/getAddBuyList.json", "{\"code\":\"200\",\"data\":{\"allowCount\":1,\"addBuyDesc\":\"Add one for 9.9\","
                + "\"targetIndex\":0,\"addBuyStepList\":[{\"stepNo\":1,\"title\":\"Over 99\",\"satisfy\":true,\"addBuyItemList\":["
                + "{\"id\":2,\"skuId\":6,\"itemName\":\"Tea cup\",\"specList\":[{\"specValue\":\"Blue\"}]}]},"
                + "{\"stepNo\":2,\"title\":\"Over 199\",\"conditionTitle\":\"Spend 199\",\"addBuyItemList\":["
                + "{\"id\":3,\"skuId\":7,\"itemName\":\"Tea tray\",\"specList\":[]}]}]}}");
        MergeGoodListActivity page = openWithBarButton(6);
        assertEquals("12", server.takeRequest("/xhr/pelbeVia/getAddBuyList.json").params.getString("promId"));
        Screens.await(() -> dialogShowing("Tea cup") != null);
        // two steps: a tab each, with its condition
        assertTrue(Screens.showsAllRows(dialogShowing("Tea cup"), "Spend 199"));
        close(page);
    }

    /** Whether the page that the dialog's pager shows now holds the text. */
    private static boolean pageShows(View dialog, String text) {
        // The add-buy dialog's pager is found under the id rcv_full_gift_list.
        ViewPager2 pager = dialog.findViewById(R.id.rcv_full_gift_list);
        Screens.showsAllRows(dialog, text);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child; the holder for the
        // current item is null until that page is laid out, which makes the method return false.
        RecyclerView.ViewHolder page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
        return page != null && Screens.findText(page.itemView, text) != null;
    }

    // A step with no goods still has its tab: the step the server points at, and each tab tapped, shows its own goods.
    @Test
    public void eachAddBuyTabShowsItsOwnStepsGoodsThoughAnEarlierStepHasNone() throws Exception {
        // targetIndex 1 points at the second step, "Over 99" with the tea cup; the first step has
        // no addBuyItemList at all.
        server.enqueue("/xhr/pelbeVia/getAddBuyList.json", "{\"code\":\"200\",\"data\":{\"allowCount\":1,\"targetIndex\":1,\"addBuyStepList\":["
                + "{\"stepNo\":1,\"title\":\"Over 49\",\"conditionTitle\":\"Spend 49\"},"
                + "{\"stepNo\":2,\"title\":\"Over 99\",\"conditionTitle\":\"Spend 99\",\"addBuyItemList\":[{\"id\":2,\"skuId\":6,\"itemName\":\"Tea cup\",\"specList\":[]}]},"
                + "{\"stepNo\":3,\"title\":\"Over 199\",\"conditionTitle\":\"Spend 199\",\"addBuyItemList\":[{\"id\":3,\"skuId\":7,\"itemName\":\"Tea tray\",\"specList\":[]}]}]}}");
        MergeGoodListActivity page = openWithBarButton(6);
        // Waits for the first step's condition title, which shows as a tab even though that step
        // has no goods.
        Screens.await(() -> dialogShowing("Spend 49") != null);
        View dialog = dialogShowing("Spend 49");
        // laid out: the tabs take their place
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The pager opens at targetIndex 1, so its current page shows the tea cup.
        assertTrue(pageShows(dialog, "Tea cup"));
        View tab = Screens.findText(dialog, "Spend 199");
        // findText returns the text view inside the tab; the loop walks up its parents to the
        // TabLayout.TabView, which takes the click.
        while (!(tab instanceof TabLayout.TabView)) {
            tab = (View) tab.getParent();
        }
        // Clicking the third step's tab moves the pager; the test then waits until the current
        // page shows the tea tray.
        tab.performClick();
        Screens.await(() -> pageShows(dialog, "Tea tray"));
        close(page);
    }
}
