/*
 * Checks that SysTraceFileParse lets no third parse run while a parse is still in progress and a
 * second caller has just been turned away. The first parse reads a named pipe and stays blocked
 * opening it until a writer appears, which guarantees a parse still in progress. isOpening tells
 * from the thread's stack when that point is reached.
 */
package com.netease.mail.android.bugs.anr;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import static org.junit.Assert.assertFalse;

public class SysTraceFileParseTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Thread parseIn(final SysTraceFileParse parser, final String filename) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    parser.parse(filename);
                } catch (Exception ignored) {
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    /**
     * True once the thread's stack shows a FileInputStream open frame, that is, once the first
     * parse is blocked on the pipe.
     */
    private static boolean isOpening(Thread thread) {
        for (StackTraceElement frame : thread.getStackTrace()) {
            if (frame.getClassName().equals(FileInputStream.class.getName()) && frame.getMethodName().startsWith("open")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aCallerTurnedAwayDuringAParseDoesNotLetAThirdOneIn() throws Exception {
        // A trace that is slow to come: opening the pipe waits until something writes to it.
        String trace = folder.getRoot() + "/traces.txt";
        // mkfifo must exist on the host, since the pipe is made by running it.
        new ProcessBuilder("mkfifo", trace).start().waitFor();
        SysTraceFileParse parser = new SysTraceFileParse();
        Thread first = parseIn(parser, trace);
        while (!isOpening(first)) {
            Thread.sleep(1);
        }

        // Made on the test thread while the first parse is blocked; the test continues only if
        // this call returns.
        parser.parse(trace);
        Thread third = parseIn(parser, trace);
        third.join(2000);
        boolean thirdParsing = third.isAlive();

        // Opening the pipe for writing and closing it releases the first parse, which then reads
        // end of file.
        new FileOutputStream(trace).close();
        first.join(2000);
        assertFalse(thirdParsing);
    }
}
