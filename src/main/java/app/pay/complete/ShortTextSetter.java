/*
 * Sets text on a TextView and shrinks it to the extra-small pixel size when the text is longer
 * than three characters; shorter text keeps the current size. text must be non-null.
 */
package app.pay.complete;

import android.util.TypedValue;
import android.widget.TextView;

import com.qiyukf.unicorn.R;

import app.util3.ResourceUtil;

public class ShortTextSetter {

    public static void setAdaptiveText(TextView tv, String text) {
        if (text.length() <= 3) {
            tv.setText(text);
        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(R.dimen.yx_text_size_xs));
            tv.setText(text);
        }
    }
}
