/*
 * Keeps the current and previous analytics page and whether the app is in the foreground, driven
 * by Activity lifecycle callbacks. onActivityCreated, onActivityStarted, onActivityResumed and
 * onActivityStopped forward to onPageCreated, trackStart, onPageResumed and trackStop. These share
 * the two PageInfo records, the started-activity counter, the last started hash and the page
 * flags. Fragments move the same records through isPageChangedFragment and setCurrentPage.
 * Foreground and background changes are sent to the VisibilityListener, and the code relies on
 * Android's create, start, resume order.
 */
package app.page;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import analytics.EventTracker;
import app.util3.CollectionUtils;

/**
 * 埋点当前页面管理跟踪，主要提供两个功能：
 * 1. 记录当前页面和上一个页面的路径
 * 2. 判定应用是否处于前台
 */
public class PageStatisticsTracker implements Application.ActivityLifecycleCallbacks {
    // 当前页面的属性
    public PageInfo currentPage = new PageInfo();
    // 上一个页面的属性
    public PageInfo previousPage = new PageInfo();

    /**
     * Called with no null check in onPageCreated, trackStart and trackStop, so the constructor
     * must receive a non-null listener.
     */
    public VisibilityListener visibilityListener;
    // 当前页面所在 Activity 的 HashCode
    public int currentPageHash;
    // 已启动的 Activity 数量
    public int startedActivityCount;
    // 上一个启动的 Activity 的 HashCode
    public int lastActivityHash;

    /**
     * True when the started activity has the same hash as the one started before, e.g. coming back
     * from background to the same screen; read through isPageResumed.
     */
    public boolean sameActivityResumed = false;
    /**
     * Set when an activity is recreated from a saved Bundle; the next onPageResumed consumes it
     * and forces pageChanged to true.
     */
    public boolean restoredFromState = false;
    public boolean pageChanged = false;

    /**
     * True only when a provider with a non-empty url resumes right after a resume that set
     * pendingReturn.
     */
    public boolean returningFromPage = false;
    // 当前处于 resumed 状态的 Activity
    public Activity resumedActivity;

    /**
     * Set by a resume of a non-provider or of a provider with an empty url; the next provider
     * resume with a url moves it into returningFromPage and clears it.
     */
    public boolean pendingReturn;

    public PageStatisticsTracker(VisibilityListener listener) {
        visibilityListener = listener;
    }

    /**
     * 粗粒度的判定
     */
    public boolean isFragmentVisible(Fragment fragment) {
        // These checks also guard the getView().getParent() casts in the helpers below.
        if (fragment == null || fragment.getView() == null || fragment.getActivity() == null) return false;

        if (fragment.getView().getParent() instanceof FragmentTabHost) {
            return isCurrentTabFragment(fragment);
        } else if (fragment.getView().getParent() instanceof ViewPager) {
            return isCurrentPagerFragment(fragment);
        } else  {
            return fragment.isAdded() && !fragment.isHidden() && fragment.getView().getVisibility() == View.VISIBLE;
        }
    }

    /**
     * Looks up the fragment registered under the tab host's current tag, in the activity's manager
     * for top-level fragments or the parent's child manager for nested ones, and compares by
     * identity.
     */
    public final boolean isCurrentTabFragment(Fragment fragment) {
        String currentTag = ((FragmentTabHost) fragment.getView().getParent()).getCurrentTabTag();

        if (fragment.getParentFragment() == null) {
            return fragment == fragment.getActivity().getSupportFragmentManager().findFragmentByTag(currentTag);
        } else {
            return fragment == fragment.getParentFragment().getChildFragmentManager().findFragmentByTag(currentTag);
        }
    }

    public final boolean isCurrentPagerFragment(Fragment fragment) {
        ViewPager viewPager = (ViewPager) fragment.getView().getParent();
        PagerAdapter adapter = viewPager.getAdapter();
        int pos = viewPager.getCurrentItem();

        // Adapters of any other type, or an exception from getItem, leave this null, so the result
        // is false.
        Fragment pagerFragment = null;
        try {
            if (adapter instanceof FragmentPagerAdapter) {
                pagerFragment = ((FragmentPagerAdapter) adapter).getItem(pos);
            } else if (adapter instanceof FragmentStatePagerAdapter) {
                pagerFragment = ((FragmentStatePagerAdapter) adapter).getItem(pos);
            }
        } catch (Exception e) {
            // ignore
        }
        return fragment == pagerFragment;
    }

