/*
 * Exercises the comment screens under Robolectric, each test signed in first and signed out after.
 * The network tests set the privacy flag, queue answers per path on a loopback WZP server before
 * the screen asks, then wait for the answer's texts and take back the recorded requests to check
 * their parameters. The photo preview, the slider and the reward-progress tests build their data
 * in memory instead and open the screen or flow directly. Screens are opened through Screens.open
 * with a callback that receives the starting activity, or, for the goods' comments dialog, from a
 * bare FragmentActivity built by Robolectric.
 */
package com.netease.yanxuan.module.comment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.comment.CommentIncentiveConfigVO;
import com.netease.talnolor.httptask.comment.CommentMediaVO;
import com.netease.talnolor.httptask.comment.ExpertExperienceActivityConfigVO;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.comment.activity.GoodsCommentBrowseDialog;
import com.netease.yanxuan.module.comment.activity.GoodsCommentBrowseSliderActivity;
import com.netease.yanxuan.module.comment.data.CommentDataSource;
import com.netease.yanxuan.module.comment.presenter.CommentInspireDataManager;
import com.netease.yanxuan.module.comment.view.CommentMediaRecyclerLayout;
import com.netease.yanxuan.module.comment.view.CommentThumbnailVideoPreviewController;
import com.netease.yanxuan.module.comment.view.PhotoRecyclerView;
import com.netease.yanxuan.module.ordercomment.OrderCommentActivity;
import com.netease.yanxuan.module.ordercomment.OrderCommentMediaPreviewActivity;
import com.netease.yanxuan.module.orderform.activity.ExpertExperienceGuideContentDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.Base64;

import app.goods.comment.CommentInspireState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

// The comment screens: writing the comments of a package (from the order list; its answers from a loopback WZP server),
// previewing the photos picked for a comment, the goods' comments dialog and its photo slider (from goods detail).
@RunWith(RobolectricTestRunner.class)
public class CommentScreensTest {

    /**
     * Runs before each test, so every screen here opens with a signed-in user.
     */
    @Before
    public void signIn() {
        Screens.signIn();
    }

    @After
    public void signOut() {
        // The flag is set by commentScreen and by the dialog test; clearing it here keeps each
        // test from inheriting it.
        GlobalInfo.setHomePrivacyFlag(false);
        Screens.signOut();
    }

    /** The comment screen of package 12 as the order list opens it, its goods' list from the WZP server's answer. */
    private static OrderCommentActivity commentScreen(WzpServer server, String answer) {
        // The app sends its requests only once the privacy flag is on, so it is set before the
        // screen opens and asks for its goods.
        GlobalInfo.setHomePrivacyFlag(true);
        // Queued before the screen opens, so the screen's first listByPackage request finds this
        // answer.
        server.enqueue("/xhr/comment/listByPackage.json", answer);
        // Package 12 is the id the callers later read back as the request's packageId.
        return Screens.open(a -> OrderCommentActivity.start(a, 12L));
    }

    @Test
    public void commentingAPackageLoadsItsGoodsAndTheDeliverysGrade() throws Exception {
        try (WzpServer server = WzpServer.start()) {
            // The package's goods with their selling points, the delivery's grade given before, and the experts' reward banner above them.
            OrderCommentActivity comment = commentScreen(server, "{\"code\":\"200\",\"data\":{\"list\":[{\"itemId\":3,"
                    + "\"itemName\":\"Cotton towel\",\"skuInfo\":[\"White\"],\"starVO\":{\"star\":5,\"sellingPointTags\":[\"Thick\"],\"starWordList\":[\"1\",\"2\",\"3\",\"4\",\"Great\"]}}],"
                    + "\"logisticsStar\":{\"star\":4,"
                    + "\"starWordList\":[\"Slow\",\"Late\",\"On time\",\"Fast\",\"Very fast\"]},"
                    + "\"userExpertReport\":{\"incentiveType\":3,\"materialIncentive\":{}}}}");
            // The navigation bar's title must equal the goods-review title resource, checked
            // before the answer arrives.
            assertEquals(comment.getString(R.string.cca_commodity_review_title),
                    ((TextView) comment.findViewById(R.id.nav_title)).getText().toString());
            // The goods name showing means the answer has been parsed and drawn.
            Screens.await(() -> Screens.findText(comment.getWindow().getDecorView(), "Cotton towel") != null);
            // The 12L passed in commentScreen reaches the request as the string "12".
            assertEquals("12", server.takeRequest("/xhr/comment/listByPackage.json").params.getString("packageId"));
            // The delivery's grade is 4, so the fourth of its five words, Fast, is the one
            // expected on screen.
            assertTrue(Screens.showsAllRows(comment.getWindow().getDecorView(), "Fast"));
            // The goods' selling points to pick for a five-star comment.
            assertTrue(Screens.showsAllRows(comment.getWindow().getDecorView(), "Thick"));
        }
    }

