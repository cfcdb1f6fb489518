/*
 * Turns typed keywords into associate keyword suggestions published in keywordsLiveData.
 * executeCommand with command 3 calls search, which cancels the tracked request. On a
 * SearchAssociateCache hit it posts the cached list; otherwise it sends an AssociateRequest with
 * this presenter as callback. The success callback caches non-empty results under pendingKeyword.
 * executeCommand sets pendingKeyword after search returns, so the cache key is the latest keyword
 * given.
 */
package app.search.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.netease.volley.Request;
import com.netease.talnolor.httptask.search.AssociateModel;
import com.netease.talnolor.httptask.search.KeywordVO;

import app.http.request.ResponseCallback;
import app.search.AssociateRequest;
import app.search.common.CommandReceiver;
import app.search.common.SearchAssociateCache;

import util.collection.CollectionUtils2;

import java.util.List;

public final class SearchAssociatePresenter implements ResponseCallback, CommandReceiver {

    // 联想词结果
    public final MutableLiveData<List<KeywordVO>> keywordsLiveData = new MutableLiveData<>();
    public String pendingKeyword;
    public Request currentRequest;


    public LiveData<List<KeywordVO>> getKeywords() {
        return keywordsLiveData;
    }


    /**
     * Cancelling before each new search keeps at most one request tracked in currentRequest at a
     * time.
     */
    public final void cancelRequest() {
        if (currentRequest == null) {
            return;
        }
        if (currentRequest.isCanceled()) {
            return;
        }
        currentRequest.cancel();
        currentRequest = null;
    }
    /**
     * 搜索关联词
     */
    public final void search(String keyword) {
        cancelRequest();
        // An empty keyword only cancels. Nothing is posted, so the last suggestion list stays in
        // keywordsLiveData.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        List<KeywordVO> keywords = SearchAssociateCache.getInstance().get(keyword);
        if (keywords != null) {
            postKeywords(keywords);
        } else {
            currentRequest = new AssociateRequest(keyword).query(this);
        }
    }

    public final void postKeywords(List<KeywordVO> keywords) {
        keywordsLiveData.setValue(keywords);
    }

    @Override
    public void onHttpErrorResponse(int tkey, String tag, int errCode, String message) {
        currentRequest = null;
        // Errors clear the request state without posting, so the previous suggestions remain the
        // current value.
        pendingKeyword = null;
    }

    @Override
    public void onHttpSuccessResponse(int tkey, String tag, Object model) {
        // Only responses tagged with AssociateRequest's class name and carrying an AssociateModel
        // are handled; others are ignored and leave currentRequest and pendingKeyword as they
        // were.
        if (TextUtils.equals(tag, AssociateRequest.class.getName()) && model instanceof AssociateModel) {
            AssociateModel associate = (AssociateModel) model;
            if (!CollectionUtils2.isCollectionEmpty(associate.keywordVOList)) {
                SearchAssociateCache.getInstance().put(pendingKeyword, associate.keywordVOList);
            }
            postKeywords(associate.keywordVOList);
            currentRequest = null;
            pendingKeyword = null;
        }
    }

    @Override
    public void executeCommand(int command, Object... args) {
        // 3：输入关键词
        if (command == 3) {
            // args[0] must be a String or null; any other type throws ClassCastException, and an
            // empty args array throws ArrayIndexOutOfBoundsException.
            String keyword = (String) args[0];
            search(keyword);
            pendingKeyword = keyword;
        }
    }
}
