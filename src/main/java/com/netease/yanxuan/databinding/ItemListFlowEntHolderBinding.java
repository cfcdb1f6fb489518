/*
 * Wraps the item_list_flow_ent_holder layout, whose root is itself an AverageFlowLayout, so
 * getRoot and aflListFlowEnt return the same view. The inflate overloads lead to bind, which
 * null-checks and casts the root without looking up any child.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.AverageFlowLayout;

public final class ItemListFlowEntHolderBinding implements ViewBinding {
    @NonNull
    private final AverageFlowLayout rootView;

    /**
     * Not a child: bind stores the root here, so this field and getRoot always refer to the same
     * object.
     */
    @NonNull
    public final AverageFlowLayout aflListFlowEnt;

    private ItemListFlowEntHolderBinding(@NonNull AverageFlowLayout rootView,
            @NonNull AverageFlowLayout aflListFlowEnt) {
        this.rootView = rootView;
        this.aflListFlowEnt = aflListFlowEnt;
    }

    @Override
    @NonNull
    public AverageFlowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListFlowEntHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListFlowEntHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches only on request. A null parent with attachToParent true
        // throws at addView.
        View root = inflater.inflate(R.layout.item_list_flow_ent_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListFlowEntHolderBinding bind(@NonNull View rootView) {
        // Apart from the cast, this null check is the only way bind can fail, since no child is
        // looked up.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AverageFlowLayout aflListFlowEnt = (AverageFlowLayout) rootView;

        return new ItemListFlowEntHolderBinding((AverageFlowLayout) rootView, aflListFlowEnt);
    }
}
