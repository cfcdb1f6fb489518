/*
 * Wraps the spmc_free_virtual_dialog layout with typed fields for a confirm Button, a close image,
 * and content and title texts under a LinearLayout root. The inflate overloads build the tree and
 * call bind. bind checks each child by ID, in order, before constructing the holder, and throws on
 * the first one that is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class SpmcFreeVirtualDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; instances come only from bind, so every field refers to a view that was actually
     * found.
     */
    private SpmcFreeVirtualDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
            @NonNull ImageView close, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.close = close;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpmcFreeVirtualDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpmcFreeVirtualDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the tree detached but still uses parent for layout parameters.
        View root = inflater.inflate(R.layout.spmc_free_virtual_dialog, parent, false);
        // attachToParent true needs a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpmcFreeVirtualDialogBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path knows which ID failed.
        int id;
        missingId: {
            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // R.id.tv_title can be shared by other layouts that declare the same ID, but the
            // search is confined to this rootView, so only this dialog's title is found.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All four children exist here; rootView must be a LinearLayout for the cast.
            return new SpmcFreeVirtualDialogBinding((LinearLayout) rootView, btnConfirm, close, tvContent, tvTitle);
        }
        // For example, if close is missing, id still equals R.id.close, and the exception names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
