package com.netease.talnolor.module.shortvideo;

import androidx.fragment.app.FragmentActivity;

import com.netease.talnolor.module.shortvideo.task.vo.CommentDetailVO;
import com.netease.talnolor.module.shortvideo.task.vo.VideoCommentVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The short-video comment panel's list page, as the panel's loader hands each page to the
 * collector: main comments with at most three replies shown, the last shown reply offering the
 * rest, and the paging state for the next page.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentListCollectorTest {

    private ShortVideoCommentDialog.CommentDataHelper helper;

    @Before
    public void openPanel() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        ShortVideoCommentDialog dialog = new ShortVideoCommentDialog(activity, 0L, 0L, 0, 0, 0, "", "", null);
        helper = new ShortVideoCommentDialog.CommentDataHelper(dialog);
    }

    private static CommentDetailVO comment(long id, int replyNum, List<CommentDetailVO> replies) {
        CommentDetailVO vo = new CommentDetailVO();
        vo.setCommentId(id);
        vo.setReplyNum(replyNum);
        vo.setSubReply(replies);
        return vo;
    }

    private void collect(List<CommentDetailVO> list, boolean hasNext) throws InterruptedException {
        VideoCommentVO page = new VideoCommentVO();
        page.setReplyList(list);
        page.setHasNext(hasNext);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new CommentListCollector(helper).emit(page, continuation));
    }

    @Test
    public void pageShowsThreeRepliesAndOffersTheRest() throws InterruptedException {
        List<CommentDetailVO> replies = new ArrayList<>();
        for (long id = 11; id <= 15; id++) {
            replies.add(comment(id, 0, null));
        }
        CommentDetailVO main = comment(10, 7, replies);
        collect(Arrays.asList(main, comment(20, 0, null)), true);

        List<CommentDetailVO> shown = helper.getComments();
        assertEquals(5, shown.size());
        assertSame(main, shown.get(0));
        assertFalse(shown.get(0).isSubComment());
        assertTrue(shown.get(1).isSubComment());
        assertSame(main, shown.get(1).getFatherComment());
        assertFalse(shown.get(2).getHasMore());
        assertTrue(shown.get(3).getHasMore());
        assertEquals("展开4条回复", shown.get(3).getHasMoreString());
        assertEquals(20L, shown.get(4).getCommentId());
        // the next page starts after the last main comment of this one
        assertEquals("20", helper.getCursor());
        assertEquals(2, helper.getNextPage());
        assertTrue(helper.getHasMore());
    }

    @Test
    public void loadingTheRestOfTheLastThreadDropsItsMoreRow() throws InterruptedException {
        List<CommentDetailVO> replies = Arrays.asList(comment(11, 0, null), comment(12, 0, null), comment(13, 0, null));
        collect(Arrays.asList(comment(10, 5, replies)), false);
        // the thread's other two replies arrive: all five are shown, so no row offers more
        helper.replaceSubComments("10", Arrays.asList(comment(14, 0, null), comment(15, 0, null)));
        assertEquals(6, helper.getComments().size());
        for (CommentDetailVO shown : helper.getComments()) {
            assertFalse(shown.getHasMore());
        }
    }

    @Test
    public void emptyPageEndsPagingWithoutAdvancing() throws InterruptedException {
        collect(new ArrayList<>(), true);
        assertFalse(helper.getHasMore());
        assertEquals(1, helper.getNextPage());
        assertEquals("", helper.getCursor());
    }
}
