/*
 * Request attachment with command id 16 that carries just a device id; it stays null until
 * setDeviceId is called.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(16)
public class QueryQueueAttachment extends YsfAttachmentBase {

    @AttachTag("deviceid")
    public String deviceId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
