/*
 * Checks that the home's recommendation feed draws each card type from its JSON answer. A local
 * WzpServer answers the index and rcmd paths with canned JSON, and AppStart.launch opens the home.
 * The first test waits for the index's policy text, then scrolls the recommend list until each
 * expected text shows, and last checks the activity picture view. The second test sends one diary
 * card without pictures and waits for its title and author name. card() builds each item's JSON,
 * so the answers differ only in the cards they list.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * The home's guess-you-like feed (TacRcmdRequest): each card of the answer is drawn by the holder that its type names
 * in TangramCellTable.
 */
@RunWith(RobolectricTestRunner.class)
public class GuessLikeCardsTest {

    /**
     * The quotes are part of the constant, so it can be joined directly into JSON arrays such as
     * picList and into fields such as itemPicUrl and picUrl.
     */
    private static final String PIC = "\"http://127.0.0.1/p.png\"";

    /**
     * One two-column container holds thirteen items of thirteen different types, so a single run
     * binds every holder type listed.
     */
    @Test
    public void theFeedShowsEachKindOfCardOfItsAnswer() throws Exception {
        // Its PlatformCell's "Free returns" is the first text awaited, so the home has bound its
        // answer before the feed is searched.
        String index = "{\"code\":\"200\",\"data\":{\"modelList\":[{\"type\":\"container-oneColumn\",\"id\":\"policy\","
                + "\"items\":[{\"type\":\"PlatformCell\",\"id\":\"p1\",\"yxData\":{\"policyList\":[{\"desc\":\"Free returns\"}]}}]}]}}";
        // Each item's yxData key (actCard, topicCard, rankStyle1Card, rankStyle2Card,
        // coreShoppingCard, lightShoppingCard, videoCard, rightCard) matches what its type's
        // holder reads. CardImageCell and CardActImgCell4 carry only pictures, so they have no
        // text in the awaited list.
        String rcmd = "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"indexRcmdDataList\":[{\"type\":\"container-twoColumn\","
                + "\"id\":\"rcmd\",\"items\":["
                + card("CardActCell4", "a1", "\"actCard\":{\"title\":\"Summer picks\",\"subtitle\":\"Half price\",\"picList\":[" + PIC + "," + PIC + "]}")
                + "," + card("CardTopicCell1", "d1", "\"topicCard\":{\"topicTypeDesc\":\"Diary\",\"title\":\"How the kettle was made\","
                + "\"picList\":[" + PIC + "],\"nickName\":\"Maker Li\",\"readCountStr\":\"1.2k read\"}")
                + "," + card("CardRankList2Cell", "r2", "\"rankStyle2Card\":{\"title\":\"Kitchen top 3\",\"itemList\":["
                + "{\"name\":\"Iron pan\"},{\"name\":\"Clay pot\"},{\"name\":\"Steel wok\"}]}")
                + "," + card("CardRankList1Cell", "r1", "\"rankStyle1Card\":{\"title\":\"Bedding top 1\",\"item\":{\"name\":\"Silk quilt\",\"retailPrice\":\"399\"}}")
                + "," + card("CardTopicCell2", "t2", "\"payload\":{},\"topicCard\":{\"title\":\"Two for the desk\",\"subtitle\":\"Tidy desks\",\"picList\":[" + PIC + "," + PIC + "]}")
                + "," + card("CardActImgCell4", "ai", "\"actCard\":{\"picList\":[" + PIC + "]}")
                + "," + card("CardNewArrivalCell", "n1", "\"coreShoppingCard\":{\"title\":\"New this week\",\"subTitle\":\"Fresh in\"}")
                + "," + card("CardRankStaffCell", "s2", "\"lightShoppingCard\":[{\"title\":\"Picks\",\"subTitle\":\"Chosen by us\"},"
                + "{\"title\":\"Deals\",\"subTitle\":\"Under 10\"}]")
                + "," + card("CardTopicCell4", "t4", "\"payload\":{},\"topicCard\":{\"title\":\"Four for the bath\",\"picList\":[" + PIC + "," + PIC + "," + PIC + "," + PIC + "],"
                + "\"nickName\":\"Ann\",\"readCountStr\":\"300 read\"}")
                + "," + card("CardImageCell", "i1", "\"topicCard\":{\"itemPicUrl\":" + PIC + "}")
                + "," + card("CardVideoCell", "v1", "\"videoCard\":{\"title\":\"The kettle at work\",\"nickName\":\"Vlogger\",\"likeCount\":12,"
                + "\"video\":{\"picUrl\":" + PIC + ",\"videoUrl\":\"http://127.0.0.1/v.mp4\",\"width\":720,\"height\":1280}}")
                + "," + card("CardNotProCell", "np", "\"rightCard\":{\"subTitle\":\"Join Pro to save\",\"itemList\":[{\"activityPrice\":\"19\",\"originPrice\":\"29\",\"promTag\":\"Pro price\"}]}")
                + "," + card("CardProCell", "pr", "\"rightCard\":{\"itemList\":[{\"activityPrice\":\"9\",\"originPrice\":\"15\",\"promTag\":\"Pro deal\"}]}")
                + "]}]}}";
        // try-with-resources closes the server when the test ends, even after a failed wait or
        // assertion.
        try (WzpServer server = WzpServer.start()) {
            // Each answer is enqueued twice per path.
            for (int i = 0; i < 2; i++) {
                server.enqueue("/api/tac/execute/index.json", index);
                server.enqueue("/api/tac/execute/v3/rcmd.json", rcmd);
            }

            Activity main = AppStart.launch(false);

            // The decor view is the root of the whole window, so text searches cover every view
            // the activity shows.
            View window = main.getWindow().getDecorView();
            Screens.awaitText(window, "Free returns");
            // the feed binds the cards that its screen reaches: it is scrolled down to each
            RecyclerView list = main.<HTRefreshRecyclerView>findViewById(R.id.rv_recommend).getRecyclerView();
            // Only part of each card's text is awaited: for example, of the three rank items only
            // "Clay pot" is checked, and "Diary" and "1.2k read" are not checked at all.
            for (String text : new String[]{"Summer picks", "Half price", "How the kettle was made", "Maker Li", "Kitchen top 3", "Clay pot",
                    "Bedding top 1", "Silk quilt", "Two for the desk", "Tidy desks", "New this week", "Picks", "Chosen by us", "Under 10",
                    "Four for the bath", "300 read", "The kettle at work", "Vlogger", "Join Pro to save", "Pro price", "Pro deal"}) {
                // Each poll that misses the text scrolls. At the bottom, canScrollVertically(1) is
                // false, so the list jumps up by 10000 px and then searches down again in 400 px
                // steps.
                Screens.await(() -> {
                    boolean shown = Screens.showsAllRows(window, text);
                    if (!shown) {
                        // two columns: a card may stand above the last one found
                        list.scrollBy(0, list.canScrollVertically(1) ? 400 : -10000);
                    }
                    // Returning true ends the wait for this text but leaves the list where it is,
                    // so the search for the next text starts from that scroll position.
                    return shown;
                });
            }
            // the activity's picture card
            assertTrue(window.findViewById(R.id.sdv_act_img).isShown());
        }
    }

