/*
 * Carries a string busId and an int entranceType under command id 800, with plain accessors and no
 * validation.
 */
package com.qiyukf.unicorn.api2.attachment;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(800)
public class OpenAttachment extends YsfAttachmentBase {

    @AttachTag("busId")
    private String busId;

    /**
     * Reads as 0 until set, since it is a primitive int.
     */
    @AttachTag("entranceType")
    private int entranceType;

    public String getBusId() {
        return busId;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public int getEntranceType() {
        return entranceType;
    }

    public void setEntranceType(int entranceType) {
        this.entranceType = entranceType;
    }

}
