package com.qiyukf.nim.uikit.session.viewholder;

import com.qiyukf.unicorn.api.msg.attachment.AudioAttachment;

/**
 * A voice message, shown by its length in seconds.
 */
public class MsgViewHolderAudio extends MsgViewHolderText {

    @Override
    public void bindContentView() {
        AudioAttachment attachment = (AudioAttachment) message.getAttachment();
        textView.setText(Math.max(1, attachment.getDuration() / 1000) + "\"");
    }
}
