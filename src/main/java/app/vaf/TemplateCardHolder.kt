/*
 * Renders a virtual-view template card into a parent ViewGroup, binds JSON data to it, and keeps
 * one ScmExtra per cardItemList entry for exposure and click tracking. render decodes and loads
 * the Base64 template binary only when the layout string changes, replacing the parent's children
 * with a new container; later calls with the same layout only rebind data. Click events from the
 * shared event manager are matched to this holder's container view and passed to the
 * ClickEventListener, which setClickEventListener stores before registering once.
 */
package app.vaf

import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import app.scm.ScmTracker
import com.alibaba.fastjson.JSON
import com.netease.libs.neimodel.ScmExtra
import com.tmall.wireless.vaf.framework.VafContext
import com.tmall.wireless.vaf.framework.ViewManager
import com.tmall.wireless.vaf.virtualview.core.IContainer
import org.json.JSONObject

class TemplateCardHolder {
    private var templateLayout = ""
    private val scmExtras = mutableListOf<ScmExtra>()
    private val vafContext: VafContext = VafHolder.vafContext
    private val viewManager: ViewManager = VafHolder.viewManager
    private lateinit var templateView: View
    private lateinit var clickEventListener: ClickEventListener
    private var eventRegistered = false

    interface ClickEventListener {
        fun onClick(action: String, actionParam: String)
    }

    fun render(templateType: String, templateLayout: String, data: JSONObject, parent: ViewGroup) {
        if (TextUtils.isEmpty(templateLayout) || TextUtils.isEmpty(templateType)) {
            return
        }
        // This container only confirms the type resolves; the view actually shown is fetched again
        // after the binary loads.
        val container = vafContext.containerService.getContainer(templateType, true)
        if (container == null) {
            return
        }
        // Only reload the template binary when the layout changed
        if (templateLayout != this.templateLayout) {
            val bytes = Base64.decode(templateLayout, Base64.NO_WRAP)
            viewManager.loadBinBufferSync(bytes)
            templateView = vafContext.containerService.getContainer(templateType, true)
            parent.removeAllViews()
            parent.addView(templateView)
            this.templateLayout = templateLayout
        }
        // templateView is always set by the time this runs, since the stored layout starts empty
        // and empty layouts return early.
        val element = (templateView as IContainer).virtualView
        element.setVData(data)
        parseScmExtras(data)
    }

    fun getScmExtra(actionParam: String): ScmExtra? {
        val i = actionParam.toIntOrNull()
        // actionParam is read as an index, e.g. "2" with three entries returns the third; "3", or
        // a non-numeric value, returns null.
        if (i != null && scmExtras.size > i) {
            return scmExtras[i]
        }
        return null
    }

    fun reportScmExposure() {
        for (extra in scmExtras) {
            ScmTracker.trackScmEvent(extra, true)
        }
    }

    fun parseScmExtras(json: JSONObject) {
        // org.json throws if cardItemList or an item's nesScmExtra object is missing.
        val cardItemList = json.getJSONArray("cardItemList")
        for (i in 0 until cardItemList.length()) {
            val jsonItem = cardItemList[i] as JSONObject
            val scmExtra = JSON.parseObject(
                jsonItem.getJSONObject("nesScmExtra").toString(),
                ScmExtra::class.java
            )
            // Entries are replaced by position; trailing entries beyond cardItemList are removed
            // below.
            if (scmExtras.size <= i) {
                scmExtras.add(scmExtra)
            } else {
                scmExtras[i] = scmExtra
            }
        }
        // For example, five stored entries and a three-item list leave three after two removals.
        while (scmExtras.size > cardItemList.length()) {
            scmExtras.removeAt(scmExtras.size - 1)
        }
    }

    fun setClickEventListener(listener: ClickEventListener) {
        clickEventListener = listener
        registerEventListener()
    }

    fun registerEventListener() {
        if (eventRegistered) {
            return
        }
        // The handler is added once per holder; a later listener replaces the field, which is read
        // at event time.
        eventRegistered = true
        vafContext.eventManager.register(0) { eventData ->
            if (this::templateView.isInitialized) {
                // Views are compared by reference, so only this holder's own container triggers
                // the listener.
                if (templateView == eventData.mView) {
                    clickEventListener.onClick(
                        eventData.mVB.action,
                        eventData.mVB.actionParam
                    )
                }
            }
            // Every event reaching this handler is reported as handled, including ones for other
            // views.
            true
        }
    }
}
