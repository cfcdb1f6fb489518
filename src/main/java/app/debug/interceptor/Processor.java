/*
 * One chain step: takes an input and a result, and returns the updated result.
 */
package app.debug.interceptor;

public interface Processor<T, R> {
    R process(T type, R r);
}
