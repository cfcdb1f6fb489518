/*
 * Fetches a live stream's index data. It keeps the default type 0, so liveId is sent as a query
 * parameter, and it reports LiveIndexVO as its model class.
 */
package live.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.module.live.model.LiveIndexVO;

/**
 * 直播详情
 */
public class LiveIndexRequest extends BaseLiveRequest {

    public LiveIndexRequest(long liveId) {
        super(liveId);
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return LiveIndexVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/live/index.json";
    }

}
