/*
 * Shows a non-cancelable dialog that lists a conflicting account's assets and its alias details in
 * a five-column grid; bindData relies on the binding that initViews creates, fills it, and returns
 * the dialog so calls can be chained.
 */
package conflictdialog

import android.app.Activity
import androidx.recyclerview.widget.GridLayoutManager
import com.netease.yanxuan.databinding.DialogConflictAccountInfoBinding
import com.netease.yanxuan.module.userpage.myphone.adapter.ConflictAccountInfoAdapter
import com.netease.yanxuan.module.userpage.myphone.model.ConflictPhoneModel
import ui.dialog.BaseAlertDialog

/**
 * 冲突资产账号详情
 *
 */
class ConflictAccountDialog(context: Activity) : BaseAlertDialog(context) {
  lateinit var mBindingContainer: DialogConflictAccountInfoBinding
  lateinit var mConflictAccountInfoAdapter: ConflictAccountInfoAdapter
  override fun initViews() {
    mBindingContainer = DialogConflictAccountInfoBinding.inflate(layoutInflater)
    addContent(mBindingContainer.root)
    setCancelable(false)
  }

  fun bindData(conflictPhoneModel: ConflictPhoneModel): ConflictAccountDialog {
    mBindingContainer.conflictView.bindUserAssets(conflictPhoneModel.conflictUserAssetsVO)
    // A new adapter is created on each bindData call, so calling it again replaces the earlier
    // list instead of adding to it.
    mConflictAccountInfoAdapter = ConflictAccountInfoAdapter(activity, null)
    val layoutManager = GridLayoutManager(context, 5)
    mBindingContainer.rvUsers.layoutManager = layoutManager
    mBindingContainer.rvUsers.adapter = mConflictAccountInfoAdapter
    mConflictAccountInfoAdapter.clear()
    // The !! throws a NullPointerException when aliasDetailVOS is null.
    mConflictAccountInfoAdapter.addAllItems(conflictPhoneModel.aliasDetailVOS!!)
    return this
  }
}
