/*
 * Holds regular expressions for lines of a system ANR trace file, plus a parse entry point guarded
 * so each instance runs one parse at a time. `doParseFile` opens the named file and closes it in
 * `finally`, returning null on every path. `patternMatch` also returns null.
 */
package com.netease.mail.android.bugs.anr;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

class SysTraceFileParse {

    final static ThreadLocal<SimpleDateFormat> dataFormat = new ThreadLocal<SimpleDateFormat>();

    static {
        dataFormat.set(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US));
    }

    private AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Matches a header of five dashes, "pid", a number, "at", a digits-dash-digits-dash-digits
     * date, an HH:MM:SS time, then five dashes.
     */
    static Pattern pidPattern = Pattern.compile("-{5}\\spid\\s\\d+\\sat\\s\\d+-\\d+-\\d+\\s\\d{2}:\\d{2}:\\d{2}\\s-{5}");

    /**
     * Matches a footer such as "----- end 1234 -----".
     */
    static Pattern endPattern = Pattern.compile("-{5}\\send\\s\\d+\\s-{5}");

    /**
     * Captures the first non-whitespace token after "Cmd line: ".
     */
    static Pattern cmdLinePattern = Pattern.compile("Cmd\\sline:\\s(\\S+)");

    /**
     * Matches a thread header: a quoted name, an optional "daemon ", then "prio=" and "tid=" with
     * numbers, then the rest of the line.
     */
    static Pattern mainPattern = Pattern.compile("\".+\"\\s(daemon\\s){0,1}prio=\\d+\\stid=\\d+\\s.*");

    final public ANRBean doParseFile(final String filename){
        BufferedReader reader = null;
        try {
            // Any exception opening the file is caught and printed below, so callers get null
            // rather than an exception.
            reader = new BufferedReader(new FileReader(filename));

            return null;
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // The reader is closed only if its constructor succeeded; a failure in `close` is
            // printed, not thrown.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public final void parse(final String filename) throws Exception{
        // The check and the set happen under one lock, so two callers cannot both see running
        // as false. A caller turned away here leaves the flag to the parse that set it.
        synchronized (this) {
            if (running.get()) return;

            running.set(true);
        }
        try {
            doParseFile(filename);

        }finally {
            running.set(false);
        }
    }

    public Object[] patternMatch(BufferedReader bufferedReader, Pattern pattern){
        return null;
    }

}
