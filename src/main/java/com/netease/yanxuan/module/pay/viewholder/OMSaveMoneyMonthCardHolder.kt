/*
 * Binds the saving-card banner cell of the order page and its nested horizontal list of red
 * envelopes. inflate looks up the views, forwards clicks to listener, registers the two nested
 * holder classes and creates one adapter over one list. refresh fills the discount and price texts
 * and sets the checkbox state, icon and click handling. It then clears and refills that same list
 * with spacer and envelope items, and records a show event once per banner object. Because the
 * list object is created only in inflate, the adapter always reads the current contents after
 * refresh.
 */
package com.netease.yanxuan.module.pay.viewholder

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.orderpay.EconomicalCardInitVO
import com.netease.yanxuan.module.pay.activity.OrderCommoditiesActivity
import com.netease.yanxuan.module.pay.adapter.RecyclerViewAdapterForKotlin
import com.netease.talnolor.module.pay.viewholder.item.OMRedEnvelopeHolderItem
import com.netease.yanxuan.module.pay.viewholder.item.OMSpaceHolderItem
import com.netease.talnolor.httptask.orderpay.EconomicalCardRedEnvelopeVO
import app.util.ResourceUtil
import app.common.text.ComplexTextHelper
import app.account.UserSession
import app.tracking3.OrderTracker
import common.adapter.ItemModel
import common.adapter.ViewHolderParams

@ViewHolderParams(params = OMSaveMoneyMonthCardHolder.Params::class)
class OMSaveMoneyMonthCardHolder(view: View?,context: Context?,recyclerView: RecyclerView?) : TRecycleViewHolder<EconomicalCardInitVO>(view, context, recyclerView) {

    lateinit var discountDesc: TextView
    lateinit var cardPrice: TextView
    lateinit var moreIc: TextView

    lateinit var chooseBoxContainer : View
    lateinit var chooseBox: CheckBox

    var cardInitVO: EconomicalCardInitVO? = null

    /**
     * Created in inflate and attached to rvRedEnvelopes on every refresh.
     */
    lateinit var adapter: RecyclerViewAdapterForKotlin // 红包列表adapter
    /**
     * Holds the spacer and envelope items in display order. refresh casts it to ArrayList to clear
     * and append.
     */
    lateinit var adapterItem: List<Any>// 红包列表数据
    lateinit var rvRedEnvelopes:RecyclerView // 红包列表容器
    /**
     * Maps integer keys to holder classes and is handed to the nested adapter.
     */
    var viewHolder:SparseArray<Any> = SparseArray()// 存放holder对象

    override fun inflate() {
        discountDesc = view.findViewById(R.id.discount_desc)
        moreIc = view.findViewById(R.id.save_money_card_more_ic)
        cardPrice = view.findViewById(R.id.card_price)
        chooseBoxContainer = view.findViewById(R.id.choose_box_container)
        chooseBox = view.findViewById(R.id.choose_box_in_save_money_cell)
        rvRedEnvelopes = view.findViewById(R.id.rv_red_envelope)

        view.findViewById<View>(R.id.save_money_card_more_ic_space).setOnClickListener { v: View? -> listener?.onEventNotify("onClick", v, bindingAdapterPosition) }
        moreIc.setOnClickListener { v: View? -> listener?.onEventNotify("onClick", v, bindingAdapterPosition) }
        // refresh replaces this container listener: with a presenter call when the banner is
        // enabled, or with the same forwarding when it is disabled.
        chooseBoxContainer.setOnClickListener { v: View? -> listener?.onEventNotify("onClick", v, bindingAdapterPosition) }

        // The nested adapter receives OMRedEnvelopeHolder under key 119 and OMSpaceViewHolder
        // under key 120.
        viewHolder.put(119,OMRedEnvelopeHolder::class.java)
        viewHolder.put(120,OMSpaceViewHolder::class.java)

        /** 数据项 */
        adapterItem = ArrayList()
        /** 数据展示 */
        adapter = RecyclerViewAdapterForKotlin(context,viewHolder,adapterItem)

        // Horizontal, non-reversed layout, so the envelopes and spacers run left to right.
        rvRedEnvelopes.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
    }

