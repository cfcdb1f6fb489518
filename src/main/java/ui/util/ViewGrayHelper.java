/*
 * Turns a view grey or back to colour by giving it a hardware layer whose paint may carry a colour
 * filter; a null view is ignored.
 */
package ui.util;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

public class ViewGrayHelper {

    public static void setGrayscale(View view, boolean value){
        if(view == null)
            return;
        // Saturation 0 maps each colour to its grey level. Turning grey off keeps the hardware
        // layer but with a plain paint, so no filter applies.
        if(value) {
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0.0f);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            paint.setColorFilter(filter);
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }else{
            view.setLayerType(View.LAYER_TYPE_HARDWARE, new Paint());
        }
    }

}
