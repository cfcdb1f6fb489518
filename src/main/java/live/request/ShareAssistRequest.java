/*
 * Posts a share-assist token as a JSON body. Because the type is 1, liveId joins the token in the
 * body rather than the query, and the reported model class is ShareLotteryAssist.
 */
package live.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.module.live.model.ShareLotteryAssist;

/**
 * 通知分享助力
 */
public class ShareAssistRequest extends BaseLiveRequest {

    public ShareAssistRequest(long liveId, String assistToken) {
        super(liveId);
        headers.put("Content-Type", "application/json;");
        bodyParams.put("token", assistToken);
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return ShareLotteryAssist.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/live/lottery/share/assist.json";
    }

    @Override
    public int getRequestType() {
        return 1;
    }
}
