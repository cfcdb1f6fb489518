/*
 * Sets a TextView's text, shrinking the font for strings longer than three characters.
 */
package app.orderpay;

import android.util.TypedValue;
import android.widget.TextView;

import com.qiyukf.unicorn.R;

import app.util.ResourceUtil;

public class TextViewHelper {

    public static void setAdaptiveText(final TextView textView, final String text){
        // text must not be null. Short text never resets the size, so a reused view keeps any
        // earlier shrink.
        if(text.length() <= 3){
            textView.setText(text);
        }else{
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResourceUtil.getDimensionPixelSize2(R.dimen.yx_text_size_xs));
            textView.setText(text);
        }
    }
}
