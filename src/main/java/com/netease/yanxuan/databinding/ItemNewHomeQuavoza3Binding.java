/*
 * Holds typed references to the views of layout item_new_home_quavoza_3, so callers can drive the
 * RecyclerView, its RvSlideIndicator and the background image directly. inflate creates the tree
 * and passes its root to bind. bind also works on a root inflated elsewhere, and it is the only
 * way to create an instance because the constructor is private.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newrecommend.view.RvSlideIndicator;

/**
 * Binding for item_new_home_quavoza_3: a RecyclerView, its slide indicator and a background image
 * under a FrameLayout root. All three are required.
 */
public final class ItemNewHomeQuavoza3Binding implements ViewBinding {
    /**
     * Declared FrameLayout because bind casts the root to that class after the lookups; getRoot
     * exposes it with that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RvSlideIndicator indicatorQuavoza;

    @NonNull
    public final RecyclerView rvQuavoza;

    @NonNull
    public final SimpleDraweeView viewBackground;

    /**
     * Called only from bind, after all three lookups returned non-null views, so none of the
     * fields is null.
     */
    private ItemNewHomeQuavoza3Binding(@NonNull FrameLayout rootView,
            @NonNull RvSlideIndicator indicatorQuavoza, @NonNull RecyclerView rvQuavoza,
            @NonNull SimpleDraweeView viewBackground) {
        this.rootView = rootView;
        this.indicatorQuavoza = indicatorQuavoza;
        this.rvQuavoza = rvQuavoza;
        this.viewBackground = viewBackground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no LayoutParams from a parent and is left unattached.
     */
    @NonNull
    public static ItemNewHomeQuavoza3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewHomeQuavoza3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed so the inflater returns the new root rather than the parent. Attaching
        // happens explicitly below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_new_home_quavoza_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is indicator_quavoza, rv_quavoza, then view_background. The first one absent
     * is the only one named in the exception.
     */
    @NonNull
    public static ItemNewHomeQuavoza3Binding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.indicator_quavoza;
            RvSlideIndicator indicatorQuavoza = ViewBindings.findChildViewById(rootView, id);
            if (indicatorQuavoza == null) {
                break missingId;
            }

            id = R.id.rv_quavoza;
            RecyclerView rvQuavoza = ViewBindings.findChildViewById(rootView, id);
            if (rvQuavoza == null) {
                break missingId;
            }

            // Typed SimpleDraweeView: a view of another class under this id fails with
            // ClassCastException at this assignment, not with the missing-view exception.
            id = R.id.view_background;
            SimpleDraweeView viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, after all lookups
            // passed.
            return new ItemNewHomeQuavoza3Binding((FrameLayout) rootView, indicatorQuavoza, rvQuavoza,
                    viewBackground);
        }
        // Example: with indicator_quavoza present and rv_quavoza absent, id is R.id.rv_quavoza
        // here, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
