/*
 * Binds the list screen for an activity bundle of related goods. It holds a confirm button, the
 * goods list and a guide text. inflate builds R.layout.activity_multi_full_good_list and passes
 * its root to bind. bind resolves the three children by id, in order, into final public fields,
 * and throws a NullPointerException naming the first id it cannot find. getRoot returns the outer
 * LinearLayout.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/**
 * 活动组合关联商品列表
 */
public final class ActivityMultiFullGoodListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a TextView, so the layout may style it as a button while the field only exposes
     * TextView behaviour.
     */
    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final RecyclerView rcvFullGiftList;

    @NonNull
    public final TextView tvSelectGuide;

    private ActivityMultiFullGoodListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnConfirm, @NonNull RecyclerView rcvFullGiftList,
            @NonNull TextView tvSelectGuide) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.rcvFullGiftList = rcvFullGiftList;
        this.tvSelectGuide = tvSelectGuide;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching.
     */
    @NonNull
    public static ActivityMultiFullGoodListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMultiFullGoodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given to the inflater only for layout params. When attachToParent is true, the
        // root is added here, and parent must not be null.
        View root = inflater.inflate(R.layout.activity_multi_full_good_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMultiFullGoodListBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the failure path can name the first missing view.
        // For example, if only the guide text is absent, the message names R.id.tv_select_guide.
        int id;
        missingId:
        {
            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.rcv_full_gift_list;
            // The list is a plain androidx RecyclerView here, not the refreshable wrapper used on
            // other screens, so it has no pull-to-refresh behaviour of its own.
            RecyclerView rcvFullGiftList = ViewBindings.findChildViewById(rootView, id);
            if (rcvFullGiftList == null) {
                break missingId;
            }

            id = R.id.tv_select_guide;
            TextView tvSelectGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectGuide == null) {
                break missingId;
            }

            // Runs only after all three views were found. The root must be a LinearLayout or this
            // cast throws ClassCastException.
            return new ActivityMultiFullGoodListBinding((LinearLayout) rootView, btnConfirm,
                    rcvFullGiftList, tvSelectGuide);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
