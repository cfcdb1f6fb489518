/*
 * Sends one search-init request when constructed and publishes the result in searchInitLiveData:
 * the SearchInitModel on success, null on an HTTP error.
 */
package app.search.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.netease.talnolor.httptask.search.SearchInitModel;

import app.http.request.ResponseCallback;
import app.search.SearchInitRequest;

/**
 * DESC：搜索初始化Repository
 */

public final class SearchInitRepository {

    public final MutableLiveData<SearchInitModel> searchInitLiveData = new MutableLiveData<>();

    public final LiveData<SearchInitModel> getSearchInit() {
        return searchInitLiveData;
    }

    /**
     * 通过观察着模式，一对多的自动更新
     */
    public SearchInitRepository() {
        SearchInitRequest.ofBlank().query(new ResponseCallback() {
            @Override
            public void onHttpErrorResponse(int tkey, String tag, int errCode, String message) {
                // Null tells observers the request failed; SearchHotDataHelper then publishes
                // empty hot keyword and category lists.
                searchInitLiveData.setValue(null);
            }

            @Override
            public void onHttpSuccessResponse(int tkey, String tag, Object model) {
                // A success whose model is not a SearchInitModel leaves the value unchanged, so
                // observers are not notified.
                if (model instanceof SearchInitModel) {
                    searchInitLiveData.setValue((SearchInitModel) model);
                }
            }
        });
    }
}
