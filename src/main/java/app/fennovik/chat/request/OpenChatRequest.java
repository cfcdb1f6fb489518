/*
 * Opens or resumes a chat session from an entry point, sending entranceType, busId and any stored
 * chatSessionId as query parameters. OpenChatCallback then stores the session id from the reply.
 * It also converts the elements in each entry of contentList, not kfContent as in the other
 * replies, into ChatKfElementEx objects with parsed content.
 */
package app.fennovik.chat.request;

import app.http.request.ResponseCallback;
import com.netease.libs.fennovik.net.model.ChatKfElementEx;
import com.netease.libs.fennovik.net.model.OpenChatModel;
import com.netease.libs.neimodel.fennovik.ChatKfContentVO;
import com.netease.volley.Request;
import net.rentarex.ApiClient;
import net.rentarex.ApiResponse;
import net.rentarex.JsonApiClient;
import net.rentarex.RequestExecutor;

import java.util.ArrayList;
import java.util.List;

public class OpenChatRequest extends ChatElementConverter {

    public OpenChatRequest(int entranceType, String busId) {
        // Sent as decimal text because queryParams holds only strings; for example, entranceType 3
        // becomes "3".
        queryParams.put("entranceType", Integer.toString(entranceType));
        queryParams.put("busId", busId);
        // Added only when an earlier reply stored an id; otherwise the key is absent.
        if (chatSessionId != null) {
            queryParams.put("chatSessionId", chatSessionId);
        }
    }

    @Override
    public String getApiPath() {
        return "/xhr/kefu/confidant/chat/open.json";
    }

    @Override
    public Class getModelClass() {
        return OpenChatModel.class;
    }

    @Override
    public Request<String> queryWith(ResponseCallback callback) {
        // Routes the reply through OpenChatCallback instead of the default client.
        return super.queryWithParser(callback, new OpenChatCallback());
    }

    public static class OpenChatCallback implements ApiClient {

        public JsonApiClient client;

        public OpenChatCallback() {
            client = JsonApiClient.getInstance();
        }

        @Override
        public ApiResponse fetchObject(String url, String json, Class modelClass) {
            ApiResponse apiResult = client.fetchObject(url, json, modelClass);
            // Only a successful result carrying an OpenChatModel triggers the update; anything
            // else is returned as is.
            if (apiResult != null && apiResult.isSuccess() && apiResult.getData() instanceof OpenChatModel) {
                OpenChatModel model = (OpenChatModel) apiResult.getData();
                updateChatSession(model);
            }
            return apiResult;
        }

        @Override
        public ApiResponse fetchArray(String url, String json, Class modelClass) {
            ApiResponse apiResult = client.fetchArray(url, json, modelClass);
            if (apiResult != null && apiResult.isSuccess() && apiResult.getData() != null) {
                List<OpenChatModel> dataList = (List<OpenChatModel>) apiResult.getData();
                // Every item updates the shared id in turn, so the last item's chatSessionId is
                // the one kept.
                for (OpenChatModel model : dataList) {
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
         * A non-null model always overwrites the shared id, so a reply without one clears it.
         * Elements with a null list are skipped, and each other list is cleared and refilled with
         * the converted elements.
         */
        public final void updateChatSession(OpenChatModel model) {
            if (model != null) {
                chatSessionId = model.chatSessionId;
            }
            for (ChatKfContentVO vo : model == null || model.contentList == null
                    ? new ArrayList<ChatKfContentVO>() : model.contentList) {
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
