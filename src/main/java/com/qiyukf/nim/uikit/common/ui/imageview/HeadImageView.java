package com.qiyukf.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.qiyukf.nim.uikit.ImageLoaderKit;
import com.qiyukf.nimlib.SDKCache;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.UICustomization;

/**
 * The avatar beside a message: the user's own on the right, the staff's or bot's on the left, as
 * the host app set them; the app icon when none is set. The picture placeholder shows until one
 * loads.
 */
public class HeadImageView extends ImageView {

    public HeadImageView(Context context) {
        super(context);
        setBackgroundResource(R.drawable.placeholder_picture);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.placeholder_picture);
    }

    public void loadBuddyAvatar(String account, String uuid) {
        UICustomization customization = UnicornImpl.getOptions() == null ? null : UnicornImpl.getOptions().uiCustomization;
        boolean self = account != null && account.equals(SDKCache.getAccount());
        String url = customization == null ? null : self ? customization.rightAvatar : customization.leftAvatar;
        if (TextUtils.isEmpty(url)) {
            setImageResource(getContext().getApplicationInfo().icon);
        } else {
            ImageLoaderKit.displayImage(url, this);
        }
    }
}