    @Test
    public void deletingThePackagesLastCommentClosesTheScreen() throws Exception {
        try (WzpServer server = WzpServer.start()) {
            // A comment given before, which may be deleted, under the delivery's grade.
            OrderCommentActivity comment = commentScreen(server, "{\"code\":\"200\",\"data\":{\"list\":[{\"id\":7,\"itemId\":3,"
                    + "\"itemName\":\"Cotton towel\",\"skuInfo\":[\"White\"],\"deleteOption\":true}],\"logisticsStar\":{\"star\":4,\"starWordList\":[]}}}");
            // The goods row showing means the delete button is bound to comment 7 before it is
            // clicked.
            Screens.await(() -> Screens.showsAllRows(comment.getWindow().getDecorView(), "Cotton towel"));
            // Queued before the click so the delete request finds an answer.
            server.enqueue("/xhr/comment/delete.json", "{\"code\":\"200\"}");
            comment.findViewById(R.id.btn_delete_comment).performClick();
            // The click first asks for confirmation; the dialog's keep-deleting button goes on
            // with it.
            Screens.tapDialogButton(comment.getString(R.string.cca_commodity_keep_deleting));
            // 7 is the comment's id in the answer, sent as commentId.
            assertEquals("7", server.takeRequest("/xhr/comment/delete.json").params.getString("commentId"));
            // The package's only comment is gone, so the screen is expected to finish.
            Screens.await(comment::isFinishing);
        }
    }

    @Test
    public void theExpertBannersButtonOpensTheGuideOnceItsImageIsFetched() throws Exception {
        // Two servers: the WZP one for the comment answer and a MockWebServer that serves the
        // guide's image; both close with the try block.
        try (WzpServer server = WzpServer.start(); MockWebServer images = new MockWebServer()) {
            // A 1x1 png.
            images.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="))));
            // The image server's URL is put in the answer as the button's scheme URL, so the
            // guide's fetch lands on this server.
            String guide = images.url("/guide.png").toString();
            OrderCommentActivity comment = commentScreen(server, "{\"code\":\"200\",\"data\":{\"list\":[{\"itemId\":3,"
                    + "\"itemName\":\"Cotton towel\",\"skuInfo\":[\"White\"]}],\"userExpertReport\":{\"incentiveType\":1,"
                    + "\"spiritIncentive\":{\"actionBtnName\":\"Read the guide\",\"actionBtnSchemeUrl\":\"" + guide + "\"}}}}");
            Screens.await(() -> Screens.findText(comment.getWindow().getDecorView(), "Read the guide") != null);

            Screens.findText(comment.getWindow().getDecorView(), "Read the guide").performClick();
            Screens.await(() -> {
                // Pending transactions are run on each poll so a dialog fragment just added
                // appears in getFragments.
                comment.getSupportFragmentManager().executePendingTransactions();
                return comment.getSupportFragmentManager().getFragments().stream()
                        .anyMatch(f -> f instanceof ExpertExperienceGuideContentDialog && f.isVisible());
            });
            // The image server's one recorded request must be for the guide's path, so the dialog
            // showed after its image was asked for.
            assertEquals("/guide.png", images.takeRequest().getPath());
        }
    }

