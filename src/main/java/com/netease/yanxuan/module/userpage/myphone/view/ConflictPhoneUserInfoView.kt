/*
 * Shows one conflicting account's profile: its nickname, its avatar, a tag picked by a number and
 * a four-column grid of its fund entries. The binding and the adapter are created once in init.
 * After that, bindData can be called any number of times, and each non-null call refills the same
 * adapter.
 */
package com.netease.yanxuan.module.userpage.myphone.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.util.ResourceUtil
import app.view.ext.loadImage
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ViewConflictPhoneUserInfoLayoutBinding
import com.netease.yanxuan.module.userpage.myphone.adapter.ConflictDetailUserInfoAdapter
import com.netease.yanxuan.module.userpage.myphone.model.ConflictUserAssetsVO

class ConflictPhoneUserInfoView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    /**
     * Resolved once at construction and passed as the size argument on every avatar load.
     */
    private val avatarSize = ResourceUtil.getDimensionPixelSize(R.dimen.size_30dp)
    private lateinit var mBinding: ViewConflictPhoneUserInfoLayoutBinding
    private lateinit var conflictUserInfoAdapter: ConflictDetailUserInfoAdapter

    init {
        initViews()
    }

    private fun initViews() {
        // The layout is inflated without a parent, so addView gives its root this FrameLayout's
        // default layout params.
        mBinding = ViewConflictPhoneUserInfoLayoutBinding.inflate(LayoutInflater.from(context))
        addView(mBinding.root)
        conflictUserInfoAdapter = ConflictDetailUserInfoAdapter(context, null)
        // Four columns, so the entries wrap every four items; six fund entries, for example, fill
        // two rows.
        mBinding.rvUserInfo.layoutManager = GridLayoutManager(context, 4)
        mBinding.rvUserInfo.adapter = conflictUserInfoAdapter
    }

    /**
     * A null model returns without touching anything, so the previous content stays on screen. The
     * number chooses the tags: 1 and 2 show only the used tag, 3 hides both tags, and any other
     * value shows only tvAccountTag.
     */
    fun bindData(conflictUserAssetsVO: ConflictUserAssetsVO?, number: Int) {
        if (conflictUserAssetsVO != null) {
            mBinding.tvName.text = conflictUserAssetsVO.nickName
            when (number) {
                1 -> {
                    mBinding.tvAccountTag.visibility = View.GONE
                    mBinding.tvAccountTagUsed.visibility = View.VISIBLE
                }
                2 -> {
                    mBinding.tvAccountTag.visibility = View.GONE
                    mBinding.tvAccountTagUsed.visibility = View.VISIBLE
                }
                3 -> {
                    mBinding.tvAccountTag.visibility = View.GONE
                    mBinding.tvAccountTagUsed.visibility = View.GONE
                }
                else -> {
                    mBinding.tvAccountTag.visibility = View.VISIBLE
                    mBinding.tvAccountTagUsed.visibility = View.GONE
                }
            }
            mBinding.avatarImg.loadImage(conflictUserAssetsVO.avatar, avatarSize)
            // Clearing first keeps a repeated bind from appending to the old entries; when
            // fundInfoVOS is null, the grid is left empty.
            conflictUserInfoAdapter.clear()
            conflictUserAssetsVO.fundInfoVOS?.let {
                conflictUserInfoAdapter.addAll(it)
            }
        }
    }
}
