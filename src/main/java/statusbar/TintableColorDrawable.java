/*
 * Color drawable whose public setColor does nothing, so only setColorRaw can change its color.
 */
package statusbar;

import android.graphics.drawable.ColorDrawable;

import androidx.annotation.ColorInt;

public class TintableColorDrawable extends ColorDrawable {

    @Override
    public void setColor(@ColorInt int color) {
        // do nothing
    }

    public void setColorRaw(@ColorInt int color) {
        super.setColor(color);
    }
}
