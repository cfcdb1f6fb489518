/*
 * Root is a ShareAgainView held in a final field; getRoot returns it under that type, so callers
 * reach the custom view's methods without casting.
 */
package com.netease.yanxuan.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.common.talnolor.util.share.view.ShareAgainView;

public final class StubShareAgainBinding implements ViewBinding {
    @NonNull
    private final ShareAgainView rootView;

    @NonNull
    @Override
    public ShareAgainView getRoot() {
        return rootView;
    }

    private StubShareAgainBinding(@NonNull ShareAgainView rootView) {
        this.rootView = rootView;
    }
}
