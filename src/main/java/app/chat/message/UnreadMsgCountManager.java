package app.chat.message;

import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;

/**
 * The customer service unread count that the app keeps while the SDK's own count is not used
 * (YsfManager.getUnreadCount): refreshed from the messages stored on this device.
 */
public class UnreadMsgCountManager {
    public static UnreadMsgCountManager instance;
    public int unreadCount;

    public static UnreadMsgCountManager getInstance() {
        if (instance == null) {
            synchronized (UnreadMsgCountManager.class) {
                if (instance == null) {
                    instance = new UnreadMsgCountManager();
                }
            }
        }
        return instance;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * Reads the count again and hands it to the listener, when there is one.
     */
    public void fetchUnreadCount(UnreadCountChangeListener listener) {
        int count = 0;
        try {
            count = Unicorn.getUnreadCount();
        } catch (Exception e) {
            // Before the SDK is set up there is nothing stored: the count stays 0.
        }
        unreadCount = count;
        if (listener != null) {
            listener.onUnreadCountChange(count);
        }
    }
}
