/*
 * Gives typed access to the item_header_look_then_buy layout, a LinearLayout root holding a
 * description TextView and a Fresco SimpleDraweeView picture. The inflate overloads inflate the
 * layout and hand the root to bind. bind finds look_buy_desc and then look_buy_pic, and builds the
 * binding only if both exist. Otherwise it throws a NullPointerException carrying the missing id's
 * resource name.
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

public final class ItemHeaderLookThenBuyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lookBuyDesc;

    @NonNull
    public final SimpleDraweeView lookBuyPic;

    /**
     * Filled with the root itself rather than a child, so it is the same view getRoot() returns.
     */
    @NonNull
    public final LinearLayout tvHeaderPayComplete;

    private ItemHeaderLookThenBuyBinding(@NonNull LinearLayout rootView, @NonNull TextView lookBuyDesc,
            @NonNull SimpleDraweeView lookBuyPic, @NonNull LinearLayout tvHeaderPayComplete) {
        this.rootView = rootView;
        this.lookBuyDesc = lookBuyDesc;
        this.lookBuyPic = lookBuyPic;
        this.tvHeaderPayComplete = tvHeaderPayComplete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeaderLookThenBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeaderLookThenBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here. The view is added to parent afterwards, and
        // only when attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_header_look_then_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderLookThenBuyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups stop at the first miss: if look_buy_desc is absent, look_buy_pic is never
        // searched and id still holds R.id.look_buy_desc for the message.
        missingId: {
            id = R.id.look_buy_desc;
            TextView lookBuyDesc = ViewBindings.findChildViewById(rootView, id);
            if (lookBuyDesc == null) {
                break missingId;
            }

            id = R.id.look_buy_pic;
            SimpleDraweeView lookBuyPic = ViewBindings.findChildViewById(rootView, id);
            if (lookBuyPic == null) {
                break missingId;
            }

            // No lookup is done for the root; a root that is not a LinearLayout fails this cast
            // with ClassCastException.
            LinearLayout tvHeaderPayComplete = (LinearLayout) rootView;

            return new ItemHeaderLookThenBuyBinding((LinearLayout) rootView, lookBuyDesc, lookBuyPic,
                    tvHeaderPayComplete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
