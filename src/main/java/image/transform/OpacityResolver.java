/*
 * Tells which coil PixelOpacity a given Canvas has.
 */
package image.transform;

import android.graphics.Canvas;

import coil.transform.PixelOpacity;

public interface OpacityResolver {

    public abstract PixelOpacity resolveOpacity(Canvas canvas);


}
