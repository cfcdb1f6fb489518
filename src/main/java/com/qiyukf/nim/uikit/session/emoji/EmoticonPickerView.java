package com.qiyukf.nim.uikit.session.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * The emoji panel under the input: a grid of the common emoji; a tap hands the emoji to the
 * listener.
 */
public class EmoticonPickerView extends GridLayout {

    private static final int COLUMNS = 7;
    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE1C", "\uD83D\uDE0E",
            "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDE31", "\uD83D\uDE34", "\uD83D\uDE37", "\uD83E\uDD14",
            "\uD83D\uDC4D", "\uD83D\uDC4E", "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDCAA", "\u2764\uFE0F", "\uD83C\uDF39"
    };

    private IEmoticonSelectedListener listener;
    private boolean filled;

    public EmoticonPickerView(Context context) {
        this(context, null);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(COLUMNS);
    }

    public void show(IEmoticonSelectedListener listener) {
        this.listener = listener;
        if (!filled) {
            for (final String emoji : EMOJI) {
                TextView item = new TextView(getContext());
                item.setText(emoji);
                item.setTextSize(24);
                item.setGravity(Gravity.CENTER);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (EmoticonPickerView.this.listener != null) {
                            EmoticonPickerView.this.listener.onEmojiSelected(emoji);
                        }
                    }
                });
                addView(item);
            }
            filled = true;
        }
        setVisibility(VISIBLE);
    }
}
