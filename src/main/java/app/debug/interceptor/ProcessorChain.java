package app.debug.interceptor;

import app.http.request.HttpTask;
import app.userconfig.ServerEnvironment;
import app.util3.LogUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Runs every processor in insertion order, only in the test environment. Otherwise the response
 * passes through unchanged.
 */
public class ProcessorChain implements Processor<HttpTask, String> {
    public List<Processor<app.http.request.HttpTask, String>> processors = new ArrayList<>();

    public ProcessorChain() {
        // Logging is added first, so it always sees the unmodified response.
        processors.add(new LoggingProcessor());
    }

    public static final ProcessorChain getInstance() {
        return InstanceHolder.get();
    }

    public void addProcessor(Processor<HttpTask, String> processor) {
        // The list is guarded by its own monitor. A processor that adds or removes processors from
        // inside process() would change the list during iteration.
        synchronized (processors) {
            processors.add(processor);
        }
    }

    @Override
    public String process(HttpTask httpTask, String response) {
        if (ServerEnvironment.isTestEnv()) {
            synchronized (processors) {
                String responseT = response;
                for (Processor<HttpTask, String> processor : processors) {
                    responseT = processor.process(httpTask, responseT);
                }
                return responseT;
            }
        }

        return response;
    }

    public void removeProcessor(Processor<HttpTask, String> processor) {
        synchronized (processors) {
            processors.remove(processor);
        }
    }

    /**
     * Holder idiom: INSTANCE is created on first get(), and class initialisation makes that
     * thread-safe.
     */
    public static class InstanceHolder {
        public static final ProcessorChain INSTANCE = new ProcessorChain();

        public static ProcessorChain get() {
            return INSTANCE;
        }
    }

    public class LoggingProcessor implements Processor<HttpTask, String> {
        @Override
        public String process(HttpTask httpTask, String s) {
            logResponse(httpTask, s);

            return s;
        }

        public String logResponse(HttpTask httpTask, String s) {
            // The literal "null" is logged when there is no task.
            String url = "null";
            if (httpTask != null) {
                url = httpTask.toString();
            }
            LogUtils2.info("WzpHttpRequestListenerWrap",
                    String.format(Locale.CHINA, "wzpRequest: channel = %s",
                            ServerEnvironment.getChannel()));
            LogUtils2.info("WzpHttpRequestListenerWrap",
                    String.format(Locale.CHINA, "wzpRequest: %s: onResponse string = %s", url, s));
            return s;
        }
    }

}
