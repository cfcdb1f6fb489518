package app.statusbar;

import android.graphics.drawable.ColorDrawable;

import androidx.annotation.ColorInt;

/**
 * A ColorDrawable whose color changes only through setTintColor.
 */
public class TintDrawable extends ColorDrawable {

    public void setTintColor(@ColorInt int color) {
        // Must go to the parent, since this class's own setColor does nothing.
        super.setColor(color);
    }

    // Color changes from outside are ignored; only setTintColor changes the color
    @Override
    public void setColor(@ColorInt int color) {
    }
}
