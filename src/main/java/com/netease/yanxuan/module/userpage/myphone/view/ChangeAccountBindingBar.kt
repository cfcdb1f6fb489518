/*
 * Shows an agreement line with a checkbox that must be ticked before an account-binding change,
 * and can widen the checkbox area's touch target. The layout is inflated into this frame as the
 * binding field, and init then builds a three-part agreement text whose middle part is clickable.
 * Callers check isAgreementChecked before proceeding, which also prompts the user when the box is
 * unticked, or tick it for them with setPrivacyChecked.
 */
package com.netease.yanxuan.module.userpage.myphone.view

import android.content.Context
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ViewChangeAccountBindingBarBinding
import router.SchemeRouter
import app.util.ResourceUtil
import app.util.ToastUtils

/**
 * 网易邮箱/帐号切换
 */
class ChangeAccountBindingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init, so it is already inflated when initAgreement runs; inflate attaches
     * the layout directly to this frame.
     */
    var binding: ViewChangeAccountBindingBarBinding =
        ViewChangeAccountBindingBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initAgreement()
    }

    /**
     * 扩大点击区域
     *
     * @param size
     */
    fun expandClickArea(size: Int) {
        // Does nothing when the view has no parent yet; the parent is captured now, while the rect
        // is computed later.
        parent?.let {
            // Posted so the hit rect is read after layout has given this view its bounds.
            post {
                val rect = Rect()
                val parentView = it as View
                getHitRect(rect)
                // Grows every side by size in parent coordinates; for example, a 100×50 hit rect
                // with size 40 becomes 180×130.
                rect.right += size
                rect.top -= size
                rect.left -= size
                rect.bottom += size
                // A parent holds only one delegate, so this replaces any delegate set on it
                // earlier.
                parentView.touchDelegate = TouchDelegate(rect, this)
            }
        }
    }

    /**
     * 协议是否已勾选，未勾选时给出提示
     */
    fun isAgreementChecked(): Boolean {
        // The toast is only a side effect when unticked; the returned state is exactly the
        // checkbox's.
        val isChecked = binding.checkBox.isChecked
        if (!isChecked) {
            ToastUtils.showToast(ResourceUtil.getString(R.string.please_check_change_account_binding))
        }
        return isChecked
    }

    /**
     * 底栏协议文字内容初始化
     */
    private fun initAgreement() {
        val part1 = ResourceUtil.getString(R.string.change_account_binding_1)
        val part2 = ResourceUtil.getString(R.string.change_account_binding_2)
        val part3 = ResourceUtil.getString(R.string.change_account_binding_3)
        val builder = SpannableStringBuilder()
        builder.append(part1)
        val agreeStr = SpannableStringBuilder(part2)
        // The span covers only part2, so only the middle text reacts to taps.
        agreeStr.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    SchemeRouter.route(context, "")
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Draws the link in plain gray with no underline, overriding the default link
                    // style.
                    ds.color = resources.getColor(R.color.gray_7f)
                    ds.isUnderlineText = false
                }
            },
            0,
            part2.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(agreeStr)
        val privacyStr = part3
        builder.append(privacyStr)
        // Without LinkMovementMethod, the ClickableSpan would receive no taps.
        binding.agreeTv.movementMethod = LinkMovementMethod.getInstance()
        binding.agreeTv.text = builder
        val checkBox = binding.checkBox
        // 扩大点击区域
        val expandSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_40dp)
        // Runs the same routine as the public method, so it only has an effect if a parent is
        // already present at this point.
        expandClickArea(expandSize)
        checkBox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean -> }
    }

    /**
     * 勾选协议
     */
    fun setPrivacyChecked() {
        binding.checkBox.isChecked = true
    }
}
