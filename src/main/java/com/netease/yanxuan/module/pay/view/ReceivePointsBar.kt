/*
 * Renders a points-claim bar from a PointReceivedVO and hides itself when that object is null.
 * Depending on status, its button either claims the points or opens a points page. bindPoints
 * sends a show event once per bar through exposureTracked, styles the button and sets its click
 * handler. fetchPoints logs the click, shows a loading dialog and sends ReceivePointsRequest.
 * QueryCallback handles the reply: it dismisses the dialog, shows a toast, clears exposureTracked,
 * rebinds with the returned data and posts ReceivePointSuccess on the event bus.
 */
package com.netease.yanxuan.module.pay.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import analytics.EventTracker
import app.common.text.ComplexTextHelper
import app.dialog.LoadingDialogHelper
import app.http.orderpay.ReceivePointsRequest
import app.imagepipeline.ImageLoader2
import app.lifecycle.ActivityTrackers
import app.network.ErrorHandler
import app.util.ToastUtils
import com.netease.hearttouch.hteventbus.EventBusManager
import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ViewReceiveRewardBarBinding
import com.netease.yanxuan.eventbus.ReceivePointSuccess
import com.netease.talnolor.httptask.orderpay.paycomplete.PointReceivedVO
import com.netease.talnolor.httptask.orderpay.paycomplete.ReceivePointsVO
import com.netease.talnolor.neimodel.ComplexTextVO
import router.SchemeRouter

/**
 * 领取积分bar,用于bar以及点击处理逻辑集中管理
 */
class ReceivePointsBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout
     * at construction.
     */
    private val binding: ViewReceiveRewardBarBinding = ViewReceiveRewardBarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set after the first show event; only QueryCallback clears it, so repeated bindPoints calls
     * stay silent until a claim succeeds.
     */
    private var exposureTracked: Boolean = false

    /**
     * Chooses the event names in each tracking call; a null scene sends no events but otherwise
     * behaves the same.
     */
    enum class Scene {
        PAYCOMPLET,//支付完成
        PAYDETAIL,//订单详情
        RECEIVECONFIRM;//积分收取确认弹窗
    }

    /**
     * A null pointReceivedVO hides the bar; id is passed through to the claim request and to the
     * success event.
     */
    fun bindPoints(pointReceivedVO: PointReceivedVO?, id: String, scene: Scene?) {
        pointReceivedVO?.let { vo ->
            run {
                // The flag is set even when scene is null, so no later call sends the show event
                // either.
                if (!exposureTracked) {
                    val map = mutableMapOf<String, Any>()
                    map["type"] = vo.status
                    when (scene) {
                        Scene.PAYCOMPLET -> EventTracker.getInstance().trackWithParams("show_paysuccess_points", "paysuccess", map)
                        Scene.PAYDETAIL -> EventTracker.getInstance().trackWithParams("show_orderdetail_points", "orderdetail", map)
                        Scene.RECEIVECONFIRM -> EventTracker.getInstance().trackWithParams("show_default_getpoints", "default", map)
                        else -> {}
                    }
                    exposureTracked = true
                }
                visibility = View.VISIBLE
                setComplexText(vo.pointsTipList)
                //status为2时使用过期样式的button
                if (vo.status == 2) {
                    binding.btnFetch.typeface = Typeface.DEFAULT
                    binding.btnFetch.setTextColor(Color.parseColor("#333333"))
                    binding.tvSubTitle.setTextColor(Color.parseColor("#7f7f7f"))
                    binding.btnFetch.background = resources.getDrawable(R.drawable.shape_bg_points_banner_button_expired, null)
                } else {
                    binding.btnFetch.typeface = Typeface.DEFAULT_BOLD
                    binding.btnFetch.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.tvSubTitle.setTextColor(Color.parseColor("#B19046"))
                    binding.btnFetch.background = resources.getDrawable(R.drawable.shape_bg_points_banner_button_normal, null)
                }
                binding.btnFetch.text = vo.pointBtnTxt
                binding.tvSubTitle.text = vo.subTitle
                ImageLoader2.with(context).load(vo.iconUrl).into(binding.ivIcon)
                // Example: status 0 makes a click claim points, while status 1 or 2 makes it open
                // vo.schemeUrl instead.
                if (vo.status == 0) {//支持获取积分
                    binding.btnFetch.setOnClickListener(View.OnClickListener { fetchPoints(scene, id) })
                } else {//打开积分页面
                    binding.btnFetch.setOnClickListener(View.OnClickListener { onCheckPointsClick(vo, scene) })
                }
            }
        } ?: run {
            visibility = View.GONE
        }
    }

    //打开schemeUrl并上报点击
    private fun onCheckPointsClick(vo: PointReceivedVO, scene: Scene?) {
        SchemeRouter.start(context, vo.schemeUrl)
        val map = mutableMapOf<String, Any>()
        map["type"] = vo.status
        when (scene) {
            Scene.PAYCOMPLET -> EventTracker.getInstance().trackSimpleAsync("click_paysuccess_checkpoints", "paysuccess")
            Scene.PAYDETAIL -> EventTracker.getInstance().trackAsyncWithParams("click_orderdetail_checkpoints", "orderdetail", map)
            Scene.RECEIVECONFIRM -> EventTracker.getInstance().trackAsyncWithParams("click_default_checkpoints", "default", map)
            else -> {}
        }
    }

    /**
     * The click is logged before the request is sent, so it is recorded whatever the reply.
     */
    private fun fetchPoints(scene: Scene?, id: String) {
        when (scene) {
            Scene.PAYCOMPLET -> EventTracker.getInstance().trackSimple("click_paysuccess_getpoints", "paysuccess")
            Scene.PAYDETAIL -> EventTracker.getInstance().trackSimple("click_orderdetail_getpoints", "orderdetail")
            Scene.RECEIVECONFIRM -> EventTracker.getInstance().trackSimple("click_default_getpoints", "default")
            else -> {}
        }
        // Shown on the most recently created activity; both QueryCallback branches dismiss it
        // through the same lookup.
        LoadingDialogHelper.show(ActivityTrackers.getLastCreatedActivity())
        ReceivePointsRequest(id).query(QueryCallback(this, id, scene))
    }

    /**
     * A null or empty list leaves tvDesc with its previous text.
     */
    fun setComplexText(list: MutableList<ComplexTextVO>?) {
        if (!list.isNullOrEmpty()) {
            binding.tvDesc.text = ComplexTextHelper.buildText(list)
        }
    }


    /**
     * Holds the bar, id and scene so the reply can rebind the same bar with the same arguments.
     */
    internal class QueryCallback(private val bar: ReceivePointsBar, private val id: String, private val scene: Scene?) : HttpCallback {
        override fun onHttpSuccessResponse(requestId: Int, url: String?, response: Any?) {
            LoadingDialogHelper.dismiss(ActivityTrackers.getLastCreatedActivity())
            // The cast requires the success response to be a ReceivePointsVO.
            val vo = response as ReceivePointsVO
            //弹一下toast
            ToastUtils.show(vo.result)
            // Cleared before rebinding so the new status sends its own show event; a null
            // pointReceivedVO in the reply hides the bar.
            bar.exposureTracked = false
            bar.bindPoints(vo.pointReceivedVO, id, scene)
            //发送积分领取成功事件
            EventBusManager.getDefault().post(ReceivePointSuccess(vo.pointReceivedVO, id))
        }

        override fun onHttpErrorResponse(requestId: Int, url: String?, errorCode: Int, errorMessage: String?) {
            LoadingDialogHelper.dismiss(ActivityTrackers.getLastCreatedActivity())
            ErrorHandler.showErrorCode(errorCode, errorMessage)
        }
    }
}
