/*
 * Checks how YXVideoView sizes its texture view from the video size and the player's aspect mode,
 * and that giving a player to a second view drops the first view's controller from that player's
 * listeners. A stub VideoPlayer carries only the aspect mode. picture() gives it to a new view,
 * sets a portrait 1080x1920 video size, measures the view at an exact 1000x1000, and returns the
 * layout params that measuring leaves on the texture view.
 */
package com.netease.yanxuan.module.video.core;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.netease.yanxuan.module.comment.view.CommentThumbnailVideoPreviewController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class YXVideoViewTest {

    /** A player that only carries the aspect mode the short-video pages give it. */
    private static VideoPlayer player(int aspectMode) {
        // Every playback call is a no-op or a constant, so nothing is decoded and only the sizing
        // and listener logic in the view runs.
        VideoPlayer player = new VideoPlayer() {
            @Override public void setVideoPath(String path, boolean autoPlay) { }
            @Override public void releasePlayer() { }
            @Override public boolean isPrepared() { return true; }
            @Override public int getBufferPercentage() { return 0; }
            @Override public long getCurrentPosition() { return 0; }
            @Override public long getDuration() { return 0; }
            @Override public boolean isPlaying() { return false; }
            @Override public void setLooping(boolean looping) { }
            @Override public void onSurfaceAvailable(int type, SurfaceTexture surfaceTexture, SurfaceHolder surfaceHolder) { }
            @Override public void onViewDetached() { }
            @Override public void pause() { }
            @Override public void seekTo(long position) { }
            @Override public void start() { }
            @Override public void setVolume(float volume) { }
            @Override public void stop() { }
            @Override public void addAnalyticsListener(AnalyticsListener listener) { }
        };
        player.aspectMode = aspectMode;
        return player;
    }

    /** The picture's size in a 1000x1000 view showing a 1080x1920 video. */
    private static ViewGroup.LayoutParams picture(int aspectMode) {
        YXVideoView view = new YXVideoView(RuntimeEnvironment.getApplication());
        view.setPlayer(player(aspectMode));
        view.setVideoSize(1080, 1920);
        // Both specs are EXACTLY 1000, so the view's own box is a fixed square and only the aspect
        // mode decides how the picture sits in it.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        return view.textureView.getLayoutParams();
    }

    @Test
    public void aPortraitVideoFitsInsideTheViewByDefault() {
        // Mode 2 fits the picture inside: height is the limiting side, so height is 1000 and width
        // is 1000*1080/1920 = 562.5, which the expected value shows is truncated to 562.
        ViewGroup.LayoutParams lp = picture(2);
        assertEquals(562, lp.width);
        assertEquals(1000, lp.height);
    }

    @Test
    public void aspectModeOneCoversTheViewCroppingTheOverflow() {
        // Mode 1 covers the view: width is the limiting side, so width is 1000 and height is
        // 1000*1920/1080 = 1777.7, truncated to 1777, which runs past the square.
        ViewGroup.LayoutParams lp = picture(1);
        assertEquals(1000, lp.width);
        assertEquals(1777, lp.height);
    }

    // The comment list moves its one player from row to row: the row left behind stops hearing it.
    @Test
    public void aPlayerMovedToAnotherRowLeavesThePreviousRowsController() {
        VideoPlayer shared = player(2);
        YXVideoView previousRow = new YXVideoView(RuntimeEnvironment.getApplication());
        CommentThumbnailVideoPreviewController controller = new CommentThumbnailVideoPreviewController(RuntimeEnvironment.getApplication());
        // The controller is set on the first row before that row takes the shared player, and the
        // player is then handed to a new view, as the list does when it moves to another row.
        previousRow.setController(controller);
        previousRow.setPlayer(shared);
        new YXVideoView(RuntimeEnvironment.getApplication()).setPlayer(shared);
        assertFalse(shared.listeners.contains(controller));
    }
}
