/*
 * Request attachment with command id 133 holding a device id and a numeric message id.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(133)
public class PullTemplateAttachment extends YsfAttachmentBase {

    @AttachTag("deviceid")
    public String deviceId;

    @AttachTag("msgId")
    public long msgId;

    /**
     * As the only constructor, it makes callers pass both the device id and the message id at
     * creation.
     */
    public PullTemplateAttachment(String deviceId, long msgId) {
        this.deviceId = deviceId;
        this.msgId = msgId;
    }

}
