/*
 * Shows a reply as an optional icon, a colored service name and the reply text in one spannable
 * string. setReplayText scales the bitmap cached under the tag to the font height once and caches
 * the result under a derived key. A copy of it goes into ResizedImageSpan over a one-character
 * placeholder, so a later text-size change does not rescale an icon already cached.
 */
package com.netease.yanxuan.module.comment.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppInstanceHolder;
import com.netease.yanxuan.common.util.media.ImageCacheUtil;
import com.netease.yanxuan.common.util.DisplayUtil;

public class ServiceReplayTextView extends AppCompatTextView {
    /**
     * Extra horizontal space after the icon, also used to lift it when drawn.
     */
    private static final int iconMarginPx = DisplayUtil.dpToPx(1.0f);
    private int textHeight = 10;
    private ForegroundColorSpan replayColorSpan;

    public ServiceReplayTextView(Context context) {
        this(context, null);
    }

    public ServiceReplayTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceReplayTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        replayColorSpan = new ForegroundColorSpan(AppInstanceHolder.getAppContext().getResources().getColor(R.color.detail_vip_text, null));
    }

    private void saveScaledBitmap(String key, Bitmap objBitmap) {
        int bitnmapWidth = objBitmap.getWidth();
        int bitmapHeight = objBitmap.getHeight();
        Paint p = new Paint();
        p.setTextSize(getTextSize());
        Paint.FontMetricsInt fontMetrics = p.getFontMetricsInt();
        textHeight = fontMetrics.bottom - fontMetrics.top;
        // Scaling by width makes the icon as wide as the font is tall, keeping its aspect ratio:
        // textHeight 40 on an 80x30 bitmap gives scale 0.5 and a 40x15 icon.
        float scale = textHeight * 1.0f / bitnmapWidth;
        Matrix matMonKey = new Matrix();
        matMonKey.postScale(scale, scale);
        Bitmap scaledBitmap = Bitmap.createBitmap(objBitmap, 0, 0, bitnmapWidth, bitmapHeight, matMonKey, true);
        ImageCacheUtil.putBitmap(key, scaledBitmap);
    }

    public void setReplayText(String text, String serviceName, String tag) {
        // Uses a full-width colon before the name's length is taken for the color span.
        String replace = serviceName.replace(":", "：");
        String iconKey = tag + "_resize";
        // The scaled icon is built only on a cache miss; with no source bitmap the text shows
        // without an icon.
        if (!ImageCacheUtil.containsBitmap(iconKey)) {
            Bitmap originIcon = ImageCacheUtil.getBitmap(tag);
            if (originIcon != null) {
                saveScaledBitmap(iconKey, originIcon);
            }
        }
        Bitmap bitmap = ImageCacheUtil.getBitmap(iconKey);
        String holder = "";
        final ResizedImageSpan replayIconSpan;
        if (bitmap != null) {
            // The span gets its own mutable bitmap, not the cached one.
            Bitmap temp = bitmap.copy(bitmap.getConfig(), true);
            replayIconSpan = new ResizedImageSpan(getContext(), temp);
            // placeholder character replaced by the icon span
            holder = "*";
        } else {
            replayIconSpan = null;
        }
        SpannableString spannableString = new SpannableString(holder + replace + text);
        if (replayIconSpan != null) {
            spannableString.setSpan(replayIconSpan, 0, 1, 1);
        }
        // Colors only the name: with holder "*" and a nine-character name the span covers indices
        // 1 to 10, exclusive.
        spannableString.setSpan(replayColorSpan,
                holder.length(), holder.length() + replace.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
    }

    class ResizedImageSpan extends ImageSpan {

        public ResizedImageSpan(Context context, Bitmap bitmap) {
            super(context, bitmap);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            return d.getIntrinsicWidth() + iconMarginPx;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            canvas.save();
            float transX = x;
            // Centers the drawable vertically in the line, then lifts it by the margin: top 0,
            // bottom 50 and bounds bottom 30 give 10 minus the margin.
            int transY = (bottom - top - b.getBounds().bottom) / 2 + top - iconMarginPx;
            canvas.translate(transX, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }
}
