package com.qiyukf.nimlib.notifier;

/**
 * Which of the SDK's status-bar notices to clear; category 1 is the message notices.
 */
public enum NotificationTag {
    ALL(1);

    private final int category;

    NotificationTag(int category) {
        this.category = category;
    }

    public int category() {
        return category;
    }
}