    public boolean isPageChangedFragment(Fragment fragment) {
        if (!(fragment instanceof PageUrlProvider) || !isFragmentVisible(fragment) ||
                !(fragment.getActivity() instanceof PageUrlProvider)) {
            return false;
        }

        String pageUrl = ((PageUrlProvider) fragment).getPageUrl();

        // 页面路径为空时直接视为页面已切换
        if (TextUtils.isEmpty(pageUrl)) {
            return true;
        }

        // The activity record is replaced, not shifted; a child of the current fragment also
        // replaces it. Only an unrelated fragment pushes current into previous. Example: activity
        // "/a", then fragment "/f" replaces it, then its child "/c" replaces "/f", then sibling
        // "/g" makes previous "/c".
        if (currentPage.isActivityPage) { // Fragment is the first page in the Activity
            currentPage.setFromFragment(fragment);
        } else if (fragment.getParentFragment() != null && (currentPage.pageHash == fragment.getParentFragment().hashCode())) { // current page is the parent fragment
            currentPage.setFromFragment(fragment);
        } else { // new page fragment shows in current page fragment
            previousPage.copyFrom(currentPage);
            currentPage.setFromFragment(fragment);
        }

        return !TextUtils.equals(currentPage.getPageUrl(), previousPage.getPageUrl());
    }

    public final void onPageCreated(int pageHash, String pageUrl, boolean recreate) {
        // lastActivityHash is 0 until the first trackStart. That first trackStart then does not
        // call onEnterForeground again.
        if (lastActivityHash == 0) {
            visibilityListener.onEnterForeground();
        }

        // Only ever set to true here; onPageResumed clears it.
        if (recreate) {
            restoredFromState = recreate;
        }

        // An empty url counts only for the foreground and recreation bookkeeping above.
        if (TextUtils.isEmpty(pageUrl)) {
            return;
        }

        // Only url and isActivityPage are reset; pageHash keeps the copied value.
        previousPage.copyFrom(currentPage);
        currentPage.isActivityPage = true;
        currentPage.url = pageUrl;
        currentPageHash = pageHash;
    }

    public final void onPageResumed(Activity activity, int pageHash, String pageUrl, boolean returning) {
        // Example: A is created with hash 100 and url "/a", then B is created with an empty url.
        // currentPageHash stays 100, so resuming B (hash 200) gives pageChanged true.
        if (restoredFromState) {
            pageChanged = true;
            restoredFromState = false;
        } else {
            pageChanged = (currentPageHash != pageHash);
        }
        returningFromPage = false;

        if (returning) {
            // Returns early, so no reportPage and no onPageStatistics for this resume.
            if (TextUtils.isEmpty(pageUrl)) {
                pendingReturn = true;
                return;
            }

            returningFromPage = pendingReturn;
            pendingReturn = false;

            // Covers going back to an earlier activity whose url no longer matches the current
            // record.
            if (!TextUtils.equals(pageUrl, currentPage.getPageUrl())) {
                previousPage.copyFrom(currentPage);
                currentPage.isActivityPage = true;
                currentPage.url = pageUrl;
            }
        } else {
            pendingReturn = true;
        }

        // A non-provider passes "", so pending events are flushed with an empty page.
        reportPage(pageUrl);

        if (activity != null) {
            // Skipped when sameActivityResumed is true, e.g. the same activity returning from
            // background, because trackStart already compared the hashes.
            if (!returningFromPage && activity instanceof StatisticsPageProvider
                    && !isPageResumed()) {
                ((StatisticsPageProvider) activity).onPageStatistics();
            }
            // Activities without fragments clear the flags here because no fragment check will
            // consume them.
            clearFlagsIfNoFragments(activity);
        }
    }

    public final void trackStart(int pageHash) {
        startedActivityCount++;
        // from 0 to 1: go to foreground
        if (startedActivityCount == 1 && lastActivityHash != 0) {
            // The lastActivityHash check skips the first start, which onPageCreated already
            // reported.
            visibilityListener.onEnterForeground();
        }

        sameActivityResumed = (lastActivityHash == pageHash);
        lastActivityHash = pageHash;
    }

