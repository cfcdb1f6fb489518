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

import app.stat.page.PageUrlProvider;
import app.stat.page.PageStatisticsListener;
import yxs.core.Tracker;
import app.util3.ResourceUtil;
import activitydialog.DialogContainer;
import activitydialog.EntranceHost;
import activitydialog.display.ActivityDialogDisplayer;
import app.error.view.ErrorView;
import app.loading.LoadingOverlay;
import app.statusbar2.StatusBarHelper;
import app.statusbar2.StatusBarTarget;
import app.shared.main.core.AppContext;
import app.feedback.log.MemoryFeedbackUtil;

import java.lang.ref.WeakReference;

/**
 * Base for fragments that forward each lifecycle callback to an optional presenter, track whether
 * the page is visible to the user, and lazily add blank and error views to the root dragHandle.
 */
public abstract class BaseFragment<T extends BaseFragmentPresenter> extends Fragment implements ErrorView, DialogContainer, PageUrlProvider, PageStatisticsListener, StatusBarTarget, EntranceHost {
    /**
     * Set in onStart and cleared to null in onStop, so after any stop it stays null until some
     * fragment starts again.
     */
    public static WeakReference<BaseFragment> currentFragmentRef;
    public boolean started;
    public T fragmentPresenter;
    public boolean visibleToUser;
    public LoadingOverlay listener;
    public BaseEntranceButton entranceButton;
    public FrameLayout dragHandle;
    public FrameLayout titleView;
    public YXBlankView minimizedView;
    public YXErrorView expandedView;
    public StatusBarHelper statusBarHelper;
    public boolean statusBarDisabled = false;

    public static WeakReference<BaseFragment> getCurrentFragment() {
        return currentFragmentRef;
    }

    public void showLoading() {
        // A missing or no longer valid overlay is rebuilt on dragHandle. A still valid one is
        // reused even if showLoadingInContent built it on titleView.
        if (listener == null || !listener.isValid()) {
            listener = new LoadingOverlay(dragHandle);
        }
        listener.show();
    }

