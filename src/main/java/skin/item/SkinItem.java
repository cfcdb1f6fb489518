/*
 * Ties a weakly held host view to the skin attributes that restyle it. Attributes are added when
 * the item is built, or merged later by replaceAttrs, which swaps out the first existing attribute
 * of the same runtime class. apply runs every attribute against the view while it is still
 * reachable. getViewKey and isAlive let a registry key items by the view's identity hash and drop
 * items whose view has been collected.
 */
package skin.item;

import android.view.View;

import skin.attr.SkinAttr;
import util.collection.CollectionUtils2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SkinItem {
    public List<SkinAttr> attrs;
    /**
     * Held weakly so a registered item does not keep its view, and through it the activity, from
     * being collected.
     */
    public WeakReference<View> hostViewRef;

    public SkinItem(View host) {
        attrs = new ArrayList<>();
        hostViewRef = new WeakReference<>(host);
    }

    /**
     * 添加一个SkinAttr
     */
    public void addAttr(SkinAttr at) {
        attrs.add(at);
    }

    /**
     * 添加多个SkinAttr
     */
    public void addAttrs(List<SkinAttr> attrs) {
        if (attrs == null) {
            return;
        }
        this.attrs.addAll(attrs);
    }

    /**
     * 增量添加变更的attr
     */
    public void replaceAttrs(List<SkinAttr> attrs) {
        if (attrs == null) {
            return;
        }
        for (SkinAttr cur : attrs) {
            for (int i=0; i<this.attrs.size(); i++) {
                // Matching uses the exact runtime class, so a subclass does not replace its parent
                // class; only the first match is removed, then cur is appended at the end.
                if (cur.getClass() == this.attrs.get(i).getClass()) {
                    this.attrs.remove(i);
                    break;
                }
            }
            this.attrs.add(cur);
        }
    }

    public void apply() {
        if (CollectionUtils2.isCollectionEmpty(attrs)) {
            return;
        }

        if (hostViewRef == null) {
            return;
        }

        View curView = hostViewRef.get();
        if (curView == null) {
            return;
        }

        for (SkinAttr attr : attrs) {
            attr.apply(curView);
        }
    }

    public List<SkinAttr> getAttrs() {
        return attrs;
    }

    /**
     * Returns 0 once the view is gone, so callers should check isAlive first, as registerSkinItem
     * does.
     */
    public int getViewKey() {
        if (hostViewRef == null) {
            return 0;
        }

        View curView = hostViewRef.get();
        if (curView == null) {
            return 0;
        }

        return System.identityHashCode(curView);
    }

    public boolean isAlive() {
        return hostViewRef != null && hostViewRef.get() != null;
    }

    @Override
    public String toString() {
        return "SkinItem [hostViewRef="
            + (hostViewRef.get() != null ? hostViewRef.get().getClass().getSimpleName() : null) + ", attrs=" + attrs + "]";
    }

}
