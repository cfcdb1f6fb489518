/*
 * Callback for a tab title tap, giving its position and an optional tag.
 */
package tabview;

import androidx.annotation.Nullable;

public interface TabTitleClickListener {

    void onTabTitleClick(int position, @Nullable String tag);

}
