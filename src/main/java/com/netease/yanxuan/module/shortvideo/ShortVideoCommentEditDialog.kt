/*
 * Bottom-anchored input dialog for writing a short-video comment or reply, which hands non-blank
 * text to onSendListener. The caller sets comment, commentType and onSendListener before the view
 * is created. onViewCreated uses the first two to pick the hint, and adds a text watcher that
 * toggles the send button and caps the length. onStart raises the keyboard and polls the input
 * field's screen position, closing the dialog once the field moves down, which is read as the
 * keyboard going away.
 */
package com.netease.yanxuan.module.shortvideo

import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.netease.yanxuan.R
import com.netease.talnolor.common.extension.hide
import com.netease.talnolor.common.extension.show
import com.netease.yanxuan.databinding.DialogShortVideoCommentEditBinding
import com.netease.talnolor.module.shortvideo.task.vo.CommentDetailVO
import app.util.KeyboardUtil
import app.util.ToastUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@StabilityInferred(parameters = 0)
class ShortVideoCommentEditDialog : DialogFragment() {
    private lateinit var viewBinding: DialogShortVideoCommentEditBinding
    private val maxLength = 200
    /**
     * Receives the target comment, the comment type and the raw text; the dialog neither clears
     * the field nor dismisses itself after calling it.
     */
    var onSendListener: ((comment: CommentDetailVO?, commentType: Int, content: String) -> Unit)? =
        null

    /**
     * Comment being replied to; its reviewer name goes into the hint when commentType is not ROOT.
     */
    var comment: CommentDetailVO? = null
    var commentType = CommentType.ROOT.value

    private fun onSendClick(view: View) {
        val content = viewBinding.editComment.editableText.toString()
        // Whitespace-only text is ignored, but non-blank text is passed on untrimmed.
        if (content.isBlank().not()) {
            onSendListener?.invoke(comment, commentType, content)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Dialog_Dim_Bottom_Input)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Zero dim and a transparent window background leave only the inflated layout visible.
        context?.let { ctx ->
            dialog?.run {
                window?.setDimAmount(0f)
                window?.decorView?.background =
                    ContextCompat.getDrawable(ctx, android.R.color.transparent)
            }
        }
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        viewBinding = DialogShortVideoCommentEditBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        KeyboardUtil.showKeyboard(viewBinding.editComment, false, 100)

        // 判断键盘隐藏
        lifecycleScope.launchWhenStarted {
            // Previous top of the field; zero marks the first sample, so no comparison is made on
            // it.
            var height = 0
            while (isActive) {
                val location = intArrayOf(0, 0)
                viewBinding.editComment.getLocationOnScreen(location)
                val top = location[1]
                // A larger top means the field dropped, e.g. from 900 to 1700 px when the keyboard
                // closes; a field that rises or stays put keeps the loop polling every 200 ms.
                if (top > height && height != 0) {
                    dismissAllowingStateLoss()
                    break
                }
                height = top
                delay(200)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.sendComment.hide()
        viewBinding.editComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    val showSendBtn = editable.toString().isBlank().not()
                    if (showSendBtn) viewBinding.sendComment.show() else viewBinding.sendComment.hide()
                    if (it.length > maxLength) {
                        // setText fires this watcher again, but the text is then exactly maxLength
                        // long, so it is not cut twice; the caret is then placed after the last
                        // kept character.
                        viewBinding.editComment.setText(it.subSequence(0, maxLength).toString())
                        ToastUtils.showToastText("不能超过${maxLength}字")
                        Selection.setSelection(viewBinding.editComment.text, maxLength)
                    }
                }
            }
        })
        // Read only once here, so comment and commentType set after the view exists do not change
        // the hint.
        viewBinding.editComment.hint = if (commentType == CommentType.ROOT.value) "说点什么吧" else "回复@${comment?.reviewer?.getName()}"
        viewBinding.sendComment.setOnClickListener { onSendClick(it) }

    }

}
