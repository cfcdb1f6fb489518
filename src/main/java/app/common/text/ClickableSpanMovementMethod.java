/*
 * Routes touches on a TextView to the ClickableSpan objects in its text. A press selects the range
 * of the span under the finger so it shows as highlighted, a release calls that span's onClick,
 * and a press or release outside any span clears the selection. getInstance lazily creates one
 * shared object and hands it out.
 */
package app.common.text;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickableSpanMovementMethod extends BaseMovementMethod {
    public static ClickableSpanMovementMethod instance;

    public static ClickableSpanMovementMethod getInstance() {
        if (instance == null) {
            synchronized (ClickableSpanMovementMethod.class) {
                if (instance == null) {
                    instance = new ClickableSpanMovementMethod();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        // Stays false unless a span is hit, so touches that miss every span are reported as not
        // handled.
        boolean ret = false;
        int action = event.getActionMasked();
        // Only press and release are looked at; moves and cancels return false and leave any
        // selection as it was.
        if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Turns view coordinates into layout coordinates by removing padding and adding
            // scroll, e.g. a touch at y 120 with top padding 20 in a view scrolled by 300 reads
            // layout y 400.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);

            // When several spans match the offset, only the first one returned is used.
            if (links.length > 0) {
                ret = true;
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(widget);
                } else {
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]),
                            buffer.getSpanEnd(links[0]));
                }

            } else {
                Selection.removeSelection(buffer);
            }

        }

        return ret;
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        // Clears any selection left in the text so no span starts out highlighted.
        Selection.removeSelection(text);
    }

}
