/*
 * Posts a comment's text to the live event stream as a JSON body. Type 1 puts liveId in that body
 * too, and getModelClass reports LiveCommentVO.
 */
package live.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.module.live.model.LiveCommentVO;

/**
 * 评论直播消息推流
 */
public class CommentRequest extends BaseLiveRequest {

    public CommentRequest(long liveId, String content) {
        super(liveId);
        headers.put("Content-Type", "application/json;");
        bodyParams.put("content", content);
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return LiveCommentVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/live/eventStream/comment.json";
    }

    @Override
    public int getRequestType() {
        return 1;
    }
}
