/*
 * Carries a single value, an access token tagged with the accessToken key, which is exposed only
 * through its getter.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(701)
public class UnReadMessageResponseAttachment extends YsfAttachmentBase {

    @AttachTag("accessToken")
    public String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

}
