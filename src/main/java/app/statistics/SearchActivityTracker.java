/*
 * Watches activity lifecycle callbacks so a search screen restored along with a recreated main
 * page gets closed. One flag records whether the main page was recreated from saved state, and
 * another whether it was the most recently resumed activity. A search screen opened while the main
 * page was resumed is remembered and finished when the main page is destroyed.
 */
package app.statistics;

import android.app.Activity;
import android.os.Bundle;

import app.lifecycle.ActivityLifecycleListener;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;
import com.netease.yanxuan.module.search.activity.SearchActivity;

/**
 * 首页被恢复重建时，关闭随之恢复的搜索页
 */
public class SearchActivityTracker implements ActivityLifecycleListener {

    public boolean mainPageRestored = false;
    public boolean mainPageResumed = false;
    public SearchActivity searchActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof MainPageActivity) {
            if (savedInstanceState != null) {
                mainPageRestored = true;
            }
        } else if (activity instanceof SearchActivity) {
            // A restored search screen is finished at once if the main page was restored and was
            // the last resumed. The restored flag is then reset, so a later restored screen is
            // finished only after another main page restore.
            if (savedInstanceState != null && mainPageRestored && mainPageResumed) {
                finishSearchActivity((SearchActivity) activity);
                mainPageRestored = false;
                return;
            }
            if (mainPageResumed) {
                searchActivity = (SearchActivity) activity;
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof MainPageActivity) {
            // Destroying the main page finishes the remembered search screen; a null reference is
            // ignored.
            finishSearchActivity(searchActivity);
            searchActivity = null;
        } else if (activity == searchActivity) {
            searchActivity = null;
        }
    }

    public final void finishSearchActivity(SearchActivity searchActivity) {
        if (searchActivity == null) {
            return;
        }
        // A screen already finishing is left alone, and errors from finishing are swallowed.
        try {
            if (!searchActivity.isFinishing()) {
                searchActivity.finishNormally();
            }
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resuming any other activity clears the flag.
        mainPageResumed = activity instanceof MainPageActivity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onEnterForeground() {
    }

    @Override
    public void onEnterBackground() {
    }
}
