/*
 * Reports the user's rating of one reply message, identified by msgId, in a JSON body along with
 * the step, the result and an optional down-vote reason. The reply is then post-processed like the
 * other chat replies: FeedbackCallback records the returned session id and converts each element
 * in the reply's kfContent into a ChatKfElementEx with parsed content.
 */
package app.fennovik.chat.request;

import app.http.request.ResponseCallback;
import com.netease.libs.fennovik.net.model.ChatKfElementEx;
import com.netease.libs.fennovik.net.model.FeedbackModel;
import com.netease.libs.neimodel.fennovik.ChatKfContentVO;
import com.netease.libs.neimodel.fennovik.FeedbackDownVoteReasonVO;
import com.netease.volley.Request;
import net.rentarex.ApiClient;
import net.rentarex.ApiResponse;
import net.rentarex.JsonApiClient;
import net.rentarex.RequestExecutor;

import java.util.ArrayList;
import java.util.List;

public class FeedbackRequest extends ChatElementConverter {

    public FeedbackRequest(String msgId, int feedbackStep, int feedbackResult, FeedbackDownVoteReasonVO downVoteReasonVO) {
        mode = 1;
        headers.put("Content-Type", "application/json");
        // The id is sent only when a session exists, while downVoteReason below is put even when
        // null.
        if (chatSessionId != null) {
            params.put("chatSessionId", chatSessionId);
        }
        params.put("msgId", msgId);
        params.put("feedbackStep", feedbackStep);
        params.put("feedbackResult", feedbackResult);
        params.put("downVoteReason", downVoteReasonVO);

    }

    @Override
    public String getApiPath() {
        return "/xhr/kefu/confidant/chat/feedback.json";
    }

    @Override
    public Class getModelClass() {
        return FeedbackModel.class;
    }

    @Override
    public Request<String> queryWith(ResponseCallback callback) {
        // Uses FeedbackCallback as the ApiClient, so the reply's session id and elements are
        // processed before the caller's callback sees the result.
        return super.queryWithParser(callback, new FeedbackCallback());
    }

    /**
     * Same flow as ChatMessageCallback, typed for FeedbackModel: synchronous fetches go through
     * the shared JsonApiClient, and async fetches are queued through RequestExecutor with this
     * object as the client.
     */
    public static class FeedbackCallback implements ApiClient {

        public JsonApiClient client;

        public FeedbackCallback() {
            client = JsonApiClient.getInstance();
        }

        @Override
        public ApiResponse fetchObject(String url, String json, Class modelClass) {
            ApiResponse apiResult = client.fetchObject(url, json, modelClass);
            if (apiResult != null && apiResult.isSuccess() && apiResult.getData() instanceof FeedbackModel) {
                FeedbackModel model = (FeedbackModel) apiResult.getData();
                updateChatSession(model);
            }
            return apiResult;
        }

        @Override
        public ApiResponse fetchArray(String url, String json, Class modelClass) {
            ApiResponse apiResult = client.fetchArray(url, json, modelClass);
            // Casts the data to a list of FeedbackModel and updates the session once per item, so
            // the last item's id is the one kept.
            if (apiResult != null && apiResult.isSuccess() && apiResult.getData() != null) {
                List<FeedbackModel> dataList = (List<FeedbackModel>) apiResult.getData();
                for (FeedbackModel model : dataList) {
                    updateChatSession(model);
                }
            }
            return apiResult;
        }

        @Override
        public void fetchObjectAsync(String url, String json, Class modelClass, net.rentarex.ResponseCallback callback) {
            RequestExecutor.enqueueRequest(this, url, modelClass, false, callback);
        }

        @Override
        public void fetchArrayAsync(String url, String json, Class modelClass, net.rentarex.ResponseCallback callback) {
            RequestExecutor.enqueueRequest(this, url, modelClass, true, callback);
        }

        /**
         * A non-null model always overwrites the shared id, even with null. Each element list is
         * refilled in place with converted elements, and a null model or null kfContent skips the
         * loop.
         */
        public final void updateChatSession(FeedbackModel model) {
            if (model != null) {
                chatSessionId = model.chatSessionId;
            }
            for (ChatKfContentVO vo : model == null || model.kfContent == null
                    ? new ArrayList<ChatKfContentVO>() : model.kfContent) {
                if (vo.elementList == null) {
                    continue;
                }
                List<ChatKfElementEx> elementExList = ChatElementConverter.toElementExList(vo.elementList);
                vo.elementList.clear();
                vo.elementList.addAll(elementExList);
            }
        }

    }

}
