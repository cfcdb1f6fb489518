/*
 * Loads default search keywords and cycles through up to three of them, publishing the current one
 * through LiveData every 4000 ms from a Handler. While a request is pending, further load calls do
 * nothing; cancel aborts the request and stops the rotation. On failure or an empty result, the
 * keywords held from earlier keep rotating, or null is posted when there are none.
 */
package app.home;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.netease.volley.Request;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.talnolor.httptask.search.SearchInitModel;

import app.http.request.ResponseCallback;
import app.search.SearchInitRequest;

import util.collection.CollectionUtils2;

import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class SearchHintController {
    private final QueryFactory queryFactory;

    private Request request;
    private final MutableLiveData<KeywordVO> keywordData = new MutableLiveData<>();
    private List<KeywordVO> keywords = Collections.emptyList();
    /**
     * Starts at -1 so the first run advances to index 0, and is reset to -1 whenever a new list
     * arrives.
     */
    private int index = -1;

    private final Handler handler = new Handler();
    private final Runnable rotateTask = new Runnable() {
        @Override
        public void run() {
            index++;
            // Wraps to the front: with three keywords the index goes 0, 1, 2, 0.
            if (index == keywords.size()) {
                index = 0;
            }
            keywordData.postValue(keywords.get(index));
            // Reposts itself, so rotation continues until removeCallbacks runs in load or cancel.
            handler.postDelayed(this, 4000);
        }
    };

    public interface QueryFactory {
        SearchInitRequest create();
    }

    public SearchHintController(QueryFactory queryFactory) {
        this.queryFactory = queryFactory;
    }

    public LiveData<KeywordVO> getKeyword() {
        return keywordData;
    }

    private void rotateKeywords() {
        if (!CollectionUtils2.isCollectionEmpty(keywords)) {
            rotateTask.run();
        } else {
            keywordData.postValue(null);
        }
    }

    public void load() {
        if (request != null) {
            return;
        }

        // Stops the running rotation so that, when the response restarts it, only one chain of
        // rotateTask is posted.
        handler.removeCallbacks(rotateTask);
        SearchInitRequest q = queryFactory.create();
        request = q.query(new ResponseCallback() {

            @Override
            public void onHttpErrorResponse(int requestType, String errorUrl, int responseCode, String errorMsg) {
                request = null;
                rotateKeywords();
            }

            @Override
            public void onHttpSuccessResponse(int requestType, String successUrl, Object responseObj) {
                request = null;
                List<KeywordVO> hotwords = null;
                SearchInitModel model = (SearchInitModel) responseObj;
                List<KeywordVO> list = model.getDefaultKeywordVOList();
                if (list != null) {
                    // Keeps at most the first three keywords.
                    hotwords = CollectionsKt.take(list, 3);
                }

                if (!CollectionUtils2.isCollectionEmpty(hotwords)) {
                    keywords = hotwords;
                    index = -1;
                    rotateTask.run();
                } else {
                    rotateKeywords();
                }
            }
        });
    }

    public void cancel() {
        if (request != null) {
            request.cancel();
            request = null;
        }
        handler.removeCallbacks(rotateTask);
    }


}
