/*
 * Callback contract with three hooks: preparation, finish, and delivery of an untyped data object.
 */
package live.listener;

/**
 * 直播消息监听
 */
public interface LiveActionListener {
    void onPrepare();

    void onFinish();

    void onData(Object data);
}
