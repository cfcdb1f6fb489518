/*
 * Requests one page of the item list: liveId, pageNo and a fixed pageSize of 20 all go in the
 * query, and replies are parsed as LiveNoticeItemVO.
 */
package app.live.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.module.live.model.LiveNoticeItemVO;

public class LiveNoticeItemListRequest extends LiveBaseRequest {

    public LiveNoticeItemListRequest(long id, int pageNo) {
        super(id);
        mQueryParamsMap.put("pageNo", String.valueOf(pageNo));
        mQueryParamsMap.put("pageSize", String.valueOf(20));
    }

    @Override
    public String getApi() {
        return "/xhr/live/itemList.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return LiveNoticeItemVO.class;
    }

    /**
     * Called during the base constructor; it only delegates to the base query step.
     */
    @Override
    public void addLiveIdToQuery() {
        super.addLiveIdToQuery();
    }
}
