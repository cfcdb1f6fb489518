/*
 * Holds a Comment2dpRoundLayout as the root of a ViewBinding and returns it from getRoot.
 */
package com.netease.yanxuan.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.module.comment.view.Comment2dpRoundLayout;

public final class ItemCommentMediaVideoListBinding implements ViewBinding {
    @NonNull
    public Comment2dpRoundLayout rootView;

    @Override
    @NonNull
    public Comment2dpRoundLayout getRoot() {
        // Returns whatever is stored in the public field at call time, without copying it.
        return rootView;
    }
}
