/*
 * Renders a string as a QR code bitmap, using UTF-8, the highest error-correction level and a
 * one-module margin. The writer's matrix is cropped to the area holding black modules, so the
 * bitmap has no quiet zone and is usually smaller than the requested size. Any failure is logged
 * and null is returned.
 */
package app.qrscan;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QRCodeEncoder {

    public static Bitmap encodeQRCode(String content, int size) {
        Bitmap bitmap = null;
        try {
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hst.put(EncodeHintType.MARGIN, 1);
            QRCodeWriter writer = new QRCodeWriter();
            // With size 300 and a 25-module symbol, the margin makes 27 modules, 300 / 27 gives 11
            // pixels per module, and the writer centres it in a 300 by 300 matrix.
            BitMatrix charmatrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size, hst);
            // Cropping that example leaves 25 × 11 = 275, so the result is 275 by 275 pixels.
            charmatrix = cropMatrix(charmatrix);
            // Only the width is used for both sides; a QR symbol's enclosing box is square because
            // finder patterns sit in three corners.
            int width = charmatrix.getWidth();
            int[] pixels = new int[width * width];
            for (int i = 0; i < width; i++) {
                for (int j = 0; j < width; j++) {
                    // get takes column then row, matching the row-major index i * width + j.
                    if ((charmatrix.get(j, i))) {
                        pixels[i * width + j] = 0xff000000;
                    } else {
                        pixels[i * width + j] = 0xffffffff;
                    }
                }
            }
            // RGB_565 has no alpha channel, which is enough for opaque black and white.
            bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.RGB_565);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, width);
            return bitmap;
        } catch (Exception e) {
            Log.e("QRCode", e.toString());
        }
        return null;
    }

    // Cuts the matrix down to the area that holds set bits
    public static BitMatrix cropMatrix(BitMatrix matrix) {
        // The array holds left, top, width and height, in that order, so the loop below shifts
        // each coordinate by the left and top offsets.
        int[] rec = matrix.getEnclosingRectangle();
        int width = rec[2];
        int height = rec[3];
        BitMatrix cropped = new BitMatrix(width, height);
        cropped.clear();
        for (int x = 0; x < width; x++)
            for (int y = 0; y < height; y++)
                if (matrix.get(x + rec[0], y + rec[1]))
                    cropped.set(x, y);

        return cropped;
    }
}
