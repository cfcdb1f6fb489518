/*
 * Binds a read-count row: a LinearLayout root with one TextView. inflate creates the tree from
 * item_discovery_bottom_read_count, and bind looks up read_times_count. It returns the binding
 * when the view is found and otherwise throws a NullPointerException carrying the ID's resource
 * name.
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

public final class ItemDiscoveryBottomReadCountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView readTimesCount;

    private ItemDiscoveryBottomReadCountBinding(@NonNull LinearLayout rootView,
            @NonNull TextView readTimesCount) {
        this.rootView = rootView;
        this.readTimesCount = readTimesCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiscoveryBottomReadCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiscoveryBottomReadCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params
        // while returning the root itself. A null parent with attachToParent true throws on the
        // addView below.
        View root = inflater.inflate(R.layout.item_discovery_bottom_read_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiscoveryBottomReadCountBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing child view.
        int id;
        missingId: {
            id = R.id.read_times_count;
            TextView readTimesCount = ViewBindings.findChildViewById(rootView, id);
            if (readTimesCount == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new ItemDiscoveryBottomReadCountBinding((LinearLayout) rootView, readTimesCount);
        }
        // With a single child, id can only hold read_times_count when this line is reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
