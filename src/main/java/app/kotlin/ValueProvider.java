/*
 * Single-method interface that supplies a value of type T on demand.
 */
package app.kotlin;

public interface ValueProvider<T> {
    T getValue();
}
