package app.router.pages;

import java.util.LinkedList;
import java.util.List;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.PageRouterProvider;

public final class LivePageRouters implements PageRouterProvider {

    public final List<PageRouter> routers = new LinkedList<>();

    @Override
    public List<PageRouter> pageRouters() {
        // This class never clears the list, so the routes are built a single time per instance and
        // every later call hands back the same object.
        if (routers.isEmpty()) {
            routers.add(new PageRouter("com.netease.yanxuan.module.synolor.videoimggallery.VideoImgGalleryActivity", "talnolor://lookcollection", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.live.YXLiveActivity", "talnolor://liveroom", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.splash.SplashActivity", "talnolor://launchpage", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.live.report.LiveFeedbackActivity", "talnolor://livefeedback", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.live.replay.ReplayActivity", "talnolor://liveroomreplay", 0, 0, false));

        }
        return routers;
    }
}
