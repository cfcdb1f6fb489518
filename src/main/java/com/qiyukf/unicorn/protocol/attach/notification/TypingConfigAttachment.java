/*
 * Reads a typing configuration notification whose nested config object holds an on/off integer and
 * a rate sent as text.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.unicorn.protocol.attach.AttachObject;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * 用户输入状态配置推送
 */
@CmdId(57)
public class TypingConfigAttachment extends YsfAttachmentBase {

    @AttachTag("type")
    public String type;

    @AttachTag("config")
    public Config config;

    /**
     * Open only when config exists and switchs is above zero, so a missing config or a switch of 0
     * reads as closed.
     */
    public boolean isOpen() {
        return config != null && config.switchs > 0;
    }

    /**
     * Parses the rate text, e.g. "1.5" gives 1.5f; a null config, or text that fails to parse
     * after its stack trace is printed, yields 0.
     */
    public float getRate() {
        if (config != null) {
            try {
                return Float.parseFloat(config.sendingRate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static class Config implements AttachObject {

        @AttachTag("switch")
        public int switchs;

        @AttachTag("sendingRate")
        public String sendingRate;
    }

}
