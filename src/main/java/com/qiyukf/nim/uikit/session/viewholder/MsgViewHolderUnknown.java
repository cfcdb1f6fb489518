package com.qiyukf.nim.uikit.session.viewholder;

import com.qiyukf.nimlib.session.MsgHelper;

/**
 * A message no view holder is registered for: its summary text across the list's middle.
 */
public class MsgViewHolderUnknown extends MsgViewHolderTips {

    @Override
    public void bindContentView() {
        textView.setText(MsgHelper.getMsgShowText(message));
    }
}
