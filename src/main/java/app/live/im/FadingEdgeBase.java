/*
 * Holds the fade height in pixels and the Paint a fading edge draws with.
 */
package app.live.im;

import android.graphics.Paint;

public abstract class FadingEdgeBase {
    public float fadeLength;
    public Paint paint;

    public FadingEdgeBase(float fadeLength, Paint paint) {
        this.fadeLength = fadeLength;
        this.paint = paint;
    }
}
