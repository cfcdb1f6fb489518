/*
 * Gives typed access to the image view and two text views of the item_return_card_viewholder
 * layout, under a LinearLayout root. Either inflate overload builds the tree and hands it to bind.
 * bind resolves each child by ID in turn and returns a holder only if all three exist; otherwise
 * it throws a NullPointerException naming the missing resource.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemReturnCardViewholderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView sdvGoodsPic;

    @NonNull
    public final TextView tvCardId;

    @NonNull
    public final TextView tvCardValue;

    private ItemReturnCardViewholderBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleDraweeView sdvGoodsPic, @NonNull TextView tvCardId,
            @NonNull TextView tvCardValue) {
        this.rootView = rootView;
        this.sdvGoodsPic = sdvGoodsPic;
        this.tvCardId = tvCardId;
        this.tvCardValue = tvCardValue;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReturnCardViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the returned root is attached to nothing; the caller adds it where
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReturnCardViewholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because attaching happens through
        // parent.addView and not through the inflater.
        View root = inflater.inflate(R.layout.item_return_card_viewholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReturnCardViewholderBinding bind(@NonNull View rootView) {
        int id;
        // The checks run image, then card ID, then card value. The first null breaks out with id
        // still set to that lookup's ID, which getResourceName turns into the message text.
        missingId: {
            id = R.id.sdv_goods_pic;
            SimpleDraweeView sdvGoodsPic = ViewBindings.findChildViewById(rootView, id);
            if (sdvGoodsPic == null) {
                break missingId;
            }

            id = R.id.tv_card_id;
            TextView tvCardId = ViewBindings.findChildViewById(rootView, id);
            if (tvCardId == null) {
                break missingId;
            }

            id = R.id.tv_card_value;
            TextView tvCardValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCardValue == null) {
                break missingId;
            }

            return new ItemReturnCardViewholderBinding((LinearLayout) rootView, sdvGoodsPic, tvCardId,
                    tvCardValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
