/*
 * Shared static playback state: the player, its index (initially -1) and an active flag.
 */
package app.video.state;

import com.netease.yanxuan.module.video.widget.YXVideoPlayer;

//这个类存放当前页面视频播放状态的节点
public class VideoPlayerState {

    public static YXVideoPlayer player;
    public static int currentIndex = -1;

    public static boolean active = false;

}
