/*
 * Base fragment that owns a root container holding the content frame, lazily created blank and
 * error overlays and a loading helper, and that tracks whether the page is started and actually in
 * front of the user. The visibleToUser flag is set only by notifyVisibility, which is reached from
 * onResume, onHiddenChanged(false) and setUserVisibleHint(true); it is cleared by onPause, onStop
 * and the hide paths, and the shared static listener is told each time it is set. ensureBlankView
 * and initErrorView add views to rootContainer without a null check, so it must be set before they
 * run. Status bar styling is reapplied on every resume unless skipStatusBar is set.
 */
package com.netease.yanxuan.module.base.activity;

import com.netease.yanxuan.application.AppContext;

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

import resource.DimenUtils;

import com.netease.yanxuan.module.base.view.YXBlankView;
import com.netease.yanxuan.module.base.view.YXErrorView;
import com.netease.yxabstract.R;

import statistics.StatisticsManager;

public abstract class RootFragment extends Fragment implements page.PageContext, errorview.ErrorViewContainer, pagestatistics.PageUrlProvider, pagestatistics.PageStatisticsHandler, statusbar.StatusBarHost, com.netease.yanxuan.module.base.activity.FragmentPage {
    /**
     * Static, so one listener serves every instance; setting a new one replaces it for all
     * fragments.
     */
    public static RootFragmentVisibleListener sVisibleListener;
    public FrameLayout contentView;
    public FrameLayout rootContainer;
    public YXBlankView blankView;
    public YXErrorView errorView;
    public loading.LoadingHelper loadingView;
    /**
     * Read in onCreate and again in onResume, so it must be set before onCreate to stop the helper
     * being built; set later, the helper exists but is never applied.
     */
    public boolean skipStatusBar = false;
    /**
     * True between onStart and onStop; isVisibleNow returns this rather than visibleToUser.
     */
    public boolean started;
    /**
     * True only after notifyVisibility found this fragment on top in the current activity; any
     * pause, stop, hide or false hint clears it.
     */
    public boolean visibleToUser;
    public statusbar.StatusBarHelper statusBarHelper;
    public boolean enabled = true;
    /**
     * Set in onViewCreated but cleared only in onDestroy, not onDestroyView, so it stays true
     * while the view is torn down and rebuilt.
     */
    public boolean viewCreated;

    /**
     * Hides both overlays first so at most one shows at a time; a shown overlay copies
     * contentView's padding to line up with the content, so contentView must be non-null on that
     * path.
     */
    private void toggleView(View view, boolean visible) {
        if (blankView != null) {
            blankView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (visible) {
            view.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), contentView.getPaddingBottom());
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the blank view once, hidden, on top of rootContainer; with no activity attached it
     * returns and blankView stays null.
     */
    public final void ensureBlankView() {
        if (blankView == null) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            blankView = YXBlankView.create(activity);
            blankView.setVisibility(View.GONE);
            rootContainer.addView(blankView);
        }
    }

    @Override
    public FrameLayout getContentView() {
        return contentView;
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, so this is null once the fragment is detached.
        return getActivity();
    }

    @Override
    public String getPageUrl() {
        // Empty by default; subclasses supply their own URL and getUniqueUrl falls back to it.
        return "";
    }

    @Override
    public String getUniqueUrl() {
        return getPageUrl();
    }

    public FrameLayout getRootContainer() {
        return rootContainer;
    }

    /**
     * 返回是否拦截返回事件，默认不拦截。
     */
    @Override
    public boolean isBackIntercepted() {
        return false;
    }

    public boolean isBlankViewShowing() {
        return blankView != null && blankView.getVisibility() == View.VISIBLE;
    }

    public boolean isShowing() {
        // Needs both this fragment's own flag and StatisticsManager's record; either alone is not
        // enough.
        return visibleToUser && StatisticsManager.getInstance().isPageShowing(this);
    }

    /**
     * 子类如果需要延迟加载，重写该方法返回true
     */
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public boolean isVisibleNow() {
        // Reflects only the started state, so a started fragment that is hidden or not on top
        // still reports true.
        return started;
    }

    @Override
    public void setReloadClickListener(View.OnClickListener listener) {
        if (errorView != null) {
            errorView.setReloadClickListener(listener);
        }
    }

    public abstract void trackPage();

    public void inflateContent(@LayoutRes int layoutId) {
        // Attaches the inflated layout into contentView; needs an attached activity.
        getActivity().getLayoutInflater().inflate(layoutId, contentView);
    }

