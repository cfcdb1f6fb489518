/*
 * Tests send a comment through SendCommentCollector against a comment dialog whose list starts
 * with one main comment (id 10, reviewer 7). send() shows a new editor, then calls the collector's
 * emit inside runBlocking. This makes the suspending call finish before any assertion. It idles
 * the main looper both before and after, so the editor's show and its dismissal have both run.
 */
package com.netease.yanxuan.module.shortvideo;

import androidx.fragment.app.FragmentActivity;

import com.netease.talnolor.module.shortvideo.ShortVideoCommentDialog;
import com.netease.talnolor.module.shortvideo.task.vo.CommentDetailVO;
import com.netease.talnolor.module.shortvideo.task.vo.VideoUserInfoVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * A comment sent from the short-video panel's editor: a new comment goes to the top of the list, a
 * reply right under the comment it answers, and the editor closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SendCommentCollectorTest {

    private FragmentActivity activity;
    /**
     * Wraps the comment dialog; its comment list is the one the collector writes to and the tests
     * read.
     */
    private ShortVideoCommentDialog.CommentDataHelper helper;
    private CommentDetailVO main;

    @Before
    public void openPanel() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Gives the activity a Material Components theme before any dialog is built on it.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        helper = new ShortVideoCommentDialog.CommentDataHelper(
                new ShortVideoCommentDialog(activity, 0L, 0L, 0, 0, 0, "", "", null));
        main = new CommentDetailVO();
        main.setCommentId(10L);
        VideoUserInfoVO reviewer = new VideoUserInfoVO();
        reviewer.setUserId(7L);
        main.setReviewer(reviewer);
        // The list holds only main before each send, so sizes below count from 1.
        helper.getComments().add(main);
    }

    private ShortVideoCommentEditDialog send(CommentDetailVO parent, int type, CommentDetailVO sent)
            throws InterruptedException {
        ShortVideoCommentEditDialog editor = new ShortVideoCommentEditDialog();
        editor.show(activity.getSupportFragmentManager(), "edit");
        ShadowLooper.idleMainLooper();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new SendCommentCollector(helper, editor, type, parent).emit(sent, continuation));
        ShadowLooper.idleMainLooper();
        return editor;
    }

    @Test
    public void newCommentGoesOnTopAndEditorCloses() throws InterruptedException {
        CommentDetailVO sent = new CommentDetailVO();
        // A null parent with the root type makes a top-level comment.
        ShortVideoCommentEditDialog editor = send(null, CommentType.ROOT.getCode(), sent);
        List<CommentDetailVO> shown = helper.getComments();
        assertEquals(2, shown.size());
        assertSame(sent, shown.get(0));
        // The editor is no longer added to the fragment manager once the comment is placed.
        assertFalse(editor.isAdded());
    }

    @Test
    public void replyGoesUnderItsCommentAndAnswersItsAuthor() throws InterruptedException {
        CommentDetailVO sent = new CommentDetailVO();
        send(main, CommentType.SUB.getCode(), sent);
        List<CommentDetailVO> shown = helper.getComments();
        assertEquals(2, shown.size());
        // Index 1 is directly below main at index 0.
        assertSame(sent, shown.get(1));
        assertTrue(sent.isSubComment());
        assertSame(main, sent.getFatherComment());
        // no answer from the server: the reply answers the comment's author
        assertSame(main.getReviewer(), sent.getAnswer());
    }
}
