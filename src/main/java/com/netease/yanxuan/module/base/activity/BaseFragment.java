/*
 * Gives each page fragment a presenter, visibility tracking and shared overlay views. Subclasses
 * assign presenter in initPresenter, which onCreate calls, and rootView in createRootView, which
 * onCreateView calls. The blank, error and loading helpers all draw on rootView or contentView, so
 * those fields must be set before the helpers are used. visibleToUser becomes true only through
 * notifyVisible, which runs on resume, on being shown and on a true visible hint. Pause, stop,
 * hiding and a false hint clear it. onStart and onStop also keep a static weak reference to the
 * most recently started fragment.
 */
package com.netease.yanxuan.module.base.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.activitydlg.BaseEntranceButton;
import com.netease.yanxuan.module.activitydlg.getcoupon.UngetCouponsEntranceManager;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.base.view.YXBlankView;
import com.netease.yanxuan.module.base.view.YXErrorView;

import app.page.PageUrlProvider;
import app.stat.page.PageStatisticsListener;
import yxs.core.Tracker;
import app.util3.ResourceUtil;
import activitydialog.DialogContainer;
import activitydialog.EntranceHost;
import activitydialog.display.ActivityDialogDisplayer;
import ui.callback2.ErrorViewHost;
import app.loading.LoadingOverlay;
import app.statusbar2.StatusBarHelper;
import app.statusbar2.StatusBarTarget;
import com.netease.yanxuan.application.AppContext;
import app.feedback.log.MemoryFeedbackUtil;

import java.lang.ref.WeakReference;

/**
 * Base for fragments that forward each lifecycle callback to an optional presenter, track whether
 * the page is visible to the user, and lazily add blank and error views to the root rootView.
 */
public abstract class BaseFragment<T extends BaseFragmentPresenter> extends Fragment implements ErrorViewHost, DialogContainer, PageUrlProvider, PageStatisticsListener, StatusBarTarget, EntranceHost {
    /**
     * Set in onStart and set to null in any BaseFragment's onStop, not only in the stop of the
     * fragment it points to. Being weak, it does not keep a destroyed fragment alive.
     */
    public static WeakReference<BaseFragment> currentFragmentRef;
    /**
     * Set once by the app's start to act on every fragment's resume (the global trigger dialogs).
     */
    private static ActionInterceptor actionInterceptor;
    /**
     * True between onStart and onStop; isVisibleNow reports it directly.
     */
    public boolean started;
    /**
     * Every lifecycle forward checks this for null, so a subclass may leave it unset.
     */
    public T presenter;
    /**
     * Raised only by notifyVisible. Cleared by onPause, onStop, onHiddenChanged(true) and
     * setUserVisibleHint(false).
     */
    public boolean visibleToUser;
    /**
     * One overlay is shared by showLoading, hideLoading and showLoadingInContent. Each of them
     * rebuilds it once it has lost its parent view.
     */
    public LoadingOverlay listener;
    public BaseEntranceButton entranceButton;
    /**
     * The blank and error views are added here, and showLoading places its overlay here, so
     * createRootView must assign it first.
     */
    public FrameLayout rootView;
    public FrameLayout contentView;
    public YXBlankView blankView;
    public YXErrorView errorView;
    /**
     * Built in onCreate unless statusBarDisabled is already true; setStatusBar does nothing while
     * it is null.
     */
    public StatusBarHelper statusBarTinter;
    /**
     * Read in onCreate and onResume, so it has to be set before onCreate to stop the helper from
     * being built.
     */
    public boolean statusBarDisabled = false;

    public static void setActionInterceptor(ActionInterceptor interceptor) {
        actionInterceptor = interceptor;
    }

    /**
     * Pages that take part in the global trigger dialogs keep true.
     */
    public boolean needGlobalTrigger() {
        return true;
    }

    /**
     * May return null after a stop, and the referent itself may already be cleared, so callers
     * check both.
     */
    public static WeakReference<BaseFragment> getTopFragmentRef() {
        return currentFragmentRef;
    }

    /**
     * Fragments that load their content late return true; the main page ignores back while such a
     * tab is current.
     */
    public boolean isUseLazyLoad() {
        return false;
    }

    /**
     * Puts the page's own layout into contentView.
     */
    public void setContentLayout(@LayoutRes int layoutResId) {
        LayoutInflater.from(rootView.getContext()).inflate(layoutResId, contentView);
    }

    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    public void showLoading() {
        // A missing or no longer valid overlay is rebuilt on rootView. A still valid one is
        // reused even if showLoadingInContent built it on contentView.
        if (listener == null || !listener.hasParent()) {
            listener = new LoadingOverlay(rootView);
        }
        listener.showOverlay(false);
    }

