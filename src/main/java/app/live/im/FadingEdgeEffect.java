/*
 * Draws a fade over the top strip of a RecyclerView, for use inside a canvas layer that its caller
 * saves. createShader runs on every frame. On its first call it attaches a ScrollWatcher, and each
 * call returns a vertical gradient that goes from fully transparent at y 0 to opaque black at
 * fadeLength. The watcher's callbacks flip edgeVisible, and drawEdge paints the gradient strip
 * only while that flag is true.
 */
package app.live.im;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.recyclerview.widget.RecyclerView;

public class FadingEdgeEffect extends FadingEdgeBase {

    public ScrollWatcher scrollWatcher;
    public boolean edgeVisible;

    public FadingEdgeEffect(float fadeLength, Paint paint) {
        super(fadeLength, paint);
    }

    public Shader createShader(RecyclerView parent) {
        // The watcher is attached only once, because each attach registers another scroll listener
        // on the view.
        if (scrollWatcher == null) {
            scrollWatcher = new ScrollWatcher();
            scrollWatcher.attach(parent, new ScrollWatcher.ScrollCallbackAdapter() {
                @Override
                public void onScrollDown() {
                    super.onScrollDown();
                    edgeVisible = true;
                }

                @Override
                public void onReachTop() {
                    super.onReachTop();
                    edgeVisible = false;
                }
            });
        }
        // With null positions the two colors spread evenly over 0..fadeLength. CLAMP keeps
        // everything below fadeLength fully opaque, so under DST_IN only the top strip fades.
        return new LinearGradient(0, 0, 0, fadeLength, new int[]{0, Color.BLACK},
                null, Shader.TileMode.CLAMP);
    }

    /**
     * 确定渐变边缘 (紧贴 RecyclerView 顶部)
     *
     * @param c     canvas
     * @param rv    recyclerView
     * @param state state
     */
    public void drawEdge(Canvas c, RecyclerView rv, RecyclerView.State state) {
        // While the list rests at its top, nothing is drawn, so the first rows keep full opacity.
        if (edgeVisible) {
            RectF rectF = new RectF(0, 0, rv.getWidth(), fadeLength);
            c.drawRect(rectF, paint);
        }
    }
}
