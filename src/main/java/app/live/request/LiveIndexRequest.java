/*
 * Carries only the live id, sent in the query under the default method 0, and maps the reply to
 * LiveIndexVO.
 */
package app.live.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.module.live.model.LiveIndexVO;

public class LiveIndexRequest extends LiveBaseRequest {

    public LiveIndexRequest(long id) {
        super(id);
    }

    @Override
    public String getApi() {
        return "/xhr/live/index.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return LiveIndexVO.class;
    }
}
