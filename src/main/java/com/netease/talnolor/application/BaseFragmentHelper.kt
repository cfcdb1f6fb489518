/*
 * Installs a BaseFragment interceptor for fragments that need global triggers. On each resume it
 * offers the global trigger dialog, with ENTER the first time and RETURN after that, passing the
 * fragment along with its host activity. State is kept per fragment hashCode in the activityStates
 * map that the activity helper also uses.
 */
package com.netease.talnolor.application

import com.netease.talnolor.httptask.config.TriggerPageVO.TriggerAction
import com.netease.talnolor.module.activitydlg.others.GlobalTriggerDialogDisplayer
import com.netease.yanxuan.module.base.activity.BaseActivity
import com.netease.yanxuan.module.base.activity.BaseFragment

object BaseFragmentHelper {

    @JvmStatic
    fun installActionInterceptor() {
        BaseFragment.setActionInterceptor(object : BaseFragment.ActionInterceptor {
            private val isReturn: HashMap<Int, Boolean> by lazy {
                GlobalTriggerDialogDisplayer.activityStates
            }

            override fun onResume2(fragment: BaseFragment<*>) {
                super.onResume2(fragment)
                // 处理全局工程配置弹窗
                if (fragment.needGlobalTrigger()) {
                    // Example: the first resume of a fragment stores true and gives ENTER; later
                    // resumes give RETURN.
                    val action = if (isReturn[fragment.hashCode()] != true) { // default false 首次进入
                        isReturn[fragment.hashCode()] = true
                        TriggerAction.ENTER
                    } else {
                        TriggerAction.RETURN
                    }
                    (fragment.activity as? BaseActivity<*>)?.let {
                        GlobalTriggerDialogDisplayer.tryShowDialog(it, action, fragment)
                    }
                }
            }
        })
    }
}
