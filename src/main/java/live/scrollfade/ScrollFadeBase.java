/*
 * Holds the fade strip height and the Paint that subclasses draw it with.
 */
package live.scrollfade;

import android.graphics.Paint;

/**
 * 滚动列表渐变效果Shader基类
 */
public abstract class ScrollFadeBase {

    public float height;
    public Paint paint;

    public ScrollFadeBase(float height, Paint paint) {
        this.height = height;
        this.paint = paint;
    }

}
