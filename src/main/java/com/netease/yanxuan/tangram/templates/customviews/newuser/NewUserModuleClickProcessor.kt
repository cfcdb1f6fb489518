/*
 * Checks with the server whether a new-user module is still valid before following its link.
 * onClick sends a tracking event, then starts a coroutine in the context's lifecycle scope. The
 * coroutine sends componentId and userGroup to the status service. A valid status routes to the
 * scheme URL. Otherwise errorType picks one of three outcomes: a toast followed by a delayed home
 * refresh, an alert dialog, or a generic load-failure toast.
 */
package com.netease.yanxuan.tangram.templates.customviews.newuser

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.netease.hearttouch.hteventbus.EventBusManager
import com.netease.libs.neimodel.ScmExtra
import com.netease.retrofit.HttpErrorException
import com.netease.yanxuan.R
import app.home.request.ComponentStatusService
import app.network.ErrorHandler
import app.network.RequestFactoryHolder
import app.scm.ScmTracker
import app.util.ToastUtils
import app.dialog.DialogUtil
import com.netease.talnolor.eventbus.HomeRefreshEvent
import com.netease.talnolor.httptask.home.ComponentStatusVO
import router.SchemeRouter
import kotlinx.coroutines.launch

object NewUserModuleClickProcessor {

    /**
     * Created once, when the object is first used, and shared by every click.
     */
    private val componentStatusService: ComponentStatusService =
        RequestFactoryHolder.getInstance().requestFactory.create(ComponentStatusService::class.java)

    fun onClick(context: Context?, componentId: Int, userGroup: Int, schemeUrl: String, extra: ScmExtra?) {
        // Sent before the context check, so the click is tracked even when no request is made; the
        // holders pass true here when binding, this passes false.
        ScmTracker.trackScmEvent(extra, false)
        // If the context is not a LifecycleOwner, nothing else happens; otherwise the request runs
        // in its lifecycle scope.
        if (context is LifecycleOwner) {
            context.lifecycleScope.launch {
                val map = HashMap<String, Any>()
                map["componentId"] = componentId
                map["userGroup"] = userGroup
                // Only HttpErrorException is caught; it shows the error code and yields null, so
                // none of the branches below run.
                val vo = try {
                    componentStatusService.checkComponentStatus(map)
                } catch (e: HttpErrorException) {
                    ErrorHandler.showErrorCode(e.code, e.errorMsg)
                    null
                }
                vo?.let {
                    if (it.status == ComponentStatusVO.COMPONENT_VALIDATE) {
                        SchemeRouter.route(context, schemeUrl)
                    } else {
                        when (it.errorType) {
                            ComponentStatusVO.COMPONENT_ERROR_TYRE_TOAST -> {
                                ToastUtils.showText(it.desc)
                                // Runs on a main-looper Handler, not in the coroutine, so the
                                // refresh event with an empty string is posted 3000 ms later even
                                // if the scope is cancelled.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    EventBusManager.getInstance().post(HomeRefreshEvent(""))
                                }, 3000)
                            }
                            ComponentStatusVO.COMPONENT_ERROR_TYRE_ALERT -> {
                                DialogUtil.createBuilder(context).setMessage(it.desc).buildAndShow()
                            }
                            else -> {
                                // Any errorType other than toast or alert falls back to the
                                // network load failure text.
                                ToastUtils.showTextRes(R.string.network_load_fail)
                            }
                        }
                    }
                }
            }
        }
    }
}
