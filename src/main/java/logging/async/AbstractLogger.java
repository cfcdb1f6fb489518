/*
 * Formats each entry as a timestamp, level name, tag and body ending in CRLF, encodes it as UTF-8
 * and writes it to the stream a subclass supplies through getOut, skipping levels below the
 * configured minimum.
 */
package logging.async;

import com.netease.mobimail.log.ILogger;
import com.netease.mobimail.log.LogLocation;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public abstract class AbstractLogger implements ILogger {

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    public ILogger.LogLevel minLevel = LogLevel.TRACE;

    public void setMinLogLevel(LogLevel lvl) {
        minLevel = lvl;
    }

    @Override
    public void writeLog(LogLevel level, String tag, String body) {
        // Levels compare by getValue; an entry below minLevel's value returns before any
        // formatting.
        if (level.getValue() < minLevel.getValue())
            return;
        Calendar calendar = Calendar.getInstance();
        String time;
        // SimpleDateFormat is not thread-safe, so the shared instance is locked while it formats.
        synchronized (DATE_FORMAT) {
            time = DATE_FORMAT.format(calendar.getTime());
        }
        StringBuilder buf = new StringBuilder();
        buf.append(time).append(" ").append(level.getName()).append(" ").append(tag)
                .append(" ").append(body).append("\r\n");

        try {
            // getOut is called once to write and again to flush; an IOException from either is
            // swallowed.
            getOut().write(buf.toString().getBytes("utf-8"));
            getOut().flush();
        } catch (IOException e) {

        }
    }

    @Override
    public void writeLog(LogLevel level, String tag, String body, LogLocation loc, String stack) {
        // Only the stack text is written, as the body; locationMsg and loc do not appear in the
        // line.
        writeLog(level, tag, stack);
    }

    public abstract OutputStream getOut();

    public void quit() {

    }

}
