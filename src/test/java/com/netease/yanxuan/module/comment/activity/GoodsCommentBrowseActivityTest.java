/*
 * Opens the goods comment page through its talnolor scheme URL and checks that the URL's goods id
 * and label reach the page's data source and its commentByTag request. A tapped tag sends a new
 * request and its answer replaces the list. A first page with no comments shows the no-comment
 * text and no toast. Each test signs in first, then clears the privacy flag and signs out.
 */
package com.netease.yanxuan.module.comment.activity;

import android.view.View;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.comment.data.CommentDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoodsCommentBrowseActivityTest {

    @Before
    public void signIn() {
        Screens.signIn();
    }

    @After
    public void signOut() {
        GlobalInfo.setHomePrivacyFlag(false);
        Screens.signOut();
    }

    @Test
    public void theRoutedCommentPageShowsTheCommentsOfTheGoodsItsUrlNamesAndFiltersThemByATappedTag() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/item/commentByTag.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,"
                    + "\"tags\":[{\"name\":\"Soft\"},{\"name\":\"Thin\"}],\"result\":["
                    + "{\"commentId\":1,\"itemId\":7,\"frontUserName\":\"Li Lei\",\"star\":5,\"content\":\"Soft and thick\",\"mediaList\":[],\"skuInfo\":[\"White\"]},"
                    + "{\"commentId\":2,\"itemId\":7,\"frontUserName\":\"Han Mei\",\"star\":4,\"content\":\"Soft enough\",\"mediaList\":[],\"skuInfo\":[\"Blue\"]}]}}");
            // From this URL: goods 7, old-item flag set and label Soft, which the checks below
            // read back from the title, the data source and the request.
            GoodsCommentBrowseActivity comments = Screens.open("talnolor://commoditycomments?commodityid=7&olditemflag=true&commentlabel=Soft");
            View window = comments.getWindow().getDecorView();

            // The old goods' title, and the data source asks for goods 7's old-item comments under the label.
            assertTrue(Screens.shows(comments, R.string.old_comment_title));
            // The data source is looked up under the activity's hash code, so this reads the
            // instance the page uses.
            CommentDataSource source = CommentDataSource.getInstance(comments.hashCode());
            assertEquals(7L, source.spuId);
            assertTrue(source.filterFlag);
            // The first request the page sends is the one holding the URL's id and label.
            WzpServer.Request first = server.takeRequest("/xhr/item/commentByTag.json");
            assertEquals("7", first.params.getString("itemId"));
            assertEquals("Soft", first.params.getString("label"));
            // At a phone's size, the page shows the tags and the comments below its title.
            Screens.awaitText(window, "Soft and thick");
            assertNotNull(Screens.findText(window, "Soft enough"));

            // The other tag, tapped, asks for the comments under it and shows them in place of the first.
            server.enqueue("/xhr/item/commentByTag.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,"
                    + "\"tags\":[{\"name\":\"Soft\"},{\"name\":\"Thin\"}],\"result\":["
                    + "{\"commentId\":3,\"itemId\":7,\"frontUserName\":\"Wei Hua\",\"star\":2,\"content\":\"Too thin\",\"mediaList\":[],\"skuInfo\":[\"Blue\"]}]}}");
            // The second queued answer serves the request this tap sends.
            Screens.tap(Screens.findText(window, "Thin"));
            // The tapped tag's name becomes the request's label.
            assertEquals("Thin", server.takeRequest("/xhr/item/commentByTag.json").params.getString("label"));
            Screens.awaitText(window, "Too thin");
            // The first answer's comment is gone, so the new page replaces the list rather than
            // adding to it.
            assertEquals(null, Screens.findText(window, "Soft and thick"));
        }
    }

    @Test
    public void aGoodsWithNoCommentsShowsTheEmptyPageAndNoLoadFailure() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // A successful answer whose result list is empty.
            server.enqueue("/xhr/item/commentByTag.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"result\":[]}}");
            GoodsCommentBrowseActivity comments = Screens.open("talnolor://commoditycomments?commodityid=8");

            // The first page, empty, shows the page's no-comment view, and no load failure.
            Screens.awaitText(comments.getWindow().getDecorView(), comments.getString(R.string.no_comment));
            // No toast text means no load failure was shown on top of the empty page.
            assertEquals(null, Screens.toastText());
        }
    }
}
