/*
 * Builds a dialog whose content comes from popupVO and whose buttons drive the
 * OrderCommoditiesPresenter. If there is exactly one red packet, its price, name and condition
 * fill a fixed block. Otherwise the packets go into a horizontal RecyclerView through
 * RedEnvelopeAdapter2, with packet rows (type 0) and separator rows (type 1) between them. Either
 * button clears presenter.mShowPriorityCardDialog, calls its presenter action, dismisses the
 * dialog and logs a click event whose "type" param is 0 for left and 1 for right.
 */
package app.dialog3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventTracker
import app.common.text.ComplexTextHelper
import app.util.NumberUtil
import com.netease.yanxuan.databinding.DialogPriorityCardDetentionDialogInfoBinding
import com.netease.talnolor.httptask.orderpay.EconomicalCardRedEnvelopeVOWrapper
import com.netease.talnolor.httptask.orderpay.ShareFirstCardPopWindowVO
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter
import com.netease.yanxuan.module.pay.viewholder.PriorityCardRedEnvelopeItemViewHolder
import com.netease.yanxuan.module.pay.viewholder.PriorityCardRedEnvelopePlusItemViewHolder
import com.qiyukf.unicorn.R

class PriorityCardDetentionDialog(private val context: Context, private val popupVO: ShareFirstCardPopWindowVO, private val presenter: OrderCommoditiesPresenter) : BaseAlertBuilder<PriorityCardDetentionDialog>(context) {
    /**
     * Assigned inside createDialog from the inflated view, so reading it before createDialog runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogPriorityCardDetentionDialogInfoBinding

    companion object {}

    override fun createDialog(): AlertDialog {
        val builder = AlertDialog.Builder(context, R.style.alert_dialog)
        // The binding is bound in also before setView returns, so the binding.run block below
        // edits the same view the dialog displays.
        builder.setView(inflateDialogView(context).also { binding = DialogPriorityCardDetentionDialogInfoBinding.bind(it) })
        // The dialog is created before the listeners are set, so the click lambdas can capture it
        // and dismiss it.
        val dialog = builder.create().also { initDialog(it) }
        binding.run {
            title.text = ComplexTextHelper.buildTextWithColor(popupVO.title, true)
            taskDesc.text = popupVO.taskDesc
            // Only a size of exactly one picks the single block. Zero packets fall into the list
            // branch and produce an empty RecyclerView.
            if (popupVO.redpacketList.size == 1) {
                singleReContainer.visibility = VISIBLE
                multiReContainer.visibility = GONE
                totalPrice.text = NumberUtil.formatDouble(popupVO.redpacketList[0].totalPrice.toDouble(), 1)
                name.text = popupVO.redpacketList[0].name
                condition.text = popupVO.redpacketList[0].condition
            } else {
                singleReContainer.visibility = GONE
                multiReContainer.visibility = VISIBLE
                val items = mutableListOf<EconomicalCardRedEnvelopeVOWrapper>()
                // Each packet gets a type 0 row carrying its VO and its index as position.
                for ((index, envelopeVO) in popupVO.redpacketList.withIndex()) {
                    items += EconomicalCardRedEnvelopeVOWrapper().apply {
                        position = index
                        redEnvelopeVO = envelopeVO
                        type = 0
                    }
                    // A separator follows every packet except the last, so n packets give 2n-1
                    // rows. For example, 3 packets give types 0,1,0,1,0. Each separator keeps the
                    // index of the packet to its left and has a null VO.
                    if (index != popupVO.redpacketList.size - 1) {
                        items += EconomicalCardRedEnvelopeVOWrapper().apply {
                            position = index
                            redEnvelopeVO = null
                            type = 1
                        }
                    }
                }
                multiReContainer.layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                multiReContainer.adapter = RedEnvelopeAdapter2(context, multiReContainer, items)
                multiReContainer.adapter?.notifyDataSetChanged()
            }
            leftBtn.text = popupVO.leftBtnDesc
            leftBtn.setOnClickListener {
                // The flag is cleared before calling the presenter, the same as in the right
                // button's listener.
                presenter.mShowPriorityCardDialog = false
                presenter.clickOrderBtn()
                dialog.dismiss()
                EventTracker.getInstance().trackWithParams("click_orderconfirm_vxcardpopup", "orderconfirm", mapOf("type" to 0))
            }
            rightBtn.text = popupVO.rightBtnDesc
            rightBtn.setOnClickListener {
                presenter.mShowPriorityCardDialog = false
                presenter.openShareFirstCard()
                dialog.dismiss()
                EventTracker.getInstance().trackWithParams("click_orderconfirm_vxcardpopup", "orderconfirm", mapOf("type" to 1))
            }
        }
        // This is logged when the dialog is built, before the caller shows it.
        EventTracker.getInstance().trackSimple("show_orderconfirm_vxcardpopup", "orderconfirm")
        return dialog
    }

    /**
     * The view is inflated with a null parent, so the layout root's layout_ attributes are not
     * applied.
     */
    fun inflateDialogView(context: Context): View {
        return LayoutInflater.from(context).inflate(com.netease.talnolor.R.layout.dialog_priority_card_detention_dialog_info, null)
    }

    /**
     * 红包列表适配
     */
    class RedEnvelopeAdapter2(private val context: Context, private val recyclerView: RecyclerView,
                              private val redEnvelopeList: List<EconomicalCardRedEnvelopeVOWrapper>)
        : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Any type other than 0 is treated as the separator here and in onCreateViewHolder, so
         * each cast matches the holder that was created.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (getItemViewType(position) == 0) {
                (holder as PriorityCardRedEnvelopeItemViewHolder).refresh(redEnvelopeList[position])
            } else {
                (holder as PriorityCardRedEnvelopePlusItemViewHolder).refresh(redEnvelopeList[position])
            }
        }

        /**
         * Each holder's inflate() runs once, right after construction and before any refresh call.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                PriorityCardRedEnvelopeItemViewHolder(LayoutInflater.from(context).inflate(com.netease.talnolor.R.layout.dialog_priority_card_detention_dialog_red_envelope_item, null), context, recyclerView).also {
                    it.inflate()
                }
            } else {
                PriorityCardRedEnvelopePlusItemViewHolder(LayoutInflater.from(context).inflate(com.netease.talnolor.R.layout.dialog_priority_card_detention_dialog_red_envelope_plus_item, null), context, recyclerView).also {
                    it.inflate()
                }
            }
        }

        override fun getItemCount(): Int {
            return redEnvelopeList.size
        }

        /**
         * The type is read from the wrapper: 0 for a packet row and 1 for a separator, as set in
         * createDialog.
         */
        override fun getItemViewType(position: Int): Int {
            return redEnvelopeList[position].type
        }
    }
}
