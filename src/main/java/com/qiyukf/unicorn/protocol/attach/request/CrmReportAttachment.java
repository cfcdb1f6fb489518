/*
 * Request attachment with command id 52 holding a foreign id, a user-info string and an auth
 * token, each named by its AttachTag key; plain setters fill it, except the token setter, which
 * normalizes blank input.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import android.text.TextUtils;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(52)
public class CrmReportAttachment extends YsfAttachmentBase {

    /**
     * 来源Id
     */
    @AttachTag("foreignid")
    public String foreignId;

    /**
     * 用户信息
     */
    @AttachTag("userinfo")
    public String userInfo;

    @AttachTag("authToken")
    public String authToken;

    public String getForeignId() {
        return foreignId;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setAuthToken(String authToken) {
        // Null and "" both end up stored as null, so a blank token is never kept as an empty
        // string.
        if (TextUtils.isEmpty(authToken)) {
            this.authToken = null;
        }else {
            this.authToken = authToken;
        }
    }

    public void setForeignId(String foreignId) {
        this.foreignId = foreignId;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

}
