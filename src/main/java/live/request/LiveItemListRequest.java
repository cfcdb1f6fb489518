/*
 * Requests one page of a live stream's products. liveId, pageNo and a fixed pageSize of 20 are all
 * query parameters, and the model class is LiveNoticeItemVO.
 */
package live.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.module.live.model.LiveNoticeItemVO;

/**
 * 直播商品
 */
public class LiveItemListRequest extends BaseLiveRequest {
    public LiveItemListRequest(long liveId, int page_no) {
        super(liveId);
        queryParams.put("pageNo", String.valueOf(page_no));
        queryParams.put("pageSize", String.valueOf(20));
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return LiveNoticeItemVO.class;
    }

    /**
     * Delegates to the base version unchanged, so liveId still goes into the query.
     */
    @Override
    public void addLiveIdToQuery() {
        super.addLiveIdToQuery();
    }

    @Override
    public String buildUrl() {
        return "/xhr/live/itemList.json";
    }
}
