/*
 * Detects main-thread idle handlers that run too long and reports the main thread's stack. start()
 * creates a background thread and a dump task, then reflection swaps the main queue's private
 * idle-handler list for a MyArrayList that wraps every handler added to it. Each wrapper schedules
 * the dump on the background handler two seconds ahead, runs the real handler, then cancels the
 * dump, so a stack is captured only when a call outlasts that delay. Static fields hold the
 * thread, task and handler that all wrappers share.
 */
package com.snail.collie.fps;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.MessageQueue.IdleHandler;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.monitor.fps.FpsReportCallback;

public class IdleHandlerLagTracer {

    /**
     * Receives the stack text; while it is null, the dump task builds nothing.
     */
    public FpsReportCallback listener;

    public void setListener(FpsReportCallback listener) {
        this.listener = listener;
    }

    public static class InstanceHolder {
        public static final IdleHandlerLagTracer INSTANCE = new IdleHandlerLagTracer();

        public static IdleHandlerLagTracer getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Maps each original handler to its wrapper so that removal by the original handler still
     * finds the list element.
     */
    public static class MyArrayList<T> extends ArrayList {
        public Map<IdleHandler, IdleHandlerWrapper> wrappers = new HashMap<>();

        @Override
        public boolean add(Object o) {
            if (o instanceof IdleHandler) {
                IdleHandler lagTasker = (IdleHandler)o;
                IdleHandlerWrapper wrapper = new IdleHandlerWrapper(lagTasker);
                wrappers.put(lagTasker, wrapper);
                return super.add(wrapper);
            } else {
                return super.add(o);
            }
        }

        /**
         * A wrapper argument is the list element itself, so only its map entry is dropped before
         * the plain removal; an original handler is swapped for its wrapper through the map, and
         * an unknown object falls through to the plain removal.
         */
        @Override
        public boolean remove(@Nullable Object o) {
            if (o instanceof IdleHandlerWrapper) {
                IdleHandler idleHandler = ((IdleHandlerWrapper)o).handler;
                wrappers.remove(idleHandler);
            } else {
                IdleHandlerWrapper idleHandler = wrappers.remove(o);
                if (idleHandler != null) {
                    return super.remove(idleHandler);
                }
            }
            return super.remove(o);
        }
    }

    public static class IdleHandlerWrapper implements IdleHandler {
        public final IdleHandler handler;

        public IdleHandlerWrapper(IdleHandler handler) {
            this.handler = handler;
        }


        /**
         * A handler taking 3 s lets the dump posted for 2000 ms fire mid-call and capture the main
         * stack, while one finishing in 1 s cancels it first. The real handler's return value is
         * passed through, so whether it stays registered is unchanged.
         */
        @Override
        public boolean queueIdle() {
            // 超过 2 秒未返回则 dump 主线程堆栈
            IdleHandlerLagTracer.handler.postDelayed(IdleHandlerLagTracer.stackDumpTask, 2000);
            boolean re = handler.queueIdle();
            // 已返回，取消 dump
            IdleHandlerLagTracer.handler.removeCallbacks(IdleHandlerLagTracer.stackDumpTask);
            return re;
        }
    }

    public static HandlerThread thread;
    public static Runnable stackDumpTask;
    public static Handler handler;

    /**
     * An inner class, so it reads the listener of the instance whose start() created it; it runs
     * on the background thread while the main thread is still busy.
     */
    public class StackDumpTask implements Runnable {

        @Override
        public void run() {
            if (listener != null) {
                StringBuilder stringBuilder = new StringBuilder();
                // dump stack;
                StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
                for (StackTraceElement stackTraceElement : stackTrace) {
                    stringBuilder.append(stackTraceElement.toString());
                    stringBuilder.append("\n");
                }
                listener.onReport(stringBuilder.toString());
            }
        }
    }

    /**
     * Order matters: the thread and the task must be assigned before the hook runs, because the
     * hook starts this thread and builds the handler from it.
     */
    public void start() {
        thread = new HandlerThread("IdleHandlerLagThread");
        stackDumpTask = new StackDumpTask();
        installIdleHandlerHook();
    }

    public static void installIdleHandlerHook() {
        try {
            MessageQueue queue = Looper.getMainLooper().getQueue();
            Field field = MessageQueue.class.getDeclaredField("mIdleHandlers");
            field.setAccessible(true);
            // Replacing the queue's private idle-handler list routes every later registration
            // through MyArrayList.add; handlers registered earlier are copied over through it too.
            MyArrayList<IdleHandler> hooked = new MyArrayList<>();
            Object existing = field.get(queue);
            if (existing instanceof ArrayList) {
                for (Object idle : (ArrayList<?>) existing) {
                    hooked.add(idle);
                }
            }
            field.set(queue, hooked);

            // The thread must be started first, since getLooper() returns null for a thread that
            // has not started.
            thread.start();
            handler = new Handler(thread.getLooper());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static IdleHandlerLagTracer getInstance() {
        return InstanceHolder.getInstance();
    }

}
