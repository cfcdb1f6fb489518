/*
 * Gives live-room dialogs one full-screen frame with a close button and a content container that
 * subclasses fill. onCreateView inflates the frame and then asks the subclass for its view through
 * createContentView, so the subclass builds its bindings inside that call. A null return leaves
 * the container as it is. Showing the dialog never throws to the caller.
 */
package com.netease.yanxuan.module.live.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.dialog.FullScreenDialogWithoutDowngrade;
import com.netease.yanxuan.databinding.DialogBaseLiveBinding;

public abstract class BaseLiveDialog extends FullScreenDialogWithoutDowngrade {
    private DialogBaseLiveBinding binding;
    /**
     * Computed once when the class loads, from the screen width at that moment minus the 60dp
     * resource. For example, 1080 px minus 180 px gives 900.
     */
    protected static final int WIDTH = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.size_60dp);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_base_live, container, false);
        binding = DialogBaseLiveBinding.bind(contentView);
        attachContentView();
        binding.closeButton.setOnClickListener(this::onCloseClick);
        return contentView;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * 创建contentView，返回null会使contentView不做任何改变
     *
     * @return contentView
     */
    protected abstract View createContentView();

    private void attachContentView() {
        View contentView = createContentView();
        if (contentView != null) {
            // Clears earlier children so that a view created again does not stack a second content
            // view.
            if (binding.contentContainer.getChildCount() > 0) {
                binding.contentContainer.removeAllViews();
            }
            binding.contentContainer.addView(contentView);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // Any exception from the superclass show is printed and swallowed; the caller can't tell
        // whether the dialog appeared.
        try {
            super.show(manager,tag);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
