/*
 * Draws name boxes over one window: first over its view tree, then over the visible fragments of
 * its activity. Each kind of view has a flag constant, and the filter decides which kinds are
 * drawn. Without a filter nothing is drawn. A view's label joins the simple class names of every
 * category it matches, with the view-holder name last. Fragments are drawn only for
 * FragmentActivity and only down to two levels of nesting.
 */
package com.netease.libs.collector.visualtools.floatviewinfo.viewname;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.netease.talnolor.tangram.ext.TangramCellParam;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.List;

public class WidgetViewNameView extends AbsNameView {

    /**
     * These values are also the keys of the control panel's checkedStates.
     */
    public static final int FLAG_FRAGMENT = 0;
    public static final int FLAG_RECYCLERVIEW = 1;
    public static final int FLAG_VIEWPAGER = 2;
    public static final int FLAG_VIEWHOLDER = 3;
    public static final int FLAG_TANGRAMHOLDER = 4;
    public static final int FLAG_WEBVIEW = 5;

    public int minDepth;
    public int maxDepth;
    public FlagFilter filter;

    public WidgetViewNameView(Context context) {
        super(context);
    }

    @Override
    public void drawContent(Canvas canvas, View rootView, Activity nameHolder) {
        drawViewTree(canvas, rootView);
        // The depth range 0 to 2 takes in top-level fragments and two nested levels below them.
        if (nameHolder instanceof FragmentActivity) {
            this.minDepth = 0;
            this.maxDepth = 2;
            drawFragments(canvas, ((FragmentActivity) nameHolder).getSupportFragmentManager(), 0);
        }
    }

    public final void drawFragments(Canvas canvas, FragmentManager fragmentManager, int depth) {
        if (!isFlagEnabled(FLAG_FRAGMENT)) {
            return;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        // A call at depth 3 returns at once, which ends the recursion.
        if (fragments == null || fragments.isEmpty() || depth > maxDepth) {
            return;
        }
        // Fragments above minDepth would still be descended into, just not drawn.
        if (depth >= minDepth) {
            for (Fragment f : fragments) {
                if (f != null && f.isVisible()) {
                    View fragmentView = f.getView();
                    if (fragmentView != null) {
                        drawViewName(canvas, fragmentView, f.getClass().getSimpleName());
                    }
                }
            }
        }
        // Recurses only into fragments that are visible and have a view.
        for (Fragment f : fragments) {
            if (f.isVisible() && f.getView() != null) {
                drawFragments(canvas, f.getChildFragmentManager(), depth + 1);
            }
        }
    }

    public final void drawViewTree(Canvas canvas, View v) {
        String viewHolderName = "";
        if (isFlagEnabled(FLAG_VIEWHOLDER)) {
            // The holder name is read from the private mViewHolder field of
            // RecyclerView.LayoutParams by reflection. Any failure is printed and the name stays
            // empty.
            if (v.getParent() != null && v.getParent() instanceof RecyclerView && v.getLayoutParams() != null
                    && v.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
                try {
                    Field fd = RecyclerView.LayoutParams.class.getDeclaredField("mViewHolder");
                    fd.setAccessible(true);
                    Object value = fd.get(lp);
                    if (value != null) {
                        viewHolderName = ((RecyclerView.ViewHolder) value).getClass().getSimpleName();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        boolean tangramName = false;
        if (isFlagEnabled(FLAG_TANGRAMHOLDER)) {
            // Views whose class carries the Tangram cell annotation are labelled with their class name.
            Class annotationClass = Annotation.class.isAssignableFrom(TangramCellParam.class) ? TangramCellParam.class : null;
            if (annotationClass != null) {
                // getAnnotation finds only annotations kept at runtime.
                tangramName = v.getClass().getAnnotation(annotationClass) != null;
            }
            if (tangramName) {
                viewHolderName = v.getClass().getSimpleName() + " " + viewHolderName;
            }
        }
        if (isFlagEnabled(FLAG_RECYCLERVIEW) && v instanceof RecyclerView) {
            // Each matched category puts the view's simple class name in front. For example, a
            // RecyclerView subclass named FeedList holding "ItemHolder" is labelled "FeedList
            // ItemHolder".
            viewHolderName = v.getClass().getSimpleName() + " " + viewHolderName;
        }
        if (isFlagEnabled(FLAG_VIEWPAGER) && v instanceof ViewPager) {
            viewHolderName = v.getClass().getSimpleName() + " " + viewHolderName;
        }
        if (isFlagEnabled(FLAG_WEBVIEW) && v instanceof WebView) {
            viewHolderName = v.getClass().getSimpleName() + " " + viewHolderName;
        }
        // Views with no label get no box, but their children are still visited.
        if (!TextUtils.isEmpty(viewHolderName)) {
            drawViewName(canvas, v, viewHolderName);
        }
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            // Depth-first, so a parent's box is drawn before its children's boxes, and the
            // children's boxes lie on top.
            for (int i = 0; i < vg.getChildCount(); i++) {
                drawViewTree(canvas, vg.getChildAt(i));
            }
        }
    }


    public final boolean isFlagEnabled(int flag) {
        // A null filter, as after NameContainerView.detach, turns off every category.
        return filter != null && filter.accept(flag);
    }

    public WidgetViewNameView setFilter(FlagFilter filter) {
        // Returns this so calls can be chained.
        this.filter = filter;
        return this;
    }

    /**
     * The flags passed in are the FLAG_ constants above.
     */
    public interface FlagFilter {
        boolean accept(int flag);
    }
}
