/*
 * Reads an image file's pixel dimensions without decoding its pixels, and decodes a file
 * subsampled to roughly fit a bounding box. decodeScaled reuses one Options object: the
 * bounds-only pass fills outWidth and outHeight, then the same object drives the full decode.
 */
package app.image5;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDecoder {

    public static int[] getSize(String imagePath) {
        return getSizeWithOptions(imagePath, null);
    }

    public static int[] getSizeWithOptions(String imagePath, BitmapFactory.Options options) {
        if (options == null) {
            options = new BitmapFactory.Options();
        }
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * The sample size is the smaller of the integer width and height ratios, so the side with more
     * room decides it; for example, a 4000x3000 file with a 1000x1000 box gives min(4, 3) = 3.
     */
    public static Bitmap decodeScaled(String imagePath, final int maxWidth, final int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int[] sizes = getSizeWithOptions(imagePath, options);
        int width = sizes[0];
        int height = sizes[1];

        int scale = Math.min(width / maxWidth, height / maxHeight);

        options.inJustDecodeBounds = false;
        options.inSampleSize = scale <= 1 ? 1 : scale;
        options.inPurgeable = true;

        return BitmapFactory.decodeFile(imagePath, options);
    }

}
