/*
 * Lazily builds the routes filed under key "r". They cover refund progress, after-sale entry,
 * refund records and details, real-name authentication and red envelopes, and each URL begins with
 * "r" after the scheme.
 */
package app.router.pages;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.PageRouterProvider;

import java.util.LinkedList;
import java.util.List;

public final class ReturnPageRouters implements PageRouterProvider {
    /**
     * Every call on one instance shares this list; a new instance starts empty and fills on its
     * own first call.
     */
    public final List<PageRouter> routers = new LinkedList<>();

    @Override
    public List<PageRouter> pageRouters() {
        if (routers.isEmpty()) {
            routers.add(new PageRouter("com.netease.yanxuan.module.giftcards.activity.RealNameAuthActivity", "talnolor://realnameauth", 0, 0, false));
            // This entry and the red envelope entry pass true as the last argument; the others
            // pass false.
            routers.add(new PageRouter("com.netease.yanxuan.module.refund.progress.activity.RefundProgressActivity", "talnolor://returnprogress", 0, 0, true));
            routers.add(new PageRouter("com.netease.yanxuan.module.refund.entrance.activity.OrderAfterSaleEntranceActivity", "talnolor://returnserviceorder", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.refund.record.activity.PersonRefundActivity", "talnolor://returnservice", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.refund.detail.activity.RefundDetailActivity", "talnolor://returncarddetail", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.refund.prompt.activity.RefundPromptActivity", "talnolor://returnprompt", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.refund.prompt.activity.ConfirmExchangeActivity", "talnolor://replacegoodsprompt", 0, 0, false));
            // This URL and the next both open the same help-center activity class, which other
            // providers also register under their own URLs.
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity", "talnolor://returnagree", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity", "talnolor://redenvelopehelp", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.redenvelope.activity.RedEnvelopeActivity", "talnolor://redenvelope", 0, 0, true));
        }
        // The same list object is handed back each time, with no copy.
        return routers;
    }
}
