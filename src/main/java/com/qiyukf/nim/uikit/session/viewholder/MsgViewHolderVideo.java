/*
 * Shows a video message as a still image. It reuses the picture cell's image view and loads, at up
 * to 160 dp, a thumbnail address that NosUtil derives from the video's url.
 */
package com.qiyukf.nim.uikit.session.viewholder;

import com.qiyukf.basesdk.net.http.util.NosUtil;
import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.nim.uikit.ImageLoaderKit;
import com.qiyukf.nimlib.sdk.msg.attachment.VideoAttachment;

/**
 * A video message, shown by its first frame.
 */
public class MsgViewHolderVideo extends MsgViewHolderPicture {

    @Override
    public void bindContentView() {
        VideoAttachment attachment = (VideoAttachment) message.getAttachment();
        int size = ScreenUtils.dp2px(160);
        ImageLoaderKit.displayImage(NosUtil.makeVideoThumbUrl(attachment.getUrl()), imageView, size, size);
    }
}
