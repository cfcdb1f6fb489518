/*
 * Shows the red envelopes that can be applied to an order and returns the user's pick to the
 * calling screen as an activity result. startForResult serializes the request header and body maps
 * into deep-link parameters, and onCreate reads them back before calling loadData. loadData sends
 * ChooseRedEnvelopeRequest with this activity as callback. A successful response is turned into
 * adapter items by transformDataToView, and an error offers a retry that calls loadData again.
 * Tapping an envelope item or the "unselected" button finishes the activity with the chosen ids
 * and a selection flag.
 */
package com.netease.yanxuan.module.pay.activity

import common.adapter.AbstractViewTypeItem
import common.adapter.ItemModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.LoadingDialogHelper
import app.network.DeepLinks
import app.network.ErrorHandler
import com.alibaba.fastjson.JSON
import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.hearttouch.htrecycleview.SimpleTRecycleViewAdapter
import com.netease.hearttouch.router.HTRouter
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ActivityRedEnvelopeListBinding
import com.netease.talnolor.httptask.orderpay.ChooseRedEnvelopeModel
import com.netease.talnolor.httptask.orderpay.ChooseRedEnvelopeRequest
import com.netease.talnolor.httptask.orderpay.ComposeComplexRedEnvelopeVO
import com.netease.talnolor.httptask.userpage.redenvelope.RedEnvelopeItemVO
import com.netease.yanxuan.httptask.userpage.redenvelope.RedEnvelopeVO
import com.netease.yanxuan.module.base.activity.BaseCommonActivity
import com.netease.talnolor.module.pay.viewholder.item.RedEnvelopeListBlankItem
import com.netease.talnolor.module.pay.viewholder.item.RedEnvelopeListItemItem
import com.netease.talnolor.module.pay.viewholder.item.RedEnvenlopeListUnsuitConflictViewHolderItem
import com.netease.talnolor.module.pay.viewholder.item.RedEnvenlopeListUnsuitTitleViewHolderItem
import com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener
import events.EventNames
import events.EventNotifier
import intent.IntentUtils
import router.SchemeRouter
import android.view.View.OnClickListener
import java.util.ArrayList
import java.util.HashMap
import app.track.TrackEvents as Track

@HTRouter(url = ["talnolor://orderredenvelope"])
class ChooseRedEnvelopeActivity : BaseCommonActivity(), HttpCallback, OnRefreshListener, OnClickListener, EventNotifier {
    /**
     * Filled from intent extras in onCreate; if either map is null, loadData never sends a
     * request.
     */
    private var headerMap: Map<String, String>? = null
    private var bodyMap: Map<String, Any>? = null
    private var simpleTRecycleViewAdapter: SimpleTRecycleViewAdapter<*, *>? = null
    /**
     * Rebuilt on every successful response and handed straight to the adapter as its data list.
     */
    private val simpleTAdapterItems: MutableList<AbstractViewTypeItem<*>> = ArrayList()
    private lateinit var mBinding: ActivityRedEnvelopeListBinding

    /**
     * Shows the loading dialog before querying; the dialog is dismissed in both HTTP callbacks.
     */
    fun loadData() {
        if (headerMap != null && bodyMap != null) {
            LoadingDialogHelper.show(this)
            ChooseRedEnvelopeRequest(headerMap!!, bodyMap!!).query(this)
        } else {
            showBlankView(false)
        }
    }

