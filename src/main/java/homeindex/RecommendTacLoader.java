/*
 * Pages a recommendation feed using at most one tracked request. The first request goes out with
 * an empty id, and its response supplies idList. Each later request sends either the next idList
 * entry or, while the server reports hasMore, the cursor from extStr. currentIndex advances one
 * step per page and is committed to lastIndex on success or rolled back to it on error. Requests
 * start either from requestMore, which cancels the one in flight, or from the scroll listener once
 * the list nears its end after a page has loaded. Responses are forwarded to listener, and each
 * response's retainField is merged into retainFields, which goes out with every request.
 */
package homeindex;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.volley.Request;
import com.netease.talnolor.tangram.domain.repository.request.IndexTacRcmdRetVO;
import com.tmall.wireless.tangram.TangramEngine;

import app.tangram.support.TangramErrorReporter;
import tac.TacRcmdRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendTacLoader implements HttpCallback {
    //全部请求要加载的id
    public List<String> idList = new ArrayList<>();
    //留存字段
    public Map<String, Object> retainFields = new HashMap<>();
    //当前index
    public int currentIndex = 1;
    //上次成功的index
    public int lastIndex = 1;
    //一次请求
    public boolean firstPage = true;
    //游标
    public String cursor = "";
    //请求的index
    public int requestIndex = 0;
    public TangramEngine engine;
    /**
     * Receives every forwarded response; each requestMore call overwrites it with its own
     * callback.
     */
    public HttpCallback listener;
    //上一页是否加载完成
    public boolean loaded = false;
    //最新的请求
    public Request request = null;
    //滑动监听
    public HTBaseRecyclerView.OnScrollListener scrollListener = new HTBaseRecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            // Fires only after a page has loaded and a listener is set. It triggers when the last
            // visible position is within 15 of the item count, for example position 25 or later
            // with 40 items. Clearing loaded allows one request per loaded page, using the
            // requestIndex from the last requestMore.
            if (rv.getAdapter() == null || rv.getLayoutManager() == null) {
                return;
            }
            if (loaded && listener != null) {
                if (rv.getLayoutManager() instanceof LinearLayoutManager) {
                    int lastPosition = ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
                    int needRequestCount = 15;
                    if (lastPosition >= rv.getAdapter().getItemCount() - needRequestCount) {
                        loaded = false;
                        if (request == null) {
                            request = createRequest(requestIndex);
                        }
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int ne) {
            //ignore
        }
    };

    public RecommendTacLoader(TangramEngine engine) {
        this.engine = engine;
        retainFields = new HashMap<>();
    }

    /**
     * 创建请求，已有请求时直接返回
     */
    public final Request createRequest(int requestIndex) {
        // Returns the in-flight request instead of making a second one, and returns null once
        // hasMore is false.
        if (request != null) {
            return request;
        }

        if (hasMore()) {
            // Arguments are evaluated left to right, so nextCursor has already advanced
            // currentIndex when it is read. Example: currentIndex 1, idList [a, b, c], no cursor,
            // past the first page sends id b with index 2.
            return newRequest(retainFields, nextCursor(), currentIndex, requestIndex, this);
        }

        return null;
    }

    /**
     * 加载更多
     */
    public boolean requestMore(int requestIndex, HttpCallback listener) {
        // When nothing is left it returns false without storing the listener. Otherwise it cancels
        // any in-flight request and returns true only if a new request was created.
        if (!hasMore()) {
            return false;
        }

        this.listener = listener;

        if (request != null) {
            request.cancel();
            request = null;
        }
        this.requestIndex = requestIndex;
        request = createRequest(requestIndex);
        return request != null;
    }

    /**
     * 滑动到最后15个的时候，判断是否需要加载更多
     * 根据不同的index的进度 + 游标，来判断目前是否已经加载到尽头
     */
    public boolean hasMore() {
        //有游标，肯定还有
        return firstPage || currentIndex < idList.size() || !TextUtils.isEmpty(cursor);
    }

    public void bindRecyclerView(HTRefreshRecyclerView ptrRecyclerView) {
        // A null view is ignored; each call adds the same scroll listener again.
        if (ptrRecyclerView == null) {
            return;
        }
        ptrRecyclerView.addOnScrollListener(scrollListener);
    }


    /**
     * 重置加载
     */
    public void reset() {
        // Returns to the first-page state. The cursor, idList and retained fields are cleared, so
        // the next request goes out as the initial id-less one.
        firstPage = true;
        if (request != null) {
            request.cancel();
            request = null;
        }
        lastIndex = currentIndex = 1;
        loaded = false;
        idList.clear();
        cursor = "";
        clearRetainFields();
    }

    /**
     * 获取下一个请求id
     */
    @NonNull
    public final String nextId() {
        // Returns an empty id before the first response and after idList runs out. Otherwise it
        // returns the entry at currentIndex and advances, starting from entry 1.
        if (firstPage) {
            return "";
        }
        if (currentIndex >= idList.size()) {
            return "";
        }
        return idList.get(currentIndex++);
    }

    public final String nextCursor() {
        // A non-empty cursor takes priority over idList, and currentIndex still advances one step
        // per page.
        if (TextUtils.isEmpty(cursor)) {
            return nextId();
        } else {
            currentIndex++;
            return cursor;
        }
    }

    public final Request<String> newRequest(Map<String, Object> retainData, @Nullable String id, int index, int requestIndex, HttpCallback callback) {
        return new TacRcmdRequest(retainData, id, index, requestIndex).query(callback);
    }

    @Override
    public void onHttpErrorResponse(int requestCode, String reqType, int errorCode, String message) {
        // Rolls back to the last committed index so the next request resends the same id. With
        // loaded false, scrolling cannot retry; only requestMore can.
        currentIndex = lastIndex;
        request = null;
        loaded = false;
        if (listener != null) {
            listener.onHttpErrorResponse(requestCode, reqType, errorCode, message);
        }
        TangramErrorReporter.reportError("get Index recommmend Tac failed : params %d , %s , %d ,%s", requestCode, reqType, errorCode, message);
    }

    @Override
    public void onHttpSuccessResponse(int requestCode, String reqType, Object object) {
        // idList is taken only from the first page's response, and a missing list keeps the
        // current one. The cursor follows extStr while hasMore and is cleared otherwise, so
        // hasMore() then depends on idList alone.
        IndexTacRcmdRetVO retVO = (IndexTacRcmdRetVO) object;
        if (retVO.idList != null && firstPage) {
            //首次请求时更新模块IDs，idList没值的不更新
            idList = retVO.idList;
        }

        //更新游标
        if (retVO.hasMore) {
            cursor = retVO.extStr;
        } else {
            cursor = "";
        }

        firstPage = false;
        // Commits progress as the rollback point used by the error handler.
        this.lastIndex = this.currentIndex;
        loaded = true;
        request = null;
        if (listener != null) {
            listener.onHttpSuccessResponse(requestCode, reqType, object);
        } else {
            TangramErrorReporter.reportError("get Rcmd TAC request failed , no delegate Listener settled");
        }
        //塞入个性化因子
        if (retVO.retainField != null) {
            // Merged after forwarding, so the listener sees the response first; every later
            // request carries these fields.
            retainFields.putAll(retVO.retainField);
        }
    }

    /**
     * 清除留存字段
     */
    public void clearRetainFields() {
        // Setting firstPage makes the next success replace idList, while currentIndex and the
        // cursor stay as they are.
        if (retainFields == null) {
            retainFields = new HashMap<>();
        }
        retainFields.clear();
        firstPage = true;
    }


    public void setListener(HttpCallback listener) {
        this.listener = listener;
    }

    public void setEngine(TangramEngine engine) {
        this.engine = engine;
    }
}
