/*
 * One step of a filter chain: takes a request and the current result and returns a result, which
 * may be replaced.
 */
package app.filter3;

public interface Filter2<T, R> {
    R apply(T request, R result);
}
