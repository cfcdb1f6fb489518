/*
 * Binds the item_live_no_goods layout: a LinearLayout root containing empty_layout and an included
 * head view that is wrapped in an ItemLiveNoticeHeadBinding. bind resolves empty_layout first,
 * then the head view, then hands the head view to that nested binding's bind before building this
 * one. A caller reaches the head's views through lvNoHead rather than through direct fields here.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemLiveNoGoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * A nested binding built from the view found under lv_no_head, not a view itself.
     */
    @NonNull
    public final ItemLiveNoticeHeadBinding lvNoHead;

    private ItemLiveNoGoodsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout emptyLayout, @NonNull ItemLiveNoticeHeadBinding lvNoHead) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.lvNoHead = lvNoHead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveNoGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveNoGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_live_no_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveNoGoodsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.empty_layout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.lv_no_head;
            // Typed as a plain View because it is only passed on to ItemLiveNoticeHeadBinding.bind
            // below.
            View lvNoHead = ViewBindings.findChildViewById(rootView, id);
            if (lvNoHead == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind passes straight to the caller; it does not
            // go through the missing-id message built below.
            ItemLiveNoticeHeadBinding binding_lvNoHead = ItemLiveNoticeHeadBinding.bind(lvNoHead);

            return new ItemLiveNoGoodsBinding((LinearLayout) rootView, emptyLayout, binding_lvNoHead);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
