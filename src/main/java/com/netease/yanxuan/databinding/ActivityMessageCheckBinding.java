/*
 * Binds a layout whose root is itself the refreshable recycler view, so no child lookup is needed.
 * bind casts the root and stores it twice, once as the root and once as the named list field. Both
 * fields always point to the same object, and getRoot returns that recycler view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

/**
 * 消息核查
 */
public final class ActivityMessageCheckBinding implements ViewBinding {
    @NonNull
    private final HTRefreshRecyclerView rootView;

    /**
     * Same object as rootView, so changes made through either field show up in the other.
     */
    @NonNull
    public final HTRefreshRecyclerView rvMessageCheck;

    private ActivityMessageCheckBinding(@NonNull HTRefreshRecyclerView rootView,
                                        @NonNull HTRefreshRecyclerView rvMessageCheck) {
        this.rootView = rootView;
        this.rvMessageCheck = rvMessageCheck;
    }

    @Override
    @NonNull
    public HTRefreshRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params. It is attached by hand below and must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_message_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageCheckBinding bind(@NonNull View rootView) {
        // Checks for null at runtime even though the parameter is annotated NonNull, so a null
        // root fails fast with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No id lookup is made. The root itself must be an HTRefreshRecyclerView, otherwise this
        // cast throws ClassCastException.
        HTRefreshRecyclerView rv = (HTRefreshRecyclerView) rootView;

        return new ActivityMessageCheckBinding(rv, rv);
    }
}
