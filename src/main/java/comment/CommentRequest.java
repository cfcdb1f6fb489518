/*
 * Abstract base for comment requests whose body is sent as JSON with a UTF-8 content type header.
 */
package comment;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

/**
 * 评论相关请求的基类
 */
public abstract class CommentRequest extends BaseWzpCommonRequestTask {
    /**
     * Key under which subclasses put their payload in the body map.
     */
    public String bodyKey = "body";

    public CommentRequest() {
        mHeaderMap.put("Content-Type","application/json; charset=utf-8");
    }
}
