/*
 * Drives the signed-in user's asset screens against a test server that is given queued JSON
 * replies keyed by request path, then waits for the served names to appear on screen. Each test
 * queues one reply per request the screen will make and opens the screen through the shared open
 * helper. It then polls with await or awaitText, because the replies are handled asynchronously.
 * Some tests also read back a recorded request to check the parameters the screen sent. The
 * privacy flag and server are set before each test and undone after it.
 */
package com.netease.yanxuan.module.userpage;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.SignedIn;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.userpage.collection.activity.CollectActivity;
import com.netease.yanxuan.module.userpage.findsimilar.activity.FindSimilarActivity;
import com.netease.yanxuan.module.userpage.footprint.activity.FootprintActivity;
import com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity;
import com.netease.yanxuan.module.userpage.redenvelope.activity.RedEnvelopeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.JsonUtil;

import static com.netease.yanxuan.Screens.await;
import static com.netease.yanxuan.Screens.awaitText;
import static com.netease.yanxuan.Screens.findText;
import static com.netease.yanxuan.Screens.open;
import static com.netease.yanxuan.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user page's lists of what a signed-in user keeps: favourites, footprints, red envelopes, similar goods. */
@RunWith(RobolectricTestRunner.class)
public class UserAssetScreensTest {

    /**
     * Supplies the signed-in user these pages need, for the length of each test.
     */
    @Rule
    public final SignedIn signedIn = new SignedIn();

    /**
     * Recreated for every test in startServer and closed in closeServer, so queued replies never
     * carry over between tests.
     */
    private WzpServer server;

    @Before
    public void startServer() throws Exception {
        // The user has taken the privacy policy: before that the app sends no request.
        GlobalInfo.setHomePrivacyFlag(true);
        server = WzpServer.start();
    }

    @After
    public void closeServer() {
        // Closing comes before clearing the flag, the reverse of the setup order; clearing it
        // returns the app to its no-request state for later tests in this JVM.
        server.close();
        GlobalInfo.setHomePrivacyFlag(false);
    }

    @Test
    public void favouritesListTheServersGoodsUnderTheGoodsAndTopicsTabs() {
        // Both tabs ask the same list, each for its own type.
        String kept = "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"count\":1,\"itemList\":[{\"id\":5,\"name\":\"Linen shirt\"}],"
                + "\"topicList\":[{\"topicId\":6,\"title\":\"Tea at home\"}]}}";
        // One reply for each tab's request; the same body serves both because it carries both the
        // goods list and the topic list.
        server.enqueue("/xhr/collect/itemList.json", kept).enqueue("/xhr/collect/itemList.json", kept);
        CollectActivity collect = open(CollectActivity::start);

        ViewPager pages = collect.findViewById(R.id.vpfs_collect);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(collect.getString(R.string.userpage_collect_commodity_name), pages.getAdapter().getPageTitle(0));
        assertTrue(shows(collect, R.string.userpage_my_collect));
        // awaitText polls, since the list fills only after the queued reply is handled.
        awaitText(collect.getWindow().getDecorView(), "Linen shirt");
        awaitText(collect.getWindow().getDecorView(), "Tea at home");
    }

    // Without favourites the goods tab says so and lists the server's recommended goods instead.
    @Test
    public void favouritesWithoutGoodsSaySoAndRecommendGoods() {
        String none = "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"count\":0,\"itemList\":[],\"topicList\":[]}}";
        // Both tabs get an empty list, which puts the goods tab in its empty state and leads to
        // the recommendation request queued below.
        server.enqueue("/xhr/collect/itemList.json", none).enqueue("/xhr/collect/itemList.json", none);
        server.enqueue("/xhr/rcmd/collect.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"itemList\":[{\"id\":1,\"name\":\"Steel kettle\"}]}}");
        CollectActivity collect = open(CollectActivity::start);

        awaitText(collect.getWindow().getDecorView(), "No favourites yet");
        awaitText(collect.getWindow().getDecorView(), "Steel kettle");
    }

    // An empty last page of recommendations ends the list's loading: it says there is no more.
    @Test
    public void favouritesSayThereIsNoMoreOnceTheRecommendationsRunOut() {
        String none = "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"count\":0,\"itemList\":[],\"topicList\":[]}}";
        server.enqueue("/xhr/collect/itemList.json", none).enqueue("/xhr/collect/itemList.json", none);
        // Two pages of recommendations: the first says more exist, so a load-more asks again and
        // receives the empty last page.
        server.enqueue("/xhr/rcmd/collect.json", "{\"code\":\"200\",\"data\":{\"hasMore\":true,\"itemList\":[{\"id\":1,\"name\":\"Steel kettle\"},{\"id\":2,\"name\":\"Tea pot\"}]}}")
                .enqueue("/xhr/rcmd/collect.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"itemList\":[]}}");
        CollectActivity collect = open(CollectActivity::start);
        View screen = collect.getWindow().getDecorView();
        awaitText(screen, "Steel kettle");

        // Walk up from the item's text view to the enclosing HTRefreshRecyclerView, since the
        // load-more footer belongs to that list and not to the item.
        View list = findText(screen, "Steel kettle");
        while (!(list instanceof HTRefreshRecyclerView)) {
            list = (View) list.getParent();
        }
        HTRefreshRecyclerView goods = (HTRefreshRecyclerView) list;
        // Asks for the next page directly instead of scrolling; the second queued recommendation
        // reply answers it.
        goods.startLoadMore();
        View noMore = goods.getRecyclerViewProxy().getRefreshViewHolder().getLoadMoreView().findViewById(R.id.liner_no_more);
        // The no-more row becomes visible only once the empty page with hasMore false has been
        // handled.
        await(() -> noMore.getVisibility() == View.VISIBLE);
    }

