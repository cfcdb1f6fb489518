/*
 * Collects the string names of short video events as constants on a single holder: tab video
 * shown, bottom comment panel clicked, play, pause, comment dismissed and error.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo.model;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ShortVideoEvent {
    /**
     * The only instance, because the private constructor blocks creation anywhere outside this
     * class.
     */
    public static final ShortVideoEvent INSTANCE = new ShortVideoEvent();

    public static final String EVENT_VIDEO_SHOW_VIDEO = "show_shortvideotab_video";
    public static final String EVENT_VIDEO_CLICK_VIDEO_BOTTOM_COMMENT_PANEL = "click_shortvideotab_panel";
    public static final String EVENT_VIDEO_PLAY = "onVideoPlayed";
    public static final String EVENT_VIDEO_PAUSE = "onVideoPaused";
    public static final String EVENT_VIDEO_COMMENT_DISMISS = "onCommentDismiss";
    public static final String EVENT_VIDEO_ERROR = "onVideoError";

    private ShortVideoEvent() {
    }
}
