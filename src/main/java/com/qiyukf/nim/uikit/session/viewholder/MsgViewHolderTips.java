package com.qiyukf.nim.uikit.session.viewholder;

import android.graphics.Color;
import android.view.Gravity;

/**
 * A tip (a line from the service, not from a person), shown small across the list's middle.
 */
public class MsgViewHolderTips extends MsgViewHolderText {

    @Override
    public void inflateContentView() {
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(12);
    }

    @Override
    public void bindContentView() {
        textView.setText(message.getContent());
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }
}
