/*
 * Static helpers that turn bitmaps into bytes, Base64 text or files, decode them from files,
 * assets and Base64, and draw new bitmaps from views, colors and circular crops. The byte helpers
 * funnel into compressToBytes or compressScaled. compressScaled shrinks through scaleToArea first.
 * Most helpers log or swallow failures and return null, false or an empty array instead of
 * throwing. Where an isRecycle flag exists, the input bitmap is recycled only after its last use.
 */
package app.image5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.annotation.ColorInt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapUtils {

  /**
   * Returns null when the bitmap is null or an IOException occurs; otherwise returns the
   * compressed bytes encoded with Base64.DEFAULT flags.
   */
  public static String encodeToBase64String(Bitmap bitmap, Bitmap.CompressFormat format,
      int quality) {
    String result = null;
    if (bitmap != null) {
      ByteArrayOutputStream baos = null;
      try {
        baos = new ByteArrayOutputStream();
        bitmap.compress(format, quality, baos);

        baos.flush();
        baos.close();

        result = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
      } catch (IOException e) {
        e.printStackTrace();
      } finally {
        if (baos != null) {
          try {
            baos.flush();
            baos.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }
    return result;
  }

  /**
   * Always writes JPEG at quality 60, whatever extension the path has, and creates missing parent
   * directories first. Returns the result of compress, or false after any exception.
   */
  public static boolean saveToFile(Bitmap bitmap, String filePath) {
    boolean result = false;
    OutputStream outputStream = null;
    try {
      Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
      int quality = 60;
      File file = new File(filePath);
      if (!file.exists()) {
        file.getParentFile().mkdirs();
        file.createNewFile();
      }
      outputStream = new FileOutputStream(filePath);
      result = bitmap.compress(format, quality, outputStream);
    } catch (Exception e) {
      Log.e("BitmapHelper", "图片保存失败 failure-cause : " + e.toString());
    } finally {
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (IOException e) {
        }
      }
    }
    return result;
  }

  /**
   * Quality starts at 100 and drops by 10 after each pass, until the output fits maxByteSize or
   * the pass at quality 0 is done, so there are at most 11 passes. If the last pass is still too
   * large, those bytes are returned anyway. A maxByteSize of 0 or less means a single pass at 100.
   */
  public static byte[] compressToBytes(Bitmap bitmap,
      boolean isRecycle,
      Bitmap.CompressFormat format,
      int maxByteSize) {
    if (bitmap == null || bitmap.isRecycled()) {
      return new byte[0];
    }

    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    int quality = 100;
    byte[] bytes;
    do {
      // reset() discards the previous attempt's bytes so each pass measures only its own output.
      baos.reset();
      bitmap.compress(format, quality, baos);
      quality -= 10;
      bytes = baos.toByteArray();
    } while (maxByteSize > 0 && bytes.length > maxByteSize && quality >= 0);

    try {
      baos.close();
    } catch (Exception e) {
      Log.e("BitmapHelper", e.toString());
    }

    // Recycling comes after the loop because every pass reads the bitmap.
    if (isRecycle) {
      bitmap.recycle();
    }

    return bytes;
  }

  /**
   * A maxByteSize of 0 sends this through one PNG pass at quality 100.
   */
  public static byte[] toPngBytes(Bitmap bitmap, boolean isRecycle) {
    return compressToBytesFormat(bitmap, isRecycle, Bitmap.CompressFormat.PNG);
  }

  public static byte[] compressToBytesFormat(Bitmap bitmap,
      boolean isRecycle,
      Bitmap.CompressFormat format) {
    return compressToBytes(bitmap, isRecycle, format, 0);
  }

  /**
   * Caps the pixel area at maxSquare, then encodes as PNG at quality 100.
   */
  public static byte[] toBytesScaled(Bitmap bitmap,
      boolean isRecycle,
      double maxSquare) {
    return compressScaledPng(bitmap, isRecycle, 100, maxSquare);
  }

  public static byte[] compressScaledPng(Bitmap bitmap,
      boolean isRecycle,
      int quality,
      double maxSquare) {
    return compressScaled(bitmap, isRecycle, Bitmap.CompressFormat.PNG, quality, maxSquare);
  }

  public static byte[] compressScaled(Bitmap bitmap,
      boolean isRecycle,
      Bitmap.CompressFormat format,
      int quality,
      double maxSquare) {
    if (bitmap == null) {
      return new byte[0];
    }

    // scaleToArea may already have recycled the original bitmap if it made a smaller copy and
    // isRecycle is true.
    Bitmap scaledBitmap = scaleToArea(bitmap, isRecycle, maxSquare);

    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    if (scaledBitmap != null) {
      scaledBitmap.compress(format, quality, baos);
      // scaleToArea returns the input itself when no scaling was needed; the temporary copy is
      // always recycled here, and the caller's bitmap only when isRecycle is set.
      if (scaledBitmap != bitmap) {
        scaledBitmap.recycle();
      } else if (isRecycle) {
        bitmap.recycle();
      }
    } else {
      bitmap.compress(format, quality, baos);
    }

    byte[] bytes = baos.toByteArray();

    try {
      baos.close();
    } catch (Exception e) {
      Log.e("BitmapHelper", e.toString());
    }

    return bytes;
  }

  /**
   * Both sides are multiplied by sqrt(maxSquare / area), which keeps the aspect ratio. For
   * example, 2000x1000 with maxSquare 500000 gives sqrt(0.25) = 0.5, so the result is 1000x500.
   * Casting truncates, so the result can fall slightly under the limit. When no scaling is needed,
   * the same instance is returned and is never recycled here.
   */
  public static Bitmap scaleToArea(Bitmap bitmap, boolean isRecycle, double maxSquare) {
    if (bitmap == null) {
      return null;
    }

    Bitmap scaledBitmap = bitmap;

    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    double scale = width * height;
    if (scale > maxSquare) {
      scale = Math.sqrt(maxSquare / scale);
      scaledBitmap = Bitmap.createScaledBitmap(bitmap,
          (int) (width * scale),
          (int) (height * scale),
          false);
    }

    if (scaledBitmap != bitmap && isRecycle) {
      bitmap.recycle();
    }
    return scaledBitmap;
  }

  /**
   * 加载assets文件
   */
  public static Bitmap loadAsset(Context context, String assetName) {
    InputStream inputStream = null;
    try {
      // The finally block closes the stream even after the successful return; any exception yields
      // null.
      inputStream = context.getResources().getAssets().open(assetName);
      return BitmapFactory.decodeStream(inputStream);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
        }
      }
    }
    return null;
  }

  /**
   * Returns null for empty input, on any exception during decoding, and when the decoded byte
   * array is empty.
   */
  public static Bitmap decodeBase64(String base64) {
    if (TextUtils.isEmpty(base64)) {
      return null;
    }

    try {
      byte[] data = Base64.decode(base64, Base64.DEFAULT);
      if (data != null && data.length > 0) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        return bitmap;
      }
    } catch (Exception e) {
      Log.e("BitmapHelper", e.toString());
    }
    return null;
  }

  /**
   * The output measures (width - x) by (height - y), divided by scale. The translate is applied
   * before the scale, so the view point (x, y) lands at the bitmap origin. For example, width
   * 1080, x 0 and scale 2 give a 540-pixel-wide bitmap with the view drawn at half size.
   */
  public static Bitmap captureView(View view, int width, int height, float x, float y, float scale,
      Bitmap.Config config) {
    float originScale = 1.0f / scale;
    Bitmap bitmap = Bitmap.createBitmap((int) ((width - x) * originScale),
        (int) ((height - y) * originScale),
        config);//返回一个空的bitmap
    Canvas canvas = new Canvas(bitmap);
    canvas.translate(-x * originScale, -y * originScale);
    //只要放缩倍数大于1的情况下才需要放缩
    if (scale > 1) canvas.scale(originScale, originScale);
    view.draw(canvas);
    return bitmap;
  }

  public static byte[] loadCompressedBytes(File file, int maxWidth, int maxHeight) {
    try {
      if (file != null && file.exists()) {
        // Decodes subsampled toward the bounds, then encodes as PNG and recycles the decoded
        // bitmap; returns null if the file is missing or anything throws.
        Bitmap bitmap = BitmapDecoder.decodeScaled(file.getAbsolutePath(), maxWidth, maxHeight);
        return BitmapUtils.toPngBytes(bitmap, true);
      }
    } catch (Exception e) {
      Log.e("BitmapHelper", "图片获取字节流失败 failure-cause : " + e.toString());
    }
    return null;
  }

  /**
   * 压缩Bitmap的大小(到指定的像素)
   */
  public static Bitmap decodeScaledFile(String filePath, long maxSize) {
    if (TextUtils.isEmpty(filePath)) {
      return null;
    }

    File file = new File(filePath);
    if (!file.exists()) {
      return null;
    }

    Bitmap resultbitmap = null;
    BitmapFactory.Options options = new BitmapFactory.Options();
    // 只解析图片边沿，获取宽高
    options.inJustDecodeBounds = true;
    // maxSize is a pixel count. The sample size is sqrt(area / maxSize) + 0.95, truncated, which
    // is close to rounding up without bumping exact roots. For example, 4000x3000 with maxSize
    // 1000000 gives sqrt(12) ≈ 3.46, which becomes 4; a value of exactly 4.0 stays 4. If maxSize
    // is 0 or less, or the image already fits, the sample size stays 0.
    options.inSampleSize = 0;

    try {
      BitmapFactory.decodeFile(filePath, options);
      int imageWidth = options.outWidth;
      int imageHeight = options.outHeight;

      long ratio = imageWidth * imageHeight;
      if (ratio > maxSize && maxSize > 0) {
        System.out.println("imageWidth:" + imageWidth + ", imageHeight:" + imageHeight);
        options.inSampleSize = (int) (Math.sqrt((1f * imageWidth * imageHeight) / (maxSize)) + 0.95f);
      }

      // The same Options object is reused, so the sample size set during the bounds pass applies
      // to this real decode.
      options.inJustDecodeBounds = false; // 读出图片

      resultbitmap = BitmapFactory.decodeFile(filePath, options);
    } catch (Exception e) {
      Log.e("BitmapHelper", e.toString());
    }

    return resultbitmap;
  }

  /**
   * Paints the color first and then draws the bitmap over it, so the color shows only through
   * transparent pixels. The result has the same size and config as the input. Returns null on
   * failure; the input is left untouched.
   */
  public static Bitmap fillBackground(Bitmap bitmap, @ColorInt int backgroundColor) {
    if (bitmap == null || bitmap.isRecycled()) {
      return null;
    }

    Bitmap resultBitmap = null;
    try {
      resultBitmap = Bitmap.createBitmap(bitmap.getWidth(),
          bitmap.getHeight(),
          bitmap.getConfig());
      Canvas canvas = new Canvas(resultBitmap);
      canvas.drawColor(backgroundColor);
      canvas.drawBitmap(bitmap, 0, 0, null);
    } catch (Exception e) {
      Log.e("BitmapHelper", e.toString());
    }
    return resultBitmap;
  }

  public static Bitmap toCircleWithBorder(Bitmap source,
      int size,
      int radius,
      int strokeWidth,
      @ColorInt int strokeColor) {
    if (source == null) {
      return null;
    }

    // The output side is the shorter source side. Because the circle sits at (drawRadius,
    // drawRadius) with a clamped shader, it crops the top-left square of the source; a 300x200
    // source gives a 200x200 circle taken from the left 200 columns.
    int drawSize = Math.min(source.getWidth(), source.getHeight());
    int drawRadius = drawSize / 2;
    Bitmap bitmap = Bitmap.createBitmap(drawSize, drawSize, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    canvas.drawCircle(drawRadius, drawRadius, drawRadius, paint);

    // The stroke is centered on the circle's edge, so only its inner half falls inside the bitmap.
    if (strokeWidth > 0) {
      paint.setShader(null);
      paint.setColor(strokeColor);
      paint.setStrokeWidth(strokeWidth);
      paint.setStyle(Paint.Style.STROKE);
      canvas.drawCircle(drawRadius, drawRadius, drawRadius, paint);
    }

    return bitmap;
  }

  public static boolean isAlive(Bitmap bitmap) {
    return bitmap != null && !bitmap.isRecycled();
  }

}
