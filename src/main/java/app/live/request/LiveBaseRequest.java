/*
 * Base for the live-stream requests. Each constructor stores an optional live id, then setupParams
 * copies the subclass's getMethod value into mMethod and places liveId in the query or the body.
 * Subclass constructor bodies run after this, so their own parameters are added afterwards.
 */
package app.live.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public abstract class LiveBaseRequest extends BaseWzpCommonRequestTask {

    /**
     * -1 means no live id, and both add methods then skip it.
     */
    public long liveId = -1;

    public LiveBaseRequest() {
        super();
        setupParams();
    }

    public LiveBaseRequest(long liveId) {
        super();
        this.liveId = liveId;
        setupParams();
    }

    // Method 0 sends liveId as a query parameter, any other method sends it in the body.
    public final void setupParams() {
        // This runs from the base constructor before any subclass field is set, so getMethod
        // overrides must return a constant, as every shown one does.
        mMethod = getMethod();
        if (mMethod == 0) {
            addLiveIdToQuery();
        } else {
            addLiveIdToBody();
        }
    }

    public void addLiveIdToBody() {
        if (liveId != -1) {
            mBodyMap.put("liveId", liveId);
        }
    }

    public void addLiveIdToQuery() {
        if (liveId != -1) {
            mQueryParamsMap.put("liveId", String.valueOf(liveId));
        }
    }

    public int getMethod() {
        return 0;
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return null;
    }
}
