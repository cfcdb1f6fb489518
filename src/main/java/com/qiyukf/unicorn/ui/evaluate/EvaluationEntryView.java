/*
 * Lays out one evaluation level as a vertical column, with a picture above its centred caption.
 * setImage and setText change the two parts separately, so a caller can swap only the picture when
 * the level is chosen or cleared.
 */
package com.qiyukf.unicorn.ui.evaluate;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An evaluation level in the dialog: its picture above its name.
 */
class EvaluationEntryView extends LinearLayout {

    private final ImageView imageView;
    private final TextView textView;

    EvaluationEntryView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // The image is added first, so it sits above the text.
        addView(imageView);
        addView(textView);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setImage(int resId) {
        imageView.setImageResource(resId);
    }
}
