/*
 * Turns raw chat elements, whose content is a JSON string, into ChatKfElementEx objects that carry
 * the parsed content in contentObj, choosing the target class from the element type. The static
 * chatSessionId declared here is the one session id shared by every chat request and response
 * callback: requests read it when building parameters, and callbacks overwrite it from replies.
 */
package app.fennovik.chat.request;

import android.util.SparseArray;

import app.bootstrap.ApiLocator;
import com.netease.libs.fennovik.net.model.ChatKfElementEx;
import com.netease.libs.neimodel.ComplexTextVO;
import com.netease.libs.neimodel.fennovik.ChatKfCardContentVO;
import com.netease.libs.neimodel.fennovik.ChatKfElementVO;
import com.netease.libs.neimodel.fennovik.FeedbackDownVoteReasonVO;
import com.netease.libs.neimodel.fennovik.KefuFaqVO;
import com.netease.libs.neimodel.fennovik.KefuFlowNodeVO;
import com.netease.libs.neimodel.fennovik.KefuLinkVO;
import com.netease.libs.neimodel.fennovik.KefuMediaContentVO;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatElementConverter extends BaseChatRequest {

    public static String chatSessionId;

    /**
     * Types 1 to 6 parse as a JSON list of the mapped class; type 7 is handled separately in
     * parseContent as a single object.
     */
    public static final SparseArray<Class> contentClassMap = new SparseArray<>();

    static {
        contentClassMap.put(1, ComplexTextVO.class);
        contentClassMap.put(2, KefuFlowNodeVO.class);
        contentClassMap.put(3, KefuLinkVO.class);
        contentClassMap.put(4, KefuFaqVO.class);
        contentClassMap.put(5, KefuMediaContentVO.class);
        contentClassMap.put(6, FeedbackDownVoteReasonVO.class);
    }

    /**
     * Returns the input unchanged when it is already a ChatKfElementEx with parsed content. An
     * unparsed ChatKfElementEx is filled in place, and any other element is copied into a new
     * instance.
     */
    public static ChatKfElementEx toElementEx(ChatKfElementVO elementVO) {
        ChatKfElementEx elementEx = null;
        if (elementVO instanceof ChatKfElementEx) {
            elementEx = (ChatKfElementEx) elementVO;
            if (elementEx.contentObj != null) {
                return elementEx;
            }
        }
        if (elementEx == null) {
            elementEx = new ChatKfElementEx();
        }
        int type;
        elementEx.type = type = elementVO.type;
        elementEx.content = elementVO.content;
        elementEx.contentObj = parseContent(elementVO.content, type);
        return elementEx;
    }

    /**
     * Unlike toElementEx, this always builds new instances, even for inputs that are already
     * ChatKfElementEx.
     */
    public static List<ChatKfElementEx> toElementExList(List<ChatKfElementVO> elementVOList) {
        List<ChatKfElementEx> result = new ArrayList<>();
        for (ChatKfElementVO elementVO : elementVOList) {
            ChatKfElementEx elementEx = new ChatKfElementEx();
            int type;
            elementEx.type = type = elementVO.type;
            elementEx.content = elementVO.content;
            elementEx.contentObj = parseContent(elementVO.content, type);
            result.add(elementEx);
        }
        return result;
    }

    public static Object parseContent(String content, int type) {
        Object result = null;
        // Example: type 7 yields one ChatKfCardContentVO, type 3 yields a list of KefuLinkVO, and
        // an unmapped type such as 9 yields null without any parsing.
        if (type == 7) {
            result = ApiLocator.jsonUtil.parseObject(content, ChatKfCardContentVO.class);
        } else {
            Class targetClass = contentClassMap.get(type);
            if (targetClass != null) {
                result = ApiLocator.jsonUtil.parseList(content, targetClass);
            }
        }
        return result;
    }

}
