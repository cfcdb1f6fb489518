/*
 * Simple alert dialog with a message and up to two buttons. Construction turns off window
 * animations, then inflates and sizes the layout. Chainable setters then fill in the message and
 * reveal each button with its listener.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util.ResourceUtil
import app.util.ScreenUtils2
import com.netease.yanxuan.databinding.DialogTalnolorSimpleBinding
import com.qiyukf.unicorn.R

class SimpleAlertDialog(context: Context) : Dialog(context, com.qiyukf.unicorn.R.style.alert_dialog) {
    lateinit var mBinding: DialogTalnolorSimpleBinding

    init {
        window?.setWindowAnimations(0)
        initView()
    }

    /**
     * This is already called from init; calling it again inflates a new binding and replaces the
     * content, losing any text and buttons set before.
     */
    fun initView(): SimpleAlertDialog {
        mBinding = DialogTalnolorSimpleBinding.inflate(layoutInflater)
        // Screen width minus the margin on each side; height wraps the content.
        val width = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.alert_dialog_window_margin_left_right) * 2
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val layoutParams = ViewGroup.LayoutParams(width, height)
        setContentView(mBinding.root, layoutParams)
        return this
    }

    fun setContent(content: String): SimpleAlertDialog {
        mBinding.tvAlertContent.text = content
        return this
    }

    fun setNegativeButton(
        text: CharSequence, listener: View.OnClickListener
    ): SimpleAlertDialog {
        mBinding.btnAlertNegative.text = text
        mBinding.btnAlertNegative.visibility = View.VISIBLE
        mBinding.btnAlertNegative.setOnClickListener(listener)
        return this
    }

    fun setPositiveButton(
        text: CharSequence, listener: View.OnClickListener
    ): SimpleAlertDialog {
        mBinding.btnAlertPositive.text = text
        mBinding.btnAlertPositive.visibility = View.VISIBLE
        mBinding.btnAlertPositive.setOnClickListener(listener)
        return this
    }

    /**
     * Shows only when context is non-null.
     */
    override fun show() {
        if (context != null) {
            super.show()
        }
    }

    /**
     * Gives callers the message view for changes the setters do not cover.
     */
    fun getContentTextView(): TextView {
        return mBinding.tvAlertContent
    }
}
