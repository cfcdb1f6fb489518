/*
 * Gives live-room dialogs a shared full-screen shell: onCreateView inflates a common layout with a
 * close button and a card container, then asks the subclass for its content through
 * createContentView and places it in that card. The binding is assigned in onCreateView, so
 * setCloseVisible and setContentBackgroundColor need the view to exist first.
 */
package com.netease.yanxuan.module.live.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenDialogWithoutDowngrade;
import com.netease.yanxuan.databinding.DialogBaseLiveBinding;

import app.util.ResourceUtil;
import util.ScreenUtils2;

/**
 * 直播间的Dialog的基类
 */
public abstract class BaseLiveDialog extends FullScreenDialogWithoutDowngrade {

    public DialogBaseLiveBinding binding;
    /**
     * Screen width minus 60dp, computed once when the class loads; on a 1080px-wide screen at 3x
     * density this is 1080 - 180 = 900px.
     */
    public static final int maxContentWidth = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_60dp);

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_base_live, container, false);
        binding = DialogBaseLiveBinding.bind(view);

        // Must follow the binding assignment, because attachContentView reads
        // binding.contentLayout.
        attachContentView();

        binding.close.setOnClickListener((v) -> dismiss());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Replaces whatever the card holds with a fresh content view; a null result leaves the current
     * children as they are, so this can be called again to swap content.
     */
    public final void attachContentView() {
        View contentView = createContentView();
        if (contentView != null) {
            if (binding.contentLayout.getChildCount() > 0) {
                binding.contentLayout.removeAllViews();
            }
            binding.contentLayout.addView(contentView);
        }
    }

    public abstract View createContentView();

    public void setCloseVisible(boolean visible) {
        binding.close.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setContentBackgroundColor(@ColorInt int colorId){
        binding.contentLayout.setCardBackgroundColor(colorId);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Any exception from showing is printed and swallowed, so a failed show leaves the dialog
        // hidden instead of crashing the caller.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
