/*
 * A scrollable panel that presents the conflicting account as the frequently used one. It shows a
 * fixed description, a rewritten title, a truncated nickname, an avatar and a grid of fund
 * entries. initViews runs once from init and sets only the description. Everything that depends on
 * the model, including the click listener on tvAccountInfo, is set up in bindData. Tapping
 * tvAccountInfo opens ConflictAccountDialog for the same model, but only when the view's context
 * is an Activity.
 */
package com.netease.yanxuan.module.userpage.myphone.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import androidx.recyclerview.widget.GridLayoutManager
import app.util.ResourceUtil
import app.view.ext.loadAvatar
import app.view.ext.setHtmlText
import app.view.ext.setTruncatedText
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ViewConflictUserUsedFirstLayoutBinding
import com.netease.yanxuan.module.userpage.myphone.adapter.ConflictUserInfoAdapter
import com.netease.yanxuan.module.userpage.myphone.model.ConflictPhoneModel
import conflictdialog.ConflictAccountDialog

class ConflictUserUsedFirstView(context: Context, attributeSet: AttributeSet?) : ScrollView(context, attributeSet) {
    private val avatarSize = ResourceUtil.getDimensionPixelSize(R.dimen.size_30dp)
    private lateinit var mBinding: ViewConflictUserUsedFirstLayoutBinding

    init {
        initViews()
    }

    private fun initViews() {
        mBinding = ViewConflictUserUsedFirstLayoutBinding.inflate(LayoutInflater.from(context))
        addView(mBinding.root)
        // This text does not depend on the model, so it is set once here rather than on every
        // bind.
        mBinding.tvDesc.setHtmlText("<font color=\"#2BAB52\"><b>常用账号</b></font>存在较多的资产和信息，建议登录常用账号")
    }

    fun bindData(conflictPhoneModel: ConflictPhoneModel) {
        // Recolor the title and mark the account as the frequently used one
        mBinding.titleH1.setHtmlText(
            conflictPhoneModel.h1Title?.replace("原", "常用")?.replace("E77D00", "2BAB52")
        )
        mBinding.tvNameUsed.setTruncatedText(conflictPhoneModel.conflictUserAssetsVO?.nickName, 6)
        // Every model lookup is null-safe, so a missing conflictUserAssetsVO passes null to the
        // nickname and avatar setters instead of throwing.
        mBinding.avatarImgUsed.loadAvatar(conflictPhoneModel.conflictUserAssetsVO?.avatar, avatarSize)
        // The listener captures the model from this call; a later bindData replaces it with the
        // new model.
        mBinding.tvAccountInfo.setOnClickListener {
            onAccountDetailClick(this, conflictPhoneModel, it)
        }
        // Each call builds a new adapter and layout manager, so entries from an earlier bind are
        // dropped along with the old adapter. The clear() below therefore runs on an adapter that
        // is already empty.
        val adapter = ConflictUserInfoAdapter(context, null)
        mBinding.rvUserInfo.layoutManager = GridLayoutManager(context, 4)
        mBinding.rvUserInfo.adapter = adapter
        adapter.clear()
        conflictPhoneModel.conflictUserAssetsVO?.let { vo ->
            vo.fundInfoVOS?.let { list ->
                adapter.addAllItems(list)
            }
        }
    }

    private fun onAccountDetailClick(view: ConflictUserUsedFirstView, conflictPhoneModel: ConflictPhoneModel, clickView: View) {
        // If the context is not an Activity, for example a wrapped context, the tap does nothing.
        if (view.context is Activity) {
            val dialog = ConflictAccountDialog(view.context as Activity)
            dialog.setContentTitle("账号详情")
            dialog.bindData(conflictPhoneModel)
            // The positive button only closes the dialog; no other action is attached.
            dialog.setPositiveButton("我知道了") {
                dismissDialog(dialog, it)
            }
            dialog.show()
        }
    }

    private fun dismissDialog(dialog: ConflictAccountDialog, clickView: View) {
        dialog.dismiss()
    }
}