    // The list loads over WZP: the server's days and goods are listed.
    @Test
    public void footprintsListTheGoodsOfEachDayThatTheServerKept() throws Exception {
        server.enqueue("/xhr/footprint/getListByAll.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"list\":["
                + "{\"date\":\"2024-05-01\",\"itemList\":[{\"id\":7,\"name\":\"cup\"},{\"id\":8,\"name\":\"mug\"}]}]}}");
        FootprintActivity footprint = open(FootprintActivity::start);
        assertTrue(shows(footprint, R.string.userpage_footprint_title));

        View screen = footprint.getWindow().getDecorView();
        // Wait on an item name first; the day header comes from the same reply, so it is checked
        // right after without waiting.
        await(() -> findText(screen, "cup") != null);
        assertNotNull(findText(screen, "2024-05-01"));
        // The request's page size: footprints are fetched twenty per page.
        assertEquals("20", server.takeRequest("/xhr/footprint/getListByAll.json").params.getString("size"));
    }

    @Test
    public void redEnvelopesListTheServersEnvelopesAndOpenTheirHelp() throws Exception {
        // the unused, the used and the expired tab load side by side (two pages kept off screen): each gets the list
        // (the used tab heads it with the money saved)
        String list = "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"savePrice\":\"12.50\",\"redList\":["
                + "{\"id\":1,\"name\":\"Welcome envelope\",\"price\":\"5\",\"desc\":\"any order\",\"timeDesc\":\"until May\","
                + "\"tagList\":[{\"tagName\":\"Members\",\"tagStyle\":3}]}]}}";
        // The same body for each tab; its savePrice field is what the used tab shows at its head.
        server.enqueue("/xhr/list/redEnvelope.json", list).enqueue("/xhr/list/redEnvelope.json", list)
                .enqueue("/xhr/list/redEnvelope.json", list);
        RedEnvelopeActivity envelopes = open(RedEnvelopeActivity::start);
        assertTrue(shows(envelopes, R.string.red_envelope));
        assertTrue(((ViewPager) envelopes.findViewById(R.id.red_envelope)).getAdapter().getCount() > 0);
        awaitText(envelopes.getWindow().getDecorView(), "Welcome envelope");
        assertNotNull(findText(envelopes.getWindow().getDecorView(), "Members"));
        // Built from the same string resource with 12.50 filled in, so the check follows the
        // resource's wording.
        awaitText(envelopes.getWindow().getDecorView(), envelopes.getString(R.string.red_envelope_save_price_desc, "12.50"));

        // The right side of the title bar opens the help page; only the started activity's class
        // is checked, not its extras.
        envelopes.findViewById(R.id.nav_right_container).performClick();
        assertEquals(TargetUrlActivity.class.getName(), shadowOf(envelopes).getNextStartedActivity().getComponent().getClassName());

        // The help page asks the server for its page's address, then loads that page.
        server.enqueue("/xhr/help/getUrl.json", "{\"code\":\"200\",\"data\":{\"redEnvelopeUrl\":\"https://m.shop.example/help/red.html\"}}");
        // Opened by its route constant rather than from the captured intent; the help reply is
        // queued first so the page's request finds it.
        TargetUrlActivity help = open(TargetUrlActivity.ROUTER_RED_ENVELOPE_HELP_URL);
        WebView page = AppStart.find(help.getWindow().getDecorView(), WebView.class);
        // Polls until the web view's last loaded address equals the one in the reply, which shows
        // the page used the server's answer.
        await(() -> "https://m.shop.example/help/red.html".equals(shadowOf(page).getLastLoadedUrl()));
        assertEquals("true", server.takeRequest("/xhr/help/getUrl.json").params.getString("redEnvelope"));
    }

    @Test
    public void similarGoodsListUnderTheGoodsThatTheyResemble() throws Exception {
        // Two similar goods for the rows; the goods itself comes from the activity's argument, not
        // from this reply.
        server.enqueue("/xhr/item/findSimilar.json",
                "{\"code\":\"200\",\"data\":{\"list\":[{\"id\":8,\"name\":\"mug\"},{\"id\":9,\"name\":\"glass\"}]}}");
        // the goods' tags: one of them has no name and takes no room in the row
        CategoryItemVO goods = JsonUtil.parseObject("{\"id\":7,\"name\":\"cup\",\"itemTagList\":[{\"type\":1,\"name\":\"New\"},{\"type\":1}]}",
                CategoryItemVO.class);
        // The lambda captures the parsed goods, so open can call start with whatever host activity
        // it creates.
        FindSimilarActivity similar = open(host -> FindSimilarActivity.start(host, goods));
        assertTrue(shows(similar, R.string.fsa_title));

        RecyclerView.Adapter<?> list = ((HTRefreshRecyclerView) similar.findViewById(R.id.rv_goods_similar)).getAdapter();
        // The goods itself, then the similar ones (in rows), then the list's end.
        await(() -> list.getItemCount() >= 3);
        // An item count alone does not prove the rows are bound, so the last similar name is
        // awaited too.
        awaitText(similar.getWindow().getDecorView(), "glass");
        assertNotNull(findText(similar.getWindow().getDecorView(), "cup"));
        // The request names the goods by its id, 7 from the parsed JSON.
        assertEquals("7", server.takeRequest("/xhr/item/findSimilar.json").params.getString("itemId"));
    }
}
