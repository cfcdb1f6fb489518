/*
 * Command 802 attachment whose tagged fields hold a card JSON string and a session id. afterParse
 * runs the base parse first, then converts cardInfo into a CommonCardInfo through GsonUtils, and
 * getCommonCardInfo returns that stored object.
 */
package com.qiyukf.unicorn.api2.attachment;

import com.qiyukf.nim.uikit.session.helper.GsonUtils;
import com.qiyukf.unicorn.api2.model.CommonCardInfo;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import org.json.JSONObject;

@CmdId(802)
public class CommonCardAttachment extends YsfAttachmentBase {

    @AttachTag("cardInfo")
    private String cardInfo;

    /**
     * Read under the lowercase key sessionid, unlike the sessionId key in ButtonAttachment.
     */
    @AttachTag("sessionid")
    private String sessionId;

    private CommonCardInfo commonCardInfo;

    @Override
    public void afterParse(JSONObject jsonObject) {
        super.afterParse(jsonObject);

        // Must run after super.afterParse so that cardInfo is set. The result is stored once, so
        // flags later set on the returned object stay set for every caller.
        commonCardInfo = GsonUtils.fromJson(cardInfo, CommonCardInfo.class);
    }

    public CommonCardInfo getCommonCardInfo () {
        return commonCardInfo;
    }

    public String getSessionId() {
        return sessionId;
    }
}
