/*
 * Opens the shopping cart as a signed-in user against a local server that answers the cart request
 * with one item. It waits until the cart's view model holds the cart and the page shows its rows,
 * then taps the top bar's more button. The popup is a ListView of two actions, edit and share.
 * Tapping the second starts ShareGoodListActivity and closes the popup.
 */
package ui.actionpopup;

import android.widget.ListView;
import android.widget.PopupWindow;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.SignedIn;
import com.netease.yanxuan.WzpServer;
import androidx.lifecycle.ViewModelProvider;

import com.netease.yanxuan.module.goods.activity.GoodsToShoppingCartActivity;
import com.netease.yanxuan.module.shoppingcart.activity.ShoppingCartViewModel;
import com.netease.yanxuan.module.shoppingcart.share.ShareGoodListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The action list that pops up under a bar's "more" button, as the cart's top bar opens it. */
@RunWith(RobolectricTestRunner.class)
public class ActionsPopupTest {

    /**
     * The rule supplies the signed-in user that the cart page needs.
     */
    @Rule
    public final SignedIn signedIn = new SignedIn();

    // Compose's dispatcher lives for the whole JVM: what an earlier Compose screen left posted is posted again
    @Before
    public void repostComposeDispatch() {
        Screens.repostComposeDispatch();
    }

    @After
    public void forgetThePrivacyChoice() {
        // Clears the privacy flag the test sets, so it does not carry into later tests.
        GlobalInfo.setHomePrivacyFlag(false);
    }

    // A signed-in user's cart with goods: "more" lists editing and sharing; sharing opens the goods' share list.
    @Test
    public void theCartsMoreListsEditAndShareAndShareOpensTheShareList() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        GoodsToShoppingCartActivity page;
        // The server closes when the block ends, so the cart's load and all waiting for it happen
        // inside. The later click needs no network.
        try (WzpServer server = WzpServer.start()) {
            // The reply has one group with one promotion group holding a single item ("Linen
            // sheet", count 1), and a corner-mark count of 1.
            server.enqueue("/xhr/front/trade/cart/getCarts", "{\"code\":\"200\",\"data\":{\"globalInfoVO\":{\"countCornerMark\":1},"
                    + "\"cartBottomBannerVO\":{},\"cartItemGroupList\":[{\"groupTitle\":\"Goods\",\"groupTip\":\"\","
                    + "\"promotionGroupList\":[{\"promType\":0,\"cartItemList\":[{\"id\":5,\"itemName\":\"Linen sheet\",\"cnt\":1,"
                    + "\"bottomTips\":[]}]}]}]}}");
            page = Screens.open("talnolor://shoppingcart_page");
            // Given the cart fragment as owner, the provider returns the view model already stored
            // for that fragment, the one the page fills.
            ShoppingCartViewModel model = new ViewModelProvider(page.getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_shopping_cart)).get(ShoppingCartViewModel.class);
            // Waits for both the loaded cart and the rendered rows, because a response alone does
            // not mean the page has drawn them.
            Screens.await(() -> model.getCart() != null && Screens.showsAllRows(page, page.getString(R.string.fetch_coupon)));
        }
        page.findViewById(R.id.action_more).performClick();
        // Robolectric records the latest PopupWindow shown in the application, which is how the
        // list is found without a reference from the page.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        ListView actions = (ListView) popup.getContentView();
        assertEquals(2, actions.getCount());
        Screens.showsAllRows(actions, "");
        assertNotNull(Screens.findText(actions, page.getString(R.string.scf_edit)));
        assertNotNull(Screens.findText(actions, page.getString(R.string.share_screen_shot_btn_text)));

        // Position 1 is the second row, which the test expects to be sharing.
        actions.performItemClick(actions.getChildAt(1), 1, 1);
        assertEquals(ShareGoodListActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertFalse(popup.isShowing());
    }
}
