/*
 * A PrimaryAware component that also exposes its VideoPlayer.
 */
package app.goods.media;

import com.netease.yanxuan.module.video.core.VideoPlayer;

public interface VideoPlayerHost extends PrimaryAware {

    VideoPlayer getPlayer();

}
