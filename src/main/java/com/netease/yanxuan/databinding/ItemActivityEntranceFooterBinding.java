/*
 * Wraps the item_activity_entrance_footer layout, a lone TextView, in a ViewBinding that exposes
 * it only through getRoot. There are no child fields and no ID lookups.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemActivityEntranceFooterBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemActivityEntranceFooterBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActivityEntranceFooterBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // The layout root must be a TextView or this cast throws ClassCastException. The null
        // check above still runs because the @NonNull annotation is not enforced at run time.
        return new ItemActivityEntranceFooterBinding((TextView) view);
    }

    @NonNull
    public static ItemActivityEntranceFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActivityEntranceFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_activity_entrance_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
