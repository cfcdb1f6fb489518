/*
 * Binds a PrescriptionInfoVO to the prescription status row. refresh writes the status description
 * into the title, then rebuilds a container of grey text labels, one per period description. Every
 * label except the last gets a trailing arrow drawable. refresh reads itemBinding, which only
 * inflate sets, so inflate must run first or the lateinit access throws.
 */
package com.netease.yanxuan.module.orderform.viewholder.patient

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseDialog
import app.util.ResourceUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemOrderDetialPatientStateInfoBinding
import com.netease.yanxuan.module.pay.task.PrescriptionInfoVO
import com.netease.yanxuan.module.pay.viewholder.viewhelper.OrderItemWarnInfoHelper
import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import kotlin.LazyThreadSafetyMode

/**
 *  处方订单 处方订单状态提示条
 *
 */
@ViewHolderParams(params = PrescriptionStateinfoViewHolder.Params::class)
class PrescriptionStateinfoViewHolder : TRecycleViewHolder<PrescriptionInfoVO> {
    /**
     * Assigned only in inflate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var itemBinding: ItemOrderDetialPatientStateInfoBinding
    private val orderItemWarnHelper: OrderItemWarnInfoHelper by lazy(LazyThreadSafetyMode.NONE) {
        OrderItemWarnInfoHelper().apply {
            inflate(view)
        }
    }

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_order_detial_patient_state_info
        }
    }

    constructor(
        view: View,
        context: Context,
        recyclerView: RecyclerView
    ) : super(view, context, recyclerView)


    /**
     * Holders are reused, so every view this touches is overwritten from the current model.
     */
    override fun refresh(item: ItemModel<PrescriptionInfoVO>) {
        val dataModel = item.dataModel
        itemBinding.run {
            tvTitle.text = dataModel.prescriptionStatusDesc

            dataModel.prescriptionOrderPeriodDescList?.run {
                // Clears the labels from a previous bind; without this, a recycled holder would
                // keep appending labels.
                llPatientStateInfo.removeAllViews()
                // For a list of 3 entries, indices 0 and 1 satisfy index < 2 and get an arrow;
                // index 2 gets none.
                forEachIndexed { index, s ->

                    TextView(context).apply {
                        text = s
                        setTextColor(ResourceUtil.getColor(R.color.gray_99))
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                        // every entry but the last gets an arrow pointing to the next one
                        if (index<size-1)
                        // In this relative variant the third slot is the end edge, so in
                        // right-to-left layouts the arrow appears on the left.
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            /*left=*/null,
                            /*top=*/null,
                            /*right=*/ResourceUtil.getDrawable(R.mipmap.icon_patient_state_arrow),
                            /*bottom=*/null
                        )
                    }.let {
                        llPatientStateInfo.addView(it)
                    }
                }
            }
        }

    }


    override fun inflate() {
        // Binds to the already-inflated item view rather than inflating a new one.
        itemBinding = ItemOrderDetialPatientStateInfoBinding.bind(view)

    }

    /**
     * A dialog whose entire content is a Fresco drawee view, which loads imgUrl once onCreate
     * runs.
     */
    class ImgDialog(val imgUrl: String, context: Context, themeResId: Int = 0) :
        BaseDialog(context, themeResId) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val rootView = SimpleDraweeView(context)
            setContentView(rootView)
            // The URL is loaded only after setContentView has attached the view.
            rootView.setImageURI(imgUrl)
        }

    }
}
