/*
 * One page of the size helper. newInstance packs the title, size id, role id and item id into the
 * arguments. onCreateView builds the view and starts presenter.load only on the first call, and
 * later calls detach and return the same root. showSizeDetail makes the scan panel visible and
 * binds a SizeDetailVO to it.
 */
package com.netease.yanxuan.module.goods.view.assistant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.caldenex.SizeDetailVO;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;

public class CaldeNexFragment extends BaseBlankFragment<CaldeNexFragmentPresenter> {
    public View rootView;
    public SizeScanPanel scanPanel;

    /**
     * The values travel in the arguments bundle, so the FragmentManager can restore them when it
     * recreates the fragment.
     */
    public static Fragment newInstance(String title, long sizeId, long roleId, long itemId) {
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putString("key_title", title);
        arguments.putLong("key_size_id", sizeId);
        arguments.putLong("key_role_id", roleId);
        arguments.putLong("key_item_id", itemId);
        Fragment fragment = new CaldeNexFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initPresenter() {
        presenter = new CaldeNexFragmentPresenter(this);
    }

    public void showSizeDetail(@NonNull SizeDetailVO sizeDetail) {
        // The panel is made visible before binding, so it shows as soon as the data is bound.
        scanPanel.setVisibility(View.VISIBLE);
        scanPanel.bindSizeData(sizeDetail);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable android.os.Bundle savedInstanceState) {
        // A null rootView means first creation: the base class builds the layout, the scan panel
        // is looked up, and loading starts once.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.fragment_size_assistant);
            scanPanel = (SizeScanPanel) contentView.findViewById(R.id.cv_size_scan);
            presenter.load();
        } else {
            // reuse the existing view, detaching it from its old parent first
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // The page's view is the blank root that holds contentView and the error view.
        rootView = super.rootView;
        return rootView;
    }
}
