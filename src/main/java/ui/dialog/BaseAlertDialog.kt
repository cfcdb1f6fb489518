/*
 * Base alert dialog built on a shared layout. Construction turns off window animations, inflates
 * the binding, sizes it and then calls the initViews hook. Chainable setters then fill in and
 * reveal the title, extra content and buttons.
 */
package ui.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import app.util.ResourceUtil
import app.util.ScreenUtils2
import com.netease.yanxuan.databinding.DialogTalnolorBaseCommonKotlinBinding
import com.qiyukf.unicorn.R

open class BaseAlertDialog(context: Activity) : Dialog(context, com.qiyukf.unicorn.R.style.alert_dialog) {
    lateinit var mBinding: DialogTalnolorBaseCommonKotlinBinding
    val activity: Activity

    init {
        window?.setWindowAnimations(0)
        // initViews runs from here, before activity is assigned and before any subclass property
        // initializers run, so overrides can see neither of them.
        initContentView()
        activity = context
    }

    fun initContentView() {
        mBinding = DialogTalnolorBaseCommonKotlinBinding.inflate(layoutInflater)
        // Width leaves the margin on both sides, e.g. a 1080px screen with a 40px margin gives
        // 1000px; height wraps the content.
        val width = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.alert_dialog_window_margin_left_right) * 2
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val layoutParams = ViewGroup.LayoutParams(width, height)
        setContentView(mBinding.root, layoutParams)
        initViews()
    }

    open fun initViews() {}
    fun addContent(contentView: View): BaseAlertDialog {
        // Added views stack in the container in call order.
        mBinding.llContainerView.addView(contentView)
        return this
    }

    fun setNegativeButton(
        text: CharSequence, listener: View.OnClickListener
    ): BaseAlertDialog {
        mBinding.btnAlertNegative.text = text
        mBinding.btnAlertNegative.visibility = View.VISIBLE
        // Only the negative button also reveals the divider line.
        mBinding.line.visibility = View.VISIBLE
        mBinding.btnAlertNegative.setOnClickListener(listener)
        return this
    }

    fun setPositiveButton(
        text: CharSequence, listener: View.OnClickListener
    ): BaseAlertDialog {
        mBinding.btnAlertPositive.text = text
        mBinding.btnAlertPositive.visibility = View.VISIBLE
        mBinding.btnAlertPositive.setOnClickListener(listener)
        return this
    }

    fun setContentTitle(content: String): BaseAlertDialog {
        mBinding.tvTitle.text = content
        mBinding.tvTitle.visibility = View.VISIBLE
        return this
    }

    /** The title as a property (setContentTitle's form for Kotlin callers). */
    var contentTitle: String
        /**
         * The accessors get explicit JVM names because a plain setter would be
         * setContentTitle(String), which clashes with the builder method of that signature.
         */
        @JvmName("getContentTitleText") get() = mBinding.tvTitle.text.toString()
        @JvmName("setContentTitleText") set(value) {
            // Going through setContentTitle also makes the title visible.
            setContentTitle(value)
        }

    /**
     * Shows only when context is non-null; otherwise it does nothing.
     */
    override fun show() {
        if (context != null) {
            super.show()
        }
    }
}
