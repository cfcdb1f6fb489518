/*
 * Looks up views by id with a typed result, and can be released.
 */
package view;

import android.view.View;

import androidx.annotation.IdRes;

public interface ViewFinder {
    <T extends View> T findViewById(@IdRes int id);

    void release();
}
