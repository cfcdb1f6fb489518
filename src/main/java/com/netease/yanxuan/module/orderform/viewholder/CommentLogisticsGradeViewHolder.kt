/*
 * Shows a star rating row for one delivery package and submits the rating once the user picks it.
 * refresh binds a StarVO: a star of 1 or more locks the bar and shows that value, while 0 leaves
 * the bar editable and installs a listener that stores the new star, updates the description,
 * submits it through SubmitLogisticsGradeTask and re-checks the complaint link. currentStar,
 * mPackageId and isEditable are shared by refresh, the listener and the helpers. A star chosen on
 * the device survives rebinding to the same package id.
 */
package com.netease.yanxuan.module.orderform.viewholder

import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import comment.SubmitLogisticsGradeTask
import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemCommentLogisticsGradeBinding
import com.netease.talnolor.httptask.comment.StarVO
import com.netease.talnolor.httptask.comment.SubmitLogisticsGradeVO
import router.SchemeRouter
import app.track.order.OrderCommentTracker
import app.util.ToastUtils

@ViewHolderParams(params = CommentLogisticsGradeViewHolder.Params::class)
class CommentLogisticsGradeViewHolder : TRecycleViewHolder<StarVO> {

    constructor(itemView: View?, context: Context?, recyclerView: RecyclerView?) : super(itemView, context, recyclerView)

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_comment_logistics_grade
        }
    }

    private lateinit var mBinding: ItemCommentLogisticsGradeBinding
    /**
     * Star chosen by the user or loaded from the model, with 0 meaning none; it is reset only when
     * refresh sees a different package id.
     */
    private var currentStar: Int = 0
    private var mPackageId: Long = 0L
    /**
     * False once the model's star is at least 1; it decides whether the complaint link may appear.
     */
    private var isEditable: Boolean = true

    override fun inflate() {
        mBinding = ItemCommentLogisticsGradeBinding.bind(itemView)
    }

    override fun refresh(model: ItemModel<StarVO>?) {
        val starVO = model?.dataModel
        if (starVO != null) {
            // Compares before overwriting the id: if the user picked 2 and the row is rebound to
            // the same package, 2 is kept; a different package starts again from 0.
            if (mPackageId != starVO.packageId) currentStar = 0
            mPackageId = starVO.packageId
            val starBar = mBinding.rbCommentGrade
            if (starVO.star >= 1) {
                starBar.isEnabled = false
                isEditable = false
                currentStar = starVO.star
            } else {
                starBar.isEnabled = true
                isEditable = true
                starBar.setOnRatingChangeListener { _, newRating, _ ->
                    if (newRating == 0 || currentStar == newRating) return@setOnRatingChangeListener
                    currentStar = newRating
                    updateDesc(currentStar, starVO.starWordList)
                    // submitGrade reads mPackageId and currentStar, so currentStar must already
                    // hold the new value.
                    submitGrade()
                    OrderCommentTracker.clickDeliveryComment(currentStar, starVO.packageId)
                    val complainUrl = starVO.complainTargetUrl
                    updateComplaintVisibility(complainUrl)
                }
            }
            // Runs in both branches; in the locked case it shows the model's star.
            starBar.setRating(currentStar)
            val complainUrl = starVO.complainTargetUrl
            updateComplaintVisibility(complainUrl)
            updateDesc(currentStar, starVO.starWordList)
        }
        // Fires even when the model or its data is null, and then reports the previous id or the
        // initial 0.
        OrderCommentTracker.showDeliveryComment(mPackageId)
    }

    private fun submitGrade() {
        // The result only produces a toast; neither success nor failure changes currentStar or
        // locks the bar.
        SubmitLogisticsGradeTask(mPackageId, currentStar).query(object : HttpCallback {
            override fun onHttpSuccessResponse(requestId: Int, url: String?, data: Any?) {
                val vo = data as SubmitLogisticsGradeVO
                // A null success counts as failure; the server message is shown when present,
                // otherwise a fixed fallback text.
                if (vo.success == true) {
                    ToastUtils.show(vo.message ?: "提交成功")
                } else {
                    ToastUtils.show(vo.message ?: "提交失败，请重试")
                }
            }

            override fun onHttpErrorResponse(requestId: Int, url: String?, code: Int, message: String?) {
                ToastUtils.show("提交失败，请重试")
            }
        })
    }

    private fun updateComplaintVisibility(complainUrl: String) {
        // Visible only when editable, below 4 stars and with a non-empty URL: editable with star 3
        // and a URL shows it, and so does star 0 before any pick.
        if (isEditable && currentStar < 4 && complainUrl.isNotEmpty()) {
            mBinding.tvLogisticsComplaint.visibility = View.VISIBLE
            mBinding.tvLogisticsComplaint.setOnClickListener {
                SchemeRouter.route(it.context, complainUrl)
                OrderCommentTracker.clickDeliveryFeedback()
            }
            // Exposure is tracked each time the link is shown, which includes every refresh that
            // shows it.
            OrderCommentTracker.showDeliveryFeedback()
        } else {
            // INVISIBLE keeps the link's layout space, so the row does not change height.
            mBinding.tvLogisticsComplaint.visibility = View.INVISIBLE
        }
    }

    private fun updateDesc(star: Int, words: List<String>) {
        // Star n maps to words[n - 1]: star 3 with five words shows words[2]; star 0, or a star
        // beyond the list size, clears the text.
        if (star in 1..words.size) {
            mBinding.tvCommentGradeDesc.text = words[star - 1]
        } else {
            mBinding.tvCommentGradeDesc.text = ""
        }
    }
}