    public void showBlankView(@DrawableRes int iconRes, @StringRes int hintRes) {
        // Created once, hidden, and added to dragHandle. If the fragment has no activity yet,
        // nothing is created and the hint is not applied.
        if (minimizedView == null) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            minimizedView = YXBlankView.create(activity);
            minimizedView.setVisibility(View.GONE);
            dragHandle.addView(minimizedView);
        }
        minimizedView.setBlankHint(ResourceUtil.getString3(hintRes));
        minimizedView.setBlankIconDrawable(ResourceUtil.getDrawable2(iconRes));
    }

    public boolean isUserVisible() {
        // Being marked visible is not enough: the tracker must also treat this fragment as a page.
        return visibleToUser && Tracker.getInstance().isPageFragment(this);
    }

    public void notifyVisible() {
        // 通过 hashcode 判断所属 Activity 是否为当前 Activity
        if (getActivity() != null && getActivity().hashCode() == AppContext.getCurrentActivityHash()) {
            // Only when the tracker accepts the page is it marked visible and given a chance to
            // show activity dialogs.
            if (Tracker.getInstance().trackFragmentPage(this)) {
                visibleToUser = true;
                ActivityDialogDisplayer.getInstance().tryShow(getActivity(), this);
            }
        }

    }

    public void setBlankMargin(int left, int top, int right, int bottom) {
        // Same lazy creation as showBlankView, so margins can be set before the blank view is
        // first shown.
        if (minimizedView == null) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            minimizedView = YXBlankView.create(activity);
            minimizedView.setVisibility(View.GONE);
            dragHandle.addView(minimizedView);
        }

        minimizedView.setBlankViewMargin(left, top, right, bottom);
    }

    public void inflateContent(@LayoutRes int inflateRes) {
        // Needs an attached activity, and the content goes into titleView, which must already be
        // set.
        getActivity().getLayoutInflater().inflate(inflateRes, titleView);
    }

    public void applyStatusBar() {
        // The helper is null when statusBarDisabled was true during onCreate.
        if (statusBarHelper == null) {
            return;
        }

        statusBarHelper.apply(getActivity(), dragHandle, ResourceUtil.getDrawable2(R.color.yx_title_bottom_bar), ResourceUtil.getColor3(R.color.yx_title_bottom_bar), isLightStatusBar(), 0);
    }

    /**
     * Both the blank and error views are hidden first, so at most the target view is visible
     * afterwards. Showing it copies titleView's padding, so titleView must be set.
     */
    public final void switchView(View aimView, boolean visibility) {
        if (minimizedView != null) {
            minimizedView.setVisibility(View.GONE);
        }
        if (expandedView != null) {
            expandedView.setVisibility(View.GONE);
        }

        if (visibility) {
            aimView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop(),
                    titleView.getPaddingRight(), titleView.getPaddingBottom());
            aimView.setVisibility(View.VISIBLE);
        } else {
            aimView.setVisibility(View.GONE);
        }
    }

    public void setBlankVisible(boolean visibility) {
        if (minimizedView == null) {
            return;
        }

        switchView(minimizedView, visibility);
    }

    public void hideLoading() {
        // An overlay may be created only to be hidden, so a later show reuses it.
        if (listener == null || !listener.isValid()) {
            listener = new LoadingOverlay(dragHandle);
        }
        listener.hide();
    }

    public void showLoadingInContent(boolean safeInView) {
        if (listener == null || !listener.isValid()) {
            listener = new LoadingOverlay(titleView);
        }
        listener.show(safeInView);
    }

    @Override
    public Context getContext() {
        // Returns null once the fragment is detached from its activity.
        return getActivity();
    }

    @Override
    public BaseEntranceButton getEntrance() {
        return entranceButton;
    }

    @Override
    public String getUniqueUrl() {
        return getPageUrl();
    }

    @Override
    public void initEntrance(BaseEntranceButton entranceButton) {
        // The first non-null entrance wins. Later calls are ignored.
        if (this.entranceButton == null && entranceButton != null) {
            this.entranceButton = entranceButton;
            UngetCouponsEntranceManager.attachEntrance(titleView, entranceButton);
        }
    }

    @Override
    public void initErrorView(@DrawableRes int iconRes, String hint) {
        if (expandedView == null) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            expandedView = YXErrorView.create(activity);
            expandedView.setVisibility(View.GONE);
            dragHandle.addView(expandedView);
        } else if (expandedView.getParent() != dragHandle) {
            if (expandedView.getParent() != null) {
                ((ViewGroup) expandedView.getParent()).removeView(expandedView);
            }
            dragHandle.addView(expandedView);
        }

        expandedView.setBlankHint(hint);
        expandedView.setBlankIconDrawable(ResourceUtil.getDrawable2(iconRes));
    }

    @Override
    public boolean isVisibleNow() {
        // This reports the started state, not visibleToUser.
        return started;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (fragmentPresenter != null) {
            fragmentPresenter.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (fragmentPresenter != null) {
            fragmentPresenter.onAttach();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A presenter assigned before onCreate is kept. initPresenter may leave it null, which is
        // why every callback checks for null.
        if (fragmentPresenter == null) {
            initPresenter();
        }

        if (fragmentPresenter != null) {
            fragmentPresenter.onCreate();
        }

        // statusBarDisabled must be set before onCreate to have any effect.
        if (!statusBarDisabled){
            statusBarHelper = new StatusBarHelper(this);
        }
    }

    @Override
    public boolean getDisplayContent() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fragment's own onCreateView yields no view here unless built with a layout id.
        // Subclasses supply their root through createRootView, which runs before the presenter's
        // onCreateView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.createRootView(inflater);
        if (fragmentPresenter != null) {
            fragmentPresenter.onCreateView();
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragmentPresenter != null) {
            fragmentPresenter.onDestroy();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (fragmentPresenter != null) {
            fragmentPresenter.onDestroyView();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (fragmentPresenter != null) {
            fragmentPresenter.onDetach();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (fragmentPresenter != null) {
            fragmentPresenter.onHiddenChanged(hidden);
        }

        // Becoming unhidden re-runs the visibility check, while hiding clears visibility at once.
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
        if (fragmentPresenter != null) {
            fragmentPresenter.onPageStatistics();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (fragmentPresenter != null) {
            fragmentPresenter.onPause();
        }
        // Visibility is cleared on pause and stop, so only onResume or a visibility callback can
        // set it again.
        visibleToUser = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!statusBarDisabled) {
            applyStatusBar();
        }
        // Order: status bar first, then visibility (which may show dialogs), then the coupon
        // entrance. The presenter resumes last.
        notifyVisible();
        // 显示入口的优惠券
        UngetCouponsEntranceManager.getInstance().onFragmentShown(this, this);

        if (fragmentPresenter != null) {
            fragmentPresenter.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
        currentFragmentRef = new WeakReference<>(this);
        if (fragmentPresenter != null) {
            fragmentPresenter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
        currentFragmentRef = null;
        if (fragmentPresenter != null) {
            fragmentPresenter.onStop();
        }
        visibleToUser = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (fragmentPresenter != null) {
            fragmentPresenter.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void setErrorViewMargin(int left, int top, int right, int bottom) {
        if (expandedView != null) {
            expandedView.setMargin(left, top, right, bottom);
        }
    }

    @Override
    public void setReloadClickListener(View.OnClickListener clickListener) {
        if (expandedView != null) {
            expandedView.setReloadClickListener(clickListener);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (fragmentPresenter != null) {
            fragmentPresenter.setUserVisibleHint(isVisibleToUser);
        }

        // The same visibility rule applies for pager-style hints: showing re-checks, hiding clears
        // at once.
        if (isVisibleToUser) {
            notifyVisible();
        } else {
            visibleToUser = false;
        }
    }

    @Override
    public void showEntranceWithAnimation(boolean fromBackground, boolean userVisible) {
        if (entranceButton != null) {
            entranceButton.onEntranceVisibilityFull(fromBackground, fromBackground, userVisible);
        }
    }

    @Override
    public void showErrorView(boolean visibility) {
        if (expandedView == null) {
            return;
        }

        switchView(expandedView, visibility);
    }

    /**
     * Hook that subclasses use to assign dragHandle. The default leaves it unset, so the blank,
     * error and loading views have no parent.
     */
    public void createRootView(LayoutInflater inflater) {
    }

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

}
