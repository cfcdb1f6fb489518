/*
 * Collects text in a StringBuffer, ending each piece with two spaces (plus a newline for whole
 * lines), and hands the text to FeedbackUtil.logAndSave on flush.
 */
package app.track.text;

import app.feedback.log.FeedbackUtil;

public class MarkdownWriter {
    public StringBuffer buffer = new StringBuffer();

    public void appendLine(String line) {
        if (buffer != null) {
            buffer.append(line + "  \n");
        }
    }

    public void append(String line) {
        if (buffer != null) {
            buffer.append(line + "  ");
        }
    }

    public void flush() {
        if (buffer != null) {
            FeedbackUtil.logAndSave(buffer.toString());
        }
    }
}
