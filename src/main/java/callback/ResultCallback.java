/*
 * Declares a generic single-method callback that receives one result of type T.
 */
package callback;

public interface ResultCallback<T> {
    void onResult(T result);
}
