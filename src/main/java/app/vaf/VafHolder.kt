/*
 * Holds one app-wide VafContext built on the application context, plus its ViewManager, used by
 * TemplateCardHolder.
 */
package app.vaf

import android.annotation.SuppressLint
import app.teldetia.TeldeTiaView
import com.netease.yanxuan.application.AppContext
import com.tmall.wireless.vaf.framework.VafContext
import com.tmall.wireless.vaf.framework.ViewManager

object VafHolder {
    @SuppressLint("StaticFieldLeak")
    val vafContext = VafContext(AppContext.getContext())
    /**
     * Builders registered on this manager apply to templates loaded through it.
     */
    val viewManager: ViewManager = vafContext.viewManager

    fun registerBuilders() {
        val viewFactory = viewManager.viewFactory
        // Templates using view type 1002 get a TeldeTiaView only after this has run.
        viewFactory.registerBuilder(1002, TeldeTiaView.TeldeTiaViewBuilder())
        viewManager.init(AppContext.getContext())
    }
}
