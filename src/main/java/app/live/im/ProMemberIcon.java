/*
 * Image span for the pro-member badge drawn over the chat row's placeholder. createIcon loads the
 * badge and gives it square 10dp bounds, which the span needs for drawing. getExtraWidth hands 4dp
 * to the base class.
 */
package app.live.im;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;

import app.ui.span.CenteredImageSpan;
import app.util.ResourceUtil;

public class ProMemberIcon extends CenteredImageSpan {

    public static Drawable createIcon() {
        Drawable drawable = ResourceUtil.getDrawable2(R.mipmap.live_promember_ic);
        int iconSizePx = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
        drawable.setBounds(0, 0, iconSizePx, iconSizePx);
        return drawable;
    }

    public ProMemberIcon(@NonNull Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getExtraWidth() {
        return ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp);
    }
}
