/*
 * Sends the push library's log output to the app's debug log under a fixed tag.
 */
package app.push2;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

import app.log.LogFacade;

public class PushLogger implements LoggerInterface {
    public static final String TAG = "b";
    @Override
    public void setTag(String tag) {

    }

    @Override
    public void log(String content, Throwable throwable) {
        LogFacade.debug(TAG, content);
    }

    @Override
    public void log(String content) {
        LogFacade.debug(TAG, content);
    }
}
