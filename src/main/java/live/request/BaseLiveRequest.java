/*
 * Base class for live-stream requests that puts the live id in the query string or in the request
 * body. getRequestType chooses which: 0 sends it as a query parameter, any other value as a body
 * parameter. Subclasses add their own fields after super returns.
 */
package live.request;

import com.netease.libs.neimodel.BaseModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 直播相关的请求基类
 */
public abstract class BaseLiveRequest extends BaseWzpRequestTask {

    /**
     * -1 means no id, and both add methods then skip it.
     */
    public long liveId = -1;

    public BaseLiveRequest() {
        initParams();
    }

    public void addLiveIdToParams() {
        if (liveId != -1) {
            bodyParams.put("liveId", liveId);
        }
    }

    // 请求类型为0时liveId放入query，否则放入body
    public final void initParams() {
        if ((flags = getRequestType()) == 0) {
            addLiveIdToQuery();
        } else {
            addLiveIdToParams();
        }
    }

    public void addLiveIdToQuery() {
        if (liveId != -1) {
            queryParams.put("liveId", String.valueOf(liveId));
        }
    }

    public BaseLiveRequest(long liveId) {
        this.liveId = liveId;
        initParams();
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return null;
    }

    /**
     * Called from the constructor before any subclass field is set, so an override must return a
     * constant.
     */
    public int getRequestType() {
        return 0;
    }
}
