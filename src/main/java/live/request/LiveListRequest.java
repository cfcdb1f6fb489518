/*
 * Requests the live list and passes one id to exclude as exceptIds in the query. It uses the
 * no-argument base constructor, so liveId stays -1 and is not sent.
 */
package live.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.module.live.model.LiveListVO;

/**
 * 直播列表
 */
public class LiveListRequest extends BaseLiveRequest {

    public LiveListRequest(long exceptId) {
        queryParams.put("exceptIds", String.valueOf(exceptId));
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return LiveListVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/live/liveList.json";
    }
}
