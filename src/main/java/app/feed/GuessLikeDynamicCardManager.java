/*
 * Tracks one pending item and, once a configured interval has passed since it was recorded,
 * fetches a dynamic card for it and broadcasts the result on the event bus. Callers record the
 * item with saveState and then call refresh. refresh fires a DynamicCardRequest only when
 * isRefreshDue, and this object receives that request's HTTP callbacks. A successful reply becomes
 * a DynamicCell, which is posted 500 ms later on the main thread together with categoryId and
 * source; the item state is then cleared. schemeUrls survives every reset, so getSourceType can
 * still classify items for tracking afterwards.
 */
package app.feed;

import android.text.TextUtils;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.volley.Request;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.domain.GuessLikeDynamicCardEvent;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.dynamic.DynamicCell;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.dynamic.IndexDynamicCardVO;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.TangramLocalDynamicModel;

import app.tangram.support.TangramErrorReporter;
import app.util.HandlerUtil;

import java.util.HashMap;
import java.util.Map;

public class GuessLikeDynamicCardManager implements HttpCallback {

    /**
     * Zero means no timestamp is recorded, and isRefreshDue then reports not due.
     */
    public long requestTime = 0;
    /**
     * Read once, when the singleton is created. It is multiplied by 1000 to milliseconds so it can
     * be compared with differences of System.currentTimeMillis.
     */
    public long expireInterval = GlobalInfo.getIndexReqRcmdIntv() * 1000L;
    public int categoryId;

    public int source;
    public String currentItemId;
    public Request request;
    public Map<String, String> schemeUrls;

    /**
     * INSTANCE is created when Holder is first loaded, which happens on the first getInstance
     * call.
     */
    public static class Holder {
        public static final GuessLikeDynamicCardManager INSTANCE = new GuessLikeDynamicCardManager();

        public static GuessLikeDynamicCardManager getInstance() {
            return INSTANCE;
        }
    }

    public static GuessLikeDynamicCardManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * Non-positive values never match, so the default categoryId of 0 matches no category.
     */
    public boolean isCurrentCategory(int category) {
        return category > 0 && category == categoryId;
    }

    public void stop() {
        cancelRequest();
    }

    public void setCategoryId(int category) {
        categoryId = category;
    }

    public final boolean isRefreshDue() {
        // For example, with expireInterval 30000 and state saved at t=1000, this returns true from
        // t=31000 onwards. Without an item or a timestamp it is always false.
        if (!TextUtils.isEmpty(currentItemId) && requestTime > 0) {
            return System.currentTimeMillis() - requestTime >= expireInterval;
        }
        return false;
    }

    public void saveState(String itemId, int source, String schemeUrl) {
        this.currentItemId = itemId;
        this.source = source;
        putSchemeUrl(itemId, schemeUrl);
        // The timestamp is set last, so the interval counts from the moment the state is complete.
        this.requestTime = System.currentTimeMillis();
    }

    private void postCardEvent(Object data) {
        // The cell and event are built from currentItemId and source as they are when the delayed
        // task runs. resetState then clears them for the next item.
        EventBusManager.getInstance().post(new GuessLikeDynamicCardEvent(categoryId, buildCell(currentItemId, (IndexDynamicCardVO) data), source));
        resetState();
    }

    public final void putSchemeUrl(String itemId, String schemeUrl) {
        if (schemeUrls == null) {
            schemeUrls = new HashMap<>();
        }
        schemeUrls.put(itemId, schemeUrl);
    }

    /**
     * @return true表示要刷新
     */
    public boolean refresh() {
        // A call that is not yet due also clears the state, so the same item is not fetched by a
        // later call.
        if (!isRefreshDue()) {
            resetState();
            return false;
        }
        // Keeps at most one request in flight by cancelling the previous one before replacing it.
        if (request != null) {
            request.cancel();
            request = null;
        }
        request = new DynamicCardRequest(currentItemId).query(this);
        // Zeroing requestTime makes isRefreshDue false until saveState runs again, so repeated
        // refresh calls do not refire. currentItemId is kept for building the cell.
        requestTime = 0;
        return true;
    }

    public void cancelRequest() {
        if (request != null) {
            request.cancel();
            request = null;
        }
        // Cancelling also forgets the pending item.
        resetState();
    }

    /**
     * schemeUrls is deliberately left untouched, so getSourceType keeps working after a reset.
     */
    public final void resetState() {
        currentItemId = null;
        requestTime = 0;
        source = 0;
    }

    @Override
    public void onHttpErrorResponse(int reqId, String url, final int code, final String message) {
        // A failure clears the state, so nothing is retried until saveState records an item again.
        resetState();
        TangramErrorReporter.reportError("request dynamic card error, %d, %s", code, message);
    }

    @Override
    public void onHttpSuccessResponse(int reqId, String url, Object object) {
        // Payloads of any other type are ignored and the state is left as it is.
        if (!(object instanceof IndexDynamicCardVO)) {
            return;
        }
        HandlerUtil.postDelayedOnMain(() -> postCardEvent(object), 500L);
    }

    public final DynamicCell buildCell(String itemId, IndexDynamicCardVO dynamicCardVO) {
        // A null card yields a null cell inside the posted event.
        if (dynamicCardVO != null) {
            TangramLocalDynamicModel model = new TangramLocalDynamicModel(itemId);
            model.setYxData(dynamicCardVO);
            return new DynamicCell(model);
        }
        return null;
    }

    /**
     * 来源：3：其他页面导流，4：小程序
     */
    public int getSourceType(String itemId) {
        // For example, a stored URL containing the minicommoditydetails scheme gives 4. An unknown
        // item, an empty URL or any other URL gives 3.
        String schemeUrl = schemeUrls != null ? schemeUrls.get(itemId) : null;
        if (!TextUtils.isEmpty(schemeUrl) && schemeUrl.contains("talnolor://minicommoditydetails")) {
            return 4;
        }
        return 3;
    }
}
