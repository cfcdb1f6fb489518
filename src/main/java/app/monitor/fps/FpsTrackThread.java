/*
 * Worker thread named fps_track that takes tasks from a shared blocking queue and runs them one at
 * a time.
 */
package app.monitor.fps;

import java.util.concurrent.LinkedBlockingQueue;

public class FpsTrackThread extends Thread {
    public LinkedBlockingQueue<Runnable> taskQueue;

    public FpsTrackThread(LinkedBlockingQueue<Runnable> taskQueue) {
        super("fps_track");
        this.taskQueue = taskQueue;
    }

    @Override
    public void run() {
        super.run();

        while (true) {
            try {
                while (true) {
                    // take blocks until a task arrives; an exception from a task, or an interrupt,
                    // leaves the inner loop, and the outer loop goes back to taking.
                    Runnable task = this.taskQueue.take();
                    task.run();
                }
            } catch (Exception ignored) {
                // 出错后继续处理队列中的任务
            }
        }
    }
}
