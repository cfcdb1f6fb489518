/*
 * Draws a card from a template type, layout and data through a TemplateCardHolder.
 * onAsyncViewCreated calls init, which finds the FrameLayout host and installs the click listener;
 * onBindModelData turns the template data into a JSONObject and renders into that host. Because
 * virtualViewLayout is lateinit, init has to run before any bind that carries a vvCard.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.alibaba.fastjson.JSON
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.home.newrecommend.IndexVirtualViewCardVO
import com.netease.talnolor.tangram.ext.TangramCellParam
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.TangrameHomeIndexRecCardHolderVO
import org.json.JSONException
import org.json.JSONObject
import router.SchemeRouter
import app.scm.ScmTracker
import app.vaf.TemplateCardHolder

@TangramCellParam("CardRcmdVVCell")
class TangramGuessLikeVVCardHolder(context: Context?) : TangramGuessLikeBaseHolder<TangrameHomeIndexRecCardHolderVO?>(
    context
) {
    private lateinit var virtualViewLayout: FrameLayout
    private lateinit var virtualViewCard: IndexVirtualViewCardVO
    /**
     * One manager per holder, reused for every bind and for click and exposure reporting.
     */
    private val virtualViewManager = TemplateCardHolder()

    fun init(view: View) {
        virtualViewLayout = view.findViewById<View>(R.id.layout_virtual_view) as FrameLayout
        virtualViewManager.setClickEventListener(object : TemplateCardHolder.ClickEventListener {
            override fun onClick(scheme: String, gio: String) {
                SchemeRouter.route(context, scheme)
                // The manager turns the gio string into ScmExtra, and the click is tracked with
                // false.
                ScmTracker.trackScmEvent(gio?.let { virtualViewManager.getScmExtra(it) }, false)
            }
        })
    }

    override fun onAsyncViewCreated(view: View) {
        super.onAsyncViewCreated(view)
        init(view)
    }


    override fun layoutId(): Int {
        return R.layout.item_virtual_view_layout
    }

    override fun onInvokeShow() {
        // Exposure is skipped until a bind has set virtualViewCard; after that it stays set even
        // if later binds carry no vvCard.
        if (::virtualViewCard.isInitialized) {
            virtualViewManager.reportScmExposure()
        }
    }

    @Throws(JSONException::class)
    override fun onBindModelData(vo: TangrameHomeIndexRecCardHolderVO?) {
        // A null vo, yxData or vvCard leaves the previous card and rendering in place.
        if (vo != null && vo.yxData != null && vo.yxData?.vvCard != null) {
            virtualViewCard = vo.yxData!!.vvCard
            val type = virtualViewCard.templateType
            val templateLayout = virtualViewCard.templateLayout
            // templateData is serialized to a string and parsed into an org.json JSONObject for
            // render; a parse failure throws JSONException.
            val data = JSON.toJSONString(virtualViewCard.templateData)
            val jsonObject = JSONObject(data)
            virtualViewManager.render(type, templateLayout, jsonObject, virtualViewLayout)
        }
    }
}
