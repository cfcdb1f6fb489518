/*
 * Binds the after-sale entrance layout, whose root view is itself the only bound view, a
 * RecyclerView, so bind does no child lookup. inflate inflates
 * R.layout.activity_after_sale_entrance and passes the root to bind, which casts it; a root of
 * another type throws ClassCastException.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

/**
 * 售后入口界面
 */
public final class ActivityAfterSaleEntranceBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvAfterSaleEntrance;

    private ActivityAfterSaleEntranceBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView rvAfterSaleEntrance) {
        this.rootView = rootView;
        this.rvAfterSaleEntrance = rvAfterSaleEntrance;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAfterSaleEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAfterSaleEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; attaching, if asked for, is done by addView
        // below.
        View root = inflater.inflate(R.layout.activity_after_sale_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAfterSaleEntranceBinding bind(@NonNull View rootView) {
        // Guards callers that ignore @NonNull; the exception message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rvAfterSaleEntrance ends up as the same object as rootView, so getRoot and the field can
        // be used interchangeably.
        RecyclerView rvAfterSaleEntrance = (RecyclerView) rootView;

        return new ActivityAfterSaleEntranceBinding((RecyclerView) rootView,
                rvAfterSaleEntrance);
    }
}
