/*
 * Connects a KeywordRotator to a fragment's lifecycle and its navigation bar. Keywords are fetched
 * on every resume, and rotation and any request stop on pause. Each keyword the rotator emits is
 * written into the bar.
 */
package com.netease.yanxuan.module.home;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import app.request.search.SearchInitRequest;
import app.track.TrackEvents;

import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.yanxuan.module.home.mainframe.HomeFragment;

public class SearchBarWrapper {

    public final KeywordRotator keywordRotator;
    public final NavigationBarView navigationBar;
    public final boolean isHomeFragment;

    public SearchBarWrapper(Fragment fragment, NavigationBarView navigationBar) {
        // Passed to exposure tracking to tell the home page apart from other hosts.
        isHomeFragment = fragment instanceof HomeFragment;
        this.navigationBar = navigationBar;
        keywordRotator = new KeywordRotator(new KeywordRotator.SearchServiceFactory() {
            @Override
            public SearchInitRequest create() {
                return SearchInitRequest.ofHotList();
            }
        });

        // With the fragment as owner, updates reach this observer only while the fragment is
        // started, and the observer is removed on destroy.
        keywordRotator.getKeywordObservable().observe(fragment, new Observer<KeywordVO>() {
            @Override
            public void onChanged(@Nullable KeywordVO keywordVO) {
                showKeyword(keywordVO);
            }
        });
        fragment.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume() {
                keywordRotator.loadKeywords();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public void onPause() {
                keywordRotator.stopRotation();
            }
        });
    }

    @Nullable
    public KeywordVO getCurrentKeyword() {
        // Returns the last value set on the LiveData. Because the rotator uses postValue, this can
        // briefly lag behind a keyword just posted.
        return keywordRotator.getKeywordObservable().getValue();
    }

    public final void showKeyword(@Nullable KeywordVO keywordVO) {
        if (navigationBar != null) {
            if (keywordVO != null) {
                navigationBar.setNavigationBarContent(keywordVO.getKeyword(), true);
                // The exposed flag lives on the keyword object, so each object is tracked once
                // even though rotation shows it again every cycle.
                if (!keywordVO.isExposed()) {
                    TrackEvents.showKeyword(keywordVO, isHomeFragment);
                    keywordVO.setExposed(true);
                }
            } else {
                // A null keyword clears the bar text but leaves it editable.
                navigationBar.setNavigationBarContent("", true);
            }
        }
    }

    public interface NavigationBarView {
        void setNavigationBarContent(String content, boolean editable);
    }
}
