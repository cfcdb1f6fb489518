/*
 * Fetches a list of search keywords and keeps at most the first three. It then cycles through them
 * on a Handler, posting the current one to LiveData every 3000 ms. loadKeywords starts a fetch and
 * restarts rotation when the reply arrives, and stopRotation cancels both the request and the
 * pending tick. The keywords, index and request fields are shared between the rotating Runnable
 * and the HTTP callbacks.
 */
package com.netease.yanxuan.module.home;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.volley.Request;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.talnolor.httptask.search.SearchInitModel;

import app.request.search.SearchInitRequest;
import app.util3.CollectionUtils;

import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class KeywordRotator {

    public final MutableLiveData<KeywordVO> keywordLiveData = new MutableLiveData<>();
    public final SearchServiceFactory serviceFactory;
    public Request<?> request;
    public List<KeywordVO> keywords = Collections.emptyList();
    /**
     * Starts at -1 so the first run() increments it to 0 and shows the first keyword.
     */
    public int index = -1;
    public final Handler handler = new Handler();
    public final Runnable rotateTask = new Runnable() {
        @Override
        public void run() {
            index++;
            // Wraps around: with three keywords, index goes 0, 1, 2, then 3 resets to 0.
            if (index == keywords.size()) {
                index = 0;
            }
            keywordLiveData.postValue(keywords.get(index));

            // Reschedules itself, so rotation continues until handler.removeCallbacks(rotateTask)
            // is called.
            handler.postDelayed(this, 3000);
        }
    };


    public interface SearchServiceFactory {
        SearchInitRequest create();
    }

    public KeywordRotator(SearchServiceFactory serviceFactory) {
        this.serviceFactory = serviceFactory;
    }

    /**
     * If keywords from an earlier load remain, rotation resumes from the current index; otherwise
     * null is posted so observers clear their display.
     */
    public final void rotateOrClear() {
        if (!CollectionUtils.isEmpty(keywords)) {
            rotateTask.run();
        } else {
            keywordLiveData.postValue(null);
        }
    }

    public void loadKeywords() {
        // Only one request may be in flight; request is cleared in both callbacks and in
        // stopRotation, which allows the next load.
        if (request != null) {
            return;
        }
        // Drops any pending tick so that the run() triggered by the reply does not add a second,
        // overlapping schedule.
        handler.removeCallbacks(rotateTask);
        request = serviceFactory.create().query(new HttpCallback() {
            @Override
            public void onHttpErrorResponse(int httpStatusCode, String responseUrl, int errorCode, String msg) {
                request = null;
                rotateOrClear();
            }

            @Override
            public void onHttpSuccessResponse(int httpStatusCode, String responseUrl, Object responseObject) {
                request = null;
                SearchInitModel searchInitModel = (SearchInitModel) responseObject;
                List<KeywordVO> keywordVOList = searchInitModel.getDefaultKeywordVOList();
                List<KeywordVO> nextKeywords = null;
                if (keywordVOList != null) {
                    //only choose three keywords to show
                    nextKeywords = CollectionsKt.take(keywordVOList, 3);
                }
                if (!CollectionUtils.isEmpty(nextKeywords)) {
                    keywords = nextKeywords;
                    // Resets to -1 so rotation restarts at the first of the new keywords.
                    index = -1;
                    rotateTask.run();
                } else {
                    // A null or empty reply keeps the previous keywords rather than replacing
                    // them.
                    rotateOrClear();
                }
            }
        });
    }

    public void stopRotation() {
        if (request != null) {
            request.cancel();
            request = null;
        }
        handler.removeCallbacks(rotateTask);
    }

    public LiveData<KeywordVO> getKeywordObservable() {
        return keywordLiveData;
    }
}
