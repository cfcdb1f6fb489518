// Stub: stands in for the maker's event bus ThreadMode: on which thread a subscriber method is called.
package ht.org.greenrobot.eventbus2;

public enum ThreadMode {
    /** On the posting thread. */
    POSTING,
    /** On the main thread: at once when posted there, else queued to it. */
    MAIN
}
