/*
 * Callback interface that receives a single integer index.
 */
package app.ui.callback;

public interface IndexCallback {
    void onIndex(int index);
}
