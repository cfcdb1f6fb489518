/*
 * Command 121 message content. Each field is bound to the JSON key named in its @AttachTag.
 */
package com.qiyukf.unicorn.api.msg.attachment;

import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * Command 121: a product card sent into the chat.
 */
@CmdId(121)
public class ProductAttachment extends YsfAttachmentBase {

    @AttachTag("title")
    private String title;

    @AttachTag("desc")
    private String desc;

    @AttachTag("note")
    private String note;

    @AttachTag("picture")
    private String picture;

    @AttachTag("url")
    private String url;

    @AttachTag("show")
    private int show;

    @AttachTag("ext")
    private String ext;

    /**
     * Copies only the display fields; the ids, flags and entranceType of the detail are not sent.
     * A null detail throws NullPointerException on the first getter.
     */
    public static ProductAttachment fromProductDetail(ProductDetail detail) {
        ProductAttachment attachment = new ProductAttachment();
        attachment.title = detail.getTitle();
        attachment.desc = detail.getDesc();
        attachment.note = detail.getNote();
        attachment.picture = detail.getPicture();
        attachment.url = detail.getUrl();
        attachment.show = detail.getShow();
        attachment.ext = detail.getExt();
        return attachment;
    }
}
