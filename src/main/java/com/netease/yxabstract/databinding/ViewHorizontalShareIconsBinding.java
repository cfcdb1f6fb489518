/*
 * Wraps the view_horizontal_share_icons layout, which can only be inflated straight into a parent.
 * In that case the binding's root is the parent itself, and shareBtnContainer is looked up beneath
 * it.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yxabstract.R;

/**
 * ViewBinding实现类
 */
public final class ViewHorizontalShareIconsBinding implements ViewBinding {
    /**
     * When the binding is created through inflate, this holds the caller's parent rather than a
     * view built from the layout, so getRoot() returns that ViewGroup.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout shareBtnContainer;

    private ViewHorizontalShareIconsBinding(@NonNull View rootView,
            @NonNull LinearLayout shareBtnContainer) {
        this.rootView = rootView;
        this.shareBtnContainer = shareBtnContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHorizontalShareIconsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent. That is why bind
        // receives parent rather than the inflate result, and why parent must not be null.
        inflater.inflate(R.layout.view_horizontal_share_icons, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewHorizontalShareIconsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.share_btn_container;
            LinearLayout shareBtnContainer = ViewBindings.findChildViewById(rootView, id);
            if (shareBtnContainer == null) {
                break missingId;
            }

            return new ViewHorizontalShareIconsBinding(rootView, shareBtnContainer);
        }
        // Reached only when share_btn_container is not found below rootView; the message carries
        // its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
