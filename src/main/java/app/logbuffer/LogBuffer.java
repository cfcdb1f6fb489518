/*
 * Collects text in a StringBuffer, each piece followed by two spaces (and a newline for
 * appendLine); flush sends the whole text through FeedbackLog.reportCrash and keeps it in the
 * buffer.
 */
package app.logbuffer;

import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;

public class LogBuffer {

    public StringBuffer buffer;

    public LogBuffer() {
        buffer = new StringBuffer();
    }

    public void appendLine(String content) {
        if (buffer != null)
            buffer.append(content + "  \n");
    }

    public void append(String content) {
        if (buffer != null)
            buffer.append(content + "  ");
    }

    public void flush() {
        if (buffer != null) {
            FeedbackLog.reportCrash(buffer.toString());
        }
    }
}
