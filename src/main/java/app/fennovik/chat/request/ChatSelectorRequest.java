/*
 * Builds the chat selector query and parses its response. The constructor fills query parameters
 * and reuses the session id kept in ChatElementConverter. queryWith hands parsing to
 * ChatSelectorCallback, which wraps the shared JSON client and post-processes each parsed
 * SelectChatModel. That post-processing stores the returned session id for the next request and
 * converts the raw element list into extended elements in place.
 */
package app.fennovik.chat.request;

import android.text.TextUtils;

import app.http.request.ResponseCallback;
import net.rentarex.ApiClient;
import net.rentarex.ApiResponse;
import net.rentarex.JsonApiClient;
import net.rentarex.RequestExecutor;
import com.netease.libs.fennovik.net.model.ChatKfElementEx;
import com.netease.libs.fennovik.net.model.SelectChatModel;
import com.netease.volley.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat selector 接口，对返回的 ELEMENT 做解析
 */
public class ChatSelectorRequest extends BaseChatRequest {
    public ChatSelectorRequest(int selectorType,
                               String lastId,
                               int size,
                               String flowNodeId,
                               String text) {
        // The session id is written back by processModel from each parsed response, so a later
        // request continues the same chat session; before any response it is left out.
        if (ChatElementConverter.chatSessionId != null) {
            queryParams.put("chatSessionId", ChatElementConverter.chatSessionId);
        }
        // The key is spelled "seletorType" exactly as the server query expects it here; the int is
        // sent as a decimal string.
        queryParams.put("seletorType", Integer.toString(selectorType));
        // An empty or null lastId is omitted rather than sent, which asks for the first page.
        if (!TextUtils.isEmpty(lastId)) {
            queryParams.put("lastId", lastId);
        }
        queryParams.put("size", Integer.toString(size));
        // flowNodeId and text are put even when null, unlike lastId.
        queryParams.put("flowNodeId", flowNodeId);
        queryParams.put("text", text);
    }

    @Override
    public String getApiPath() {
        return "/xhr/kefu/confidant/chat/selector.json";
    }

    @Override
    public Class getModelClass() {
        return SelectChatModel.class;
    }

    @Override
    public Request<String> queryWith(ResponseCallback callback) {
        return super.queryWithParser(callback, new ChatSelectorCallback());
    }

    /**
     * Plugs into the request as its parser: synchronous parsing goes to the shared JsonApiClient
     * first, then each successful result is rewritten by processModel.
     */
    public static class ChatSelectorCallback implements ApiClient {
        public JsonApiClient delegate = JsonApiClient.getInstance();

        @Override
        public ApiResponse fetchArray(String url, String responseJson, Class clazz) {
            ApiResponse apiResponse = delegate.fetchArray(url, responseJson, clazz);
            // An array result is processed only when it is non-null, successful and has data; each
            // element in the list is processed.
            if (apiResponse != null && apiResponse.isSuccess() && apiResponse.getData() != null) {
                List<SelectChatModel> models = (List<SelectChatModel>) apiResponse.getData();
                for (SelectChatModel model : models) {
                    processModel(model);
                }
            }
            return apiResponse;
        }

        @Override
        public ApiResponse fetchObject(String url, String responseJson, Class clazz) {
            ApiResponse apiResponse = delegate.fetchObject(url, responseJson, clazz);
            // The instanceof check also rules out null data, so processModel gets a model of the
            // right type.
            if (apiResponse != null && apiResponse.isSuccess() && apiResponse.getData() instanceof SelectChatModel) {
                processModel((SelectChatModel) apiResponse.getData());
            }
            return apiResponse;
        }

        @Override
        public void fetchObjectAsync(String url, String responseJson, Class clazz,
                                     net.rentarex.ResponseCallback callback) {
            // Passes this callback object itself to the executor with false here and true in
            // fetchArrayAsync; responseJson is not forwarded.
            RequestExecutor.enqueueRequest(this, url, clazz, false, callback);
        }

        @Override
        public void fetchArrayAsync(String url, String responseJson, Class clazz,
                                    net.rentarex.ResponseCallback callback) {
            RequestExecutor.enqueueRequest(this, url, clazz, true, callback);
        }

        /**
         * Saves the model's chatSessionId as the shared session id, then swaps elementList's
         * contents for the converted elements while keeping the same list instance. A null list
         * becomes an empty list before conversion.
         */
        public final void processModel(SelectChatModel model) {
            if (model != null){
                ChatElementConverter.chatSessionId = model.chatSessionId;
            }
            if (model.elementList == null) {
                model.elementList = new ArrayList<>();
            }
            // The conversion is read before clear() so the source elements are still in the list
            // while they are converted.
            List<ChatKfElementEx> dest = ChatElementConverter.toElementExList(model.elementList);
            model.elementList.clear();
            model.elementList.addAll(dest);
        }
    }
}
