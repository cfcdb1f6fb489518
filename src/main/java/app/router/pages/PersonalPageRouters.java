/*
 * Lazily builds the routes filed under key "p"; every URL here starts with "p" after the scheme.
 * Several URLs share one target activity, so the list maps many URLs to fewer classes.
 */
package app.router.pages;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.PageRouterProvider;

import java.util.LinkedList;
import java.util.List;

public final class PersonalPageRouters implements PageRouterProvider {
    /**
     * Holds the routes after the first call; the field is final, but the list itself can still be
     * changed by callers.
     */
    public final List<PageRouter> routers = new LinkedList<>();

    @Override
    public List<PageRouter> pageRouters() {
        // An empty list is the only signal for filling, so the entries appear once, in exactly
        // this order.
        if (routers.isEmpty()) {
            routers.add(new PageRouter("com.netease.yanxuan.module.home.recommend.activity.TopGoodsRcmdActivity", "talnolor://popular", 0, 0, false));
            // This entry and the points center and personal info entries pass true as the last
            // argument, unlike the rest of this list.
            routers.add(new PageRouter("com.netease.yanxuan.module.goods.activity.PreemptionActivateActivity", "talnolor://preemptionbind", 0, 0, true));
            // This URL and the next both name the same activity class; each URL needs its own
            // entry.
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity", "talnolor://preemptionhelp", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity", "talnolor://pushhelp", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.preemption.activity.PreemptionManagerActivity", "talnolor://preemption", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.personal.presenter.SelectInterestCategoryActivity", "talnolor://personalinterest", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.personal.activity.PointsCenterWebviewActivity", "talnolor://pointscenter", 0, 0, true));
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.personal.activity.PersonalInfoActivity", "talnolor://personalinfo", 0, 0, true));
            routers.add(new PageRouter("com.netease.talnolor.module.messages.activity.MessageCheckActivity", "talnolor://promotionmsg", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.pay.activity.PayCompleteActivity", "talnolor://paycomplete", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.pay.activity.PayMethodActivity", "talnolor://paymentchoose", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.pay.activity.PayMethodActivity", "talnolor://paymentchooose", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.shoppingcart.activity.MergeGoodListActivity", "talnolor://picklist", 0, 0, false));
            routers.add(new PageRouter("com.netease.talnolor.module.setting.activity.SetLauncherIconActivity", "talnolor://prointensifyperceptionselect", 0, 0, false));
            routers.add(new PageRouter("com.netease.talnolor.module.address.activity.SelectPositionActivity", "talnolor://positionmanagement", 0, 0, false));
        }
        // Returns the live list rather than a copy, so any change a caller makes is seen on every
        // later call.
        return routers;
    }
}
