package router;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.PageRouterProvider;
import com.netease.hearttouch.router.Router;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.router.pages.BuyPageRouters;
import app.router.pages.CategoryPageRouters;
import app.router.pages.DeliveryPageRouters;
import app.router.pages.DisassemblePageRouters;
import app.router.pages.EnterprisePageRouters;
import app.router.pages.FillInfoPageRouters;
import app.router.pages.GiftCardPageRouters;
import app.router.pages.HelpPageRouters;
import app.router.pages.HomePageRouters;
import app.router.pages.LivePageRouters;
import app.router.pages.LoginPageRouters;
import app.router.pages.MinePageRouters;
import app.router.pages.NewGoodsPageRouters;
import app.router.pages.OrderPageRouters;
import app.router.pages.PersonalPageRouters;
import app.router.pages.RefundPageRouters;
import app.router.pages.ReturnPageRouters;
import app.router.pages.SelectPageRouters;
import app.router.pages.TagPageRouters;
import app.router.pages.UngetCouponPageRouters;
import app.router.pages.VerifyPageRouters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// The route tables alone, registered by the test: the pages open from a plain Application.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SchemeRouterTest {
    /**
     * Registration and the second test both use this one array, so a table added here is
     * registered and checked at once.
     */
    private static final PageRouterProvider[] TABLES = {
            new BuyPageRouters(), new CategoryPageRouters(), new DeliveryPageRouters(), new DisassemblePageRouters(),
            new EnterprisePageRouters(), new FillInfoPageRouters(), new GiftCardPageRouters(), new HelpPageRouters(),
            new HomePageRouters(), new LivePageRouters(), new LoginPageRouters(), new MinePageRouters(),
            new NewGoodsPageRouters(), new OrderPageRouters(), new PersonalPageRouters(), new RefundPageRouters(),
            new ReturnPageRouters(), new SelectPageRouters(), new TagPageRouters(), new UngetCouponPageRouters(),
            new VerifyPageRouters()};

    // The route tables (app/router/pages), each under a key of its own.
    @BeforeClass
    public static void registerTables() {
        // Keys are the tables' simple class names, all distinct here. A repeated name would
        // replace the earlier table in the map, and that table's routes would never be registered.
        Map<String, PageRouterProvider> tables = new HashMap<>();
        for (PageRouterProvider table : TABLES) {
            tables.put(table.getClass().getSimpleName(), table);
        }
        // Both further lists are empty, so only the tables' routes take part.
        Router.register(tables, Collections.emptyList(), Collections.emptyList());
    }

    @Test
    public void routeOpensTheScreenOfTheUrlWithItsQueryAsExtras() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();

        // The query "from=mine" reaches the started screen as the string extra "from" with value
        // "mine".
        SchemeRouter.route(page, "talnolor://helpcenter?from=mine");

        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals("com.netease.yanxuan.module.userpage.helpcenter.HelpCenterActivity", started.getComponent().getClassName());
        assertEquals("mine", started.getStringExtra("from"));
    }

    @Test
    public void everyUrlOfTheRouteTablesResolvesToItsOwnScreen() {
        for (PageRouterProvider table : TABLES) {
            for (PageRouter page : table.pageRouters()) {
                // Appending "?id=1" checks that lookup ignores the query. The url is the assertion
                // message, so a failure names the route that resolved wrongly.
                assertEquals(page.url, page.className, Router.findRoute(page.url + "?id=1").className);
            }
        }
    }
}
