/*
 * Runs a response string through an ordered list of processors, each one receiving the previous
 * one's output, and returns the final string. The list starts with a logging step added by the
 * constructor. Other steps, such as the floating overlay view, join and leave at runtime through
 * addProcessor and removeProcessor. Every add, remove and pass locks the list itself, so changes
 * wait until a pass in progress ends. Outside the test environment the response is returned
 * untouched.
 */
package app.debug.interceptor;

import app.http.request.NetworkRequest2;
import app.userconfig.ServerEnvironment;
import app.util3.LogUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProcessorChain implements Processor<NetworkRequest2, String> {
    public List<Processor<NetworkRequest2, String>> processors = new ArrayList<>();

    public ProcessorChain() {
        processors.add(new LoggingProcessor());
    }

    /**
     * The JVM initializes InstanceHolder once, on first use, so the shared chain is created by the
     * first getInstance call.
     */
    public static final ProcessorChain getInstance() {
        return InstanceHolder.get();
    }

    public void addProcessor(Processor<NetworkRequest2, String> processor) {
        synchronized (processors) {
            processors.add(processor);
        }
    }

    @Override
    public String process(NetworkRequest2 httpTask, String response) {
        if (ServerEnvironment.isTestEnv()) {
            synchronized (processors) {
                // Each step's return value feeds the next, so for steps A then B the result is
                // B(task, A(task, response)).
                String responseT = response;
                for (Processor<NetworkRequest2, String> processor : processors) {
                    responseT = processor.process(httpTask, responseT);
                }
                return responseT;
            }
        }

        return response;
    }

    public void removeProcessor(Processor<NetworkRequest2, String> processor) {
        synchronized (processors) {
            processors.remove(processor);
        }
    }

    public static class InstanceHolder {
        public static final ProcessorChain INSTANCE = new ProcessorChain();

        public static ProcessorChain get() {
            return INSTANCE;
        }
    }

    /**
     * Inner (non-static) class, so each instance belongs to a ProcessorChain; it only logs and
     * passes the string on unchanged.
     */
    public class LoggingProcessor implements Processor<NetworkRequest2, String> {
        @Override
        public String process(NetworkRequest2 httpTask, String s) {
            logResponse(httpTask, s);

            return s;
        }

        public String logResponse(NetworkRequest2 httpTask, String s) {
            // A null task is logged as the text null rather than dereferenced; the channel is
            // logged first, then the URL and response.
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
