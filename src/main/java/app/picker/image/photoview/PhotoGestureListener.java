/*
 * Turns single and double taps into photo-viewer actions through a replaceable PhotoAttacher. A
 * confirmed single tap inside the displayed image rectangle is reported as a fraction of that
 * rectangle; otherwise the view-tap listener gets raw view coordinates. A double tap steps the
 * zoom from below medium to medium, then to maximum, then back to minimum, centred on the tap
 * point.
 */
package app.picker.image.photoview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoGestureListener implements GestureDetector.OnDoubleTapListener {

    public PhotoAttacher attacher;

    public PhotoGestureListener(PhotoAttacher attacher) {
        setAttacher(attacher);
    }

    public void setAttacher(PhotoAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (attacher == null)
            return false;
        ImageView imageView = attacher.getImageView();
        if (null != attacher.getOnPhotoTapListener()) {
            RectF rect = attacher.getDisplayRect();
            if (null != rect) {
                float x = e.getX(), y = e.getY();
                //点击事件范围内
                if (rect.contains(x, y)) {
                    // Fraction across the displayed image, 0 at its left edge and 1 at its right:
                    // with left 100, width 400 and a tap at x 300 this gives (300 - 100) / 400 =
                    // 0.5.
                    float xResult = (x - rect.left) / (rect.width());
                    float yResult = (y - rect.top) / (rect.height());
                    attacher.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
                    return true;
                }
            }
            //点击在view范围上或者外
        }
        // Reached when there is no photo-tap listener, no display rectangle, or a tap outside it;
        // coordinates stay in view pixels.
        if (null != attacher.getOnViewTapListener()) {
            attacher.getOnViewTapListener().onViewTap(imageView, e.getX(), e.getY());
        }
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (attacher == null)
            return false;
        try {
            float scale = attacher.getScale();
            float x = e.getX();
            float y = e.getY();
            if (scale < (attacher.getMediumScale())) {
                attacher.setScale(attacher.getMediumScale(), x, y, true);
            } else if (scale >= attacher.getMediumScale() && scale < (attacher.getMaximumScale())) {
                attacher.setScale(attacher.getMaximumScale(), x, y, true);
            } else {
                attacher.setScale(attacher.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e1) {
            //忽略缩放时的越界异常
        }
        // Reports the double tap as handled even when the scale change threw and was ignored.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
