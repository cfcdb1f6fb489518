/*
 * Each subclass turns one argument into part of a request through RequestBuilder. A handler keeps
 * the method and its zero-based parameter index only to build errors, and parameterError shows
 * that index one-based, so index 0 is "parameter #1". A null argument is an error for every
 * handler except QueryParameterHandler, which skips it. Path, query and header values become text
 * through String.valueOf.
 */
package app.retrofit.request;

import static app.retrofit.request.ServiceUtils.parameterError;

import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes one argument of a service method call into the RequestBuilder, as its parameter's
 * annotation says (RequestFactory.parseParamAnnotation picks the handler).
 */
public abstract class ParameterHandler<T> {

    /**
     * Receives the argument at this handler's parameter position. The value may be null, and each
     * subclass decides whether that is an error.
     */
    public abstract void apply(RequestBuilder builder, @Nullable T value) throws Exception;

    /** The argument is the whole URL. */
    public static final class RelativeUrlParameterHandler extends ParameterHandler<Object> {
        public final Method method;
        /**
         * Zero-based parameter index, used only in error messages.
         */
        public final int p;

        public RelativeUrlParameterHandler(Method method, int p) {
            this.method = method;
            this.p = p;
        }

        @Override
        public void apply(RequestBuilder builder, @Nullable Object value) {
            if (value == null) {
                throw parameterError(method, p, "@Url parameter is null.");
            }
            builder.setBody(value);
        }
    }

    /** Fills the {name} placeholder of the relative URL. */
    public static final class PathParameterHandler<T> extends ParameterHandler<T> {
        public final Method method;
        public final int p;
        public final String name;
        public final boolean encoded;

        public PathParameterHandler(Method method, int p, String name, boolean encoded) {
            this.method = method;
            this.p = p;
            this.name = name;
            this.encoded = encoded;
        }

        @Override
        public void apply(RequestBuilder builder, @Nullable T value) {
            if (value == null) {
                throw parameterError(method, p, "Path parameter \"" + name + "\" value must not be null.");
            }
            // String.valueOf gives the text, so 42 fills {id} as "42". encoded is passed through,
            // and the builder decides on escaping.
            builder.addPath(name, String.valueOf(value), encoded);
        }
    }

    /** One query parameter; a null argument leaves it out. */
    public static final class QueryParameterHandler<T> extends ParameterHandler<T> {
        public final String name;
        public final boolean encoded;

        public QueryParameterHandler(String name, boolean encoded) {
            this.name = name;
            this.encoded = encoded;
        }

        @Override
        public void apply(RequestBuilder builder, @Nullable T value) {
            // A missing query value is skipped, while a missing path value is an error.
            if (value == null) {
                return;
            }
            builder.addQuery(name, String.valueOf(value), encoded);
        }
    }

    /** Every entry of the map becomes a query parameter. */
    public static final class QueryMapParameterHandler<T> extends ParameterHandler<Map<String, T>> {
        public final Method method;
        public final int p;
        public final boolean encoded;

        public QueryMapParameterHandler(Method method, int p, boolean encoded) {
            this.method = method;
            this.p = p;
            this.encoded = encoded;
        }

        @Override
        public void apply(RequestBuilder builder, @Nullable Map<String, T> value) {
            if (value == null) {
                throw parameterError(method, p, "Query map was null");
            }
            // Entries are added one at a time, so when a null key or value throws partway, the
            // earlier entries are already in the builder.
            for (Map.Entry<String, T> entry : value.entrySet()) {
                if (entry.getKey() == null) {
                    throw parameterError(method, p, "Query map contained null key.");
                }
                if (entry.getValue() == null) {
                    throw parameterError(method, p, "Query map contained null value for key '" + entry.getKey() + "'.");
                }
                builder.addQuery(entry.getKey(), String.valueOf(entry.getValue()), encoded);
            }
        }
    }

    /** Every entry of the map becomes a request header. */
    public static final class HeaderMapParameterHandler<T> extends ParameterHandler<Map<String, T>> {
        public final Method method;
        public final int p;

        public HeaderMapParameterHandler(Method method, int p) {
            this.method = method;
            this.p = p;
        }

        @Override
        public void apply(RequestBuilder builder, @Nullable Map<String, T> value) {
            if (value == null) {
                throw parameterError(method, p, "Header map was null.");
            }
            // Entries are collected into a local map first, so a null key or value throws before
            // any header reaches the builder. Example: {"X-Count": 3} becomes the header "X-Count:
            // 3".
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, T> entry : value.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    throw parameterError(method, p, "Header map contained a null key or value.");
                }
                headers.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
            // Creates the builder's header map the first time a header map is applied, and keeps
            // any map that is already there.
            if (builder.headers == null) {
                builder.headers = new HashMap<>();
            }
            builder.addHeaders(headers);
        }
    }

    /** The map's entries are the request body's fields. */
    public static final class BodyMapParameterHandler<T> extends ParameterHandler<Map<String, T>> {
        public final Method method;
        public final int p;

        public BodyMapParameterHandler(Method method, int p) {
            this.method = method;
            this.p = p;
        }

        @Override
        public void apply(RequestBuilder builder, @Nullable Map<String, T> value) {
            if (value == null) {
                throw parameterError(method, p, "Body map was null.");
            }
            // The copy widens Map<String, T> to Map<String, Object>. It is shallow: later changes
            // to the caller's map do not reach the builder, but the values themselves are shared.
            // Keys and values are not checked for null here, unlike in the query and header maps.
            builder.addFields(new HashMap<String, Object>(value));
        }
    }
}
