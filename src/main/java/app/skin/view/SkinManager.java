/*
 * Records the skinnable views of one Activity and re-applies their skin attributes. Views enter by
 * two paths. Inflation callbacks from the installed LayoutInflaterSkinInstaller reach
 * collectSkinAttrs, which reads XML attributes. Children added at runtime to a watched ViewGroup
 * go through ChildChangeListener to applyAttrs, using their SkinTagData tag. Records live in
 * viewStates keyed by SkinView.getKey(), and removal uses the view's identity hash code. Removed
 * children are dropped through clearSubtree, and an idle pass scheduled after refreshSkin prunes
 * invalid records; release detaches the installer and clears both maps.
 */
package app.skin.view;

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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.skin.attr.SkinAttribute;
import app.skin.attr.SkinResolver;
import app.skin.tag.SkinAttrPair;
import app.skin.tag.SkinTagData;
import app.skin.tag.SkinTags;
import app.skin.tag.SkinView;

import app.util3.CollectionUtils;

import skincore.SkinEngine;
import renrania.LayoutInflaterSkinInstaller;
import renrania.SkinInflaterFactory;

public class SkinManager implements SkinDelegate, MessageQueue.IdleHandler, SkinInflaterFactory.ViewCreatedListener {
    /**
     * Held weakly so the manager does not keep the Activity alive. queueIdle skips pruning once it
     * is cleared.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Holds one SkinView per key. registerView merges attributes into an existing entry, while
     * collectSkinAttrs replaces it.
     */
    public SparseArray<SkinView> viewStates;
    public LayoutInflaterSkinInstaller skinObserver;
    /**
     * A single listener instance is shared by every watched ViewGroup.
     */
    public ChildChangeListener hierarchyListener;
    /**
     * Watched ViewGroups keyed by identity hash code. clearSubtree only recurses into groups found
     * here.
     */
    public SparseArray<WeakReference<ViewGroup>> groupRefs;

    public SkinManager(Activity activity) {
        activityRef = new WeakReference<>(activity);
        viewStates = new SparseArray<>();
        // Hands this manager to the installer as its view-created listener. release undoes this
        // with unregister.
        skinObserver = new LayoutInflaterSkinInstaller(activity, this);

        groupRefs = new SparseArray<>();
        hierarchyListener = new ChildChangeListener(this);
    }

    /**
     * 响应换肤，重新换肤
     */
    @Override
    public void refreshSkin() {
        // With no records there is nothing to re-apply, so no idle cleanup is queued either.
        if (viewStates.size() <= 0) {
            return;
        }
        for (int i = 0; i < viewStates.size(); i++) {
            SkinView sv = viewStates.get(viewStates.keyAt(i));
            if (sv != null) {
                sv.apply();
            }
        }
        // After re-applying, one idle pass is queued to prune records of views that are no longer
        // valid.
        scheduleIdleCheck();
    }

    @Override
    public void applySkinTo(@NonNull Context context, @NonNull View view, String attrName, int attrIndex) {
        if (view == null || context == null || TextUtils.isEmpty(attrName)) {
            return;
        }
        // If the name or resource does not resolve, the result is null and the view is left
        // untouched.
        SkinAttribute attr = SkinResolver.fromResId(context, attrName, attrIndex);
        if (attr == null) {
            return;
        }
        // The skin is applied at once, then merged into any existing record for the same key, so
        // attributes recorded earlier are kept.
        SkinView sv = new SkinView(view);
        sv.addAttribute(attr);
        sv.apply();
        registerView(sv);
        watchGroup(view);
    }

    /**
     * Stops the idle handler from being added twice; queueIdle resets it each time it runs.
     */
    public boolean idleScheduled = false;

    @Override
    public void scheduleIdleCheck() {
        if (!idleScheduled) {
            idleScheduled = true;
            // The handler goes onto the calling thread's message queue.
            Looper.myQueue().addIdleHandler(this);
        }
    }

    @Override
    public void dispatchViewCreated(View view, String name, Context context, AttributeSet attrs) {
        if (view == null) {
            return;
        }
        // XML attributes are read first, then a ViewGroup is watched so that children added later
        // are caught too.
        collectSkinAttrs(context, attrs, view);
        watchGroup(view);
    }

    public final void registerView(SkinView sv) {
        if (sv == null || !sv.isValid()) {
            return;
        }

        // A duplicate key does not replace the stored SkinView; the new attributes are merged into
        // it instead.
        SkinView old = viewStates.get(sv.getKey());
        if (old != null) {
            old.mergeAttributes(sv.getAttributes());
        } else {
            viewStates.put(sv.getKey(), sv);
        }
    }

    /**
     * 应用属性集合
     */
    public void applyAttrs(Context context, View view, List<SkinAttrPair> attrPairs) {
        if (view == null || context == null || CollectionUtils.isEmpty(attrPairs)) {
            return;
        }

        // Pairs that are null or that resolve to null are skipped; if none resolve, nothing is
        // applied or recorded. For example, two pairs with one unresolvable name give a SkinView
        // with one attribute.
        List<SkinAttribute> attrs = new ArrayList<>();
        SkinView state = new SkinView(view);
        for (SkinAttrPair pair : attrPairs) {
            if (pair == null) {
                continue;
            }
            SkinAttribute attr = SkinResolver.fromResId(context, pair.name, pair.resId);
            if (attr == null) {
                continue;
            }
            attrs.add(attr);
        }

        if (CollectionUtils.isEmpty(attrs)) {
            return;
        }

        state.setAttributes(attrs);
        state.apply();
        registerView(state);
        watchGroup(view);
    }