    @Test
    public void aRewardRuleThatAsksForNoMediaCountsTheMediaPartAsMet() throws Exception {
        // An expert reward that asks for 10 characters and no picture or video, before anything is written.
        ExpertExperienceActivityConfigVO reward = new ExpertExperienceActivityConfigVO();
        // With nothing written the text part earns nothing, and a media count of zero is met by
        // zero media, so only the media part counts.
        reward.setCondition(new ExpertExperienceActivityConfigVO.CommentRewardRuleVO(10, 0, 15, 0));
        CommentIncentiveConfigVO config = new CommentIncentiveConfigVO();
        config.setScene(2);
        config.setExpertExperienceActivityConfig(reward);
        // FlowKt.first collects the flow's first state and stops, so the state read is the one
        // before any input; runBlocking lets Java wait for that suspend call.
        CommentInspireState state = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                FlowKt.first(new CommentInspireDataManager(config).createInspireStateFlow(), continuation));
        // The media part, a quarter of the progress, is met; the text part is not.
        assertEquals(0.25f, state.getProgress(), 0f);
    }

    @Test
    public void thePhotosPickedForACommentOpenInThePreview() {
        ArrayList<PhotoInfo> photos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            PhotoInfo photo = new PhotoInfo();
            // Gives "/sdcard/p0.jpg" for i = 0 and "/sdcard/p1.mp4" for i = 1.
            photo.setFilePath("/sdcard/p" + i + (i == 0 ? ".jpg" : ".mp4"));
            // the second is a video
            photo.setVideo(i == 1);
            photos.add(photo);
        }
        // The test expects this to open at the second item; the indicator below reads its position
        // and count.
        OrderCommentMediaPreviewActivity preview = Screens.open(a -> OrderCommentMediaPreviewActivity.startForResult(a, 0, 1, photos, null, true));
        // Opened at the second of the two, the video, with its play button.
        assertEquals(preview.getString(R.string.commodity_edit_comment_preview_top_indicator, 2, 2),
                ((TextView) preview.findViewById(R.id.header_num_indicator)).getText().toString());
        // The delete button must be shown on the video page, since the test clicks it next.
        assertTrue(preview.findViewById(R.id.delete_img).isShown());
        // the page scrolls to the video once laid out
        Screens.await(() -> {
            // Its result is ignored: it is called for the layout pass that lets the pager reach
            // the video page.
            Screens.showsAllRows(preview, "x");
            return preview.findViewById(R.id.play_iv) != null;
        });
        // Once it exists, the play button must also be shown.
        assertTrue(preview.findViewById(R.id.play_iv).isShown());
        // Deleting it, the last, leaves the photo before it: one of one.
        preview.findViewById(R.id.delete_img).performClick();
        // After the delete one item remains, so the indicator is built with 1 and 1.
        assertEquals(preview.getString(R.string.commodity_edit_comment_preview_top_indicator, 1, 1),
                ((TextView) preview.findViewById(R.id.header_num_indicator)).getText().toString());
    }

    @Test
    public void aCommentsPhotosOpenInTheSlider() {
        // Two media: type 1 paired with a jpg, type 2 paired with an mp4 and its frame picture.
        ArrayList<CommentMediaVO> media = new ArrayList<>(JSON.parseArray(
                "[{\"type\":1,\"url\":\"http://127.0.0.1/a.jpg\"},{\"type\":2,\"url\":\"http://127.0.0.1/b.mp4\","
                        + "\"videoFramePicUrl\":\"http://127.0.0.1/b.jpg\"}]", CommentMediaVO.class));
        // Position 1 is the second entry, the video.
        GoodsCommentBrowseSliderActivity slider = Screens.open(a -> GoodsCommentBrowseSliderActivity.startForPreview(a, media, 1));
        // The adapter holds both media, one page each.
        assertEquals(2, ((RecyclerView) slider.findViewById(R.id.photo_rv)).getAdapter().getItemCount());
        // opened at the video: its player with the slider's controls
        Screens.showsAllRows(slider, "x");  // lays the pages out
        // The video page shows its player and seek bar, not a still photo.
        assertTrue(slider.findViewById(R.id.video_view).isShown());
        assertTrue(slider.findViewById(R.id.seek_bar).isShown());
    }

    @Test
    public void aSlidersPhotoBoundAgainKeepsItsUrl() {
        // The URL keeps a query part so the test can see whether binding changes it.
        ArrayList<CommentMediaVO> media = new ArrayList<>(JSON.parseArray(
                "[{\"type\":1,\"url\":\"http://127.0.0.1/a.jpg?imageView\"}]", CommentMediaVO.class));
        GoodsCommentBrowseSliderActivity slider = Screens.open(a -> GoodsCommentBrowseSliderActivity.startForPreview(a, media, 0));
        PhotoRecyclerView photos = slider.findViewById(R.id.photo_rv);
        Screens.showsAllRows(slider, "x");
        // scrolled away and back: the photo is bound a second time
        photos.getAdapter().notifyItemChanged(0);
        Screens.showsAllRows(slider, "x");
        // The adapter's stored URL must still equal the parsed one, query included, after the
        // second bind.
        assertEquals("http://127.0.0.1/a.jpg?imageView", photos.getAdapter().getMediaList().get(0).url);
    }

    @Test
    public void theGoodsCommentsDialogShowsTheServersTagsCommentsAndTheirFollowUps() throws Exception {
        // Set before the dialog opens so its commentByTag request is sent.
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // The experts' reports, the tags, a comment with its follow-up, and below them the older version's comments and the footer.
            server.enqueue("/xhr/item/commentByTag.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"footerText\":\"That is all\","
                    + "\"tags\":[{\"name\":\"Soft\",\"strCount\":\"12\"}],\"expertReports\":[{\"commentId\":2,\"content\":\"An expert's report\","
                    + "\"mediaList\":[]}],\"relatedItemCommentTag\":{\"titleDesc\":\"The older version's comments\"},\"result\":[{\"commentId\":1,\"itemId\":7,"
                    + "\"frontUserName\":\"Li Lei\",\"star\":5,\"content\":\"Soft and thick\",\"mediaList\":[{\"type\":2,\"url\":\"http://127.0.0.1/v.mp4\","
                    + "\"videoFramePicUrl\":\"http://127.0.0.1/v.jpg\"},{\"type\":1,\"url\":\"http://127.0.0.1/a.jpg\"}],\"skuInfo\":[\"White\"],"
                    + "\"appendCommentVO\":{\"content\":\"Still soft a month on\",\"mediaList\":[]}}],\"hasHideComment\":true}}");
            // Frames come only as the clock moves, so requests for a next frame cannot keep the
            // main looper busy forever.
            ShadowChoreographer.setPaused(true);
            // A plain FragmentActivity hosts the dialog, opened as goods detail would open it.
            FragmentActivity goods = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            GoodsCommentBrowseDialog.openSimple(goods, 7L, false);
            // Runs the dialog's pending add so it can be read from the fragment list.
            goods.getSupportFragmentManager().executePendingTransactions();
            // Index 0 holds only because the bare host adds no fragment of its own.
            GoodsCommentBrowseDialog dialog = (GoodsCommentBrowseDialog) goods.getSupportFragmentManager().getFragments().get(0);
            assertTrue(dialog.isDialogShowing());
            // The data source is looked up under the dialog's hash code; its spuId must be the
            // goods id 7 passed to openSimple.
            assertEquals(7L, CommentDataSource.getInstance(dialog.hashCode()).spuId);
            assertEquals("7", server.takeRequest("/xhr/item/commentByTag.json").params.getString("itemId"));
            View window = dialog.getDialog().getWindow().getDecorView();
            // The first comment showing means the whole answer has been drawn.
            Screens.await(() -> Screens.showsAllRows(window, "Soft and thick"));
            // Each row text is also the assertion's message, so a failure names the missing row.
            for (String row : new String[]{"Still soft a month on", "That is all", "An expert's report", "The older version's comments"}) {
                assertTrue(row, Screens.showsAllRows(window, row));
            }
            // The comment's video (always first) and photo.
            assertTrue(AppStart.find(window, CommentMediaRecyclerLayout.class).isShown());
            // The comment's media list starts with its video, so the video preview controller must
            // be shown.
            assertTrue(AppStart.find(window, CommentThumbnailVideoPreviewController.class).isShown());

            // Last, the guide to the folded comments: tapped, it asks the server for them and shows them under their header.
            server.enqueue("/xhr/item/hideCommentByTag.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"result\":[{\"commentId\":3,"
                    + "\"itemId\":7,\"frontUserName\":\"Han Mei\",\"star\":1,\"content\":\"Too thin\",\"mediaList\":[],\"skuInfo\":[\"Blue\"]}]}}");
            // The folded-comments guide comes from the answer's hasHideComment flag; its text is
            // the guide string resource.
            assertTrue(Screens.showsAllRows(window, dialog.getString(R.string.hide_comment_guide)));
            window.findViewById(R.id.hideCommentGuideLL).performClick();
            // The folded comments are asked for by the same goods id, 7.
            assertEquals("7", server.takeRequest("/xhr/item/hideCommentByTag.json").params.getString("itemId"));
            Screens.await(() -> Screens.showsAllRows(window, "Too thin"));
            // The folded comment sits under the hide-comment header resource.
            assertTrue(Screens.showsAllRows(window, dialog.getString(R.string.hide_comment_header)));
        }
    }
}
