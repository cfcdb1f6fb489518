/*
 * Declares one no-argument callback, held in SingleLookState's singleLookListener field.
 */
package app.autoplay;

public interface SingleLookListener {
    void onSingleLookChanged();
}
