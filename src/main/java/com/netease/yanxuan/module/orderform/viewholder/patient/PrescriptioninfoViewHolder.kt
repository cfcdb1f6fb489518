/*
 * Binds a PrescriptionInfoVO to the basic-info row. It fills the patient, doctor and pharmacist
 * names, and sets up two optional links. The inquiry-record link opens through SchemeRouter, and
 * the electronic-prescription link opens an image preview. inflate snapshots the layout's original
 * link texts and compound drawables. When a recycled holder meets a model that has the URLs,
 * refresh restores those snapshots, undoing an earlier bind that wrote "--" and cleared the
 * drawables.
 */
package com.netease.yanxuan.module.orderform.viewholder.patient

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseDialog
import com.facebook.drawee.view.SimpleDraweeView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import android.app.Activity
import com.netease.yanxuan.application.AppContext
import com.netease.yanxuan.databinding.ItemOrderDetialPatientInfoBinding
import com.netease.yanxuan.module.image.preview.activity.MultiItemImagesPreviewActivity
import com.netease.yanxuan.module.pay.task.PrescriptionInfoVO
import com.netease.yanxuan.module.pay.viewholder.viewhelper.OrderItemWarnInfoHelper
import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import router.SchemeRouter
import kotlin.LazyThreadSafetyMode

/**
 *  处方订单 基本信息
 *
 */
@ViewHolderParams(params = PrescriptioninfoViewHolder.Params::class)
class PrescriptioninfoViewHolder : TRecycleViewHolder<PrescriptionInfoVO> {
    /**
     * Set by inflate, which must run before refresh.
     */
    lateinit var itemBinding: ItemOrderDetialPatientInfoBinding
    /**
     * Holds the layout's initial record-link text; it is shown again whenever inquiryRecordUrl is
     * non-null.
     */
    private var recordText: CharSequence? = null
    private var prescriptionText: CharSequence? = null
    /**
     * Holds the four compound drawables in left, top, right, bottom order, as TextView returns
     * them, taken before any bind clears them.
     */
    private var prescriptionDrawables: Array<out Drawable?>? = null
    private val orderItemWarnHelper: OrderItemWarnInfoHelper by lazy(LazyThreadSafetyMode.NONE) {
        OrderItemWarnInfoHelper().apply {
            inflate(view)
        }
    }
    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_order_detial_patient_info
        }
    }

    constructor(
        view: View,
        context: Context,
        recyclerView: RecyclerView
    ) : super(view, context, recyclerView)

    override fun refresh(item: ItemModel<PrescriptionInfoVO>) {
        val dataModel = item.dataModel
        itemBinding.run {
            // Unlike the two lines below, a missing patient or name sets null text, which leaves
            // the field empty rather than showing "--".
            tvName.text = dataModel.patientInfo?.name
            tvDocName.text = dataModel.doctorName?:"--"
            tvPharmacist.text = dataModel.pharmacistName?:"--"

            // The block ends in setOnClickListener, which returns Unit, so the elvis branch runs
            // only when the URL is null.
            dataModel.inquiryRecordUrl?.run {
                tvPrescriptionRecord.text = recordText
                tvPrescriptionRecord.setOnClickListener {
                    // The URL is read from dataModel at click time rather than from the value
                    // captured above.
                    SchemeRouter.open(AppContext.getContext(),dataModel.inquiryRecordUrl)
                }
            }?: kotlin.run {
                tvPrescriptionRecord.text="--"
                // The listener is removed explicitly so a recycled holder doesn't keep an earlier
                // item's click action.
                tvPrescriptionRecord.setOnClickListener(null)
            }

            // Inside run, this is the image URL string.
            dataModel.prescriptionImgUrl?.run {
                tvElectronicPrescription.text = prescriptionText
                prescriptionDrawables?.let {
                    // setCompoundDrawables uses each drawable's existing bounds, which these
                    // snapshots kept from the inflated layout.
                    tvElectronicPrescription.setCompoundDrawables(it[0], it[1], it[2], it[3])
                }

                tvElectronicPrescription.setOnClickListener {
                  // Requires the holder's context to be an Activity; the preview opens at index 0
                  // of a one-element list holding this URL.
                  MultiItemImagesPreviewActivity.start(context as Activity,0,arrayListOf(this),
                      null,false,null)
                }
            }?: kotlin.run {
                tvElectronicPrescription.text="--"
                // The drawables are cleared here and brought back from prescriptionDrawables on a
                // later bind that has an image URL.
                tvElectronicPrescription.setCompoundDrawables(null,null,null,null)
                tvElectronicPrescription.setOnClickListener(null)
            }


        }
    }


    override fun inflate() {
        itemBinding = ItemOrderDetialPatientInfoBinding.bind(view)
        // The snapshots must be taken here, before any refresh replaces the text with "--".
        recordText = itemBinding.tvPrescriptionRecord.text
        prescriptionText = itemBinding.tvElectronicPrescription.text
        prescriptionDrawables = itemBinding.tvElectronicPrescription.compoundDrawables

    }

    /**
     * Shows imgUrl in a dialog filled entirely by a Fresco drawee view, loaded after
     * setContentView in onCreate.
     */
    class ImgDialog(val imgUrl: String,context: Context, themeResId: Int = 0) :
        BaseDialog(context, themeResId) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val rootView = SimpleDraweeView(context)
            setContentView(rootView)
            rootView.setImageURI(imgUrl)
        }

    }
}
