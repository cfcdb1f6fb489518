package com.qiyukf.nimlib.biz.constant;

/**
 * The data a SyncRequest asks the server for, each under its Property tag (value: the time of the
 * last sync).
 */
public interface ISyncService {

    enum SyncPropTag {
        UNREAD_MESSAGE(1),
        YSF_UNREAD_MSG(2);

        private final int value;

        SyncPropTag(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
}
