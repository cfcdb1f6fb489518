/*
 * Routes handler messages to a keyboard's listeners: code 0 reports showing, 1 reports hiding and
 * then calls the keyboard's onHidden, and 2 reports a change of editor index. Listeners may be
 * null and are then skipped.
 */
package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Message;

final class KeyboardMessageCallback implements Handler.Callback {
    final UPSaftyKeyboard keyboard;

    KeyboardMessageCallback(UPSaftyKeyboard uPSaftyKeyboard) {
        this.keyboard = uPSaftyKeyboard;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message msg) {
        int i = msg.what;
        if (i != 0) {
            if (i == 1) {
                if (this.keyboard.hideListener != null) {
                    this.keyboard.hideListener.onHide();
                }
                this.keyboard.onHidden();
                return true;
            }
            // Any code other than 0, 1 or 2 returns false, so the Handler falls back to its own
            // handleMessage.
            if (i != 2) {
                return false;
            }
            // With no editor listener, arg1 is dropped and editorIndex keeps its old value.
            if (this.keyboard.editorChangedListener == null) {
                return true;
            }
            this.keyboard.editorIndex = msg.arg1;
            this.keyboard.editorChangedListener.onEditorChanged(this.keyboard.editorIndex);
            return true;
        }
        if (this.keyboard.showListener != null) {
            this.keyboard.showListener.onShow();
        }
        return true;
    }
}
