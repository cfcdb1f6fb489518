/*
 * Opens each home goods list screen through its router URL against a local WZP server, then checks
 * what the screen draws from the answers queued there. Each test sets the privacy flag and queues
 * its answers before the page opens, because the page sends its request while it is being set up.
 * After that, the test waits on the screen's text or rows and does not read the adapter's data
 * directly. The try-with-resources block closes the server at the end of each test, so answers
 * never carry over from one test to the next. The helpers route to a page, read its title and
 * check the full-page error view.
 */
package com.netease.yanxuan.module.home.recommend.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.base.view.YXErrorView;
import com.netease.yanxuan.module.home.recommend.viewholder.GoodsListFakeTitleViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.GoodsListImgTitleViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home page's goods list screens, each opened by its router URL as the home cells open them: each asks its list
 * of the server (WZP) and shows its title and the answer's goods or makers. When the popular list's request fails it
 * shows the full-page error view that reloads, and the answer to the reload lists its goods in pairs.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendListActivitiesTest {

    /**
     * This is the path the popular screen asks for. The first test queues three answers on it, one
     * each for the first load, the reload and the pull-to-refresh.
     */
    private static final String POPULAR = "/xhr/list/popularItem2.json";
    /**
     * Two goods used as the item list in several answers; awaitGoods looks for exactly these two
     * names.
     */
    private static final String GOODS = "[{\"id\":1,\"name\":\"Tea cup\"},{\"id\":2,\"name\":\"Tea pot\"}]";

    /**
     * Routes from a plain caller activity, checks which class the router resolved, and then builds
     * that class with the router's own intent, so URL parameters such as tagid reach the page. If
     * the router starts nothing, the intent is null and the class check throws.
     */
    private static Activity open(String url, Class<? extends Activity> expected) {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        // The caller goes through setup so that its shadow records the activities it starts.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.route(caller, url);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup runs the page through create, start and resume, which is where the page sends its
        // first request.
        Activity page = Robolectric.buildActivity(expected, intent).setup().get();
        // Advances the clock by three seconds to run posted and delayed work, including the first
        // answer when it arrives in time. The tests still wait on text afterwards, because an
        // answer may come later.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return page;
    }

    /**
     * The page's navigation bar title. Tests compare it with a string resource or, for a tag, with
     * the answer's tag name.
     */
    private static String title(Activity page) {
        return ((TextView) page.findViewById(R.id.nav_title)).getText().toString();
    }

    /**
     * Passes when the error view was never added or when it or any of its parents is hidden, since
     * isShown checks the whole chain of parents.
     */
    private static boolean errorViewGone(Activity page) {
        YXErrorView error = AppStart.find(page.getWindow().getDecorView(), YXErrorView.class);
        return error == null || !error.isShown();
    }

    /**
     * The list must still be shown under the error view. The error view must show the load-failure
     * hint and have a click listener on its blank view, which the test then taps to reload.
     */
    private static void assertLoadFailedShown(Activity page, int listId) {
        assertTrue(page.findViewById(listId).isShown());
        YXErrorView error = AppStart.find(page.getWindow().getDecorView(), YXErrorView.class);
        // the error view shows its hint, and a tap on it reloads
        assertTrue("the failed load shows the error view", error != null && error.isShown());
        assertTrue(error.findViewById(R.id.blank_view).hasOnClickListeners());
        assertEquals(page.getString(R.string.network_load_fail),
                ((TextView) error.findViewById(R.id.tv_blank_view)).getText().toString());
    }

    /**
     * The load fails, the tap reloads, and then a pull-to-refresh gets an answer without a title
     * picture.
     */
    @Test
    public void popularGoodsFailThenListTheAnswersGoodsInPairs() throws Exception {
        // the user has taken the privacy policy: the app sends requests
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // A 500 status with an empty JSON body makes the first load fail.
            server.enqueue(POPULAR, 500, "{}", null);
            TopGoodsRcmdActivity page = (TopGoodsRcmdActivity) open("talnolor://popular", TopGoodsRcmdActivity.class);
            assertEquals(page.getString(R.string.recommend_title_top_text), title(page));
            // The failure arrives after open returns, so the test waits for the error view before
            // checking it.
            Screens.awaitErrorView(page);
            assertLoadFailedShown(page, R.id.top_recyclerview);

            // This answer has a title picture, two empty tabs and three goods; three goods make
            // two rows, one pair and one single.
            server.enqueue(POPULAR, "{\"code\":\"200\",\"data\":{\"listPicUrl\":\"http://127.0.0.1/t.png\",\"tabList\":[{},{}],\"itemList\":["
                    + "{\"id\":1,\"name\":\"Goods 1\"},{\"id\":2,\"name\":\"Goods 2\"},{\"id\":3,\"name\":\"Goods 3\"}]}}");
            // a tap on the error view reloads
            page.findViewById(R.id.blank_view).performClick();
            // The adapter counts rows, not goods, so six rows hold the three goods.
            HTRefreshRecyclerView list = page.findViewById(R.id.top_recyclerview);
            // title (the answer's title picture), tabs, spacer, two rows of goods (a pair and one), end spacer
            Screens.await(() -> list.getAdapter().getItemCount() == 6);
            Screens.awaitText(page.getWindow().getDecorView(), "Goods 3");
            // The view holder exists only once the row is laid out. A row that is not bound gives
            // null and fails the instanceof check.
            assertTrue(list.getRecyclerView().findViewHolderForAdapterPosition(0) instanceof GoodsListImgTitleViewHolder);
            assertTrue(errorViewGone(page));

            // pulled to refresh, an answer without a title picture: an empty title row keeps the goods' place
            server.enqueue(POPULAR, "{\"code\":\"200\",\"data\":{\"itemList\":[{\"id\":4,\"name\":\"Goods 4\"}]}}");
            // startRefresh asks the popular path again and takes the third queued answer.
            list.startRefresh();
            Screens.awaitText(page.getWindow().getDecorView(), "Goods 4");
            assertTrue(list.getRecyclerView().findViewHolderForAdapterPosition(0) instanceof GoodsListFakeTitleViewHolder);
        }
    }

    @Test
    public void popularGoodsWithoutTabsListTheGoodsThatATapOpens() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // the first answer has no tabs: no tab bar, and no tab is current
            server.enqueue(POPULAR, "{\"code\":\"200\",\"data\":{\"itemList\":[{\"id\":1,\"name\":\"Goods 1\"}]}}");
            Activity page = open("talnolor://popular", TopGoodsRcmdActivity.class);
            View window = page.getWindow().getDecorView();
            Screens.awaitText(window, "Goods 1");
            // A tap on the goods' text must start an activity from the page, even though the
            // answer has no tabs.
            Screens.tap(Screens.findText(window, "Goods 1"));
            assertNotNull(shadowOf(page).getNextStartedActivity());
        }
    }

    @Test
    public void newGoodsListTheAnswersSectionsAndGoods() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // One answer fills every section: focus pictures, buttons, banner, daily and weekly
            // goods, recommended goods, a series, the screening room and the whole-list page with
            // hasMore false.
            server.enqueue("/xhr/v2/list/newItem4.json", "{\"code\":\"200\",\"data\":{"
                    + "\"resource\":{\"focusList\":[{\"picUrl\":\"http://127.0.0.1/f.png\"}],"
                    + "\"buttonList\":[{\"name\":\"Kitchen new\"},{\"name\":\"Tea new\"}],"
                    + "\"firstBannerList\":[{\"picUrl\":\"http://127.0.0.1/b.png\"}]},"
                    + "\"daily\":{\"itemList\":" + GOODS + ",\"weeklyItemList\":" + GOODS + "},"
                    + "\"rcmdList\":" + GOODS + ","
                    + "\"seriesList\":[{\"id\":1,\"title\":\"Tea series\",\"desc\":\"Three cups\",\"itemList\":["
                    + "{\"id\":4,\"name\":\"Cup A\"},{\"id\":5,\"name\":\"Cup B\"},{\"id\":6,\"name\":\"Cup C\"}]}],"
                    + "\"screeningRoom\":{\"title\":\"Screening room\",\"screeningList\":["
                    + "{\"title\":\"First screening\"},{\"title\":\"Second screening\"}]},"
                    + "\"wholeItemList\":{\"hasMore\":false,\"itemIds\":\"1,2\",\"categoryList\":[{\"id\":0,\"name\":\"All new\"}],"
                    + "\"itemList\":" + GOODS + "}}}");
            Activity page = open("talnolor://newgoods", NewGoodsListActivity.class);
            assertEquals(page.getString(R.string.new_goods), title(page));
            // The first load asks for category 0, read from the JSON body of the recorded request.
            assertEquals(0, JSON.parseObject(server.takeRequest("/xhr/v2/list/newItem4.json").body).getIntValue("categoryId"));
            View window = page.getWindow().getDecorView();
            Screens.awaitText(window, "Kitchen new");
            // the rows down the list: series, all new goods, the screening room after the last page
            HTRefreshRecyclerView list = page.findViewById(R.id.recyclerView);
            // The texts follow the list from top to bottom, because each check only scrolls
            // further down. A text above the current position would already have been scrolled
            // past and its row recycled.
            for (String text : new String[]{"Tea series", "All new", "Tea pot", "Screening room", "Second screening"}) {
                Screens.await(() -> {
                    list.getRecyclerView().scrollBy(0, 400);
                    // Measuring and laying out the window straight away binds the rows that
                    // scrolling brought in, without waiting for a frame on the paused
                    // choreographer.
                    window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                    window.layout(0, 0, 1080, 1920);
                    return Screens.findText(window, text) != null;
                });
            }
        }
    }

    @Test
    public void preNewGoodsListTheAnswersGoods() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // With hasMore false, this single answer is the whole list.
            server.enqueue("/xhr/v2/list/preNewItem2.json",
                    "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"itemList\":" + GOODS + "}}");
            Activity page = open("talnolor://newgoodspre", PreNewGoodsListActivity.class);
            assertEquals(page.getString(R.string.recommend_pre_new_title), title(page));
            awaitGoods(page);
        }
    }

    @Test
    public void tagGoodsTakeTheTagsNameAndListItsGoods() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/list/tagItem.json", "{\"code\":\"200\",\"data\":{\"tagName\":\"Tea maker\","
                    + "\"listPicUrl\":\"http://127.0.0.1/t.png\",\"categoryL2List\":[{\"id\":8,\"name\":\"Pots\"}],"
                    + "\"simpleDesc\":\"Teas of one maker\",\"hasMore\":false,\"itemList\":" + GOODS + "}}");
            // The tagid value in the URL becomes the request's tagId parameter, sent as the string
            // 12.
            Activity page = open("talnolor://tag?tagid=12", TagActivity.class);
            assertEquals("12", server.takeRequest("/xhr/list/tagItem.json").params.getString("tagId"));
            awaitGoods(page);
            // For a tag, the title comes from the answer's tagName and not from a string resource.
            assertEquals("Tea maker", title(page));
            // the tag's picture header with its description, and the sort bar over the goods
            assertNotNull(Screens.findText(page.getWindow().getDecorView(), "Teas of one maker"));
            // The sort bar is found by the text of its category selector.
            assertTrue(Screens.shows(page, R.string.rga_selector_category));
        }
    }

    @Test
    public void manufacturersSwitchBetweenRecommendAndSortedLists() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // Both manufacturer answers are queued before the page opens. The recommend list's
            // description is the first text the test waits for.
            server.enqueue("/xhr/list/manuTagList.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,"
                    + "\"manuTagList\":[{\"tagId\":5,\"tagName\":\"Tea works\",\"tagDesc\":\"Makers of teapots\"}]}}");
            // The index answer groups two makers under one letter; Tin works appears only in this
            // answer.
            server.enqueue("/xhr/list/manuTagIndexList.json", "{\"code\":\"200\",\"data\":["
                    + "{\"group\":\"T\",\"list\":[{\"id\":5,\"tagName\":\"Tea works\"},{\"id\":6,\"tagName\":\"Tin works\"}]}]}");
            Activity page = open("talnolor://manutaglist", ManuActivity.class);
            assertEquals(page.getString(R.string.manu_tag_list), title(page));
            View window = page.getWindow().getDecorView();
            Screens.awaitText(window, "Makers of teapots");
            CheckBox sort = page.findViewById(R.id.checkbox_shopcart_mode);
            assertEquals(page.getString(R.string.manu_search), sort.getText().toString());
            // Clicking the mode checkbox switches from the recommend list to the sorted index. The
            // index bar then shows and the tag layout hides.
            sort.performClick();
            Screens.awaitText(window, "Tin works");
            assertTrue(page.findViewById(R.id.manu_index_bar).isShown());
            assertTrue(!page.findViewById(R.id.manu_tag_layout).isShown());
        }
    }

    /**
     * Both goods come in the same answer, so once the first name is drawn the second is checked
     * without waiting.
     */
    private static void awaitGoods(Activity page) {
        View window = page.getWindow().getDecorView();
        Screens.awaitText(window, "Tea cup");
        assertNotNull(Screens.findText(window, "Tea pot"));
    }
}
