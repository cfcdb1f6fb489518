/*
 * Sink contract that LogFacade forwards to, with one method per level, each taking a tag plus a
 * message or a Throwable.
 */
package app.log;

public interface LogPrinter {

    void d(String tag, String msg);

    void e(String tag, String msg);

    void error(String tag, Throwable error);

    void notice(String tag, String msg);

    void i(String tag, String msg);

    void fatal(String tag, String msg);

    void v(String tag, String msg);
}
