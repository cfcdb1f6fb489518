/*
 * Carries the reply to an auth token request, registered under command id 41: a result code, the
 * token, a failure message and a foreign id, each tagged with its key. There are only getters, so
 * the values come from parsing or from direct writes to the public fields.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * 生成authToken的返回
 */
@CmdId(41)
public class AuthTokenResultAttachment extends YsfAttachmentBase {

    /**
     * 结果码
     */
    @AttachTag("result")
    public int result;

    /**
     * authToken
     */
    @AttachTag("authToken")
    public String authToken;

    /**
     * 失败信息
     */
    @AttachTag("message")
    public String message;

    /**
     * The key is all lowercase (foreignid), while the field uses camel case.
     */
    @AttachTag("foreignid")
    public String foreignId;

    public String getAuthToken() {
        return authToken;
    }

    public String getForeignId() {
        return foreignId;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

}
