/*
 * Passes a response string through a list of request filters in the order they were added, each
 * filter receiving the previous filter's output, but only in debug builds; other builds return the
 * input unchanged. Filters can be added and removed at runtime, and every shown access locks on
 * the list. The Holder class creates the shared instance lazily, and each chain starts with a
 * filter that returns its input.
 */
package app.filter3;

import com.netease.hearttouch.hthttp.HttpRequest;

import app.config.AppEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * 过滤器链
 */

public class FilterChain implements Filter2<HttpRequest, String> {

    public List<Filter2<HttpRequest, String>> filters = new ArrayList<Filter2<HttpRequest, String>>();

    public class PassThroughFilter implements Filter2<HttpRequest, String> {
        @Override
        public String apply(HttpRequest request, String result) {
            return result;
        }
    }

    public static class Holder {
        public static final FilterChain INSTANCE = new FilterChain();

        public static FilterChain getInstance() {
            return INSTANCE;
        }
    }

    public void addFilter(Filter2<HttpRequest, String> filter) {
        synchronized (filters) {
            filters.add(filter);
        }
    }

    @Override
    public String apply(HttpRequest request, String result) {
        if (AppEnvironment.isDebugBuild()) {
            synchronized (filters) {
                for (Filter2<HttpRequest, String> filter : filters) {
                    result = filter.apply(request, result);
                }
            }
        }

        return result;
    }

    public void removeFilter(Filter2<HttpRequest, String> filter) {
        synchronized (filters) {
            filters.remove(filter);
        }
    }

    public static final FilterChain getShared() {
        return Holder.getInstance();
    }

    public FilterChain() {
        filters.add(new PassThroughFilter());
    }

}