    /**
     * 属性收集的入口，首次创建View的时候读取，应用到View
     */
    public void collectSkinAttrs(@NonNull Context context, @NonNull AttributeSet attrs, @NonNull View view) {
        if (context == null || attrs == null || view == null) {
            return;
        }

        Set<String> limitTypes = null;
        // Optional skinlimit value in the custom namespace, split on semicolons and trimmed. For
        // example, "textColor; background" becomes the set {textColor, background}, which is
        // passed to the resolver for every attribute; without the value the set stays null.
        String limit = attrs.getAttributeValue("http://schemas.android.com/talnolor/skin", "skinlimit");
        if (!TextUtils.isEmpty(limit)) {
            String[] types = limit.split(";");
            limitTypes = new HashSet<String>();
            for (String type : types) {
                limitTypes.add(type.trim());
            }
        }

        List<SkinAttribute> skinAttrList = new ArrayList<>();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attrName = attrs.getAttributeName(i);
            String attrValueStr = attrs.getAttributeValue(i);

            // A style attribute can expand to several skin attributes, while any other attribute
            // yields at most one.
            if ("style".equals(attrName)) {
                List<SkinAttribute> styleAttrs = SkinResolver.fromStyle(context, attrName, attrValueStr, limitTypes);
                if (styleAttrs != null && styleAttrs.size() > 0) {
                    skinAttrList.addAll(styleAttrs);
                }
            } else {
                SkinAttribute skinAttr = SkinResolver.fromAttribute(context, attrName, attrValueStr, limitTypes);
                if (skinAttr != null) {
                    skinAttrList.add(skinAttr);
                }
            }
        }

        if (CollectionUtils.isEmpty(skinAttrList)) {
            return;
        }
        SkinView state = new SkinView(view);
        state.setAttributes(skinAttrList);
        // Unlike registerView, this put replaces any existing record for the key instead of
        // merging.
        viewStates.put(state.getKey(), state);
        // With the default skin active, applying is skipped here. The record is still stored so
        // that refreshSkin can apply it later.
        if (!SkinEngine.getInstance().getSkinResources().isDefaultSkin()) {
            state.apply();
        }
    }

    public final void watchGroup(View view) {
        if (view instanceof ViewGroup) {
            // Setting this listener replaces any hierarchy listener the group already had.
            this.groupRefs.put(System.identityHashCode(view), new WeakReference<>((ViewGroup) view));
            ((ViewGroup) view).setOnHierarchyChangeListener(hierarchyListener);
        }
    }

    /**
     * Holds the manager weakly, so views that outlive it do not keep it reachable. Each callback
     * returns early once the manager is gone.
     */
    public static class ChildChangeListener implements ViewGroup.OnHierarchyChangeListener {
        public final WeakReference<SkinManager> activityRef;

        public ChildChangeListener(SkinManager activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onChildViewAdded(View parent, View child) {
            SkinManager activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Only children tagged with SkinTagData are handled. Untagged child groups are still
            // watched.
            if (!(child.getTag(SkinTags.KEY_TAG) instanceof SkinTagData)) {
                activity.watchGroup(child);
                return;
            }

            SkinTagData tagData = (SkinTagData) child.getTag(SkinTags.KEY_TAG);
            List<SkinAttrPair> attrPairs = tagData.attrPairs;

            if (!CollectionUtils.isEmpty(attrPairs)) {
                // The Activity reference is read at this moment; if it has been cleared,
                // applyAttrs receives a null context and returns without doing anything.
                activity.applyAttrs(activity.activityRef.get(), child, attrPairs);
            }

            if (child instanceof ViewGroup) {
                activity.watchGroup(child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            SkinManager activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // The removed child's record is dropped, along with the records of any descendants
            // reachable through watched groups.
            clearSubtree(activity, child);
        }

        // 移除被删除的View及其已记录子View的换肤记录
        public final void clearSubtree(SkinManager activity, View subtree) {
            if (subtree == null) {
                return;
            }
            // Only groups recorded by watchGroup are descended; for any other view, only its own
            // record is removed. For example, removing a watched group with two children removes
            // up to three records.
            WeakReference<ViewGroup> ref = null;
            if (subtree instanceof ViewGroup) {
                ref = activity.groupRefs.get(System.identityHashCode(subtree));
            }
            if (ref != null) {
                ViewGroup vg = ((ViewGroup) subtree);
                for (int i = 0; i < vg.getChildCount(); i++) {
                    clearSubtree(activity, vg.getChildAt(i));
                }
                activity.unregisterView(subtree);
            } else {
                activity.unregisterView(subtree);
            }
        }
    }

    /**
     * 空闲时清理已失效的View记录
     *
     * @return 始终返回false，执行一次后移除
     */
    @Override
    public boolean queueIdle() {
        // If the Activity is gone, nothing is pruned. The flag is cleared on both paths so that a
        // later scheduleIdleCheck can add the handler again.
        if (activityRef == null || activityRef.get() == null) {
            idleScheduled = false;
            return false;
        }
        for (int i = 0; i < viewStates.size(); i++) {
            SkinView sv = viewStates.get(viewStates.keyAt(i));
            if (sv == null || !sv.isValid()) {
                // removeAt shifts later entries down, so i is decremented to revisit the same
                // index.
                viewStates.removeAt(i);
                i--;
            }
        }
        idleScheduled = false;
        // Returning false removes this handler from the queue after one run.
        return false;
    }

    /**
     * 释放所有View记录和监听
     */
    @Override
    public void release() {
        // The installer is detached first, so no new records arrive while the maps are cleared.
        if (skinObserver != null) {
            skinObserver.unregister(this);
        }
        viewStates.clear();
        hierarchyListener = null;
        groupRefs.clear();
    }

    public void unregisterView(View view) {
        // Keyed by identity hash code; a view with no record leaves the array unchanged.
        viewStates.remove(System.identityHashCode(view));
    }
}
