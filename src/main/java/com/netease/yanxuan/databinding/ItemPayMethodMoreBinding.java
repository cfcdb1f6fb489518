/*
 * Binds the item_pay_method_more layout, a LinearLayout root with one TextView child. inflate
 * builds the tree and calls bind, which looks up that single child and either returns the binding
 * or throws naming the missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemPayMethodMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView moreDesc;

    private ItemPayMethodMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView moreDesc) {
        this.rootView = rootView;
        this.moreDesc = moreDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayMethodMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayMethodMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pay_method_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayMethodMoreBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup the labelled block has a single break. If more_desc is absent, id still
        // holds its id, and the code after the block turns it into the resource name for the
        // message.
        missingId: {
            id = R.id.more_desc;
            TextView moreDesc = ViewBindings.findChildViewById(rootView, id);
            if (moreDesc == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout for this cast to succeed.
            return new ItemPayMethodMoreBinding((LinearLayout) rootView, moreDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
