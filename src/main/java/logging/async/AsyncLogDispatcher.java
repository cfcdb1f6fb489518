/*
 * Runs as a worker thread that drains a queue of logging tasks. dispatch and dispatchWithLocation
 * prefix the text with the calling thread's name on the caller's side, then enqueue a task that
 * hands it to every logger in the list. The run loop takes tasks one at a time in queue order, so
 * each task's writes happen on this thread, not on the caller's.
 */
package logging.async;

import com.netease.mobimail.log.ILogger;
import com.netease.mobimail.log.ILogger.LogLevel;
import com.netease.mobimail.log.LogLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class AsyncLogDispatcher extends Thread {

    public BlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
    public List<ILogger> loggers;
    public boolean stopped;

    public AsyncLogDispatcher(List<ILogger> loggerList) {
        stopped = false;
        // Copies the given list, so later changes to the caller's list do not reach the loggers
        // used here.
        loggers = new ArrayList<ILogger>();
        loggers.addAll(loggerList);
    }


    public final String formatMessage(String message) {
        String msg = "";
        msg += message;
        String tn = Thread.currentThread().getName();
        // This runs on the producer thread, so the name is the caller's: thread "main" with
        // message "hello" gives "[main] hello".
        msg = String.format("[%s] %s", tn, msg);
        return msg;
    }

    public void enqueue(Runnable r) {
        try {
            // The queue is unbounded, so put does not wait for space. If interrupted, the entry is
            // still added and the interrupt status is restored.
            queue.put(r);
        } catch (InterruptedException e) {
            queue.offer(r);
            Thread.currentThread().interrupt();
        }
    }

    public void dispatch(final LogLevel level, final String tag, String body) {
        final String formatted = formatMessage(body);
        enqueue(new Runnable() {

            @Override
            public void run() {
                for (ILogger logger : loggers) {
                    logger.writeLog(level, tag, formatted);
                }
            }
        });
    }

    public void dispatchWithLocation(final LogLevel level, final String tag, final String locationMsg, final LogLocation loc,
                                     final String stack) {

        // The stack text, not locationMsg, is the string that gets the thread-name prefix.
        final String formatted = formatMessage(stack);
        enqueue(new Runnable() {

            @Override
            public void run() {
                for (ILogger logger : loggers) {
                    logger.writeLog(level, tag, locationMsg, loc, formatted);
                }
            }
        });
    }


    @Override
    public void run() {
        while (!stopped) {
            try {
                // take blocks until a task arrives, and stopped is read only between tasks.
                Runnable runnable = queue.take();
                // Any exception from a task or from an interrupted take is caught and ignored, so
                // the loop keeps running.
                runnable.run();

            } catch (Exception e) {
            }
        }
    }
}
