/*
 * Draws a top-edge fade over a RecyclerView. createShader binds a controller whose callback flips
 * visible, and drawFade paints a strip of the given height only while visible is true.
 */
package live.scrollfade;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚动列表渐变效果Shader
 */
public class ScrollFadeShader extends ScrollFadeBase {

    public ScrollFadeController controller;
    public boolean visible;

    public ScrollFadeShader(float height, Paint paint) {
        super(height, paint);
    }

    public Shader createShader(RecyclerView parent) {

        // The controller is created once and reused, but each createShader call binds it again.
        if (controller == null) {
            controller = new ScrollFadeController();
        }

        controller.bind(parent, new ScrollFadeController.EmptyScrollCallback() {
            @Override
            public void onShowFade() {
                super.onShowFade();
                visible = true;
            }

            @Override
            public void onHideFade() {
                super.onHideFade();
                visible = false;
            }
        });

        // Vertical gradient from transparent black at y 0 to opaque black at y height, and CLAMP
        // keeps the end colours beyond it.
        return new LinearGradient(0, 0, 0, height, new int[]{0x00000000, 0xff000000}, null, Shader.TileMode.CLAMP);
    }

    public void drawFade(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (visible) {
            // Spans the full width, for example (0, 0, 1080, 40) for a 1080-wide list with height
            // 40.
            RectF rectf = new RectF(0, 0, parent.getWidth(), height);
            c.drawRect(rectf, paint);
        }
    }


}