    override fun refresh(cardInitVOData: ItemModel<EconomicalCardInitVO>?) {
        cardInitVO = cardInitVOData?.dataModel
        val bannerVO = cardInitVO?.bannerVO
        // A missing card or banner returns before any view is touched, so the cell keeps its last
        // bound state.
        if (cardInitVO == null || bannerVO == null) {
            return
        }
        discountDesc.text = ComplexTextHelper.buildText(bannerVO.discountTip)

        cardPrice.text = ComplexTextHelper.buildText(bannerVO.cardPrice)
        // Enabled: the box reflects checked, and a tap on the box or its container asks the
        // presenter for the opposite of the current checked value. Both taps rely on context being
        // an OrderCommoditiesActivity.
        if (bannerVO.enable) {
            chooseBox.isEnabled = true
            chooseBox.isChecked = bannerVO.checked
            if (bannerVO.checked) {
                // The drawable is cleared before the new resource is set.
                chooseBox.buttonDrawable = null
                chooseBox.setButtonDrawable(R.mipmap.all_cart_cb_checked_enabled)
            } else {
                chooseBox.buttonDrawable = null
                chooseBox.setButtonDrawable(R.mipmap.all_cart_cb_not_checked_enabled)
            }

            chooseBoxContainer.setOnClickListener {
                (context as OrderCommoditiesActivity).presenter.onCheckedChanged(chooseBox,!bannerVO.checked)
            }
            chooseBox.setOnClickListener {
                (context as OrderCommoditiesActivity).presenter.onCheckedChanged(chooseBox,!bannerVO.checked)
            }
        } else {
            // Disabled: the box cannot be toggled, and a container tap goes back to the generic
            // listener notification instead of the presenter.
            chooseBox.isEnabled = false
            chooseBoxContainer.setOnClickListener { v: View? -> listener?.onEventNotify("onClick", v, bindingAdapterPosition) }
            chooseBox.isChecked = bannerVO.checked
            if (bannerVO.checked) {
                chooseBox.buttonDrawable = null
                chooseBox.setButtonDrawable(R.mipmap.all_cart_cb_checked_disabled)
            } else {
                chooseBox.buttonDrawable = null
                // An unchecked disabled box uses the same icon as an unchecked enabled one. Only
                // checked differs between the states.
                chooseBox.setButtonDrawable(R.mipmap.all_cart_cb_not_checked_enabled)
            }
        }

        /** 红包列表展示 */
        rvRedEnvelopes.adapter = adapter

        /** 分隔项view，holderItem对象 */
        val redEnvelopes: MutableList<EconomicalCardRedEnvelopeVO> = bannerVO.redEnvelopes
        // The list is laid out as a 10dp spacer, then each envelope with a 6dp spacer between,
        // then a closing 10dp spacer. For s = 3 that is [10, E0, 6, E1, 6, E2, 10], or 2s + 1
        // items. For s = 0 the list stays empty.
        val s = redEnvelopes.size
        (adapterItem as ArrayList<Any>).clear()
        for(i in 0 until s){
            if(i==0){
                (adapterItem as ArrayList<Any>).add(OMSpaceHolderItem(ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp)))
            }else{
                (adapterItem as ArrayList<Any>).add(OMSpaceHolderItem(ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp)))
            }

            val data = redEnvelopes[i]
            (adapterItem as ArrayList<Any>).add(OMRedEnvelopeHolderItem(data as EconomicalCardRedEnvelopeVO,s))

            // The closing spacer follows only the last envelope.
            if(i==s-1){
                (adapterItem as ArrayList<Any>).add(OMSpaceHolderItem(ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp)))
            }
        }
        // Rebinds the whole nested list, since its contents were replaced in place.
        adapter.notifyDataSetChanged()


        // The flag is stored on the banner object itself, so rebinding the same banner during
        // scrolling does not record the event again. The first argument is 1 when
        // UserSession.isFlag() is true and 2 otherwise.
        if (!bannerVO.bannerHolderShown) {
            OrderTracker.showSavingMoneyCardConfirm(if (UserSession.isFlag()) 1 else 2, bannerVO.extra)
            bannerVO.bannerHolderShown = true
        }

    }

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_order_commodities_save_money_month_card_cell
        }
    }
}
