/*
 * Submits a share-lottery token with method 1: the token and liveId go in the body under a JSON
 * content type, and the reply maps to ShareLotteryAssist.
 */
package app.live.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.module.live.model.ShareLotteryAssist;

public class ShareLotteryAssistRequest extends LiveBaseRequest {

    public ShareLotteryAssistRequest(long id, String token) {
        super(id);
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("token", token);
    }

    @Override
    public String getApi() {
        return "/xhr/live/lottery/share/assist.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return ShareLotteryAssist.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
