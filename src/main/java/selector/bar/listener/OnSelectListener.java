/*
 * Callback that reports a chosen position as an index.
 */
package selector.bar.listener;

public interface OnSelectListener {
    void onSelected(int index);
}
