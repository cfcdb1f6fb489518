package com.qiyukf.unicorn.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A file name on one line; a long name is cut in the middle so its extension stays visible.
 */
public class FileNameTextView extends TextView {

    public FileNameTextView(Context context) {
        this(context, null);
    }

    public FileNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MIDDLE);
    }
}
