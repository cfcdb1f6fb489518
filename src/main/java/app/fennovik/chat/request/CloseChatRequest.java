/*
 * Ends the current chat session. The stored session id, when there is one, goes out as a query
 * parameter, and the caller's callback is wrapped so that a successful reply also clears the
 * shared chatSessionId.
 */
package app.fennovik.chat.request;

import app.http.request.ResponseCallback;
import com.netease.libs.fennovik.net.model.CloseChatModel;
import com.netease.volley.Request;

public class CloseChatRequest extends ChatElementConverter {

    /**
     * mode stays at the base default of 0 here, unlike the requests that send a body.
     */
    public CloseChatRequest() {
        if (chatSessionId != null) {
            queryParams.put("chatSessionId", chatSessionId);
        }
    }

    @Override
    public String getApiPath() {
        return "/xhr/kefu/confidant/chat/close.json";
    }

    @Override
    public Class getModelClass() {
        return CloseChatModel.class;
    }

    @Override
    public Request<String> queryWith(ResponseCallback callback) {
        return super.queryWith(new CloseChatCallback(callback));
    }

    public static class CloseChatCallback implements ResponseCallback {

        public ResponseCallback delegate;

        public CloseChatCallback(ResponseCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onHttpErrorResponse(int type, String tag, int resultCode, String message) {
            if (delegate != null) {
                delegate.onHttpErrorResponse(type, tag, resultCode, message);
            }
        }

        @Override
        public void onHttpSuccessResponse(int type, String tag, Object page) {
            if (delegate != null) {
                delegate.onHttpSuccessResponse(type, tag, page);
            }
            // Cleared after the delegate runs, so the delegate still sees the old id; an error
            // response leaves the id set.
            chatSessionId = null;
        }

    }

}
