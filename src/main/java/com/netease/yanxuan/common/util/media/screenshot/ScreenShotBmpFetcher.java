/*
 * Builds a shareable image from a screenshot file. The screenshot is cropped to a vertical band
 * and placed on a white canvas with padding. A footer below it holds two lines of text, a QR code
 * for the current short URL (or an empty gray box when there is none) and the app icon, and gray
 * borders are drawn on top. getBitmap and getPath both build through loadBitmap and share
 * cacheKey. The first built bitmap is stored in ImageCacheManager under a key from its hashCode,
 * and later calls reuse it. getPath also looks up and remembers the cache's disk file path.
 */
package com.netease.yanxuan.common.util.media.screenshot;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.share.PlatformType;
import com.netease.yanxuan.common.yanxuan.util.share.view.img.IBmpFetcher;

import app.util.ResourceUtil;

import java.io.File;

import app.qrscan.QRCodeEncoder;

import app.cache2.ImageCacheManager;

import app.screenshot.ShortUrlManager;

public class ScreenShotBmpFetcher implements IBmpFetcher {

    /**
     * Only the vertical extent of the crop rect is kept; the full screenshot width is always used.
     */
    public int cropHeight;
    public int cropTop;
    public String sourcePath;

    public String cacheKey;
    public String imagePath;

    public ScreenShotBmpFetcher(String sourcePath, Rect cropRect) {
        this.sourcePath = sourcePath;
        this.cropTop = cropRect.top;
        // For a rect with top 200 and bottom 1400, cropHeight is 1200.
        this.cropHeight = cropRect.bottom - cropRect.top;
    }

