package app.video.player;

import com.netease.yanxuan.module.video.widget.YXVideoPlayer;

/**
 * 视频播放全局状态对象
 */
public class VideoPlayerState {

    // 当前视频位置
    public static int currentIndex = -1;

    // 当前视频对象
    public static YXVideoPlayer player = null;

    // 当前播放器状态
    public static boolean isActive = false;
}
