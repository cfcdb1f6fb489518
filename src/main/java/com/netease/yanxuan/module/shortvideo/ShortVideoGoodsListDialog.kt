/*
 * Builds a bottom sheet listing the goods attached to a short video: one VideoGoodsItemView per
 * ItemVO, then an end-of-list footer. All work happens in the constructor. The layout is inflated
 * and installed, and the sheet's backgrounds are cleared. Then each item is bound, logged as an
 * exposure, and wired to log a click and open its scheme URL through SchemeRouter.
 */
package com.netease.yanxuan.module.shortvideo

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.DialogShortVideoGoodsListBinding
import com.netease.talnolor.module.shortvideo.task.vo.ItemVO
import com.netease.yanxuan.module.shortvideo.view.VideoGoodsItemView
import router.SchemeRouter
import analytics.EventBuilderFactory
import app.view.ext.dpToPx
import app.view.ext.resToColor

class ShortVideoGoodsListDialog(context: Context, goods: List<ItemVO>, contentId: Long) : BottomSheetDialog(context) {

    var binding: DialogShortVideoGoodsListBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = DialogShortVideoGoodsListBinding.inflate(inflater, null, false)
        setContentView(binding.root)

        // setContentView places the root inside the sheet's own container, so this parent exists
        // only after that call. Making the container transparent lets the layout's own background
        // show.
        val parent = binding.root.parent
        val parentView = parent as ViewGroup
        parentView.setBackgroundColor(Color.TRANSPARENT)

        val dialogWindow: Window? = this@ShortVideoGoodsListDialog.window

        //设置灰暗的背景
        dialogWindow?.setDimAmount(0.0f)
        //最外层容器背景
        (dialogWindow?.decorView)?.background = ContextCompat.getDrawable(context, android.R.color.transparent)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // The list is cleared first so that it ends up holding only the goods passed in, plus the
        // footer.
        binding.llGoodsContent.removeAllViews()
        goods.forEach { vo ->
            val videoGoodsItemView = VideoGoodsItemView(context)

            // The exposure event is sent once per item while the dialog is being built, not when
            // the row scrolls into view.
            EventBuilderFactory
                .newBuilder("shortvideo")
                .addParam("id", contentId.toString())
                .addParam("itemId", vo.itemId.toLong())
                .show("shortvideo_item")

            videoGoodsItemView.bindData(vo)
            binding.llGoodsContent.addView(videoGoodsItemView)
            // The row has layout params only after addView, which creates them from the container.
            // The cast assumes that container supplies margin params.
            val lp = videoGoodsItemView.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = 15.dpToPx()
            videoGoodsItemView.layoutParams = lp

            videoGoodsItemView.setOnClickListener {
                EventBuilderFactory
                    .newBuilder("shortvideo")
                    .addParam("id", contentId.toString())
                    .addParam("itemId", vo.itemId)
                    .click("shortvideo_item")
                SchemeRouter.open(context, vo.schemeUrl)
            }
        }

        // The footer is added after the loop, so it is always the last child. It also appears on
        // its own when goods is empty.
        val bottomView = TextView(context)
        bottomView.text = "— 到底了 —"
        bottomView.setTextColor(R.color.gray_7f.resToColor())
        bottomView.textSize = 14f
        bottomView.setPadding(bottomView.paddingLeft, 5.dpToPx(), bottomView.paddingRight, bottomView.paddingBottom)
        bottomView.gravity = Gravity.CENTER_HORIZONTAL
        bottomView.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.llGoodsContent.addView(bottomView)
    }
}