    /**
     * The diary card's answer has no picList, so this passes only if the holder binds its text
     * when the picture list is missing.
     */
    @Test
    public void aDiaryCardWithoutPicturesShowsItsText() throws Exception {
        // This is the same index answer as in the first test, so the home waits on the same policy
        // card.
        String index = "{\"code\":\"200\",\"data\":{\"modelList\":[{\"type\":\"container-oneColumn\",\"id\":\"policy\","
                + "\"items\":[{\"type\":\"PlatformCell\",\"id\":\"p1\",\"yxData\":{\"policyList\":[{\"desc\":\"Free returns\"}]}}]}]}}";
        // The container holds a single CardTopicCell1 that has only a title and a nickName.
        String rcmd = "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"indexRcmdDataList\":[{\"type\":\"container-twoColumn\","
                + "\"id\":\"rcmd\",\"items\":[" + card("CardTopicCell1", "d1", "\"topicCard\":{\"title\":\"How the kettle was made\","
                + "\"nickName\":\"Maker Li\"}") + "]}]}}";
        try (WzpServer server = WzpServer.start()) {
            for (int i = 0; i < 2; i++) {
                server.enqueue("/api/tac/execute/index.json", index);
                server.enqueue("/api/tac/execute/v3/rcmd.json", rcmd);
            }
            View window = AppStart.launch(false).getWindow().getDecorView();
            // Both texts must show in the same check before the wait ends.
            Screens.await(() -> Screens.showsAllRows(window, "How the kettle was made") && Screens.showsAllRows(window, "Maker Li"));
        }
    }

    /**
     * Wraps data in yxData next to the type and id. For example, card("CardImageCell", "i1",
     * "\"topicCard\":{}") gives {"type":"CardImageCell","id":"i1","yxData":{"topicCard":{}}}.
     * Because the braces are added here, data must be one or more comma-joined JSON members
     * without braces.
     */
    private static String card(String type, String id, String data) {
        return "{\"type\":\"" + type + "\",\"id\":\"" + id + "\",\"yxData\":{" + data + "}}";
    }
}
