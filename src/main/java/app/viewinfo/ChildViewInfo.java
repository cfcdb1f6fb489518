/*
 * Per-child record holding a view with its flags, index, enabled state, a drawer listener and
 * bounds. Equality and hashing go by the wrapped view instance, so two records for the same view
 * match in sets and maps.
 */
package app.viewinfo;

import android.graphics.Rect;
import android.view.View;

import view.Drawer;

public class ChildViewInfo {

    public int flags;
    public View view;
    public int index;
    public boolean enabled = true;
    public Drawer listener;
    public Rect bounds;

    public ChildViewInfo(View view) {
        this.view = view;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ChildViewInfo) {
            return ((ChildViewInfo) obj).view == view;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(view);
    }

    // 高两位为标志位，低30位为数值
    public int getFlagValue(int flag) {
        // Returns the low 30 bits only when the top two bits equal flag exactly, so flag must have
        // only those bits set. For example, flags 0x40000005 with flag 0x40000000 gives 5.
        if ((flags & 0xC0000000) == flag) {
            return flags & 0x3FFFFFFF;
        }
        return 0;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setListener(Drawer listener) {
        this.listener = listener;
    }
}
