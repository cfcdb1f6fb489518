/*
 * Supplies a tab's non-null title view, which UnderlineTabView measures, and its dot tip view.
 */
package tabview;

import android.widget.TextView;

import androidx.annotation.NonNull;

public interface TitleProvider {

    @NonNull
    TextView getTitle();

    TextView getDotTip();

}
