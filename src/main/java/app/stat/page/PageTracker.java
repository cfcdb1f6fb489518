/*
 * Tracks the current and previous page, each set by an activity or a fragment, from activity
 * lifecycle callbacks and fragment notifications, and reports foreground and background switches
 * to a listener. Activities are identified by hashCode: the created, started and resumed handlers
 * compare these ids to set sameActivityRestart and activityChanged, which resetFlags and
 * resetFlagsIfNoFragment clear. A page push copies currentPage into previousPage before
 * overwriting it, while a fragment switch within the same page updates currentPage in place.
 */
package app.stat.page;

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

import util.collection.CollectionUtils2;
import yxs.core.Tracker;

public class PageTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * True when the activity just started is the one started last, for example one brought back
     * from the background with no other activity started in between.
     */
    public boolean sameActivityRestart = false;

    /**
     * Set when an activity is created from saved state; the next resume consumes it and forces
     * activityChanged.
     */
    public boolean restoring = false;
    /**
     * On resume, true when the resumed activity's hash differs from lastCreatedId.
     */
    public boolean activityChanged = false;

    public AppForegroundListener foregroundListener;

    public int startedCount;

    public Activity currentActivity;

    /**
     * Set by a resume without a page URL; the next resume that has a URL turns it into
     * skipStatistics.
     */
    public boolean pendingPageCheck;
    public boolean skipStatistics = false;

    /**
     * Hash codes of the last started activity and of the last created activity that had a page
     * URL; 0 means none recorded yet.
     */
    public int lastStartedId;
    public int lastCreatedId;

    public PageTracker(AppForegroundListener foregroundListener) {
        this.foregroundListener = foregroundListener;
    }

    /**
     * getCurrentPage and getPreviousPage return these same instances, which are mutated in place,
     * so holders see later changes.
     */
    public PageInfo currentPage = new PageInfo();
    public PageInfo previousPage = new PageInfo();

    /**
     * 判断 Fragment 当前是否处于可见状态
     */
    public boolean isFragmentVisible(Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        if (fragment.getView() == null) {
            return false;
        }
        if (fragment.getActivity() == null) {
            return false;
        }
        // Only the direct parent view is inspected, so a hidden ancestor view does not make the
        // fragment count as invisible.
        if (fragment.getView().getParent() instanceof FragmentTabHost) {
            return isCurrentTabFragment(fragment);
        } else if (fragment.getView().getParent() instanceof ViewPager) {
            return isCurrentPagerFragment(fragment);
        } else {
            return fragment.isAdded() && !fragment.isHidden() && fragment.getView().getVisibility() == View.VISIBLE;
        }
    }

    public final boolean isCurrentTabFragment(Fragment fragment) {
        FragmentTabHost tabHost = (FragmentTabHost) fragment.getView().getParent();
        String tag = tabHost.getCurrentTabTag();

        // Nested fragments are looked up by the current tab tag in the parent fragment's child
        // manager, and top-level ones in the activity's manager; the match is by identity.
        if (fragment.getParentFragment() == null) {
            Fragment f = fragment.getActivity().getSupportFragmentManager().findFragmentByTag(tag);
            return fragment == f;
        } else {
            Fragment pf = fragment.getParentFragment().getChildFragmentManager().findFragmentByTag(tag);
            return fragment == pf;
        }
    }

    public final boolean isCurrentPagerFragment(Fragment fragment) {
        ViewPager viewPager = (ViewPager) fragment.getView().getParent();
        PagerAdapter adapter = viewPager.getAdapter();
        int position = viewPager.getCurrentItem();
        Fragment f = null;
        try {
            // Other adapter types, or an exception from getItem, leave f null, so the result is
            // false.
            if (adapter instanceof FragmentPagerAdapter) {
                f = ((FragmentPagerAdapter) adapter).getItem(position);
            } else if (adapter instanceof FragmentStatePagerAdapter) {
                f = ((FragmentStatePagerAdapter) adapter).getItem(position);
            }
        } catch (Exception e) {
            //ignore
        }
        return fragment == f;
    }

    public void resetPreviousPage() {
        previousPage.reset();
    }

    public PageUrlProvider getCurrentPage() {
        return currentPage;
    }

    public PageUrlProvider getPreviousPage() {
        return previousPage;
    }

    public boolean isSameActivityRestart() {
        return sameActivityRestart;
    }

    public boolean isActivityChanged() {
        return activityChanged;
    }

    public final void applyPageUrl(String url) {
        Tracker.getInstance().applyPageUrlAndFlush(url);
    }

    /**
     * 通知有页面 Fragment 已启用
     */
    public boolean onPageFragmentEnabled(Fragment fragment) {
        // Gives true when the page URL differs from previousPage after this fragment takes over,
        // or when the fragment's URL is empty. Gives false when the fragment is not a
        // PageUrlProvider, is not visible, or its activity is not a PageUrlProvider.
        if (!(fragment instanceof PageUrlProvider)) {
            return false;
        }
        if (!isFragmentVisible(fragment)) {
            return false;
        }
        //fragment 已启用，前提是 Activity 需要用 setPage() 标记为页面
        if (fragment.getActivity() instanceof PageUrlProvider) {
            PageUrlProvider pageUrlProvider = (PageUrlProvider) fragment;
            if (TextUtils.isEmpty(pageUrlProvider.getPageUrl())) {
                return true;
            }
            // setFragment clears activityPage because a fragment is not an Activity, so this
            // branch applies only to the first fragment after an activity page; later switches go
            // through the parent check or the push.
            if (PageInfo.isActivityPage(currentPage)) {
                //同一 Activity 下 Fragment 切换，保持更新页面信息
                currentPage.setFragment(fragment);
            } else if (fragment.getParentFragment() != null
                    && PageInfo.fragmentHashOf(currentPage) == fragment.getParentFragment().hashCode()) {
                //父 Fragment 顶层为 ChildFragment 时，更新页面信息
                currentPage.setFragment(fragment);
            } else {
                //Fragment Push 到 Activity 中
                previousPage.copyFrom(currentPage);
                currentPage.setFragment(fragment);
            }
            // In the two in-place branches previousPage is untouched, so the new URL is compared
            // with the page before the one just replaced.
            return !TextUtils.equals(currentPage.getPageUrl(), previousPage.getPageUrl());
        }
        return false;
    }

    public final void handleActivityCreated(int createdId, String url, boolean restoring) {
        // lastStartedId is 0 only before any activity has started, so first launch is reported
        // here. Example: the first activity is created and onForeground fires; its start makes
        // startedCount 1, but lastStartedId is still 0, so handleActivityStarted does not fire it
        // again.
        if (lastStartedId == 0) {
            foregroundListener.onForeground();
        }
        if (restoring) { //App 进程被杀
            this.restoring = restoring;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        previousPage.copyFrom(currentPage);
        PageInfo.setActivityPage(currentPage, true);
        PageInfo.setUrlOf(currentPage, url);
        lastCreatedId = createdId;
    }

    public final void handleActivityResumed(Activity activity, int resumedId, String url, boolean isPageActivity) {
        // After a restore from saved state, the first resume counts as a changed activity.
        if (restoring) { //App 进程被杀
            activityChanged = true;
            restoring = false;
        } else {
            activityChanged = lastCreatedId != resumedId;
        }
        skipStatistics = false;
        if (isPageActivity) {
            // Returning here skips applyPageUrl and statistics until a later resume supplies the
            // URL.
            if (TextUtils.isEmpty(url)) { //还没到瞄点时机 PageUrlProvider 返回 empty
                pendingPageCheck = true;
                return;
            } else {
                // Example: a page activity resumes with an empty URL, then resumes again with "a".
                // pendingPageCheck was set, so skipStatistics is true and onPageStatistics is not
                // called for that resume.
                skipStatistics = pendingPageCheck; //跳过 处于暂停页面恢复时 的页面事件数据统计
                pendingPageCheck = false;
                if (!TextUtils.equals(url, currentPage.getPageUrl())) { //页面改变
                    previousPage.copyFrom(currentPage);
                    PageInfo.setActivityPage(currentPage, true);
                    PageInfo.setUrlOf(currentPage, url);
                }
            }
        } else {
            // A non-page activity also sets pendingPageCheck, so the next page activity resumed
            // with a URL skips statistics; applyPageUrl still runs here with an empty URL.
            pendingPageCheck = true;
        }
        applyPageUrl(url);
        if (activity != null) {
            // onPageStatistics is also skipped when the same activity was restarted.
            if (!skipStatistics && activity instanceof PageNameProvider && !isSameActivityRestart()) {
                ((PageNameProvider) activity).onPageStatistics();
            }
            resetFlagsIfNoFragment(activity);
        }
    }

    public final void handleActivityStarted(int startedId) {
        startedCount += 1;
        // Example: with every activity stopped (count 0) and one started earlier, the next start
        // makes the count 1 and reports foreground.
        if (startedCount == 1 && lastStartedId != 0) {
            foregroundListener.onForeground();
        }
        // The comparison must come before lastStartedId is overwritten; in the other order it
        // would always be true.
        sameActivityRestart = lastStartedId == startedId;
        lastStartedId = startedId;
    }

    public final void handleActivityStopped() {
        startedCount -= 1;
        if (startedCount == 0) {
            foregroundListener.onBackground();
        }
    }

    /**
     * 重置状态标记
     */
    public void resetFlags() {
        sameActivityRestart = false;
        activityChanged = false;
        skipStatistics = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        String url = "";
        if (activity instanceof PageUrlProvider) {
            PageUrlProvider pageUrlProvider = (PageUrlProvider) activity;
            url = pageUrlProvider.getPageUrl();
        }
        handleActivityCreated(activity.hashCode(), url, savedInstanceState != null);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        handleActivityStarted(activity.hashCode());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String url = "";
        boolean isPageActivity = false;
        if (activity instanceof PageUrlProvider) {
            isPageActivity = true;
            // Resume reads getUniqueUrl while create reads getPageUrl; the value is compared with
            // currentPage's stored URL.
            url = ((PageUrlProvider) activity).getUniqueUrl();
        }
        handleActivityResumed(activity, activity.hashCode(), url, isPageActivity);
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        handleActivityStopped();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Bundle returnBundle = new Bundle();
        outState.putBundle("yxs:is_return", returnBundle);
        outState.putString("yxs:from_page", PageInfo.urlOf(previousPage));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public void resetFlagsIfNoFragment(Activity activity) {
        // While the activity hosts fragments the two flags are left set; otherwise they are
        // cleared now.
        if (activity instanceof FragmentActivity &&
                (!CollectionUtils2.isCollectionEmpty(((FragmentActivity) activity).getSupportFragmentManager().getFragments()))) {
            return;
        }
        sameActivityRestart = false;
        activityChanged = false;
    }

    /**
     * Activity 调用此方法显式设置页面信息
     */
    public void setPage(PageUrlProvider pageUrlProvider) {
        // An empty URL leaves both pages unchanged. setFrom does not touch fragmentHash, so the
        // hash of an earlier fragment page carries over.
        if (TextUtils.isEmpty(pageUrlProvider.getPageUrl())) {
            return;
        }
        previousPage.copyFrom(currentPage);
        currentPage.setFrom(pageUrlProvider);
    }

    public static class PageInfo implements PageUrlProvider {

        public String url = "";

        /**
         * Hash of the fragment that last set this page; 0 after reset.
         */
        public long fragmentHash;

        public boolean activityPage;

        public static boolean isActivityPage(PageInfo pageInfo) {
            return pageInfo.activityPage;
        }

        public static boolean setActivityPage(PageInfo pageInfo, boolean isActivity) {
            pageInfo.activityPage = isActivity;
            return isActivity;
        }

        public static String urlOf(PageInfo pageInfo) {
            return pageInfo.url;
        }

        public static String setUrlOf(PageInfo pageInfo, String url) {
            pageInfo.url = url;
            return url;
        }

        public static long fragmentHashOf(PageInfo pageInfo) {
            return pageInfo.fragmentHash;
        }

        public void reset() {
            this.url = "";
            this.activityPage = false;
            this.fragmentHash = 0;
        }

        public void setFragment(Fragment fragment) {
            if (fragment == null || !(fragment instanceof PageUrlProvider)) {
                return;
            }
            fragmentHash = fragment.hashCode();
            setFrom((PageUrlProvider) fragment);
        }

        @Override
        public String getPageUrl() {
            return url;
        }

        @Override
        public String getUniqueUrl() {
            return getPageUrl();
        }

        /**
         * Copies the URL and the activity flag only; fragmentHash keeps its old value.
         */
        public void setFrom(PageUrlProvider pageUrlProvider) {
            url = pageUrlProvider.getPageUrl();
            activityPage = pageUrlProvider instanceof Activity;
        }

        public void copyFrom(PageInfo pageInfo) {
            url = pageInfo.getPageUrl();
            activityPage = pageInfo.activityPage;
            fragmentHash = pageInfo.fragmentHash;
        }
    }
}