    public final Bitmap createShareBitmap(String sourcePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        // RGB_565 uses 2 bytes per pixel with no alpha, half of ARGB_8888. The same options are
        // reused to decode the icon.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath, options);
        if (bitmap == null) {
            return null;
        }
        Resources res = AppContext.getInstance().getResources();

        // The height is clamped to the image. For an image 1000 high with cropTop 200 and
        // cropHeight 1200, cropBottom is 1400, so the band is 800 high. If createBitmap throws,
        // the error is reported and the uncropped bitmap is used.
        int cropBottom = cropTop + cropHeight;
        try {
            Bitmap croppedBitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    cropTop,
                    bitmap.getWidth(),
                    (cropBottom > bitmap.getHeight() ? bitmap.getHeight() - cropTop : cropHeight));
            bitmap = croppedBitmap;
        } catch (Throwable e) {
            LogUtil.reportException(e);
        }
        Bitmap output;
        int footerHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.screen_shot_share_footer_height);
        int padding = ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp);
        // Width adds padding on both sides (1080 + 2×45 = 1170), but height adds only the footer.
        // The top padding therefore comes out of the footer, and footer items are placed from
        // padding + bitmap height.
        output = Bitmap.createBitmap(bitmap.getWidth() + 2 * padding, bitmap.getHeight() + footerHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(output);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, padding, padding, null);

        // 添加分享图片底部logo
        int qrSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_55dp);
        int shareIconWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.screen_shot_share_icon_width);
        int shareIconHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.screen_shot_share_icon_height);
        int shareIconMarginTop = ResourceUtil.getDimensionPixelSize2(R.dimen.screen_shot_share_icon_margin_top);
        int paddingHor = ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp);
        int textWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.size_114dp);
        int footerTextTop = ResourceUtil.getDimensionPixelSize2(R.dimen.size_62dp);
        int qrTop = ResourceUtil.getDimensionPixelSize2(R.dimen.size_42dp);

        Paint textPaint = new Paint();
        textPaint.setColor(ResourceUtil.getColor2(R.color.gray_99));
        textPaint.setTextSize(ResourceUtil.getDimensionPixelSize2(R.dimen.size_12dp)); // 字体大小

        int lineHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.size_18dp);
        // Both text lines start at the same x, textWidth left of the QR area, so the text sits
        // just left of the code. The second line is lineHeight lower.
        canvas.drawText("  长按图片", output.getWidth() - paddingHor - qrSize - textWidth, padding + bitmap.getHeight() + footerTextTop, textPaint);
        canvas.drawText("「识别二维码」查看", output.getWidth() - paddingHor - qrSize - textWidth, padding + bitmap.getHeight() + footerTextTop + lineHeight, textPaint);
        String shortUrl = ShortUrlManager.getInstance().getShortUrl();
        if (!TextUtils.isEmpty(shortUrl)) {
            Bitmap qrCodeBitmap = QRCodeEncoder.encodeQRCode(shortUrl, qrSize);
            canvas.drawBitmap(qrCodeBitmap, output.getWidth() - paddingHor - qrSize, padding + bitmap.getHeight() + qrTop, null);
            // The canvas already holds the QR pixels, so the QR bitmap can be recycled at once.
            qrCodeBitmap.recycle();
        } else {
            Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            dashPaint.setStyle(Paint.Style.STROKE);
            dashPaint.setColor(ResourceUtil.getColor2(R.color.gray_d9));
            dashPaint.setStrokeWidth(ResourceUtil.getDimensionPixelSize2(R.dimen.one_px));
            canvas.drawRect(output.getWidth() - paddingHor - qrSize, padding + bitmap.getHeight() + qrTop, output.getWidth() - paddingHor,
                    padding + bitmap.getHeight() + qrTop + qrSize, dashPaint);
        }

        Bitmap icon = BitmapFactory.decodeResource(res, R.mipmap.login_logo_ic, options);

        // Each axis is scaled separately, so the icon fills exactly shareIconWidth ×
        // shareIconHeight even if that changes its shape. The translate comes after the scale, so
        // the offset is in output pixels.
        float ratioW = shareIconWidth / (float) icon.getWidth();
        float ratioH = shareIconHeight / (float) icon.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(ratioW, ratioH);
        matrix.postTranslate(ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp), bitmap.getHeight() + padding + shareIconMarginTop);

        canvas.drawBitmap(icon, matrix, null);

        Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(ResourceUtil.getColor2(R.color.gray_d9));
        dashPaint.setStrokeWidth(ResourceUtil.getDimensionPixelSize2(R.dimen.one_px));

        // A thin outline goes around the screenshot, then a thicker stroke around the whole
        // output. That stroke is centred on the edge, so half of it falls outside the bitmap.
        canvas.drawRect(padding, padding, padding + bitmap.getWidth(), padding + bitmap.getHeight(), dashPaint);
        dashPaint.setStrokeWidth(ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp));
        canvas.drawRect(0, 0, output.getWidth(), output.getHeight(), dashPaint);

        // The returned output is a separate bitmap, so the icon and screenshot can be recycled
        // here.
        icon.recycle();
        bitmap.recycle();

        return output;
    }

    public final Bitmap loadBitmap(PlatformType platformType) {
        // Any Throwable, including out-of-memory errors, is reported and turned into a null
        // return.
        try {
            if (platformType == PlatformType.QQ) {
                return createShareBitmap(sourcePath);
            } else {
                return createShareBitmap(sourcePath);
            }
        } catch (Throwable e) {
            LogUtil.reportException(e);
        }
        return null;
    }

    @Override
    public Bitmap getBitmap(PlatformType platformType, long timeStamp) {
        Bitmap bmp;
        if (!TextUtils.isEmpty(cacheKey)) {
            bmp = ImageCacheManager.getInstance().loadBitmap(cacheKey);
            if (bmp != null) {
                return bmp;
            }
        }
        bmp = loadBitmap(platformType);
        if (bmp == null) {
            return null;
        }
        cacheKey = Integer.toString(bmp.hashCode());
        ImageCacheManager.getInstance().putBitmap(cacheKey, bmp);
        return bmp;
    }

    @Nullable
    @Override
    public String getPath(PlatformType platformType) {
        // cacheKey stays empty if building failed.
        if (TextUtils.isEmpty(cacheKey)) {
            Bitmap bmp = loadBitmap(platformType);
            if (bmp != null) {
                cacheKey = Integer.toString(bmp.hashCode());
                ImageCacheManager.getInstance().putBitmap(cacheKey, bmp);
            }
        }

        // Only a non-empty path is remembered, so a null result is looked up again on the next
        // call.
        if (TextUtils.isEmpty(imagePath)) {
            File diskFile = ImageCacheManager.getInstance().getDiskFile(cacheKey);
            if (diskFile != null && diskFile.exists()) {
                imagePath = diskFile.getAbsolutePath();
            } else {
                imagePath = null;
            }
        }
        return imagePath;
    }
}
