/*
 * Loads user-page images into Fresco views and sets small profile widgets. URLs that
 * UrlGenerator.isNosImage accepts are rewritten to sized variants before
 * ImageLoader.loadWithPlaceholdersRaw draws them. The icon loaders hide the view when no URL
 * remains. setMemberBadge picks a badge from a member subtype, and setUsername falls back from the
 * given name to the session username and then to a default string.
 */
package app.userpage.bindphone;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.userpage.member.StudentSimpleVO;
import com.netease.yanxuan.module.userpage.ConstantsUP;

import app.image.fresco.FrescoUtil;
import app.prefs.accessors.UserSession2;
import app.util3.ResourceUtil;
import core.image.ImageLoader;

/**
 * "我的"相关图片加载
 */

public class UserPageImageHelper {
    //头像大小
    public static final int AVATAR_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.personal_center_avatar_size);

    /**
     * Avatars render round because all four corner radii are half of AVATAR_SIZE. For example, a
     * size of 120 px gives radius 60 on a 120×120 request. The last two drawable arguments are
     * both the default avatar.
     */
    public static void loadAvatar(final SimpleDraweeView imageView, String imageUrl) {
        //根据头像大小来计算请求图片的大小
        if (UrlGenerator.isNosImage(imageUrl)) {
            imageUrl = UrlGenerator.buildXThumbnailUrl(imageUrl, AVATAR_SIZE, AVATAR_SIZE, 75);
        }
        // An empty or null URL is replaced by the bundled default avatar resource URI, so the
        // loader always receives a URL.
        if (TextUtils.isEmpty(imageUrl)) {
            //后台没有返回头像时,默认加载默认头像
            imageUrl = FrescoUtil.getResourceUri(R.mipmap.all_default_avatar);
        }

        ImageLoader.loadWithPlaceholdersRaw(imageView, imageUrl,
                AVATAR_SIZE, AVATAR_SIZE,
                (float) AVATAR_SIZE * 0.5f, (float) AVATAR_SIZE * 0.5f, (float) AVATAR_SIZE * 0.5f, (float) AVATAR_SIZE * 0.5f,
                null, ResourceUtil.getDrawable2(R.mipmap.all_default_avatar), ResourceUtil.getDrawable2(R.mipmap.all_default_avatar));
    }

    /**
     * Hides the view when the VO is null or has no iconUrl. A NOS URL is rewritten to a 16dp
     * placeholder URL, while the load itself is sized by ConstantsUP.itemGap, with borderWidth
     * radii and no placeholder drawables.
     */
    public static void loadStudentIcon(final SimpleDraweeView imageView, StudentSimpleVO studentSimpleVO) {

        String iconUrl = null;
        if (studentSimpleVO != null && !TextUtils.isEmpty(studentSimpleVO.iconUrl)) {
            iconUrl = studentSimpleVO.iconUrl;
            if (UrlGenerator.isNosImage(iconUrl)) {
                iconUrl = UrlGenerator.buildPlaceholderUrl(iconUrl, ResourceUtil.getDimensionPixelSize2(R.dimen.size_16dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_16dp), 75);
            }
        }

        if (!TextUtils.isEmpty(iconUrl)) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholdersRaw(imageView, iconUrl,
                    ConstantsUP.itemGap, ConstantsUP.itemGap,
                    ConstantsUP.borderWidth, ConstantsUP.borderWidth, ConstantsUP.borderWidth, ConstantsUP.borderWidth,
                    null, null, null);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Works like loadStudentIcon but takes a bare URL. A NOS URL becomes an X thumbnail at itemGap
     * size, and a null or empty URL hides the view.
     */
    public static void loadIcon(final SimpleDraweeView imageView, String iconUrl) {

        if (UrlGenerator.isNosImage(iconUrl)) {
            iconUrl = UrlGenerator.buildXThumbnailUrl(iconUrl, ConstantsUP.itemGap, ConstantsUP.itemGap, 75);
        }

        if (!TextUtils.isEmpty(iconUrl)) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholdersRaw(imageView, iconUrl,
                    ConstantsUP.itemGap, ConstantsUP.itemGap,
                    ConstantsUP.borderWidth, ConstantsUP.borderWidth, ConstantsUP.borderWidth, ConstantsUP.borderWidth,
                    null, null, null);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Subtypes 3, 1 and 11 set the pro, try and family-card labels and return true. Any other
     * value hides the badge and returns false; for example, 2 gives GONE and false.
     */
    public static boolean setMemberBadge(ImageView badgeImageView, int subType) {
        boolean showBadge = true;
        switch (subType) {
            case 3:
                badgeImageView.setBackground(ResourceUtil.getDrawable2(R.mipmap.profile_promember_pro_label));
                badgeImageView.setVisibility(View.VISIBLE);
                break;
            case 1:
                badgeImageView.setBackground(ResourceUtil.getDrawable2(R.mipmap.profile_promember_try_label));
                badgeImageView.setVisibility(View.VISIBLE);
                break;
            case 11:
                badgeImageView.setBackground(ResourceUtil.getDrawable2(R.mipmap.profile_promember_familycard_label));
                badgeImageView.setVisibility(View.VISIBLE);
                break;
            default:
                badgeImageView.setVisibility(View.GONE);
                showBadge = false;
        }
        return showBadge;
    }

    public static void setUsername(TextView usernameTextView, String username) {
        //username优先，否则取@前面的部分，最后取默认值
        if (null == username) {
            String rawEmailAddress = UserSession2.getUsername();
            if (null != rawEmailAddress) {
                int atIndex = rawEmailAddress.indexOf('@');
                if (atIndex != -1) {
                    rawEmailAddress = rawEmailAddress.substring(0, atIndex);
                }
            } else {
                rawEmailAddress = ResourceUtil.getString3(R.string.userpage_default_username);
            }
            usernameTextView.setText(rawEmailAddress);
        } else {
            usernameTextView.setText(username);
        }
    }
}
