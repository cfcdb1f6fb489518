/*
 * Single no-argument callback; SingleLookModel keeps one in a public field.
 */
package e.i.r.q.discovery;

public interface SingleLookChangeListener {

    void onSingleLookChanged();
}
