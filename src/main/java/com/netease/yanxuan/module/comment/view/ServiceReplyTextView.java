/*
 * Shows a customer-service reply as one styled line: an optional icon, the reply text in the VIP
 * colour, then the user name. setReplyText stores its inputs, clears any old icon and loads the
 * new one through the Fresco pipeline. A bitmap already in the memory cache is scaled on the spot;
 * otherwise a subscriber scales it on the UI thread when it arrives. In both cases rebuildText
 * turns the current fields into a SpannableString, where a "*" placeholder is drawn as the scaled
 * icon by ReplyIconSpan. The text is set at the end of every setReplyText call, so when the icon
 * must be fetched, the text appears first without it.
 */
package com.netease.yanxuan.module.comment.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;

import util.ScreenUtils2;

/**
 * 客服回复评论使用的textView
 * 带特殊display的span
 */
public class ServiceReplyTextView extends AppCompatTextView {

    /**
     * 1.2dp converted to pixels. ReplyIconSpan adds it to the icon's width as a gap and lifts the
     * icon up by the same amount.
     */
    public static final int iconSize = ScreenUtils2.dpToPx(1.2f);
    public String userName;
    public String replyContent;

    /**
     * A single span instance, reused on every rebuild to colour the reply text.
     */
    public ForegroundColorSpan vipColorSpan = new ForegroundColorSpan(AppContext.get().getResources().getColor(R.color.detail_vip_text, null));

    public String iconUrl;
    public Bitmap iconBitmap;
    /**
     * Derived from the text paint's metrics; the value scaleIconBitmap relies on is bottom minus
     * top, which it sets itself.
     */
    public int textHeight = 0;
    public Paint textPaint = new Paint();

    public ServiceReplyTextView(Context context) {
        this(context, null);
    }

    public ServiceReplyTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceReplyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void setReplyText(String vipName, String replyContent, String iconUrl) {
        this.userName = vipName;
        if (replyContent != null) {
            // ASCII colons are replaced with full-width colons.
            this.replyContent = replyContent.replace(":", "：");
        } else if (this.replyContent == null) {
            this.replyContent = "";
        }
        this.iconUrl = iconUrl;
        // Dropping the old bitmap stops the previous icon from showing while the new one loads; a
        // null iconUrl leaves the text with no icon.
        iconBitmap = null;
        if (iconUrl != null) {
            Uri uri = Uri.parse(iconUrl);
            textPaint.setTextSize(getTextSize());
            Paint.FontMetricsInt metricsInt = textPaint.getFontMetricsInt();
            textHeight = metricsInt.descent - metricsInt.ascent;

            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).build();

            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            // A cache hit is read synchronously. The ref and dataSource are closed in finally
            // blocks, so the pipeline's references are released even if scaling throws.
            if (imagePipeline.isInBitmapMemoryCache(uri)) {
                DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchImageFromBitmapCache(request, null);
                try {
                    CloseableReference<CloseableImage> ref = dataSource.getResult();
                    if (ref != null) {
                        try {
                            Bitmap originBitmap = ((CloseableBitmap) ref.get()).getUnderlyingBitmap();
                            iconBitmap = scaleIconBitmap(originBitmap);
                        } finally {
                            CloseableReference.closeSafely(ref);
                        }
                    }
                } finally {
                    dataSource.close();
                }
            } else {
                //网络加载
                DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, null);
                dataSource.subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    public void onNewResultImpl(@Nullable Bitmap originIcon) {
                        // The callback captured the iconUrl of its own call. If setReplyText has
                        // since been called with a different URL, as when the view is rebound, the
                        // late result is dropped.
                        if (!iconUrl.equals(ServiceReplyTextView.this.iconUrl)) {
                            return;
                        }
                        iconBitmap = scaleIconBitmap(originIcon);
                        rebuildText();
                    }

                    @Override
                    public void onFailureImpl(DataSource dataSource) {
                    }
                }, UiThreadImmediateExecutorService.getInstance());
            }
        }
        rebuildText();
    }

    public final Bitmap scaleIconBitmap(Bitmap originBitmap) {
        int originWidth = originBitmap.getWidth();
        int originHeight = originBitmap.getHeight();
        textPaint.setTextSize(getTextSize());
        Paint.FontMetricsInt metricsInt = textPaint.getFontMetricsInt();
        textHeight = metricsInt.bottom - metricsInt.top;
        // The icon is scaled by its width to the line height, keeping its aspect ratio: with a
        // line height of 40, an 80x40 icon becomes 40x20.
        float scale = ((float) textHeight) / originWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        originBitmap = Bitmap.createBitmap(originBitmap, 0, 0, originWidth, originHeight, matrix, true);
        return originBitmap;
    }

    public void rebuildText() {
        ReplyIconSpan iconSpan = null;
        // The "*" reserves one character for the icon span; without an icon, the text starts
        // directly with the reply.
        String icon = "";
        if (iconBitmap != null) {
            iconSpan = new ReplyIconSpan(getContext(), iconBitmap);
            icon = "*";
        }
        SpannableString content = new SpannableString(icon + replyContent + userName);
        if (iconSpan != null) {
            content.setSpan(iconSpan, 0, 1, 1);
        }
        int start = icon.length();
        // With an icon and the reply "thanks", start is 1 and the colour covers [1,7), leaving the
        // user name after it uncoloured.
        content.setSpan(vipColorSpan, start, start + replyContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(content);
    }

    public static int getIconSize() {
        return iconSize;
    }

    public class ReplyIconSpan extends ImageSpan {

        public ReplyIconSpan(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull Bitmap b) {
            super(context, b);
        }

        @Override
        public int getSize(@androidx.annotation.NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            Drawable drawable = getDrawable();
            // The reported width is the drawable's intrinsic width plus the iconSize gap. fm is
            // left untouched, so the icon does not change the line height.
            return drawable.getIntrinsicWidth() + getIconSize();
        }

        @Override
        public void draw(@androidx.annotation.NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @androidx.annotation.NonNull Paint paint) {
            Drawable drawable = getDrawable();
            canvas.save();
            // The icon is centred between top and bottom and then raised by iconSize. With top 0,
            // bottom 50 and a drawable whose bounds end at 40, the offset is 5, so the icon is
            // drawn at y = 5 - iconSize; save and restore keep this translation from leaking into
            // later drawing.
            int offsetY = ((bottom - top) - drawable.getBounds().bottom) / 2;
            canvas.translate(x, top + offsetY - getIconSize());
            drawable.draw(canvas);
            canvas.restore();
        }
    }

}
