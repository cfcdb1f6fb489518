/*
 * Clears message notifications for tags whose category is 1, one tag or an array at a time.
 */
package com.qiyukf.nimlib.notifier;

public class CleanNotify {

    public static final void clear(NotificationTag[] tag) {
        // A null array is ignored.
        if (tag == null) {
            return;
        }
        for (NotificationTag notificationTag : tag) {
            clear(notificationTag);
        }
    }

    public static final void clear(NotificationTag tag) {
        if (tag.category() == 1) {
            MessageNotifier.clearMsgNotify();
        }
    }

    public static final void clearAll() {
        clear(NotificationTag.ALL);
    }
}
