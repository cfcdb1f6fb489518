/*
 * Sends a comment with method 1, so liveId goes in the body beside the content text under a JSON
 * content type, and the reply is parsed as LiveCommentVO.
 */
package app.live.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.module.live.model.LiveCommentVO;

public class LiveCommentRequest extends LiveBaseRequest {

    public LiveCommentRequest(long id, String content) {
        super(id);
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("content", content);
    }

    @Override
    public String getApi() {
        return "/xhr/live/eventStream/comment.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return LiveCommentVO.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
