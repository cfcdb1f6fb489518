/*
 * Fetches keyword suggestions for typed text and publishes them as SearchKeywordState through
 * result. Command 3 cancels any in-flight request and answers from SearchKeywordCache when it has
 * an entry. Otherwise it starts an AssociateRequest whose success callback caches non-empty lists
 * and publishes them. keyword holds the text for the pending request so that callback can label
 * and cache its result.
 */
package app.search2;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.request.search.AssociateRequest;
import app.search.di.CommandExecutor;
import app.search.di.SearchKeywordCache;
import app.util3.CollectionUtils;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.volley.Request;
import com.netease.talnolor.httptask.search.AssociateModel;
import com.netease.talnolor.httptask.search.KeywordVO;

import java.util.List;

public final class SearchSuggestPresenter implements HttpCallback, CommandExecutor {
    public final MutableLiveData<SearchKeywordState> result = new MutableLiveData<>();
    public Request request;
    public String keyword;

    public final void cancelRequest() {
        if (request == null) {
            return;
        }
        if (request.isCanceled()) {
            return;
        }
        request.cancel();
        // Cleared only after an actual cancel.
        request = null;
    }

    public final void search(String text) {
        cancelRequest();
        // Empty text cancels the pending request but publishes nothing, so result keeps its
        // previous value.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SearchKeywordCache mgr = SearchKeywordCache.getInstance();
        List<KeywordVO> cache = mgr.getKeywords(text);
        // A cached list is published at once and no request is made.
        if (cache != null) {
            publishResult(text, cache);
            return;
        }
        AssociateRequest req = new AssociateRequest(text);
        request = req.query(this);
    }

    @Override
    public void executeCommand(int command, Object... args) {
        if (command == 3) {
            String s = (String) args[0];
            search(s);
            // Set after search starts the request; the success callback uses it as the cache key
            // and the result label.
            keyword = s;
        }
    }

    @Override
    public void onHttpErrorResponse(int reqType, String requestName, int errCode, String message) {
        request = null;
        keyword = null;
    }

    @Override
    public void onHttpSuccessResponse(int reqType, String requestName, Object jsonModel) {
        // Responses for any other request name are ignored.
        if (TextUtils.equals(requestName, AssociateRequest.class.getName())) {
            if (jsonModel instanceof AssociateModel) {
                AssociateModel model = (AssociateModel) jsonModel;
                if (!CollectionUtils.isEmpty(model.keywordVOList)) {
                    // Empty lists are published but not cached, so the same text is requested
                    // again next time.
                    SearchKeywordCache.getInstance().putKeywords(keyword, model.keywordVOList);
                }
                publishResult(keyword, model.keywordVOList);
                request = null;
                keyword = null;
            }
        }
    }

    public final void publishResult(String keyword, List<KeywordVO> list) {
        // Uses setValue, so callers must be on the main thread.
        result.setValue(new SearchKeywordState(keyword, list));
    }

    public LiveData<SearchKeywordState> getResult() {
        return result;
    }
}
