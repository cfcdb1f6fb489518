/*
 * Shows a picture message in an ImageView capped at 160 dp on each side, which replaces the
 * inflated content layout. It loads either the local file or the remote address through
 * ImageLoaderKit.
 */
package com.qiyukf.nim.uikit.session.viewholder;

import android.text.TextUtils;
import android.widget.ImageView;

import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.nim.uikit.ImageLoaderKit;
import com.qiyukf.unicorn.api.msg.attachment.FileAttachment;

import java.io.File;

/**
 * A picture message: the local file when there is one, else the picture at its address.
 */
public class MsgViewHolderPicture extends MsgViewHolderBase {

    protected ImageView imageView;

    @Override
    public int getContentResId() {
        // Never inflated: addContentLayout is overridden and inflates nothing.
        return 0;
    }

    @Override
    public void addContentLayout() {
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(ScreenUtils.dp2px(160));
        imageView.setMaxHeight(ScreenUtils.dp2px(160));
        contentContainer.addView(imageView);
        // Keeps thumbUpLayout pointing at the content view, as the base class does for inflated
        // layouts.
        thumbUpLayout = imageView;
    }

    @Override
    public void inflateContentView() {
    }

    @Override
    public void bindContentView() {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        String path = attachment.getPath();
        String uri = !TextUtils.isEmpty(path) && new File(path).exists() ? "file://" + path : attachment.getUrl();
        int size = ScreenUtils.dp2px(160);
        ImageLoaderKit.displayImage(uri, imageView, size, size);
    }
}
