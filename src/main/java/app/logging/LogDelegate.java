/*
 * Contract for a pluggable logger with one method per log level plus one for throwables; LogFacade
 * forwards each of its calls to it.
 */
package app.logging;

/**
 * 日志代理接口
 */
public interface LogDelegate {

    void v(String tag, String message);

    void d(String tag, String message);

    void i(String tag, String message);

    void warn(String tag, String message);

    void e(String tag, String message);

    void wtf(String tag, String message);

    void exception(String tag, Throwable ex);
}
