/*
 * A per-activity registry that records which views carry skinnable attributes and reapplies them
 * when the skin changes. Views reach it in three ways: inflated views, whose XML attributes are
 * parsed; views created with a style id; and children added at runtime whose tag holds a
 * SkinConfig. Entries sit in a SparseArray keyed by the view's identity hash and hold their views
 * only weakly. Each ViewGroup seen gets a hierarchy listener, so added children are bound and
 * removed subtrees drop their entries. After applySkin, an idle handler prunes items whose views
 * have been collected.
 */
package skin.view;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.skin.SkinManager;
import skin.attr.AttrUtils;
import skin.attr.SkinAttr;
import skin.inflate.FactoryProxy;
import skin.inflate.LayoutInflaterSkinner;
import skin.item.SkinAttrInfo;
import skin.item.SkinConfig;
import skin.item.SkinIds;
import skin.item.SkinItem;
import util.collection.CollectionUtils2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SkinViewManager implements SkinViewCallbacks, FactoryProxy.ViewCreatedListener, MessageQueue.IdleHandler {
    public WeakReference<Activity> activityRef;
    public LayoutInflaterSkinner lifecycleObserver;
    /**
     * Keyed by the host view's identity hash, the same key that getViewKey and removeViewSkin
     * compute.
     */
    public SparseArray<SkinItem> skinItems;
    /**
     * ViewGroups that have received the hierarchy listener; removeSkinRecursive only descends into
     * groups recorded here.
     */
    public SparseArray<WeakReference<ViewGroup>> hierarchyGroups;
    public ViewHierarchyListener hierarchyListener;

    /**
     * Keeps the idle handler from being added twice; cleared each time queueIdle runs.
     */
    public boolean idleScheduled = false;

    public SkinViewManager(Activity activity) {
        activityRef = new WeakReference<>(activity);
        skinItems = new SparseArray<>();

        lifecycleObserver = new LayoutInflaterSkinner(activity, this);

        hierarchyGroups = new SparseArray<>();
        hierarchyListener = new ViewHierarchyListener(this);
    }

    @Override
    public void applySkin() {
        if (skinItems.size() <= 0) {
            return;
        }
        for (int i = 0; i < skinItems.size(); i++) {
            SkinItem skinItem = skinItems.get(skinItems.keyAt(i));
            if (skinItem != null) {
                skinItem.apply();
            }
        }
        // Cleanup of dead items waits until this thread's queue is next idle.
        registerIdleHandler();
    }

    @Override
    public void registerIdleHandler() {
        if (!idleScheduled) {
            idleScheduled = true;
            // Looper.myQueue uses the calling thread's queue, so this needs a Looper on that
            // thread.
            Looper.myQueue().addIdleHandler(this);
        }
    }

    @Override
    public boolean queueIdle() {
        // Weak reference
        if (activityRef == null || activityRef.get() == null) {
            idleScheduled = false;
            // Returning false removes this handler after a single run.
            return false;
        }

        // Release all dead views
        for (int i = 0; i < skinItems.size(); i++) {
            SkinItem item = skinItems.get(skinItems.keyAt(i));
            if (item == null || !item.isAlive()) {
                // removeAt shifts later entries down, so i is stepped back to check the same index
                // again.
                skinItems.removeAt(i);
                i--;
            }
        }

        idleScheduled = false;
        return false;
    }

    @Override
    public void release() {
        if (lifecycleObserver != null) {
            lifecycleObserver.removeListener(this);
        }
        skinItems.clear();
        hierarchyListener = null;
        hierarchyGroups.clear();
    }

    @Override
    public void onViewCreated(View view, String name, Context context, AttributeSet attrs) {
        if (view == null) {
            return;
        }

        parseSkinAttrs(context, attrs, view);
        trackGroup(view);
    }

    @Override
    public void onViewCreated(@NonNull Context context, @NonNull View view, String name, int styleId) {
        // Unlike parseSkinAttrs, this path applies the attribute at once, even when host resources
        // are active, and merges into any item the view already has.
        if (view == null || context == null || TextUtils.isEmpty(name)) {
            return;
        }

        // Note: for style !!!
        SkinAttr attr = AttrUtils.createAttr(context, name, styleId);
        if (attr == null) {
            return;
        }

        SkinItem item = new SkinItem(view);
        item.addAttr(attr);
        item.apply();
        registerSkinItem(item);
        trackGroup(view);
    }

    public final void registerSkinItem(SkinItem item) {
        if (item == null || !item.isAlive()) {
            return;
        }

        // An existing item for the same view keeps its other attributes; only attributes of the
        // same class are replaced.
        SkinItem old = skinItems.get(item.getViewKey());
        if (old != null) {
            old.replaceAttrs(item.getAttrs());
        } else {
            skinItems.put(item.getViewKey(), item);
        }
    }

    /**
     * Builds attributes from the name and type pairs, skipping null entries and any that AttrUtils
     * can't create; if none remain, nothing is registered or tracked.
     */
    public void bindSkinAttrs(Context context, View target, List<SkinAttrInfo> sas) {
        if (target == null || context == null) {
            return;
        }

        if (CollectionUtils2.isCollectionEmpty(sas)) {
            return;
        }

        List<SkinAttr> attrs = new ArrayList<>();
        SkinItem item = new SkinItem(target);
        for (SkinAttrInfo sa : sas) {
            if (sa == null) {
                continue;
            }

            SkinAttr skinattr = AttrUtils.createAttr(context, sa.attrName, sa.attrType);
            if (skinattr == null) {
                continue;
            }

            attrs.add(skinattr);
        }

        if (CollectionUtils2.isCollectionEmpty(attrs)) {
            return;
        }

        item.addAttrs(attrs);
        item.apply();

        registerSkinItem(item);
        trackGroup(target);
    }

    public void parseSkinAttrs(@NonNull Context context, @NonNull AttributeSet attrs, @NonNull View group) {
        if (context == null || attrs == null || group == null) {
            return;
        }

        // Note: skinlimit value example:  attr1;attr2;attr3
        // <TextView skinlimit="layout_width;layout_height;background;text" />
        Set<String> skinlimits = null; // any key permitted by default
        String limitAttrValue = attrs.getAttributeValue("http://schemas.android.com/talnolor/skin", "skinlimit");
        if (!TextUtils.isEmpty(limitAttrValue)) {
            // Each key is trimmed, so a value such as "background; text" gives the set
            // {background, text}.
            String[] attrKeys = limitAttrValue.split(";");
            skinlimits = new HashSet<>();
            for (String key : attrKeys) {
                skinlimits.add(key.trim());
            }
        }

        SkinItem item;
        List<SkinAttr> attributes = new ArrayList<>();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attrName = attrs.getAttributeName(i);
            String attrValue = attrs.getAttributeValue(i);

            // Nested style properties !
            if ("style".equals(attrName)) {
                // A style attribute is expanded into the skin attributes of the style it
                // references rather than parsed as a single reference.
                List<SkinAttr> style = AttrUtils.parseStyle(context, attrName, attrValue, skinlimits);
                if (style != null && style.size() > 0) {
                    attributes.addAll(style);
                }
                continue;
            }

            // Resource properties !
            SkinAttr attr = AttrUtils.parseReference(context, attrName, attrValue, skinlimits);
            if (attr != null) {
                attributes.add(attr);
            }
        }

        if (CollectionUtils2.isCollectionEmpty(attributes)) {
            return;
        }

        item = new SkinItem(group);
        item.addAttrs(attributes);
        // put overwrites any earlier item for this view instead of merging, unlike
        // registerSkinItem.
        skinItems.put(item.getViewKey(), item);

        // With host resources active the inflated values already come from the host, so the item
        // is only applied when a skin is loaded.
        if (SkinManager.getInstance().getResources().isUseHostResources()) {
            // do nothing
        } else {
            item.apply();
        }
    }

    /**
     * Remove a single group view skin item.
     */
    public void removeViewSkin(View view) {
        int hash = System.identityHashCode(view);
        skinItems.remove(hash);
    }

    public final void trackGroup(View group) {
        if (group instanceof ViewGroup) {
            // setOnHierarchyChangeListener replaces any listener the group already had.
            hierarchyGroups.put(System.identityHashCode(group), new WeakReference<>((ViewGroup) group));
            ((ViewGroup) group).setOnHierarchyChangeListener(hierarchyListener);
        }
    }

    public static class ViewHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
        /**
         * Holds the manager weakly so the listener installed on views does not keep the manager
         * alive.
         */
        public final WeakReference<SkinViewManager> managerRef;

        public ViewHierarchyListener(SkinViewManager manager) {
            managerRef = new WeakReference<>(manager);
        }

        /**
         * Descends into children only for groups recorded in hierarchyGroups; any other view,
         * including an untracked group, loses only its own entry.
         */
        public final void removeSkinRecursive(SkinViewManager manager, View group) {
            if (group == null) {
                return;
            }

            // Note: support for remove the whole skin resources!
            if (group instanceof ViewGroup && manager.hierarchyGroups.get(System.identityHashCode(group)) != null) {
                for (int i = 0, len = ((ViewGroup) group).getChildCount(); i < len; i++) {
                    removeSkinRecursive(manager, ((ViewGroup) group).getChildAt(i));
                }
                manager.removeViewSkin(group);
                return;
            }

            manager.removeViewSkin(group);
        }

        @Override
        public void onChildViewAdded(View parent, View child) {
            SkinViewManager manager = managerRef.get();
            if (manager == null) {
                return;
            }

            // Children without a SkinConfig tag are still tracked if they are groups, so that
            // children added to them later are observed.
            if (!(child.getTag(SkinIds.skinEnableId) instanceof SkinConfig)) {
                manager.trackGroup(child);
                return;
            }

            SkinConfig config = (SkinConfig) child.getTag(SkinIds.skinEnableId);
            List<SkinAttrInfo> attrs = config.attrs;
            if (!CollectionUtils2.isCollectionEmpty(attrs)) {
                // The activity may already be gone; bindSkinAttrs then returns without binding.
                manager.bindSkinAttrs(manager.activityRef.get(), child, attrs);
            }

            // Note: track the hierarchy listener for dynamic change
            if (child instanceof ViewGroup) {
                manager.trackGroup(child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            SkinViewManager manager = managerRef.get();
            if (manager == null) {
                return;
            }

            removeSkinRecursive(manager, child);
        }
    }

}
