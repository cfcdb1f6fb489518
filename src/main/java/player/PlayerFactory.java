/*
 * Each call builds a new YXVideoView2, bound to YXVideoView's stored context when one is set and
 * to the application context otherwise.
 */
package player;

import com.netease.talnolor.module.video.core.YXVideoView2;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.module.video.core.VideoPlayer;
import com.netease.yanxuan.module.video.core.YXVideoView;

/**
 * Builds the app's video players.
 */
public class PlayerFactory {

    public static VideoPlayer create() {
        return new YXVideoView2(YXVideoView.appContext != null ? YXVideoView.appContext : AppContext.getContext());
    }
}
