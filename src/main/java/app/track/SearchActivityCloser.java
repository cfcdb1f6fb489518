/*
 * Watches activity lifecycle callbacks to finish a search screen opened from the main page once
 * the main page goes away or is restored. It tracks whether the main page is the most recently
 * resumed activity and whether it was recreated from saved state, and it remembers a search
 * activity created while the main page was resumed. Destroying the main page finishes that
 * remembered search.
 */
package app.track;

import android.app.Activity;
import android.os.Bundle;

import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;
import com.netease.yanxuan.module.search.activity.SearchActivity;

import app.lifecycle.ActivityLifecycleListener;

public class SearchActivityCloser implements ActivityLifecycleListener {

    public boolean mainPageCreated = false;
    public boolean mainPageResumed = false;
    public SearchActivity searchActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof MainPageActivity) {
            // check main page is recreated.
            if (savedInstanceState != null) {
                mainPageCreated = true;
            }
        } else if (activity instanceof SearchActivity) {
            // A search restored from saved state after a restored main page has resumed is
            // finished at once. The recreated flag is then reset, so only the first such search is
            // closed.
            if (savedInstanceState != null && mainPageCreated && mainPageResumed) {
                SearchActivity searchActivity = (SearchActivity) activity;
                closeSearch(searchActivity);
                mainPageCreated = false;
                return;
            }
        }

        // A search counts only when the main page was the last activity resumed; otherwise the
        // remembered one is kept.
        if (mainPageResumed && activity instanceof SearchActivity) {
            searchActivity = (SearchActivity) activity;
        }
    }

    @Override
    public void onEnterForeground() {

    }

    @Override
    public void onEnterBackground() {

    }

    public final void closeSearch(SearchActivity searchActivity) {
        if (searchActivity == null) {
            return;
        }

        // Any error while finishing is swallowed, so the lifecycle callback always returns
        // normally.
        try {
            if (!searchActivity.isFinishing()) {
                searchActivity.finishNormally();
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Any other activity resuming clears this flag, so it means the main page is the latest
        // resumed activity.
        mainPageResumed = activity instanceof MainPageActivity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof MainPageActivity) {
            closeSearch(searchActivity);
            searchActivity = null;
        } else {
            // When the remembered search is destroyed, the reference is cleared so that a later
            // main page destruction does not try to finish it.
            if (activity == searchActivity) {
                searchActivity = null;
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }
}
