/*
 * Renders one patient-info entry in a RecyclerView list. Params supplies the layout id, inflate
 * attaches the generated view binding to the item view, and refresh copies the PatientInfoVO
 * fields into the bound text views. inflate must run before refresh, because refresh reads the
 * lateinit binding.
 */
package com.netease.yanxuan.module.pay.viewholder.patientinfo

import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemOrderSubmitPatientInfoBinding
import com.netease.talnolor.httptask.orderpay.PatientInfoVO

/**
 * PatientInfoViewHolder
 * 就诊人信息项
 */
@ViewHolderParams(params = PatientInfoViewHolder.Params::class)
class PatientInfoViewHolder(view: View, context: Context, recyclerView: RecyclerView) :
    TRecycleViewHolder<PatientInfoVO>(view, context, recyclerView) {

    /**
     * Set only by inflate, so reading it before inflate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemBinding: ItemOrderSubmitPatientInfoBinding

    override fun refresh(item: ItemModel<PatientInfoVO>) {
        val order = item.dataModel
        itemBinding.tvName.text = order.name
        itemBinding.tvTag.text = order.relationTag
        // Puts one space between sex and age, then two spaces before the mobile number.
        itemBinding.tvDesc.text = "${order.sex} ${order.age}  ${order.mobile}"
        itemBinding.tvTitle.text = order.title
    }

    override fun inflate() {
        itemBinding = ItemOrderSubmitPatientInfoBinding.bind(view)
    }

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_order_submit_patient_info
        }
    }

}
