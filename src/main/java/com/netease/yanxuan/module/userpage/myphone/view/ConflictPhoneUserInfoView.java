/*
 * Shows a conflicting account's nickname, a round avatar and a four-column grid of fund items
 * inside a FrameLayout. The constructor calls initView, which inflates the binding and creates the
 * adapter, so both exist before bindUserAssets can run. bindUserAssets then writes the name, loads
 * the avatar and replaces the grid's contents.
 */
package com.netease.yanxuan.module.userpage.myphone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.extension.AvatarViewKt;
import app.util3.ResourceUtil;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ViewConflictPhoneUserInfoLayoutBinding;
import com.netease.yanxuan.module.userpage.myphone.adapter.ConflictUserInfoAdapter;
import com.netease.yanxuan.module.userpage.myphone.model.ConflictUserAssetsVO;

public final class ConflictPhoneUserInfoView extends FrameLayout {
    /**
     * Pixel size resolved once per instance and passed to the round avatar loader.
     */
    public final int avatarSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_30dp);
    /**
     * Created in initView; bindUserAssets clears and refills it on each bind.
     */
    public ConflictUserInfoAdapter conflictUserInfoAdapter;

    public ConflictPhoneUserInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewConflictPhoneUserInfoLayoutBinding mBinding;

    public final void initView() {
        // Inflated without a parent, so the root only joins this view through the addView call
        // that follows.
        mBinding = ViewConflictPhoneUserInfoLayoutBinding.inflate(LayoutInflater.from(getContext()));
        addView(mBinding.getRoot());
        conflictUserInfoAdapter = new ConflictUserInfoAdapter(getContext(), null);
        // Four columns, so items wrap after every fourth: six fund items give one row of four and
        // one row of two.
        mBinding.rvUserInfo.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mBinding.rvUserInfo.setAdapter(conflictUserInfoAdapter);
    }

    /**
     * A null argument returns without touching anything, so the previous name, avatar and items
     * stay on screen.
     */
    public final void bindUserAssets(@Nullable ConflictUserAssetsVO userAssetsVO) {
        if (userAssetsVO != null) {
            mBinding.tvName.setText(userAssetsVO.getNickName());
            AvatarViewKt.loadRoundAvatarByUrl(mBinding.avatarImg, userAssetsVO.getAvatar(), avatarSize);

            // Clearing first makes a repeated bind replace the items rather than append to them; a
            // null fund list leaves the grid empty.
            conflictUserInfoAdapter.clear();
            if (userAssetsVO.getFundInfoVOS() != null) {
                conflictUserInfoAdapter.addAllItems(userAssetsVO.getFundInfoVOS());
            }
        }
    }
}
