/*
 * Sends one user message in the current chat session and post-processes the reply. The constructor
 * puts the stored chatSessionId and a one-item userContent list into a JSON body. queryWith swaps
 * in ChatMessageCallback as the ApiClient, which, after a successful parse, records the session id
 * the server returned and replaces each reply element with a ChatKfElementEx holding its parsed
 * content.
 */
package app.fennovik.chat.request;

import app.http.request.ResponseCallback;
import com.netease.libs.fennovik.net.model.ChatModel;
import com.netease.libs.neimodel.fennovik.ChatKfContentVO;
import com.netease.libs.neimodel.fennovik.ChatUserContentVO;
import com.netease.libs.fennovik.net.model.ChatKfElementEx;
import com.netease.volley.Request;
import net.rentarex.ApiClient;
import net.rentarex.ApiResponse;
import net.rentarex.JsonApiClient;
import net.rentarex.RequestExecutor;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageRequest extends ChatElementConverter {

    public ChatMessageRequest(int type, String message) {
        mode = 1;
        headers.put("Content-Type", "application/json");

        List<ChatUserContentVO> userContent = new ArrayList<>();
        ChatUserContentVO userContentVO = new ChatUserContentVO();
        userContentVO.type = type;
        userContentVO.content = message;
        userContent.add(userContentVO);

        // Put even when null, unlike FeedbackRequest, which leaves the key out in that case.
        params.put("chatSessionId", chatSessionId);
        params.put("userContent", userContent);

    }

    @Override
    public String getApiPath() {
        return "/xhr/kefu/confidant/chat/common.json";
    }

    @Override
    public Class getModelClass() {
        return ChatModel.class;
    }

    @Override
    public Request<String> queryWith(ResponseCallback callback) {
        // Routes through queryWithParser so the reply is parsed by ChatMessageCallback instead of
        // the default client.
        return super.queryWithParser(callback, new ChatMessageCallback());
    }

    /**
     * Wraps the shared JsonApiClient. Synchronous fetches delegate to it and then update the
     * session; the async variants hand this same object to RequestExecutor with a flag that tells
     * object responses from array responses.
     */
    public static class ChatMessageCallback implements ApiClient {

        public JsonApiClient client;

        public ChatMessageCallback() {
            client = JsonApiClient.getInstance();
        }

        @Override
        public ApiResponse fetchObject(String url, String json, Class modelClass) {
            ApiResponse apiResult = client.fetchObject(url, json, modelClass);
            // Only a successful result whose data is a ChatModel updates the session; errors and
            // other data pass through untouched.
            if (apiResult != null && apiResult.isSuccess() && apiResult.getData() instanceof ChatModel) {
                ChatModel model = (ChatModel) apiResult.getData();
                updateChatSession(model);
            }
            return apiResult;
        }

        @Override
        public ApiResponse fetchArray(String url, String json, Class modelClass) {
            ApiResponse apiResult = client.fetchArray(url, json, modelClass);
            if (apiResult != null && apiResult.isSuccess() && apiResult.getData() != null) {
                List<ChatModel> chatModelList = (List<ChatModel>) apiResult.getData();
                for (ChatModel model : chatModelList) {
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
         * Any non-null model overwrites the shared id, so a reply without chatSessionId clears it.
         * Each element list is converted and refilled in place, so holders of the ChatKfContentVO
         * see elements with contentObj set. A null model or null kfContent leaves nothing to loop
         * over.
         */
        public final void updateChatSession(ChatModel model) {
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
