/*
 * Background HandlerThread that takes NpmInfo records through submitInfo. On its own thread it
 * passes each record to the listener as JSON and then to the sink. startMonitoring must run first:
 * before it the handler is null and submitted records are dropped.
 */
package diagnostics;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.netease.epay.sdk.base.npm.NpmInfo;

public class OkHttpNpmThread extends HandlerThread implements NpmMonitor {

    public NpmEventSink sink;
    public Handler handler;
    public NpmDataListener listener;

    public OkHttpNpmThread(NpmEventSink sink, NpmDataListener listener) {
        super("OkHttpNpmHandlerThread");
        this.sink = sink;
        this.listener = listener;
    }

    @Override
    public boolean isRunning() {
        return isAlive();
    }

    @Override
    public void submitInfo(NpmInfo npmInfo) {
        if (handler != null) {
            Message message = new Message();
            message.obj = npmInfo;
            handler.sendMessage(message);
        }
    }

    @Override
    public void startMonitoring() {
        if (isAlive()) {
            return;
        }
        // getLooper() blocks until the started thread has its Looper, so the Handler is bound to
        // this thread.
        start();
        handler = new Handler(getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                NpmInfo info = (NpmInfo) msg.obj;
                if (listener != null) {
                    listener.onData(info.toJSON());
                }
                if (sink != null) {
                    sink.dispatch(info);
                }
            }
        };
    }

}
