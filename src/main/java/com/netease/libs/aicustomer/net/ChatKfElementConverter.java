package com.netease.libs.aicustomer.net;

import app.fennovik.chat.request.ChatElementConverter;
import com.netease.libs.aicustomer.net.model.ChatKfElementEx;
import com.netease.libs.neimodel.fennovik.ChatKfElementVO;

/**
 * Turns a raw chat element into this package's ChatKfElementEx, whose contentObj holds the parsed
 * content. Parsing is the one the chat requests use (ChatElementConverter.parseContent): types 1 to
 * 6 give a list of the mapped class, type 7 a single card, any other type null.
 */
public final class ChatKfElementConverter {

    private ChatKfElementConverter() {
    }

    /**
     * An element that is already a ChatKfElementEx with parsed content is returned as is; one with
     * null contentObj is parsed again in place. A null element gives null.
     */
    public static ChatKfElementEx convert(ChatKfElementVO elementVO) {
        if (elementVO == null) {
            return null;
        }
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
        elementEx.type = elementVO.type;
        elementEx.content = elementVO.content;
        elementEx.contentObj = ChatElementConverter.parseContent(elementVO.content, elementVO.type);
        return elementEx;
    }
}