    public void setEmptyView(@DrawableRes int iconRes, @StringRes int hintRes) {
        // Created once, hidden, and added to rootView. If the fragment has no activity yet,
        // nothing is created and the hint is not applied.
        if (blankView == null) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            blankView = YXBlankView.create(activity);
            blankView.setVisibility(View.GONE);
            rootView.addView(blankView);
        }
        blankView.setBlankHint(ResourceUtil.getString3(hintRes));
        blankView.setBlankIconDrawable(ResourceUtil.getDrawable2(iconRes));
    }

    public boolean isUserVisible() {
        // Both must hold: the local flag and the tracker still treating this fragment as a page.
        return visibleToUser && Tracker.getInstance().isPageFragment(this);
    }

    /**
     * Reached from onResume, onHiddenChanged(false) and setUserVisibleHint(true). Nothing changes
     * when the owning activity is not the current one.
     */
    public void notifyVisible() {
        // 通过 hashcode 判断所属 Activity 是否为当前 Activity
        if (getActivity() != null && getActivity().hashCode() == AppContext.getCurrentActivityHash()) {
            // The flag is raised, and activity dialogs are offered for this page, only when the
            // tracker accepts the page.
            if (Tracker.getInstance().trackFragmentPage(this)) {
                visibleToUser = true;
                ActivityDialogDisplayer.getInstance().tryShow(getActivity(), this);
            }
        }

    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        // Same lazy creation as setEmptyView, so margins can be set before the blank view is
        // first shown.
        if (blankView == null) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            blankView = YXBlankView.create(activity);
            blankView.setVisibility(View.GONE);
            rootView.addView(blankView);
        }

        blankView.setBlankViewMargin(left, top, right, bottom);
    }

    public void inflateContent(@LayoutRes int inflateRes) {
        // Needs an attached activity, and the content goes into contentView, which must already be
        // set.
        getActivity().getLayoutInflater().inflate(inflateRes, contentView);
    }

    public void setStatusBar() {
        if (statusBarTinter == null) {
            return;
        }

        // The same title-bar color resource is passed both as a drawable and as a color.
        // isLightStatusBar lets a subclass switch the icon style.
        statusBarTinter.apply(getActivity(), rootView, ResourceUtil.getDrawable2(R.color.yx_title_bottom_bar), ResourceUtil.getColor3(R.color.yx_title_bottom_bar), isLightStatusBar(), 0);
    }

    /**
     * Both the blank and error views are hidden first, so at most the target view is visible
     * afterwards. Showing it copies contentView's padding, so contentView must be set.
     */
    public final void switchView(View aimView, boolean visibility) {
        if (blankView != null) {
            blankView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }

        if (visibility) {
            // The target view takes contentView's padding. For example, with contentView padded
            // (0, 48, 0, 0), the blank view also starts 48 px down, below the same header space.
            aimView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(),
                    contentView.getPaddingRight(), contentView.getPaddingBottom());
            aimView.setVisibility(View.VISIBLE);
        } else {
            aimView.setVisibility(View.GONE);
        }
    }

    public void setEmptyViewVisible(boolean visibility) {
        if (blankView == null) {
            return;
        }

        switchView(blankView, visibility);
    }

    public void hideLoading() {
        // When no live overlay exists, one is built on rootView only so that dismiss has a target.
        if (listener == null || !listener.hasParent()) {
            listener = new LoadingOverlay(rootView);
        }
        // Takes the overlay off, as the activity's dismissProgress does; the overlay's hide() only
        // shows it without the queue animation.
        listener.dismiss();
    }

    public void showLoadingInContent(boolean safeInView) {
        // An overlay that is still attached is reused even when showLoading built it on rootView,
        // so it can appear over rootView rather than contentView.
        if (listener == null || !listener.hasParent()) {
            listener = new LoadingOverlay(contentView);
        }
        listener.showOverlay(safeInView);
    }

    @Override
    public Context getContext() {
        // Returns the activity, so it is null whenever getActivity is, for example before attach;
        // onLowMemory passes this value.
        return getActivity();
    }

    @Override
    public BaseEntranceButton getEntrance() {
        return entranceButton;
    }

    @Override
    public String getUniqueUrl() {
        // Subclasses that do not override getPageUrl all return the same value here.
        return getPageUrl();
    }

    @Override
    public void initEntrance(BaseEntranceButton entranceButton) {
        // Only the first non-null button is kept and added to contentView; later calls are
        // ignored.
        if (this.entranceButton == null && entranceButton != null) {
            this.entranceButton = entranceButton;
            UngetCouponsEntranceManager.addButtonToLayout(contentView, entranceButton);
        }
    }

    @Override
    public void initErrorView(@DrawableRes int iconRes, String hint) {
        if (errorView == null) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            errorView = YXErrorView.create(activity);
            errorView.setVisibility(View.GONE);
            rootView.addView(errorView);
        } else if (errorView.getParent() != rootView) {
            if (errorView.getParent() != null) {
                ((ViewGroup) errorView.getParent()).removeView(errorView);
            }
            rootView.addView(errorView);
        }

        errorView.setBlankHint(hint);
        errorView.setBlankIconDrawable(ResourceUtil.getDrawable2(iconRes));
    }

    @Override
    public boolean isVisibleNow() {
        return started;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter != null) {
            presenter.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (presenter != null) {
            presenter.onAttach();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A presenter assigned before onCreate is kept. onAttach runs earlier than this, so a
        // presenter created here does not receive that first onAttach forward.
        if (presenter == null) {
            initPresenter();
        }

        if (presenter != null) {
            presenter.onCreate();
        }

        // Reads statusBarDisabled once; turning it off later still leaves the helper in place.
        if (!statusBarDisabled){
            statusBarTinter = new StatusBarHelper(this);
        }
    }

    @Override
    public boolean isPageStatisticsEnabled() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fragment's own onCreateView gives null unless a layout id was given to the constructor,
        // and then rootView is returned. If both are null, the fragment has no view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.createRootView(inflater);
        if (presenter != null) {
            presenter.onCreateView();
        }

        return view != null ? view : rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroyView();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.onDetach();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (presenter != null) {
            presenter.onHiddenChanged(hidden);
        }

        // Showing re-runs the full notifyVisible check, while hiding only clears the flag.
        if (!hidden) {
            notifyVisible();
        } else {
            visibleToUser = false;
        }

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        MemoryFeedbackUtil.logMemoryWarning(getContext(), getClass().getSimpleName() + " onLowMemory");
    }

    @Override
    public void onPageStatistics() {
        if (presenter != null) {
            presenter.onPageStatistics();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
        // Cleared after the presenter's onPause, so the presenter still sees the page as visible
        // during that call.
        visibleToUser = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Order here: tint the status bar, mark the page visible (which may show dialogs), show
        // the coupon entrance, resume the presenter, then run the global interceptor last.
        if (!statusBarDisabled) {
            setStatusBar();
        }
        notifyVisible();
        // 显示入口的优惠券
        UngetCouponsEntranceManager.getInstance().onFragmentShown(this, this);

        if (presenter != null) {
            presenter.onResume();
        }
        if (actionInterceptor != null) {
            actionInterceptor.onResume2(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set before the presenter's onStart, so isVisibleNow is already true inside it.
        started = true;
        currentFragmentRef = new WeakReference<>(this);
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared before the presenter's onStop, so isVisibleNow is already false inside it.
        started = false;
        currentFragmentRef = null;
        if (presenter != null) {
            presenter.onStop();
        }
        visibleToUser = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (presenter != null) {
            presenter.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void setErrorViewMargin(int left, int top, int right, int bottom) {
        if (errorView != null) {
            errorView.setMargin(left, top, right, bottom);
        }
    }

    @Override
    public void setReloadClickListener(View.OnClickListener clickListener) {
        if (errorView != null) {
            errorView.setReloadClickListener(clickListener);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (presenter != null) {
            presenter.setUserVisibleHint(isVisibleToUser);
        }

        if (isVisibleToUser) {
            notifyVisible();
        } else {
            visibleToUser = false;
        }
    }

    @Override
    public void showEntranceWithAnimation(boolean fromBackground, boolean userVisible) {
        if (entranceButton != null) {
            // fromBackground fills both of the first two arguments.
            entranceButton.onStateChanged(fromBackground, fromBackground, userVisible);
        }
    }

    @Override
    public void showErrorView(boolean visibility) {
        if (errorView == null) {
            return;
        }

        switchView(errorView, visibility);
    }

    /**
     * Hook that subclasses use to assign rootView. The default leaves it unset, so the blank,
     * error and loading views have no parent.
     */
    public void createRootView(LayoutInflater inflater) {
    }

    /**
     * Called from onCreate only while presenter is null.
     */
    public abstract void initPresenter();

    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public boolean isAddStatusBarPlaceHolder() {
        return false;
    }

    @Override
    public String getPageUrl() {
        return "";
    }

    @Override
    public boolean isNeedStatusBarTransparent() {
        return false;
    }

    /**
     * The single hook has a no-op default. onResume calls it last, after the presenter has
     * resumed.
     */
    public interface ActionInterceptor {
        default void onResume2(BaseFragment fragment) {
        }
    }

}
