package com.netease.yanxuan.module.comment.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.comment.data.CommentDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsCommentBrowseActivityTest {

    @Test
    public void theRoutedCommentPageLoadsTheCommentsOfTheGoodsItsUrlNames() {
        // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();

        SchemeRouter.route(page, "talnolor://commoditycomments?commodityid=7&olditemflag=true&commentlabel=好评");

        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsCommentBrowseActivity.class.getName(), started.getComponent().getClassName());
        GoodsCommentBrowseActivity comments = Robolectric.buildActivity(GoodsCommentBrowseActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The old goods' title, and the data source asks for goods 7's old-item comments under the label.
        assertTrue(hasText(comments.getWindow().getDecorView(), comments.getString(R.string.old_comment_title)));
        CommentDataSource source = CommentDataSource.getInstance(comments.hashCode());
        assertEquals(7L, source.spuId);
        assertTrue(source.filterFlag);
        assertEquals("好评", source.tag);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
