/*
 * Request attachment with command id 501 whose only field, the device id, fills itself in from
 * UnicornPreferences.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.cache.UnicornPreferences;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(501)
public class RequestSessionAttachment extends YsfAttachmentBase {

    /**
     * The initializer runs for each new instance, so the id is read from preferences at
     * construction time rather than when the attachment is used later.
     */
    @AttachTag("deviceid")
    public String deviceId = UnicornPreferences.getDeviceId();

}
