/*
 * Renders a home-feed card described by a template. Once the async-inflated view arrives, the
 * holder finds its container and wires clicks. Each bind passes the card's template type, layout
 * and data to TemplateCardHolder, which draws into that container. Clicks open the card's jump URL
 * and record a tracking event, and each successful bind records one too.
 */
package com.netease.yanxuan.virtualview.model

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.alibaba.fastjson.JSON
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.home.newrecommend.IndexVirtualViewCardVO
import com.netease.talnolor.tangram.ext.TangramCellParam
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView
import app.vaf.TemplateCardHolder
import app.scm.ScmTracker
import app.view.ext.dpToPx
import router.SchemeRouter
import org.json.JSONException
import org.json.JSONObject

@TangramCellParam("CardIndexVVCell")
class TangramIndexVVCardHolder(context: Context) : AsyncInflateModelView<IndexVVCardViewModel>(context) {
    /**
     * Set only in init, so onAsyncViewCreated must have run before any bind renders into this
     * container.
     */
    private lateinit var layoutVirtualView: FrameLayout
    private lateinit var model: IndexVirtualViewCardVO
    private val vvHelper = TemplateCardHolder()

    private fun init(view: View) {
        layoutVirtualView = view.findViewById(R.id.layout_virtual_view)
        vvHelper.setClickEventListener(object : TemplateCardHolder.ClickEventListener {
            override fun onClick(jumpUrl: String, scmExtra: String) {
                SchemeRouter.open(context, jumpUrl)
                ScmTracker.trackScmEvent(if (scmExtra != null) vvHelper.getScmExtra(scmExtra) else null, false)
            }
        })
    }

    override fun onAsyncViewCreated(view: View) {
        init(view)
    }

    @Throws(JSONException::class)
    override fun onBindModelData(viewModel: IndexVVCardViewModel?) {
        // A null model, yxData or vvCard skips both rendering and tracking, so the view keeps
        // whatever it last showed.
        if (viewModel != null && viewModel.yxData != null && viewModel.yxData.vvCard != null) {
            model = viewModel.yxData.vvCard
            val templateId = model.templateType
            val templateUrl = model.templateLayout
            // The fastjson object is turned into a string and parsed back as an org.json
            // JSONObject, the type render takes. Data that does not serialize to a JSON object,
            // such as null, throws the declared JSONException.
            val templateData = JSONObject(JSON.toJSONString(model.templateData))
            vvHelper.render(templateId, templateUrl, templateData, layoutVirtualView)
            ScmTracker.trackScmEvent(viewModel.yxData.nesScmExtra, true)
        }
    }

    override fun getMinHeightPx(): Int {
        return 0.dpToPx()
    }

    override fun layoutId(): Int {
        return R.layout.item_virtual_view_layout
    }
}