    /**
     * The caller gets RESULT_OK with the envelope's id, its redPacketId and the flag; -1, -1,
     * false is the "use no envelope" result.
     */
    private fun returnToOrderCommoditiesActivity(selectId: Long, selectRedpackageId: Long, isSelected: Boolean) {
        val resultIntent = Intent()
        resultIntent.putExtra("selected_redPacketId", selectId)
        resultIntent.putExtra("selected_redpackageId", selectRedpackageId)
        resultIntent.putExtra("selected_red_package_flag", isSelected)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Builds the list rows in order: an optional custom title, then a spacer or title row before
     * each envelope, followed by the envelope row itself.
     */
    private fun transformDataToView(data: ChooseRedEnvelopeModel?) {
        // Hidden first and made visible again only when the response has at least one envelope.
        mBinding.redEnvelopeListUnselected.visibility = View.GONE
        val envelopeModel: ComposeComplexRedEnvelopeVO? = data?.composeComplexRedEnvelopeVO
        // With no model the blank view is shown and the previous items are left in the adapter.
        if (envelopeModel == null) {
            showBlankView(true)
            return
        }
        simpleTAdapterItems.clear()
        var isShow = false
        // Used as a 0/1 flag; when a custom title is present, the generic "unsuitable" title row
        // is never added.
        var hasCustom = 0
        val title: String? = envelopeModel.showCustomUnuseRedpacketTitle
        if (!title.isNullOrEmpty()) {
            val customTitle = RedEnvenlopeListUnsuitConflictViewHolderItem()
            customTitle.title = title
            simpleTAdapterItems.add(0, customTitle)
            hasCustom = 1
        }
        if (envelopeModel.redPacketList != null && envelopeModel.redPacketList.isNotEmpty()) {
            mBinding.redEnvelopeListUnselected.visibility = View.VISIBLE
        }
        // Descending on a boolean puts canUse == true first; the sort is stable, so server order
        // is kept within each group and the response list is changed in place.
        if (envelopeModel.redPacketList != null && envelopeModel.redPacketList.size > 1) {
            // usable envelopes first
            envelopeModel.redPacketList.sortWith(compareByDescending { it.canUse })
        }
        if (envelopeModel.redPacketList != null) {
            var isAdded = true
            for (envelope in envelopeModel.redPacketList) {
                if (envelope.canUse) {
                    //有支持红包
                    if (envelopeModel.selectUserRedPacketId > 0) {
                        //如果有id则根据id选择
                        if (envelope.id == envelopeModel.selectUserRedPacketId) {
                            envelope.isSelected = true
                        }
                    } else {
                        // Used only when selectUserRedPacketId is 0 or less, e.g.
                        // selectUserRedPacketId 0 with selectRedPacketId 7 marks every usable
                        // envelope whose redPacketId is 7.
                        if (envelope.redPacketId == envelopeModel.selectRedPacketId) {
                            envelope.isSelected = true
                        }
                    }
                    // True as soon as at least one usable envelope exists, which enables the
                    // "unselected" button.
                    isShow = true
                }
                // Only the first unusable envelope gets the title row; every other envelope gets a
                // blank spacer. For example, usable A and B then unusable C and D give Blank, A,
                // Blank, B, Title, C, Blank, D.
                if (!envelope.canUse && isAdded && hasCustom == 0) {
                    val unuseTitleViewHolderItem = RedEnvenlopeListUnsuitTitleViewHolderItem()
                    simpleTAdapterItems.add(unuseTitleViewHolderItem)
                    isAdded = false
                } else {
                    simpleTAdapterItems.add(RedEnvelopeListBlankItem())
                }
                simpleTAdapterItems.add(RedEnvelopeListItemItem(RedEnvelopeItemVO(envelope, 1)))
            }
        }
        // A server-side disable overrides any usable envelopes.
        if (envelopeModel.btnDisable == true) {
            isShow = false
        }
        mBinding.redEnvelopeListUnselected.isEnabled = isShow
        (simpleTRecycleViewAdapter as SimpleTRecycleViewAdapter<*, Any?>?)?.setDataList(simpleTAdapterItems as List<ItemModel<Any?>>)
        // Empty only when there is no custom title and no envelopes at all.
        if (simpleTAdapterItems.isEmpty()) {
            showBlankView(true)
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.red_envelope_list_unselected -> {
                    Track.clickRedPacketSelectUnuse()
                    // Sends the "no envelope" result described on
                    // returnToOrderCommoditiesActivity.
                    returnToOrderCommoditiesActivity(-1, -1, false)
                }

                R.id.nav_right_container -> {
                    TargetUrlActivity.startRedEnvelopeHelp(this)
                    Track.clickRedPacketSelectHelp()
                }

                else -> {}
            }
        }
    }

