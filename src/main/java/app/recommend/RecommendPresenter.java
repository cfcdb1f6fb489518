/*
 * Extends the base presenter with event handling for the recommendation list: each notified event
 * goes to an ScmTracker, "event_crm" while scrolling down dismisses the parent, and the check-in
 * click routes to login or a scheme URL based on login state and points tips. It also completes
 * refreshes from error and cached states, tracks changes of the cached flag, and ticks registered
 * timers on each onIntercept.
 */
package app.recommend;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.IndexFloatingLayerVO;
import com.netease.talnolor.httptask.home.newrecommend.QuavoZaLabel;
import com.netease.yanxuan.httptask.userpage.userdetail.PointsTipsVO;
import com.netease.yanxuan.module.home.newrecommend.view.GuessLikeEntranceView;
import com.netease.yanxuan.module.home.recommend.activity.RecommendFragment;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.userpage.personal.model.PointsModel;

import account.login.LoginCallback;
import analytics.EventTracker;
import callback2.OnDismissedCallback;
import events.EventNames;
import login.callback.LoginCallbackManager;
import app.network.ErrorHandler;
import router.SchemeRouter;
import app.scm.ScmTracker;
import timer.ElapsedTimer;
import app.track.TrackEvents;
import app.account.UserSession;
import app.util.ResourceUtil;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class RecommendPresenter extends BaseRecommendPresenter implements LoginCallback {

    public ScmTracker eventDispatcher = new ScmTracker();

    /**
     * Copy-on-write set, so timers can be added or removed while onIntercept is ticking them.
     */
    public Set<ElapsedTimer> listeners;

    /**
     * Last check-in label taken from a click; onLoginSuccess reads it after the login screen
     * returns.
     */
    public QuavoZaLabel quavoZaLabel;

    public RecommendPresenter(RecommendFragment f) {
        super(f);
        listeners = new CopyOnWriteArraySet<>();
    }

    /**
     * Completes the pending refresh once, using isFirstPage, before showing the error view above
     * the tab bar with twice the error margin below it.
     */
    public void showErrorView(int type, String errorMsg, boolean cached, @Nullable View.OnClickListener retryListener) {
        fragment.hideProgress();
        if (needRefreshView) {
            fragment.setRefreshCompleted(isFirstPage);
            needRefreshView = false;
        }
        ErrorHandler.showErrorView(fragment, type, errorMsg, cached, retryListener, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.mfa_tab_height) + ResourceUtil.getDimensionPixelSize2(R.dimen.recommend_error_view_margin_bottom) * 2);
    }


    /**
     * The cached-state path completes the refresh with false rather than isFirstPage.
     */
    public void setCachedState(boolean isCached) {
        fragment.hideProgress();
        fragment.showErrorView(false);
        if (needRefreshView) {
            fragment.setRefreshCompleted(false);
            needRefreshView = false;
        }
        boolean cached = UserSession.isFlag();
        // Tracks only when the flag changes, the presenter is not paused and the fragment is
        // visible. Example: stored false, a call with true while visible tracks once; a repeat
        // call with true does not. The new value is stored either way.
        if (isCached != cached) {
            if (!paused) {
                if (EventTracker.getInstance().isVisible(fragment)) {
                    TrackEvents.viewSpecialIndex(isCached);
                }
            }
        }
        UserSession.setFlag(isCached);
    }


    public void showFloatingLayer(IndexFloatingLayerVO layerVO, int checkinId, GuessLikeEntranceView.ClickCallback clickCallback) {
        fragment.showFloatingLayer(layerVO, checkinId);
        fragment.setTranslationListener(clickCallback);
    }


    /**
     * 事件回调
     */
    @Override
    public boolean onEventNotify(String event, View context, int type, Object... objects) {

        eventDispatcher.onEvent(event, objects);
        // Every event returns true, whether handled or not.
        if (TextUtils.equals(event, "event_crm")) {
            //处理crm事件
            if (scrollingDown) {
                // Dismisses the parent only while scrolling down and while the weakly held parent
                // is still alive.
                if (parentCallback != null) {
                    OnDismissedCallback callback = parentCallback.get();
                    if (callback != null) {
                        callback.onDismissed();
                    }
                }
            }
        } else {
            if (EventNames.isClickEvent(event) &&
                    objects != null && objects.length > 0) {
                // Only a click whose first argument is the Integer 33 is handled here, and
                // objects[1] must then be a QuavoZaLabel. A logged-out user is sent to login and
                // handled in onLoginSuccess. With tips known, hasAttend picks schemeUrl2 over
                // schemeUrl; without tips, a sync starts instead.
                if (objects[0] instanceof Integer && objects[0].equals(33)) {
                    this.quavoZaLabel = (QuavoZaLabel) objects[1];
                    if (!UserSession.isLogin()) {
                        LoginCallbackManager.getInstance().addListener(this);
                        LoginActivity.start(fragment.getContext());
                        TrackEvents.clickIndexCheckIn(true);
                        return true;
                    }
                    PointsTipsVO tipsVO = PointsModel.getInstance().getPointsTips();
                    // The label is checked after the login branch, so a logged-out click still
                    // opens login.
                    if (null == quavoZaLabel) {
                        return true;
                    }
                    if (null != tipsVO) {
                        String url = tipsVO.hasAttend ? quavoZaLabel.schemeUrl2 : quavoZaLabel.schemeUrl;
                        // Request code 1001 is passed to the router along with the chosen URL.
                        SchemeRouter.startForResult(fragment, url, 1001);
                        TrackEvents.clickIndexCheckIn(true);
                    } else {
                        PointsModel.getInstance().syncPointsTipsInfoFromServer();
                        TrackEvents.clickIndexCheckIn(false);
                    }
                    return true;
                }
            }
            // Reached for any non-crm event other than the handled check-in click.
            if (TextUtils.equals(event, "event_show_rcmd")) {
                fragment.translationHelper.reset();
            }
        }
        return true;
    }

    @Override
    public void onIntercept(long cancel) {
        // Snapshots the set into an array first; if the set shrinks between size() and toArray,
        // trailing slots are null, hence the null check.
        if (listeners.isEmpty()) {
            return;
        }
        int size = listeners.size();
        ElapsedTimer[] timers = new ElapsedTimer[size];
        listeners.toArray(timers);
        for (int i = 0; i < size; i++) {
            ElapsedTimer timer = timers[i];
            if (null != timer) {
                timer.tick();
            }
        }
        // Then forwards 0 to the interceptor hub; the base no-op is not called.
        interceptor.onIntercept(0);
    }


    @Override
    public void onLoginSuccess() {
        // Opens the check-in target only when tips are already cached; otherwise nothing happens
        // after login.
        PointsTipsVO tipsVO = PointsModel.getInstance().getPointsTips();
        if (null != tipsVO && null != quavoZaLabel) {
            String url = tipsVO.hasAttend ? quavoZaLabel.schemeUrl2 : quavoZaLabel.schemeUrl;
            SchemeRouter.startForResult(fragment, url, 1001);
        }
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onResume() {
        // super clears the paused flag before the page view is tracked.
        super.onResume();
        TrackEvents.viewIndex();
    }

    public boolean isFragmentVisible() {
        return fragment.isVisibleNow();
    }
}
