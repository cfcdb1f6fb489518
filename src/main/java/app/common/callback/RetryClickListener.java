/*
 * Callback for a retry click, handing back the request code.
 */
package app.common.callback;

public interface RetryClickListener {

    void onRetryClick(int reqCode);

}