    /**
     * The binding must be set as content and the adapter created before loadData, because the
     * response callback writes into both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "选择红包"
        setSepLineVisible(false)
        navigationBarView.setBackgroundResource(R.color.white)
        setRightView(com.netease.yanxuan.R.mipmap.all_help_ic)
        setRightClickListener(this)
        mBinding = ActivityRedEnvelopeListBinding.inflate(LayoutInflater.from(this))
        setRealContentView(mBinding.root)
        // Both extras are read as HashMap and cast without checks on their key and value types.
        headerMap = IntentUtils.getExtra(intent, KEY_HEADER_MAP, null, HashMap::class.java) as Map<String, String>?
        bodyMap = IntentUtils.getExtra(intent, KEY_BODY_MAP, null, HashMap::class.java) as Map<String, Any>?
        simpleTRecycleViewAdapter = SimpleTRecycleViewAdapter.create(
            this,
            RedEnvelopeListBlankItem::class.java,
            RedEnvelopeListItemItem::class.java,
            RedEnvenlopeListUnsuitTitleViewHolderItem::class.java,
            RedEnvenlopeListUnsuitConflictViewHolderItem::class.java
        )
        // Routes item click events from the adapter's view holders to onEventNotify.
        simpleTRecycleViewAdapter?.setEventListener(this)
        mBinding.redEnvelopeListRv.setOnRefreshListener(this)
        mBinding.redEnvelopeListRv.layoutManager = LinearLayoutManager(this)
        mBinding.redEnvelopeListRv.adapter = simpleTRecycleViewAdapter
        mBinding.redEnvelopeListUnselected.setOnClickListener(this)
        loadData()
    }

    /**
     * Both handled ids need a RedEnvelopeVO as the first value; other events and payloads are
     * ignored.
     */
    override fun onEventNotify(eventName: String?, view: View, position: Int, vararg values: Any): Boolean {
        if (EventNames.isClickEvent(eventName)) {
            when (view.id) {
                R.id.all_container -> if (values.isNotEmpty() && values[0] is RedEnvelopeVO) {
                    var data = values[0] as RedEnvelopeVO
                    // Sends the negated isSelected, so tapping the envelope that is already
                    // selected returns the flag false.
                    returnToOrderCommoditiesActivity(data.id, data.redPacketId, !data.isSelected)
                }

                R.id.red_envelope_item_condition_container -> if (values.isNotEmpty() && values[0] is RedEnvelopeVO) {
                    var data = values[0] as RedEnvelopeVO
                    // Tracks 2 for an unusable envelope and 1 for a usable one.
                    Track.clickRedPacketSelectInstructions(if (!data.canUse) 2 else 1)
                }

                else -> {}
            }
        }
        // Returns false for every event, including the ones handled above.
        return false
    }

    /**
     * The tag check ignores responses from any other request that reports to this callback.
     */
    override fun onHttpErrorResponse(requestId: Int, tag: String?, code: Int, message: String?) {
        if (tag == ChooseRedEnvelopeRequest::class.java.name) {
            showBlankView(false)
            mBinding.redEnvelopeListRv.setRefreshCompleted(false)
            LoadingDialogHelper.dismiss(this)
            // The retry action repeats the same request with the maps kept from onCreate.
            ErrorHandler.showError(this, code, message, true) { loadData() }
        }
    }

    override fun onHttpSuccessResponse(requestId: Int, tag: String?, data: Any?) {
        if (tag == ChooseRedEnvelopeRequest::class.java.name) {
            // Hard cast; a response of another type for this tag would throw here.
            val snapshotResult: ChooseRedEnvelopeModel = data as ChooseRedEnvelopeModel
            showBlankView(false)
            showErrorView(false)
            // Ends any pull-to-refresh that started this load.
            mBinding.redEnvelopeListRv.setRefreshCompleted(false)
            LoadingDialogHelper.dismiss(this)
            transformDataToView(snapshotResult)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Records a page view for this screen.
     */
    override fun onPageStatistics() {
        Track.viewRedPacketSelect()
    }

    /**
     * Pull-to-refresh reloads with the same maps; the list is only replaced when the new response
     * arrives.
     */
    override fun onRefresh() {
        loadData()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * INVISIBLE hides the empty state but keeps its layout space.
     */
    override fun showBlankView(isShow: Boolean) {
        mBinding.noRedEnvelopeView.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        const val SCHEME = "orderredenvelope"
        private const val KEY_HEADER_MAP = "key_header_map"
        private const val KEY_BODY_MAP = "key_body_map"

        @JvmStatic
        fun startForResult(context: Context, headerMap: Map<String, String>, bodyMap: Map<String, Any>) {
            val map: MutableMap<String, String> = HashMap()
            map[KEY_HEADER_MAP] = JSON.toJSONString(headerMap)
            map[KEY_BODY_MAP] = JSON.toJSONString(bodyMap)
            SchemeRouter.from(DeepLinks.buildLink(SCHEME, map))
                .withContext(context)
                .requestCode(10)
                .enterAnim(R.anim.activity_slide_right_in)
                .exitAnim(R.anim.activity_zoom_out)
                .build()
                .start()
        }
    }
}
