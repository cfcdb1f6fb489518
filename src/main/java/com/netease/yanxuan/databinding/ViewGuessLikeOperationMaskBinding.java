/*
 * Binds the view_guess_like_operation_mask layout: a LinearLayout root holding a find-similar
 * frame, its text and an option list. Inflating goes through bind, which looks up each child by id
 * in a fixed order. It either returns a binding holding all three views or throws, naming the
 * first id it could not find. The public fields are final, so a binding always points at the views
 * it found at bind time.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewGuessLikeOperationMaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flFindSimilar;

    @NonNull
    public final LinearLayout llOptionList;

    @NonNull
    public final TextView tvFindSimilar;

    private ViewGuessLikeOperationMaskBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flFindSimilar, @NonNull LinearLayout llOptionList,
            @NonNull TextView tvFindSimilar) {
        this.rootView = rootView;
        this.flFindSimilar = flFindSimilar;
        this.llOptionList = llOptionList;
        this.tvFindSimilar = tvFindSimilar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGuessLikeOperationMaskBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this block, and id still holds the id that failed, so
        // the code after the block can name it.
        missingId: {
            id = R.id.fl_find_similar;
            FrameLayout flFindSimilar = ViewBindings.findChildViewById(rootView, id);
            if (flFindSimilar == null) {
                break missingId;
            }

            id = R.id.ll_option_list;
            LinearLayout llOptionList = ViewBindings.findChildViewById(rootView, id);
            if (llOptionList == null) {
                break missingId;
            }

            id = R.id.tv_find_similar;
            TextView tvFindSimilar = ViewBindings.findChildViewById(rootView, id);
            if (tvFindSimilar == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ViewGuessLikeOperationMaskBinding((LinearLayout) rootView, flFindSimilar,
                    llOptionList, tvFindSimilar);
        }
        // Turns the numeric id into its resource name; for example, a missing option list gives a
        // message ending in id/ll_option_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewGuessLikeOperationMaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGuessLikeOperationMaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_guess_like_operation_mask, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
