/*
 * Binds the item_return_card_note_viewholder layout, whose LinearLayout root is also exposed as
 * yellowTitleLl and whose two text views are found by ID. inflate creates the tree and delegates
 * to bind. bind either returns the holder or throws, naming the first missing view.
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

public final class ItemReturnCardNoteViewholderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvYellowTitleBtn;

    @NonNull
    public final TextView tvYellowTitleDesc;

    /**
     * Same object as rootView; bind sets it from the root, not through a lookup.
     */
    @NonNull
    public final LinearLayout yellowTitleLl;

    private ItemReturnCardNoteViewholderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvYellowTitleBtn, @NonNull TextView tvYellowTitleDesc,
            @NonNull LinearLayout yellowTitleLl) {
        this.rootView = rootView;
        this.tvYellowTitleBtn = tvYellowTitleBtn;
        this.tvYellowTitleDesc = tvYellowTitleDesc;
        this.yellowTitleLl = yellowTitleLl;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReturnCardNoteViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReturnCardNoteViewholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so a parent only supplies layout context. addView then
        // attaches when asked, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_return_card_note_viewholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReturnCardNoteViewholderBinding bind(@NonNull View rootView) {
        int id;
        // After a break, id holds the ID that was not found. For example, if tv_yellow_title_btn
        // exists but tv_yellow_title_desc does not, the message names tv_yellow_title_desc.
        missingId: {
            id = R.id.tv_yellow_title_btn;
            TextView tvYellowTitleBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvYellowTitleBtn == null) {
                break missingId;
            }

            id = R.id.tv_yellow_title_desc;
            TextView tvYellowTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvYellowTitleDesc == null) {
                break missingId;
            }

            // There is no lookup here, so this step cannot break out; a root that is not a
            // LinearLayout fails with ClassCastException instead.
            LinearLayout yellowTitleLl = (LinearLayout) rootView;

            return new ItemReturnCardNoteViewholderBinding((LinearLayout) rootView, tvYellowTitleBtn,
                    tvYellowTitleDesc, yellowTitleLl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
