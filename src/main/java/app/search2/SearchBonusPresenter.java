/*
 * Runs the search keyword bonus banner. Its get button claims the coupon of the item set through
 * bindEgg, and its close button hides the view. activate tracks the click and sends logged-out
 * users to the login screen. Otherwise it shows a loading dialog and queries an obtain-coupon
 * request through an ActiveCouponPresenter. That presenter's callbacks come back here to record
 * errorCode and hide the view.
 */
package app.search2;

import android.view.View;

import app.account.UserSession;
import app.coupon.ObtainCouponRequest;
import app.dialog.LoadingDialogHelper;
import app.search.track.SearchTracker;
import app.track.ClickHookAspect;
import app.util3.CollectionUtils;
import com.alibaba.fastjson.JSONObject;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;
import com.netease.talnolor.httptask.search.KeywordEggItemVO;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import coupon.ActiveCouponCallback;
import coupon.ActiveCouponPresenter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import search.view.SearchBonusView;

public class SearchBonusPresenter implements View.OnClickListener, ActiveCouponCallback {

    public SearchBonusView view;
    public ActiveCouponPresenter activePresenter;
    public KeywordEggItemVO eggItem;
    public String source;
    /**
     * Last outcome: 1 after a successful activation, otherwise the errorType passed to
     * onActiveFailed; stays 0 until either callback runs.
     */
    public int errorCode;

    public SearchBonusPresenter(SearchBonusView view) {
        this.view = view;
    }

    /**
     * Releases and drops the coupon presenter so the next activate builds a fresh one; does
     * nothing when none exists.
     */
    public void cancelActive() {
        if (activePresenter == null) return;
        activePresenter.release();
        activePresenter = null;
    }

    @Override
    public void onClick(View v) {
        // Woven click tracking advice
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        // Reports every click to the tracking aspect before dispatch, including clicks on ids that
        // match neither branch below.
        ClickHookAspect.getInstance().onClick(joinPoint);
        if (v.getId() == R.id.btn_search_bonus_get) {
            activate();
        } else if (v.getId() == R.id.ib_close_search_bonus) {
            view.hide(true);
            if (eggItem != null) {
                SearchTracker.clickOldeggClose(eggItem.extra);
            }
        }
    }

    public final void activate() {
        // Nothing can be claimed until bindEgg has supplied an item.
        if (eggItem == null) return;
        // Tracked before the login check, so taps by logged-out users are counted too.
        SearchTracker.clickOldegg(eggItem.extra);
        if (!UserSession.isLogin()) {
            LoginActivity.start(view.getActivity());
            return;
        }
        LoadingDialogHelper.show(view.getActivity(), true);
        // Built once and reused; the setters below reapply callback and context on every call.
        if (activePresenter == null) {
            activePresenter = new ActiveCouponPresenter(view.getActivity(), this);
        }
        activePresenter.setSmsPhone(eggItem.activationCode);
        activePresenter.setCallback(this);
        activePresenter.setContext(view.getActivity());
        new ObtainCouponRequest(eggItem.activationCode, eggItem.source).query(activePresenter);
    }

    public void bindEgg(KeywordEggItemVO item, String source) {
        this.eggItem = item;
        this.source = source;
    }

    @Override
    public void onActiveFailed(int errorType) {
        errorCode = errorType;
        // Only errorType 2 hides the banner; other failures leave it visible.
        if (errorType == 2) {
            view.hide(true);
        }
    }

    @Override
    public void onActiveSuccess(ActiveCouponResultModel model) {
        errorCode = 1;
        view.hide(true);
        if (eggItem == null) return;
        // An empty coupon list skips success reporting; by this point the view is already hidden
        // and errorCode is already 1.
        if (CollectionUtils.isEmpty(model.getCouponList())) {
            return;
        }
        // Only the first coupon's id is reported.
        SearchTracker.reportCouponSuccess(((UserCouponVO) model.getCouponList().get(0)).getId(), eggItem.extra);
    }

    @Override
    public void onActiveRedo() {

    }

    public int getErrorCode() {
        return errorCode;
    }

    public JSONObject getExtra() {
        return eggItem == null ? null : eggItem.extra;
    }

    public static JoinPoint.StaticPart onClickStaticPart;

    public static void initJoinPoints() {
        Factory factory = new Factory("SearchBonusPresenter.java", SearchBonusPresenter.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.search.presenter.SearchBonusPresenter", "android.view.View", "v", "", "void"), 44);
    }

    static {
        // Runs at class load, so onClickStaticPart is set before any onClick builds its join point
        // from it.
        initJoinPoints();
    }
}
