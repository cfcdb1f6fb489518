/*
 * Drawable that paints nothing and forwards each level change to a ProgressListener as a whole
 * percentage.
 */
package app.picker.image.photoview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public class ProgressDrawable extends Drawable {

    public ProgressListener listener;

    public ProgressDrawable(ProgressListener listener){
        this.listener = listener;
    }

    @Override
    public void draw(Canvas canvas) {

    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public boolean onLevelChange(int level) {
        // Levels run from 0 to 10000 and the cast truncates, so level 2550 gives 25.5 and reports
        // 25.
        int percent = (int) ((level / 10000d) * 100);
        if(listener!=null){
            listener.onProgress(percent);
        }
        // The base Drawable returns false here, so no redraw is requested.
        return super.onLevelChange(level);
    }
}
