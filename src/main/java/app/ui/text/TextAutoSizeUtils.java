/*
 * Sets text at a fixed pixel size and, after the next layout, switches the view to uniform
 * auto-sizing between 1px and that size.
 */
package app.ui.text;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * 自动调整文字大小工具类
 *
 */
public final class TextAutoSizeUtils {

    /**
     * 为TextView设置文字自动调整大小属性
     */
    public static final void setAutoSizeText(final TextView textView, CharSequence text, final int size) {
        Intrinsics.checkNotNullParameter(textView, "$this$setTextAutoSize");
        // Auto-sizing is turned off first so that the fixed size set below is not overridden
        // before layout.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
        textView.setText(text);
        // size is in pixels, matching the upper bound used after layout.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        textView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Intrinsics.checkNotNullParameter(v, "v");
                // The listener removes itself, so the auto-size configuration is applied once,
                // after the view has real bounds; e.g. with size 40 the text may shrink in 1px
                // steps from 40px down to 1px.
                textView.removeOnLayoutChangeListener(this);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 1, size, 1, TypedValue.COMPLEX_UNIT_PX);
            }
        });
    }
}
