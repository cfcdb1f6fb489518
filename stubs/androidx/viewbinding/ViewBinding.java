// Stand-in for androidx.viewbinding (not served by the registry): what a generated view binding gives its callers.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
