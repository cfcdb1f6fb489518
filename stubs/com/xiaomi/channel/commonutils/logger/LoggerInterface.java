// Stand-in for the Xiaomi push SDK's log hook (the push service is not rebuilt), which the app implements.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
