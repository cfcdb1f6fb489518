/*
 * Describes one piece of a split message. splitId groups the pieces, splitIndex and splitCount
 * place this piece among them, and splitContent holds its text, with the whole message's id and
 * type alongside. Getters expose the values, and nothing here checks the index against the count.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(value = 405, offline = false)
public class SplitMessageAttachment extends YsfAttachmentBase {

    @AttachTag("split_id")
    public String splitId;

    @AttachTag("split_index")
    public int splitIndex;

    @AttachTag("split_count")
    public int splitCount;

    @AttachTag("split_content")
    public String splitContent;

    @AttachTag("msg_id")
    public String msgId;

    @AttachTag("msg_type")
    public int msgType;

    public String getMsgId() {
        return msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getSplitContent() {
        return splitContent;
    }

    public int getSplitCount() {
        return splitCount;
    }

    public String getSplitId() {
        return splitId;
    }

    public int getSplitIndex() {
        return splitIndex;
    }

}
