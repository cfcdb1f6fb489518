/*
 * Binds the scratch card result image for a layout that is inflated straight into a parent the
 * caller supplies. inflate requires a non-null parent, inflates the layout into it, and then binds
 * against that parent, so getRoot returns the parent rather than a view created here. bind looks
 * up scratch_card_result below the given root and throws a NullPointerException naming the id when
 * it is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ViewScartchCardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final SimpleDraweeView scratchCardResult;

    private ViewScartchCardBinding(@NonNull View rootView,
            @NonNull SimpleDraweeView scratchCardResult) {
        this.rootView = rootView;
        this.scratchCardResult = scratchCardResult;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewScartchCardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked up front because the two-argument inflate attaches the inflated views to parent;
        // the exception message is just the parameter name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_scartch_card, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewScartchCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.scratch_card_result;
            SimpleDraweeView scratchCardResult = ViewBindings.findChildViewById(rootView, id);
            if (scratchCardResult == null) {
                break missingId;
            }

            return new ViewScartchCardBinding(rootView, scratchCardResult);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
