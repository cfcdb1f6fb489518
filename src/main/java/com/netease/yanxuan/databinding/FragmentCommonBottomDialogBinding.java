/*
 * Binds the fragment_common_bottom_dialog layout, a FrameLayout root holding one ComposeView.
 * inflate creates the layout and passes its root to bind, which finds the ComposeView by id and
 * throws a NullPointerException naming that id if it is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class FragmentCommonBottomDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The only child bound. A root without it makes bind throw instead of returning a binding.
     */
    @NonNull
    public final ComposeView operationComposeView;

    private FragmentCommonBottomDialogBinding(@NonNull FrameLayout rootView,
            @NonNull ComposeView operationComposeView) {
        this.rootView = rootView;
        this.operationComposeView = operationComposeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommonBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommonBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView rather than by the inflater, so parent must be
        // non-null when it is true. Otherwise parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_common_bottom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommonBottomDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.operation_compose_view;
            ComposeView operationComposeView = ViewBindings.findChildViewById(rootView, id);
            if (operationComposeView == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException even though
            // the lookup succeeded.
            return new FragmentCommonBottomDialogBinding((FrameLayout) rootView, operationComposeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
