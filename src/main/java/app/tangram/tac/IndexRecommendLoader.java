/*
 * Pages the home recommendation feed, one request at a time. query2 starts a load, and the scroll
 * listener asks for the next page once the list nears its end. The first response supplies idList
 * and later responses may supply extStr; nextExtStr picks the paging key from these. pageIndex
 * moves forward when a request is built, and confirmedPageIndex records the last page that
 * succeeded so an error can roll back. loaded blocks scroll loading until a response arrives, and
 * retainFields collects server fields that are sent with every later request.
 */
package app.tangram.tac;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.volley.Request;
import com.netease.talnolor.tangram.domain.repository.request.IndexTacRcmdRetVO;
import com.tmall.wireless.tangram.TangramEngine;

import app.http.request.ResponseCallback;
import app.tangram.tac.request.RcmdTacRequest;
import tangram.util.TangramErrorLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 刷新加载完之后才能加载下一个
 */
public class IndexRecommendLoader implements ResponseCallback {

    public TangramEngine engine;

    public List<String> idList = new ArrayList<>();
    /**
     * Sent with every request and merged from each response's retainField. clearRetainFields
     * empties it, this seed entry included.
     */
    public Map<String, Object> retainFields;

    /**
     * Starts at 1 and is not moved by the first page. The first id-list page therefore reads
     * idList[1].
     */
    public int pageIndex = 1;
    public int confirmedPageIndex = 1;
    public boolean firstPage = true;
    public ResponseCallback delegate;

    public String extStr = "";
    public int pendingSource = 0;

    /**
     * True only after a success. Scroll loading waits on it, so at most one scroll-triggered page
     * is in flight.
     */
    public boolean loaded = false;

    public IndexRecommendLoader(TangramEngine engine) {
        this.engine = engine;
        retainFields = new HashMap<>();
        retainFields.put("hasGuideTitle", false);
    }

    /**
     * 绑定自己负责的recyclerView
     */
    public void bindScrollListener(HTRefreshRecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }

        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * 滚动加载监听
     */
    public HTBaseRecyclerView.OnScrollListener scrollListener = new HTBaseRecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            // adapter和layout都存在的情况才做处理
            if (rv.getAdapter() == null || rv.getLayoutManager() == null || !loaded) {
                return;
            }

            // Loads only within 15 items of the end. For example, with 40 items a last visible
            // position of 25 triggers a load and 24 does not.
            if (delegate == null ||
                    rv.getLayoutManager() == null ||
                    ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition()
                            < (rv.getAdapter().getItemCount() - 15)) {
                return;
            }
            // Cleared before requesting, so further scroll events do nothing until a response sets
            // it again.
            loaded = false;
            if (request == null) {
                // Uses the source of the last query2, so scroll pages go to the same endpoint as
                // the initial query.
                request = obtainRequest(pendingSource);
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int state) {
        }
    };

    public final String nextExtStr() {
        // extStr takes priority over the id list. Each use of extStr still advances pageIndex, so
        // pageNo keeps counting.
        if (TextUtils.isEmpty(extStr)) {
            return nextIdFromList();
        }
        pageIndex++;
        return extStr;
    }

    public final String nextIdFromList() {
        // The first page sends an empty key and leaves pageIndex unchanged.
        if (firstPage) {
            return "";
        }
        if (pageIndex >= idList.size()) {
            return "";
        }
        // Post-increment. With idList [a, b, c] and pageIndex 1, this returns b and leaves 2; the
        // next call returns c and leaves 3, after which the list is exhausted.
        return idList.get(pageIndex++);
    }

    public boolean hasMore() {
        // Any first page counts as having more, even before idList is known.
        return firstPage || pageIndex < idList.size() || !TextUtils.isEmpty(extStr);
    }

    public final Request obtainRequest(int source) {
        // Returns the request already in flight instead of starting a second one.
        if (request != null) {
            return request;
        }
        if (!hasMore()) {
            return null;
        }
        // Arguments are evaluated left to right, so pageIndex is read after nextExtStr has
        // advanced it; the second page is sent as idStr b with pageNo 2.
        return createRequest(retainFields, nextExtStr(), pageIndex, source, this);
    }

    public Request request = null;

    /**
     * 一次业务Query
     */
    public boolean query2(int source, ResponseCallback callback) {
        // Returns false, and leaves delegate unchanged, when there is nothing more to load.
        if (!hasMore()) {
            return false;
        }
        delegate = callback;

        // Any running request is cancelled first, so only the newest query reaches the callbacks.
        if (request != null) {
            request.cancel();
            request = null;
        }

        pendingSource = source;
        request = obtainRequest(source);

        return request != null;
    }


    public final Request<String> createRequest(Map<String, Object> retainFields,
                                               @Nullable String extStr,
                                               int pageIndex,
                                               int source,
                                               ResponseCallback callback) {
        // source becomes the tabId of RcmdTacRequest, so a source above 0 selects its v3 endpoint.
        // The engine is read here, so setEngine affects only later requests.
        return new RcmdTacRequest(retainFields, extStr, pageIndex, source, engine).query(callback);
    }

    /**
     * 清空全部，全部重来
     */
    public void reset() {
        // Returns the loader to its first-page state and cancels any running request.
        firstPage = true;

        if (request != null) {
            request.cancel();
            request = null;
        }
        confirmedPageIndex = 1;
        pageIndex = 1;
        loaded = false;
        idList.clear();
        extStr = "";
        clearRetainFields();
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int httpCode, String msg) {
        // Rolls back to the last confirmed page, so the failed page is asked for again. loaded
        // stays false, so scrolling alone will not retry.
        pageIndex = confirmedPageIndex;
        request = null;
        loaded = false;
        if (delegate != null) {
            delegate.onHttpErrorResponse(tid, className, httpCode, msg);
        }
        // The format string expects an int for %d, matching tid and httpCode.
        TangramErrorLog.logError("get Index recommmend Tac failed : params %d , %s , %d ,%s", tid, className, httpCode, msg);
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object modelObject) {
        // The cast requires the response model to be IndexTacRcmdRetVO, which RcmdTacRequest
        // declares as its model class.
        IndexTacRcmdRetVO data = (IndexTacRcmdRetVO) modelObject;

        // idList is taken only from the first page's response; later pages keep it.
        if (data.idList != null && firstPage) {
            idList = data.idList;
        }

        if (data.hasMore) {
            // extStr is kept only while the server reports more. Otherwise it is cleared, so
            // paging falls back to the remaining ids.
            extStr = data.extStr;
        } else {
            extStr = "";
        }
        firstPage = false;
        confirmedPageIndex = pageIndex;
        loaded = true;
        request = null;

        // The delegate is told before retainField is merged, so during this callback retainFields
        // does not yet hold the new values.
        if (delegate != null) {
            delegate.onHttpSuccessResponse(tid, className, data);
        } else {
            TangramErrorLog.logError("get Rcmd TAC request failed , no delegate Listener settled");
        }
        if (data.retainField != null) {
            // putAll merges: keys absent from the response keep their old values.
            retainFields.putAll(data.retainField);
        }
    }

    public void clearRetainFields() {
        if (retainFields == null) {
            retainFields = new HashMap<>();
        }
        retainFields.clear();
        // Clearing the fields also restarts paging from the first page.
        firstPage = true;
    }

    public void setEngine(TangramEngine engine) {
        this.engine = engine;
    }
}
