/*
 * Represents a rich text notification under command 65 whose HTML content HtmlEx turns into plain
 * text for copying, which the Context overload of getContent then flattens to one line; it counts
 * toward unread messages.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.content.Context;

import com.qiyukf.unicorn.protocol.attach.CopyableAttachment;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.unicorn.util.HtmlEx;

@CmdId(65)
public class RichTextAttachment extends YsfAttachmentBase implements CopyableAttachment {

    @AttachTag("content")
    private String content;

    @Override
    public String getContent(Context context) {
        // Builds on the copy text and swaps each newline for a space, so "a\nb" becomes "a b".
        return getCopyText(context).replace("\n", " ");
    }

    /**
     * Returns the raw HTML as received, unlike the Context overload.
     */
    public String getContent() {
        return content;
    }

    @Override
    public boolean countToUnread() {
        return true;
    }

    @Override
    public String getCopyText(Context context) {
        return HtmlEx.getHtmlText(content);
    }
}