    public final void trackStop() {
        startedActivityCount--;
        if (startedActivityCount == 0) {
            visibilityListener.onEnterBackground();
        }
    }

    /**
     * 重置当前页面的状态标记
     */
    public void resetFlags() {
        // pendingReturn and restoredFromState are left untouched.
        sameActivityResumed = false;
        pageChanged = false;
        returningFromPage = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Non-providers pass "", so onPageCreated only handles foreground and recreation.
        String pageUrl = "";
        if (activity instanceof PageUrlProvider) {
            pageUrl = ((PageUrlProvider)activity).getPageUrl();
        }
        // A non-null Bundle means the activity is being recreated from saved state.
        onPageCreated(activity.hashCode(), pageUrl, bundle != null);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        trackStart(activity.hashCode());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Passes the unique url instead of the page url, and "returning" is simply whether the
        // activity is a provider.
        onPageResumed(activity, activity.hashCode(),
                activity instanceof PageUrlProvider ? ((PageUrlProvider)activity).getUniqueUrl() : "",
                activity instanceof PageUrlProvider
        );
        resumedActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Any pause clears the reference, whichever activity paused.
        resumedActivity = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        trackStop();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Every activity's saved state gets a marker Bundle and the previous page url.
        outState.putBundle("yxs:is_return", new Bundle());
        outState.putString("yxs:from_page", previousPage.getPageUrl());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * 当前 Activity 没有 Fragment 时，清除页面状态标记
     */
    public void clearFlagsIfNoFragments(Activity activity) {
        // Covers both non-FragmentActivity activities and an empty fragment list.
        if (!(activity instanceof FragmentActivity) ||
                CollectionUtils.isEmpty(((FragmentActivity) activity).getSupportFragmentManager().getFragments())) {
            pageChanged = false;
            sameActivityResumed = false;
        }
    }

    public void setCurrentPage(PageUrlProvider pageUrlProvider) {
        if (TextUtils.isEmpty(pageUrlProvider.getPageUrl())) {
            return;
        }
        // setFromPage leaves pageHash as it was, so current keeps the hash it held before.
        previousPage.copyFrom(currentPage);
        currentPage.setFromPage(pageUrlProvider);
    }

    public void resetPreviousPage() {
        previousPage.clear();
    }

    /**
     * Returns the live record, so later shifts change what callers hold.
     */
    public PageUrlProvider getCurrentPage() {
        return currentPage;
    }

    public PageUrlProvider getPreviousPage() {
        return previousPage;
    }

    public boolean isPageResumed() {
        return sameActivityResumed;
    }

    public boolean isPageChanged() {
        return pageChanged;
    }

    public final void reportPage(String pageUrl) {
        EventTracker.getInstance().flushPending(pageUrl);
    }

    public class PageInfo implements PageUrlProvider {
        // 页面路径
        public String url = "";
        // 当前页面是否落在一个 Activity 上
        public boolean isActivityPage;
        // 当前页面（fragment）hashcode
        public long pageHash;

        public void clear() {
            url = "";
            isActivityPage = false;
            pageHash = 0;
        }

        /**
         * isActivityPage is true only when the provider is itself an Activity.
         */
        public void setFromPage(PageUrlProvider pageUrlProvider) {
            url = pageUrlProvider.getPageUrl();
            isActivityPage = pageUrlProvider instanceof Activity;
        }

        /**
         * Copies the fields by value, so the two records stay separate objects.
         */
        public void copyFrom(PageInfo page) {
            url = page.getPageUrl();
            isActivityPage = page.isActivityPage;
            pageHash = page.pageHash;
        }

        public void setFromFragment(Fragment fragment) {
            // A null or non-provider fragment leaves the record unchanged.
            if (fragment == null || !(fragment instanceof PageUrlProvider)) {
                return;
            }

            pageHash = fragment.hashCode();
            setFromPage((PageUrlProvider) fragment);
        }

        @Override
        public String getPageUrl() {
            return url;
        }

        @Override
        public String getUniqueUrl() {
            return getPageUrl();
        }
    }
}
