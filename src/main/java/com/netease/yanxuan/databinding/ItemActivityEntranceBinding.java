/*
 * Binds the item_activity_entrance layout, a LinearLayout root holding a tag TextView, two
 * YxTextView views and an ImageButton, to typed fields. inflate creates the layout and passes its
 * root to bind. bind resolves the four children by ID in the order tv_activity_tag, tv_des,
 * tv_des_tips, tv_flag. The holder is built only when all four are found; otherwise a
 * NullPointerException names the first absent ID.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ItemActivityEntranceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvActivityTag;

    @NonNull
    public final YxTextView tvDes;

    @NonNull
    public final YxTextView tvDesTips;

    @NonNull
    public final ImageButton tvFlag;

    private ItemActivityEntranceBinding(@NonNull LinearLayout rootView,
                                        @NonNull TextView tvActivityTag, @NonNull YxTextView tvDes,
                                        @NonNull YxTextView tvDesTips, @NonNull ImageButton tvFlag) {
        this.rootView = rootView;
        this.tvActivityTag = tvActivityTag;
        this.tvDes = tvDes;
        this.tvDesTips = tvDesTips;
        this.tvFlag = tvFlag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActivityEntranceBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.tv_activity_tag;
            TextView tvActivityTag = ViewBindings.findChildViewById(view, id);
            if (tvActivityTag != null) {
                id = R.id.tv_des;
                // findChildViewById is generic, so its result is assigned straight to YxTextView.
                // A view with this ID but an unrelated type would fail with ClassCastException at
                // this assignment.
                YxTextView tvDes = ViewBindings.findChildViewById(view, id);
                if (tvDes != null) {
                    id = R.id.tv_des_tips;
                    YxTextView tvDesTips = ViewBindings.findChildViewById(view, id);
                    if (tvDesTips != null) {
                        id = R.id.tv_flag;
                        ImageButton tvFlag = ViewBindings.findChildViewById(view, id);
                        if (tvFlag != null) {
                            return new ItemActivityEntranceBinding((LinearLayout) view, tvActivityTag, tvDes, tvDesTips, tvFlag);
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the failing integer ID into its package:type/entry name. For
        // example, when tv_des_tips is absent, the message ends in id/tv_des_tips.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemActivityEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActivityEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_activity_entrance, parent, false);
        // Inflation used attachToRoot false, so the attach happens here and bind is handed the
        // entrance row itself rather than parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
