package com.netease.yanxuan.module.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.search.view.BlankSuggestTermView;
import com.netease.yanxuan.module.search.viewholder.ActivityCardViewHolder;
import com.netease.yanxuan.module.search.viewholder.SearchEmptyViewHolder;
import com.netease.yanxuan.module.selector.view.ExposedAttrFilterPanelView;
import com.netease.yanxuan.module.selector.view.FiltersMoreOptionsView;
import com.netease.yanxuan.module.selector.view.FiltersView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import app.search2.SearchItemFactoryImpl;
import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search page's router URL: a search with no source (or source 2) opens the animated page, a key
 * in the URL shows that key's results at once (the goods that the search by WZP finds), and without one the search
 * helper shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private static final String QUERY = "/xhr/search/v5/query.json";

    private static SearchActivity open(String url, Class<? extends SearchActivity> expected) throws Exception {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.route(caller, url);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        SearchActivity page = Robolectric.buildActivity(expected, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return page;
    }

    /** The list row (of any list in the view) whose holder matches, or null: a row with no text. */
    private static RecyclerView.ViewHolder row(View view, Predicate<RecyclerView.ViewHolder> holder) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (view instanceof RecyclerView && holder.test(((RecyclerView) view).getChildViewHolder(child))) {
                    return ((RecyclerView) view).getChildViewHolder(child);
                }
                RecyclerView.ViewHolder found = row(child, holder);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap on the text: its first clickable view takes it. */
    private static void tap(View text) {
        while (!text.isClickable()) {
            text = (View) text.getParent();
        }
        text.performClick();
    }

    @Test
    public void aKeyShowsItsResultsAndNoKeyTheSearchHelper() throws Exception {
        assertEquals(SearchActivity.ROUTER_URL + "?type=" + SearchActivity.CONTENT_RESULT,
                open("talnolor://search?key=kettle", SearchAnimatableActivity.class).getPageUrl());
        // the helper: the user's earlier searches, then the server's hot words, hot categories and hot lists
        GlobalInfo.setHomePrivacyFlag(true);
        GlobalInfo.setSearchHistoryRecord("kettle lid");
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/search/init.json", "{\"code\":\"200\",\"data\":{"
                    + "\"hotKeywordVOList\":[{\"keyword\":\"teapot\"}],\"cateVOList\":[{\"name\":\"Teaware\"}],"
                    + "\"hotSearchRankList\":[{\"type\":0,\"title\":\"Hot now\",\"rankList\":[{\"word\":\"iron kettle\"}]}]}}");
            SearchActivity page = open("talnolor://search?source=3", SearchActivity.class);
            assertEquals(SearchActivity.ROUTER_URL + "?type=" + SearchActivity.CONTENT_HISTORY, page.getPageUrl());
            View window = page.getWindow().getDecorView();
            Screens.awaitText(window, "teapot");
            assertNotNull(Screens.findText(window, "kettle lid"));
            assertNotNull(Screens.findText(window, "Teaware"));
            Screens.awaitText(window, "Hot now");
            assertNotNull(Screens.findText(window, "iron kettle"));
            // a key being typed: the words that start with it, each with its suggestions
            server.enqueue("/xhr/search/autoComplete.json", "{\"code\":\"200\",\"data\":{\"keywordVOList\":["
                    + "{\"keyword\":\"tea cup\",\"sugguestWords\":[{\"showName\":\"glass\"}]}]}}");
            ((EditText) window.findViewById(R.id.search_input)).setText("tea");
            assertEquals("tea", server.takeRequest("/xhr/search/autoComplete.json").params.getString("keywordPrefix"));
            Screens.awaitText(window, "tea cup");
            assertNotNull(Screens.findText(window, "glass"));
        } finally {
            GlobalInfo.setSearchHistoryRecord(null);
        }
    }

    @Test
    public void aKeySearchesForItAndListsTheGoodsFound() throws Exception {
        // the user has taken the privacy policy: the app sends requests
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // each card type of the answer: a corrected word, the blank-result suggestions, goods, four- and two-picture
            // topics, an activity card, the two "try searching" cards, and goods like the ones searched
            String pics = "\"http://127.0.0.1/1.png\",\"http://127.0.0.1/2.png\"";
            // more categories than the filter panel shows at once
            StringBuilder categories = new StringBuilder("[");
            for (int i = 1; i <= 16; i++) {
                categories.append(i > 1 ? "," : "").append("{\"id\":").append(200 + i).append(",\"name\":\"Kind ").append(i).append("\"}");
            }
            categories.append("]");
            String found = "{\"code\":\"200\",\"data\":{\"hasMore\":false,"
                    + "\"correctedWordV2\":{\"correctedWord\":\"kettles\"},"
                    + "\"blankSuggestTermList\":[{\"word\":\"teapot\"}],\"directCardList\":["
                    + "{\"type\":1,\"itemCard\":{\"id\":7,\"name\":\"Steel kettle\"}},"
                    + "{\"type\":1,\"itemCard\":{\"id\":8,\"name\":\"Glass kettle\"}},"
                    + "{\"type\":2,\"topicCard\":{\"id\":\"21\",\"style\":2,\"title\":\"Four kettles\",\"nickName\":\"Ann\","
                    + "\"picList\":[" + pics + "," + pics + "]}},"
                    + "{\"type\":2,\"topicCard\":{\"id\":\"22\",\"style\":3,\"title\":\"Two kettles\","
                    + "\"subtitle\":\"Boil less\",\"picList\":[" + pics + "]}},"
                    + "{\"type\":3,\"actCard\":{\"activityId\":5,\"picUrl\":\"http://127.0.0.1/a.png\"}},"
                    + "{\"type\":4,\"suggestTermCard\":{\"title\":\"Try a list\",\"suggestTermList\":[{\"keyword\":\"cup\"}]}},"
                    + "{\"type\":5,\"suggestTermCard\":{\"title\":\"Try a grid\",\"suggestTermList\":[{\"keyword\":\"pot\"}]}}],"
                    + "\"similarCardList\":[{\"type\":1,\"itemCard\":{\"id\":10,\"name\":\"Copper pot\"}}],"
                    + "\"filterList\":[{\"filterId\":\"5\",\"title\":\"Size\",\"exposed\":true,\"itemList\":[{\"id\":51,\"name\":\"Large\"}]},"
                    + "{\"filterId\":\"6\",\"title\":\"Colour\",\"partExposed\":true,\"itemList\":[{\"id\":61,\"name\":\"Black\",\"exposed\":true}]},"
                    + "{\"filterId\":\"7\",\"title\":\"Price\",\"rowType\":1},"
                    + "{\"filterId\":\"2\",\"title\":\"Category\",\"itemList\":" + categories + "}],"
                    + "\"rcmdList\":[{\"id\":9,\"name\":\"Tea tray\"}],"
                    + "\"topicList\":[{\"topicId\":3,\"title\":\"Kettle care\",\"picList\":[\"http://127.0.0.1/k.png\"]}]}}";
            server.enqueue(QUERY, found);
            SearchActivity page = open("talnolor://search?key=kettle", SearchAnimatableActivity.class);

            assertEquals("kettle", JSON.parseObject(server.takeRequest(QUERY).body).getString("keyword"));
            View window = page.getWindow().getDecorView();
            Screens.awaitText(window, "Steel kettle");
            assertNotNull(Screens.findText(window, "Glass kettle"));
            assertNotNull(Screens.findText(window, "Shown \"kettles\"; still find \"kettle\""));
            assertNotNull(AppStart.find(window, BlankSuggestTermView.class));
            Screens.awaitText(window, "Four kettles");
            Screens.awaitText(window, "Boil less");
            assertNotNull(row(window, ActivityCardViewHolder.class::isInstance));
            Screens.awaitText(window, "Try a list");
            Screens.awaitText(window, "Try a grid");
            Screens.awaitText(window, "Copper pot");
            // the answer's filters in the bar: a partly exposed filter's exposed option stands in it on its own
            assertNotNull(Screens.findText(window, "Black"));
            // an exposed filter: a tap opens the panel of its options, a touch above the panel closes it
            tap(Screens.findText(window, "Size"));
            Screens.await(() -> AppStart.find(window, ExposedAttrFilterPanelView.class) != null);
            View panel = AppStart.find(window, ExposedAttrFilterPanelView.class);
            assertTrue(panel.findViewById(R.id.rv_confirm).isShown());
            panel.findViewById(R.id.top_space).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            Screens.await(() -> AppStart.find(window, ExposedAttrFilterPanelView.class) == null);
            // the last page ends with the goods the server recommends and the topics found (below the fold: every row laid out)
            Screens.await(() -> Screens.showsAllRows(window, "Tea tray"));
            // under the search's own header (bold), not another screen's
            assertEquals(Typeface.BOLD, ((TextView) Screens.findText(window, page.getString(R.string.recommend_guess_your_like))).getTypeface().getStyle());
            Screens.await(() -> Screens.showsAllRows(window, "Kettle care"));

            // sorted by price, the same key finds nothing: the list says so above the goods the server recommends
            server.enqueue(QUERY, "{\"code\":\"200\",\"data\":{\"hasMore\":false}}");
            tap(Screens.findText(window, page.getString(R.string.rga_selector_price)));
            assertNotNull(JSON.parseObject(server.takeRequest(QUERY).body).getJSONObject("sort"));
            Screens.await(() -> {
                // lays every row out: the empty row has no text to wait for
                Screens.showsAllRows(window, "");
                return row(window, SearchEmptyViewHolder.class::isInstance) != null;
            });
            assertNotNull(Screens.findText(window, "Tea tray"));

            // the bar's filter entry opens the panel of every filter: the options, the price range, and a category
            // filter whose last categories wait behind its "more" entry
            tap(Screens.findText(window, page.getString(R.string.rga_selector_filter)));
            FiltersView filters = AppStart.find(window, FiltersView.class);
            Screens.awaitText(filters, "Large");
            assertNotNull(filters.findViewById(R.id.edt_selector_price_min));
            View category = Screens.findText(filters, "Category");
            while (category.findViewById(R.id.iv_filter_arrow) == null) {
                category = (View) category.getParent();
            }
            // unfolded, the category filter ends with its "more" entry
            category.findViewById(R.id.iv_filter_arrow).performClick();
            Screens.awaitText(filters, page.getString(R.string.selectors_more_category_filter_entry));
            tap(Screens.findText(filters, page.getString(R.string.selectors_more_category_filter_entry)));
            Screens.await(() -> AppStart.find(filters, FiltersMoreOptionsView.class) != null);
            FiltersMoreOptionsView more = AppStart.find(filters, FiltersMoreOptionsView.class);
            Screens.await(() -> Screens.showsAllRows(window, "Kind 16"));
            // the category chosen there and the panel confirmed: the same key is searched in that category
            tap(Screens.findText(more, "Kind 16"));
            server.enqueue(QUERY, found);
            filters.findViewById(R.id.rv_combine_filter_confirm).performClick();
            JSONObject chosen = JSON.parseObject(server.takeRequest(QUERY).body).getJSONArray("filterList").getJSONObject(0);
            assertEquals("2", chosen.getString("filterId"));
            assertEquals(216, chosen.getJSONArray("value").getLongValue(0));
            Screens.awaitText(window, "Steel kettle");

            // a key the user types and searches for: nothing found, the short empty row above the goods the server
            // recommends, and the key's bonus sheet slides in with its coupon
            server.enqueue(QUERY, "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"rcmdList\":[{\"id\":9,\"name\":\"Tea tray\"}],"
                    + "\"keywordEggItem\":{\"buttonName\":\"Get coupon\",\"elementLine2\":{\"amount\":\"20 off\"}}}}");
            EditText input = window.findViewById(R.id.search_input);
            input.setText("kettle lid");
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Screens.awaitText(window, "20 off");
            assertEquals("kettle lid", JSON.parseObject(server.takeRequest(QUERY).body).getString("keyword"));
            SearchItemFactoryImpl cards = new SearchItemFactoryImpl();
            Screens.await(() -> row(window, holder -> holder.getItemViewType() == cards.searchEmptyShortItem.getViewType()) != null);
            assertNotNull(Screens.findText(window, "Tea tray"));

            // only goods like the key found: they start the list under their own header
            server.enqueue(QUERY, "{\"code\":\"200\",\"data\":{\"hasMore\":false,"
                    + "\"similarCardList\":[{\"type\":1,\"itemCard\":{\"id\":11,\"name\":\"Clay pot\"}}]}}");
            input.setText("clay kettle");
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Screens.awaitText(window, "Clay pot");
            assertNotNull(row(window, holder -> holder.getItemViewType() == cards.similarWithoutDirectHeaderItem.getViewType()));
        }
    }
}
