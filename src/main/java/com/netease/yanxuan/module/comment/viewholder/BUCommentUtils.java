/*
 * Fills a comment TextView with an optional 18dp icon tag, a colored VIP label and the comment
 * text. When an icon URL is given, seven spaces are put before the label so the text begins
 * further right; the color span is then offset by the same amount.
 */
package com.netease.yanxuan.module.comment.viewholder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

import com.netease.yanxuan.application.AppContext;
import core.image.ImageLoader;
import app.util3.ResourceUtil;

public class BUCommentUtils {

    public static void setBUComment(Object thisObj,
                                    TextView tvComment,
                                    SimpleDraweeView buTag,
                                    String iconUrl,
                                    String vipLabel,
                                    String comment) {
        String space = "";
        // With no icon URL the tag view is hidden and space stays empty, so the colored span
        // starts at index 0.
        if (TextUtils.isEmpty(iconUrl)) {
            buTag.setVisibility(View.GONE);
        } else {
            buTag.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(buTag, iconUrl, ResourceUtil.getDimensionPixelSize(R.dimen.size_18dp), ResourceUtil.getDimensionPixelSize(R.dimen.size_18dp));
            space = "       ";
        }
        // The span covers only the label. For example, with an icon, space has 7 characters, so a
        // 4-character label is colored over indices 7 to 11. vipLabel must not be null, since
        // vipLabel.length() is called on it.
        SpannableStringBuilder commentSpanBuilder = new SpannableStringBuilder(space + vipLabel + comment);
        commentSpanBuilder.setSpan(new ForegroundColorSpan(AppContext.getInstance().getResources().getColor(R.color.detail_vip_text)),
                space.length(), space.length() + vipLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvComment.setText(commentSpanBuilder);
    }
}