    @Override
    public void initErrorView(@DrawableRes int resId, String message) {
        // The first call creates the view; later calls re-add it to rootContainer only if it sits
        // elsewhere, so repeated calls never add it twice, and hint and icon are refreshed every
        // time.
        if (errorView == null) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            errorView = YXErrorView.create(activity);
            errorView.setVisibility(View.GONE);
            rootContainer.addView(errorView);
        } else if (errorView.getParent() != rootContainer) {
            if (errorView.getParent() != null) {
                ((ViewGroup) errorView.getParent()).removeView(errorView);
            }
            rootContainer.addView(errorView);
        }
        errorView.setBlankHint(message);
        errorView.setBlankIconDrawable(DimenUtils.getDrawable(resId));
    }

    @Override
    public boolean isNeedStatusBarTransparent() {
        return false;
    }

    @Override
    public boolean isAddStatusBarPlaceHolder() {
        return false;
    }

    public void setBlankLayoutMargin(int leftDp, int topDp, int rightDp, int bottomDp) {
        ensureBlankView();
        // Margins change only when the params are margin params, otherwise nothing happens; values
        // are stored as given, with no dp-to-pixel conversion here.
        if (blankView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) blankView.getLayoutParams();
            layoutParams.leftMargin = leftDp;
            layoutParams.topMargin = topDp;
            layoutParams.rightMargin = rightDp;
            layoutParams.bottomMargin = bottomDp;
            blankView.setLayoutParams(layoutParams);
        }
    }

    public void setBlankMargin(int leftDp, int topDp, int rightDp, int bottomDp) {
        ensureBlankView();
        blankView.setBlankViewMargin(leftDp, topDp, rightDp, bottomDp);
    }

    public void setBlankVisible(boolean visible) {
        // Does nothing until ensureBlankView or showBlankView has created the view.
        if (blankView == null) {
            return;
        }
        toggleView(blankView, visible);
    }

    /**
     * Only fills in hint and icon and leaves the view hidden; setBlankVisible(true) is what shows
     * it.
     */
    public void showBlankView(@DrawableRes int iconRes, @StringRes int hintRes) {
        this.ensureBlankView();
        this.blankView.setBlankHint(DimenUtils.getString(hintRes));
        this.blankView.setBlankIconDrawable(DimenUtils.getDrawable(iconRes));
    }

    @Override
    public void showErrorView(boolean visible) {
        if (errorView == null) {
            return;
        }
        toggleView(errorView, visible);
    }

    public void hideLoading() {
        // The helper is rebuilt only when missing or detached, and one field serves all three
        // loading methods; after setContentLoading, showLoading reuses the contentView-bound
        // helper while it stays attached instead of covering rootContainer.
        if (loadingView == null || !loadingView.isAttached()) {
            loadingView = new loading.LoadingHelper(rootContainer);
        }
        loadingView.hide();
    }

    public void showLoading() {
        if (loadingView == null || !loadingView.isAttached()) {
            loadingView = new loading.LoadingHelper(rootContainer);
        }
        loadingView.show();
    }

    public void setContentLoading(boolean enable) {
        if (loadingView == null || !loadingView.isAttached()) {
            loadingView = new loading.LoadingHelper(contentView);
        }
        loadingView.setLoading(enable);
    }

    public static void setVisibleListener(RootFragmentVisibleListener listener) {
        sVisibleListener = listener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!skipStatusBar) {
            statusBarHelper = new statusbar.StatusBarHelper(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view from super is returned as is; onViewInflated runs after super, as a hook for
        // subclasses.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        onViewInflated(inflater);
        return view;
    }

    public void onViewInflated(LayoutInflater inflater) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewCreated = false;
    }

    public void notifyVisibility() {
        // Reports only when the host activity's hash matches the one AppContext records, and
        // the page is top in StatisticsManager. Otherwise visibleToUser is left unchanged.
        if (getActivity() == null || getActivity().hashCode() != AppContext.getCurrentActivityHash()) {
            return;
        }
        if (StatisticsManager.getInstance().isTopPage(this)) {
            visibleToUser = true;
            // Fires on every qualifying call even when the flag was already true, so each resume
            // of a top page notifies again.
            if (sVisibleListener != null) {
                sVisibleListener.onVisible(this);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            notifyVisibility();
        } else {
            // Hiding clears the flag at once, but showing sets it only if notifyVisibility
            // confirms the page.
            visibleToUser = false;
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onPageStatistics() {
        // Page statistics are delegated to the subclass's trackPage.
        trackPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleToUser = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is styled before visibility is reported.
        if (!skipStatusBar) {
            setStatusBar();
        }
        notifyVisibility();
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
        visibleToUser = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void setErrorViewMargin(int leftDp, int topDp, int rightDp, int bottomDp) {
        if (errorView != null) {
            errorView.setMargin(leftDp, topDp, rightDp, bottomDp);
        }
    }

    public void setStatusBar() {
        if (statusBarHelper != null) {
            // The same colour resource is passed as drawable and as colour; the subclass hook
            // shouldUseStatusBarColor decides whether the colour is used.
            statusBarHelper.apply(getActivity(), rootContainer, DimenUtils.getDrawable(R.color.yx_title_bottom_bar), DimenUtils.getColor(R.color.yx_title_bottom_bar), shouldUseStatusBarColor(), 0);
        }
    }

    public boolean shouldUseStatusBarColor() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Same pattern as onHiddenChanged: a false hint clears the flag, a true hint only requests
        // a check.
        if (isVisibleToUser) {
            notifyVisibility();
        } else {
            visibleToUser = false;
        }
    }

    public interface RootFragmentVisibleListener {
        void onVisible(RootFragment rootFragment);
    }

}
