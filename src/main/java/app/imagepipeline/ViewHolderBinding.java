package app.imagepipeline;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.filter.IterativeBoxBlurFilter;
import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * What is done to a decoded image before it is shown: the size it is decoded at, a centre crop,
 * and a box blur.
 */
public class ViewHolderBinding extends BasePostprocessor {
    public int width;
    public int height;
    public boolean centerCrop;
    public int blurRadius;
    public int blurIterations;

    public ViewHolderBinding setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ViewHolderBinding centerCrop() {
        centerCrop = true;
        return this;
    }

    public ViewHolderBinding blur(int radius, int iterations) {
        blurRadius = radius;
        blurIterations = iterations;
        return this;
    }

    @Override
    public void process(Bitmap bitmap) {
        if (blurRadius > 0 && blurIterations > 0) {
            IterativeBoxBlurFilter.boxBlurBitmapInPlace(bitmap, blurIterations, blurRadius);
        }
    }
}
