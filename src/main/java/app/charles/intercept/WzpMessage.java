/*
 * Contract for a message sent over the WZP transfer layer; WzpTimingReporter reads its URL and
 * trace id.
 */
package app.charles.intercept;

import com.netease.mail.android.wzp.TransferMessage;

public interface WzpMessage extends TransferMessage {
    /**
     * 请求顺序
     */
    int getSequence();

    /**
     * 请求优先级
     */
    int getPriority();

    String getTraceId();

    int getAppId();

    /**
     * 请求url
     */
    String getUrl();
}
