/*
 * Movement method that makes ClickableSpans in a TextView respond to touch. A press highlights the
 * span under the finger by selecting its range, and a release over a span fires its click.
 */
package app.refund.text;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickSpanMovement extends BaseMovementMethod {
    public static ClickSpanMovement instance;

    /**
     * Lazily creates one shared instance, taking the lock only while none exists yet.
     */
    public static ClickSpanMovement getInstance() {
        if (instance == null) {
            synchronized (ClickSpanMovement.class) {
                if (instance == null) {
                    instance = new ClickSpanMovement();
                }
            }
        }
        return instance;
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        Selection.removeSelection(text);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts the touch point into layout coordinates; for example, x 50 with left
            // padding 10 and scroll 20 gives 60.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Only spans that cover the touched character offset count; when there are several,
            // the first one returned wins.
            ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
            if (spans.length > 0) {
                if (action == MotionEvent.ACTION_UP) {
                    spans[0].onClick(widget);
                } else {
                    Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]));
                }
                return true;
            } else {
                // Touching plain text clears any highlight left from an earlier press.
                Selection.removeSelection(buffer);
            }
        }

        // Moves, other actions and taps off a span are not consumed.
        return false;
    }
}
