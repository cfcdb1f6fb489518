/*
 * Loads a user avatar into a Fresco view as a circle, falling back to a bundled default avatar
 * when no URL is given.
 */
package app.ui.extension;

import android.text.TextUtils;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

import core.image.ImageLoader;
import app.util3.ResourceUtil;
import app.image.fresco.FrescoUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * 用户头像加载
 */
public final class AvatarViewKt {
    public static final <T extends ImageView> void loadRoundAvatarByUrl(T receiver, String url, int width) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$loadRoundAvatarByUrl");
        // The generic bound is ImageView, but the cast needs a SimpleDraweeView; any other view
        // throws ClassCastException.
        SimpleDraweeView view = (SimpleDraweeView) receiver;
        String imageUrl = url;
        if (TextUtils.isEmpty(url)) {
            imageUrl = FrescoUtil.getResourceUri(R.mipmap.all_default_avatar);
        }
        // A width×width image with every corner radius width/2 is a circle, so width 80 gives
        // radius 40. The default avatar drawable fills the last two arguments.
        FrescoUtil.applyRoundedImageWithScale(view, imageUrl, width, width, 0, false, width * 0.5F, width * 0.5F, width * 0.5F, width * 0.5F, null, null, null, null, ResourceUtil.getDrawable(R.mipmap.all_default_avatar), ResourceUtil.getDrawable(R.mipmap.all_default_avatar));

    }
}
