/*
 * Shows a subsidy banner as a custom ConstraintLayout. Its view binding is attached in
 * onFinishInflate, so bindBanner only works on an inflated view. bindBanner fills in the title,
 * description and price text. It shows the info icon and makes the whole banner clickable only
 * when the pop window has both a non-blank title and content. A tap opens that pop window as a
 * dialog fragment.
 */
package com.netease.talnolor.module.goods.view.commidityinfo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import font.FontUtils
import com.netease.yanxuan.databinding.ViewGoodDetailSubsidyBannerBinding
import com.netease.talnolor.httptask.goods.SubsidyBannerVO
import com.netease.yanxuan.module.goods.activity.SubsidyBannerDialogFragment

class SubsidyBannerView constructor(context: Context, set: AttributeSet?) : ConstraintLayout(
    context, set) {
  private lateinit var binding: ViewGoodDetailSubsidyBannerBinding
  private var dialogFragment: SubsidyBannerDialogFragment? = null


  private fun showPopWindow(subsidyBannerVO: SubsidyBannerVO) {
    // Stops repeated taps from stacking a second dialog while the earlier one is still showing.
    if (dialogFragment?.dialog?.isShowing == true) {
      return
    }
    SubsidyBannerDialogFragment.newInstance(subsidyBannerVO.popWindow).apply {
      dialogFragment = this
      // Requires the view's context to be a FragmentActivity, since the dialog goes through its
      // support fragment manager.
      show((context as FragmentActivity).supportFragmentManager, "")
    }
  }

  fun bindBanner(banner: SubsidyBannerVO) {
    binding.apply {
      tvTypeFreshmanBannerTitle.text = banner.title
      tvTypeFreshmanBannerDesc.text = banner.content
      tvPrice.run {
        typeface = FontUtils.getDINOffcPro(this@SubsidyBannerView.context)
        text = banner.suffix
      }
      // A null popWindow makes both checks true, so the icon is hidden.
      infoIcon.visibility = if (banner.popWindow?.title.isNullOrBlank() || banner.popWindow?.content.isNullOrBlank()) {
        View.GONE
      } else {
        View.VISIBLE
      }
      if (infoIcon.isVisible) {
        root.setOnClickListener { _ ->
          showPopWindow(banner)
        }
      } else {
        // Clears the listener so a view rebound with a banner lacking pop-window text does not
        // keep the earlier banner's click handler.
        root.setOnClickListener(null)
      }
    }

  }


  override fun onFinishInflate() {
    super.onFinishInflate()
    binding = ViewGoodDetailSubsidyBannerBinding.bind(this)
  }
}
