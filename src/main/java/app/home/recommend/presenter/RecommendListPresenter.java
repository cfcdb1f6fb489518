/*
 * Extends the base presenter with load-result and error handling, item-event dispatch and timed
 * card ticks. Both results and errors hide loading and end a pending refresh. onEventNotify
 * forwards every event to the HomeTracker, then handles three cases. A crm event cancels the
 * parent guide while scrolling down. A QuavoZa event with code 33 starts the check-in flow,
 * through login or routing. A show event reveals the recommendation list. Before starting login,
 * the presenter registers itself with the login dispatcher; execute repeats the routing step with
 * the stored label.
 */
package app.home.recommend.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.talnolor.httptask.home.newrecommend.IndexFloatingLayerVO;
import com.netease.talnolor.httptask.home.newrecommend.QuavoZaLabel;
import com.netease.yanxuan.httptask.userpage.userdetail.PointsTipsVO;
import com.netease.yanxuan.module.home.recommend.activity.RecommendFragment;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.login.presenter.LoginResultListenerDispatcher;
import com.netease.yanxuan.module.userpage.personal.model.PointsModel;

import app.home.entrance.GuessLikeEntranceView;
import app.home.floater.HomeTracker;
import app.home.timing.IntervalTask;
import app.login.task.QueryExecutor;
import app.net.http.NetworkErrorHandler;
import app.prefs.accessors.UserSession2;
import app.push.guide.callback.GuideActionListener;
import app.statistics.StatEvents;
import app.util3.ResourceUtil;
import activitydialog.EntranceHost;
import app.http.event.item.EventNameUtils;
import router.SchemeRouter;
import yxs.core.Tracker;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class RecommendListPresenter extends BaseRecommendPresenter implements QueryExecutor {
    public HomeTracker eventDispatcher;
    public QuavoZaLabel mQuavoZaLabel;

    /**
     * A copy-on-write set, so cards can be added or removed while onIntercept iterates over a
     * snapshot.
     */
    public Set<IntervalTask> cardListeners;


    public RecommendListPresenter(RecommendFragment recommendFragment) {
        super(recommendFragment);
        this.eventDispatcher = new HomeTracker();

        this.cardListeners = new CopyOnWriteArraySet();

    }

    /**
     * 当前页面是否展示, fragment是否可见
     */
    public boolean isShowing() {
        return this.fragment.isVisibleNow();
    }

    public void showErrorView(int i2, String str, boolean z, @Nullable View.OnClickListener onClickListener) {
        this.fragment.hideLoading();
        // A pending refresh is ended using refreshStarted, and isRefresh is cleared so later
        // results leave the indicator alone.
        if (this.isRefresh) {
            this.fragment.setRefreshingState(this.refreshStarted);
            this.isRefresh = false;
        }
        // Bottom margin is the tab height plus twice the error margin; for example, 50 + 2 × 12
        // gives 74 px.
        NetworkErrorHandler.handleErrorWithMargins(this.fragment, i2, str, z, onClickListener, 0, (ResourceUtil.getDimensionPixelSize2(com.netease.talnolor.R.dimen.mfa_tab_height) + (ResourceUtil.getDimensionPixelSize2(com.netease.talnolor.R.dimen.recommend_error_view_margin_bottom) * 2)));
    }

    public void onLoadResult(boolean z) {
        this.fragment.hideLoading();
        this.fragment.showErrorView(false);
        if (this.isRefresh) {
            this.fragment.setRefreshingState(false);
            this.isRefresh = false;
        }
        // Reports only when z differs from the stored readiness, the presenter is not paused, and
        // the fragment is a page fragment with a parent. For example, stored false with z true
        // reports; stored true with z true does not. The new value is stored afterwards either
        // way.
        if (!(z == UserSession2.isSessionReady() || this.paused || !Tracker.getInstance().isPageFragmentWithParent(this.fragment))) {
            StatEvents.reportSpecialIndexView(z);
        }
        UserSession2.setSessionReady(z);
        // The parent becomes the entrance listener only if it is an EntranceHost; otherwise the
        // listener is cleared.
        this.fragment.getGuessLikeEntrance().setListener(this.fragment.getParentFragment() instanceof EntranceHost ? (EntranceHost) this.fragment.getParentFragment() : null);
        this.fragment.getGuessLikeEntrance().animateHide();
    }

    public void showFloatingLayer(IndexFloatingLayerVO indexFloatingLayerVO, int i2, GuessLikeEntranceView.EntranceActionListener entranceActionListener) {
        this.fragment.bindFloatingLayer(indexFloatingLayerVO, i2);
        this.fragment.setFloatingLayerListener(entranceActionListener);
    }

    @Override
    public void notifyError() {
    }

    @Override
    public void resume() {
        super.resume();
        StatEvents.reportIndexView();
    }

    @Override
    public void execute() {
        PointsTipsVO pointsTips = PointsModel.getInstance().getPointsTips();
        if (pointsTips != null && this.mQuavoZaLabel != null) {
            // Routes to schemeUrl2 if already attended, else to schemeUrl, with request code 1001.
            String str = pointsTips.hasAttend ? this.mQuavoZaLabel.schemeUrl2 : this.mQuavoZaLabel.schemeUrl;
            SchemeRouter.route(this.fragment, str, 1001);

        }
    }

    @Override
    public boolean onEventNotify(String str, View view, int i2, final Object... objArr) {
        this.eventDispatcher.onEvent(str, objArr);
        if (TextUtils.equals(str, "event_crm")) {
            // Only downward or stationary scrolling cancels the parent guide, and only while the
            // weak reference still holds it.
            if (this.scrollingDown && this.mParentCallback != null) {
                GuideActionListener guideActionListener = this.mParentCallback.get();
                if (guideActionListener != null) {
                    guideActionListener.onCancel();
                }
            }
        } else if (EventNameUtils.isQuavoZaEvent(str) && objArr != null && objArr.length > 0 && (objArr[0] instanceof Integer) && objArr[0].equals(33)) {
            // objArr[1] is expected to hold the QuavoZaLabel for the code-33 entry.
            this.mQuavoZaLabel = (QuavoZaLabel) objArr[1];
            // When logged out, the label is kept for execute, the presenter is registered for the
            // login result, and the login screen opens.
            if (!UserSession2.isLoggedIn()) {
                LoginResultListenerDispatcher.getInstance().addListener(this);
                LoginActivity.start(this.fragment.getContext());
                StatEvents.reportIndexCheckInClick(true);
                return true;
            }
            PointsTipsVO pointsTips = PointsModel.getInstance().getPointsTips();
            // Without a label, the event is consumed and nothing else happens.
            if (this.mQuavoZaLabel == null) {
                return true;
            }
            if (pointsTips != null) {
                String str2 = pointsTips.hasAttend ? this.mQuavoZaLabel.schemeUrl2 : this.mQuavoZaLabel.schemeUrl;
                SchemeRouter.route(this.fragment, str2, 1001);
                StatEvents.reportIndexCheckInClick(true);
            } else {
                // Without cached tips, a server sync is requested and the click is reported as
                // false.
                PointsModel.getInstance().syncPointsTipsInfoFromServer();
                StatEvents.reportIndexCheckInClick(false);
            }
        } else if (TextUtils.equals(str, "event_show_rcmd")) {
            this.fragment.showRecommendList();
        }
        // Every event is reported as handled.
        return true;
    }

    @Override
    public void onIntercept(long j) {
        // Only runs when the set is non-empty. Cards are snapshotted into an array, null entries
        // are skipped, and after ticking the composite listener is called with 0 instead of j.
        if (!this.cardListeners.isEmpty()) {
            IntervalTask[] tasks = new IntervalTask[this.cardListeners.size()];

            this.cardListeners.toArray(tasks);
            for (int i = 0; i < tasks.length; i++) {
                IntervalTask cardListener = tasks[i];
                if (cardListener != null) {
                    cardListener.tick();
                }
            }
            this.timerListener.onIntercept(0);
        }
    }
}
