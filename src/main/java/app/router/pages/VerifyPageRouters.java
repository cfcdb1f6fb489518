/*
 * Lazily builds the two routes filed under key "v": one for payment password verification and one
 * for the video feed. Both URLs begin with "v" after the scheme.
 */
package app.router.pages;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.PageRouterProvider;

import java.util.LinkedList;
import java.util.List;

public final class VerifyPageRouters implements PageRouterProvider {
    public final List<PageRouter> routers = new LinkedList<>();

    @Override
    public List<PageRouter> pageRouters() {
        // The fill runs only while the list is empty, so repeated calls add nothing.
        if (routers.isEmpty()) {
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.security.activity.PayPwdVerifyActivity", "talnolor://verifypaypassword", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.shortvideo.ShortVideoSliderActivity", "talnolor://videofeed", 0, 0, false));
        }
        return routers;
    }
}
