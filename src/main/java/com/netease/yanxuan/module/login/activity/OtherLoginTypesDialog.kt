/*
 * Dialog fragment that lists the other login options, hides the one currently in use, and reports
 * the chosen option and privacy-box changes back through listeners. newInstance stores the setup
 * in companion fields, which the instance reads at construction and in onViewCreated. These values
 * are therefore shared by every instance, and the last call wins. An option click takes effect
 * only while the privacy box is checked.
 */
package com.netease.yanxuan.module.login.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenSubDialogFragment
import com.netease.yanxuan.databinding.DialogOtherLoginTypesBinding
import com.netease.yanxuan.module.login.presenter.OneStepLoginUtil
import java.lang.ref.SoftReference

class OtherLoginTypesDialog : FullScreenSubDialogFragment() {
    companion object {
        /**
         * Listeners live in the companion as soft references, and each dialog holds them strongly
         * from its creation, so they are not collected while it lives. A recreated dialog still
         * finds them unless they were collected. Each newInstance call overwrites them for the
         * dialogs created after it.
         */
        private var itemClickListenerRef: SoftReference<((Int) -> Unit)?>? = null
        private var privacyCheckListenerRef: SoftReference<((Boolean) -> Unit)?>? = null


        /**
         * These are plain companion fields, not fragment arguments. A dialog recreated by the
         * system gets whatever the latest newInstance call stored, or false, 1 and 4 before any
         * call.
         */
        private var privacyChecked = false
        private var loginSource = 1
        var loginTypeCount = 4
        fun newInstance(
            typeCount: Int, loginSource: Int, privacyChecked: Boolean, itemClickListener: ((Int) -> Unit)?,
            privacyCheckChangedListener: (Boolean) -> Unit
        ): OtherLoginTypesDialog {
            loginTypeCount = typeCount
            this.loginSource = loginSource
            this.privacyChecked = privacyChecked
            setItemClickListenerRef(SoftReference(itemClickListener))
            privacyCheckListenerRef = SoftReference(privacyCheckChangedListener)
            return OtherLoginTypesDialog()
        }

        fun setItemClickListenerRef(reference: SoftReference<((Int) -> Unit)?>) {
            itemClickListenerRef = reference
        }

    }

    lateinit var binding: DialogOtherLoginTypesBinding
    /**
     * Captured once at construction; if the soft reference was already cleared, get() gives null
     * and the ?.invoke calls below do nothing.
     */
    private val itemClickListener = itemClickListenerRef?.get()
    private val privacyCheckListener = privacyCheckListenerRef?.get()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogOtherLoginTypesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.blankSpace.setOnClickListener {
            safeDismissDialog()
        }
        binding.ivClose.setOnClickListener {
            safeDismissDialog()
        }
        binding.cvLogin.setItemClickListener {
            // Without privacy agreement the click is ignored and the dialog stays open.
            if (binding.lvPrivacyAgree.isChecked()) {
                itemClickListener?.invoke(it)
                safeDismissDialog()
            }
        }
        // The same count both marks the current type and excludes it from the shown items.
        binding.cvLogin.setCurrentLoginType(loginTypeCount)
        binding.cvLogin.showItemsExcept(loginTypeCount)
        val operatorVO = OneStepLoginUtil.create().operatorVO
        binding.lvPrivacyAgree.setPrivacyType(operatorVO)
        binding.lvPrivacyAgree.setPrivacyChecked(privacyChecked)
        binding.lvPrivacyAgree.setCheckedListener{_,isChecked->
           privacyCheckListener?.invoke(isChecked)
        }
    }

    /**
     * dismissAllowingStateLoss avoids the state-loss exception when dismissing after the host
     * saved its state; anything else thrown is swallowed.
     */
    fun safeDismissDialog() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            // 忽略 dismiss 时的异常
        }
    }
}
