/*
 * Loads user avatars and small member icons into image views and requests thumbnail sizes for
 * image-host URLs. It hides views when there is nothing to show, and also fills in member badges
 * and usernames. Avatars are drawn with every corner rounded by half their size, using the default
 * head as placeholder and failure image. Small icons use a 14-unit size with a small corner radius
 * and no fallback images.
 */
package app.userutil;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.userpage.member.StudentSimpleVO;
import com.netease.yanxuan.module.userpage.ConstantsUP;

import app.account.UserSession;
import app.gallery.ImageHelper;
import app.util.ResourceUtil;
import ui.image.ImageLoadHelper;
import userpage.UserPageLabelHelper;

public class AvatarUtils {

    /**
     * Read once when the class loads and reused by every avatar call as both the thumbnail size
     * and the drawn size.
     */
    public static final int avatarSize = ResourceUtil.getDimensionPixelSize2(R.dimen.personal_center_avatar_size);

    public static void loadAvatar(SimpleDraweeView simpleDraweeView, String imgUrl) {
        // The thumbnail rewrite runs before the empty check, and an empty URL then falls back to
        // the bundled default head resource.
        if (UrlGenerator.isImageHost(imgUrl)) {
            imgUrl = UrlGenerator.thumbnailUrlX(imgUrl, avatarSize, avatarSize, 75);
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = ImageHelper.getResourceUri(R.mipmap.profile_default_head);
        }

        // A radius of half the size on every corner makes the square a circle. For example, a size
        // of 120 gives a radius of 60.
        ImageLoadHelper.loadRoundedWithDrawables(simpleDraweeView, imgUrl, avatarSize, avatarSize,
                avatarSize * 0.5F, avatarSize * 0.5F, avatarSize * 0.5F, avatarSize * 0.5F,
                null, ResourceUtil.getDrawable2(R.mipmap.profile_default_head), ResourceUtil.getDrawable2(R.mipmap.profile_default_head));
    }

    /**
     * 加载会员学生小头像
     */
    public static void loadStudentIcon(SimpleDraweeView iconView, StudentSimpleVO studentSimpleVO) {
        if (studentSimpleVO == null || TextUtils.isEmpty(studentSimpleVO.iconUrl)) {
            iconView.setVisibility(View.GONE);
            return;
        }
        String url = studentSimpleVO.iconUrl;
        if (UrlGenerator.isImageHost(url)) {
            // Requests a 16dp thumbnail through the legacy URL form while the view draws at 14.
            // loadIcon, by contrast, requests 14.
            int width = ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_16dp);
            int height = ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_16dp);
            url = UrlGenerator.legacyThumbnailUrl(url, width, height, 75);
        }
        if (!TextUtils.isEmpty(url)) {
            iconView.setVisibility(View.VISIBLE);
            int avatarSize = ConstantsUP.size14;
            ImageLoadHelper.loadRoundedWithDrawables(iconView, url, avatarSize, avatarSize, ConstantsUP.size1Float, ConstantsUP.size1Float, ConstantsUP.size1Float, ConstantsUP.size1Float, null, null, null);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }

    /**
     * Does the same work as loadStudentIcon but takes a bare URL. An empty URL hides the view.
     */
    public static void loadIcon(SimpleDraweeView iconView, String url) {
        if (UrlGenerator.isImageHost(url)) {
            int size = ConstantsUP.size14;
            url = UrlGenerator.thumbnailUrlX(url, size, size, 75);
        }

        if (!TextUtils.isEmpty(url)) {
            iconView.setVisibility(View.VISIBLE);
            int avatarSize = ConstantsUP.size14;
            ImageLoadHelper.loadRoundedWithDrawables(iconView, url, avatarSize, avatarSize,
                    ConstantsUP.size1Float, ConstantsUP.size1Float, ConstantsUP.size1Float, ConstantsUP.size1Float,
                    null, null, null);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定会员标识
     */
    public static boolean bindVipBadge(ImageView levelIv, int level) {
        // Only levels 1, 3 and 11 get a badge. Any other level hides the view and returns false,
        // so the caller can tell that nothing is shown.
        if (level != 1 && level != 3 && level != 11) {
            levelIv.setVisibility(View.GONE);
            return false;
        }
        UserPageLabelHelper.applyImageLabel(level, levelIv);
        levelIv.setVisibility(View.VISIBLE);

        return true;
    }

    public static void setUsername(TextView nameTv, String name) {
        // With no name given, it falls back to the session username cut before the first '@', so
        // "ab@cd" shows "ab". If there is no session name, it uses the default string.
        if (name == null) {
            name = UserSession.getUsername();
            if (name != null) {
                int pos = name.indexOf('@');
                if (pos != -1) {
                    name = name.substring(0, pos);
                }
            } else {
                name = ResourceUtil.getString2(R.string.userpage_default_username);
            }
            nameTv.setText(name);
        } else {
            nameTv.setText(name);
        }

    }
}
