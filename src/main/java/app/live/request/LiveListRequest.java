/*
 * Uses the no-argument base constructor, so liveId stays -1 and setupParams adds nothing;
 * exceptIds, the decimal string of one long, is the only query parameter, and replies map to
 * LiveListVO.
 */
package app.live.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.module.live.model.LiveListVO;

public class LiveListRequest extends LiveBaseRequest {

    public LiveListRequest(long exceptIds){
        super();
        mQueryParamsMap.put("exceptIds", String.valueOf(exceptIds));
    }

    @Override
    public String getApi() {
        return "/xhr/live/liveList.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return LiveListVO.class;
    }
}
