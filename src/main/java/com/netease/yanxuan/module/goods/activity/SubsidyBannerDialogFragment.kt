/*
 * Full-screen dialog fragment that shows a subsidy popup's title and content with bottom push-in
 * and push-out animations. newInstance stores the view object as JSON in the arguments, and
 * onCreate parses it back and loads both animations. onViewCreated shows the layout only when both
 * title and content are present, and binds three views to the animated dismissal.
 * dismissWithAnimation plays the exit animation once and calls dismiss when it ends.
 */
package com.netease.yanxuan.module.goods.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.netease.yanxuan.R
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenSubDialogFragment
import com.netease.yanxuan.databinding.DialogDetailSubsidyBannerBinding
import com.netease.talnolor.httptask.goods.SubsidyPopWindowVO
import app.ui.StatusBarUtil
import app.util.JsonUtil

class SubsidyBannerDialogFragment : FullScreenSubDialogFragment() {

    /**
     * The argument key must match the one read back in onCreate.
     */
    companion object Factory {
        fun newInstance(content: SubsidyPopWindowVO): SubsidyBannerDialogFragment {
            val fragment = SubsidyBannerDialogFragment()

            val args = Bundle()
            args.putString(
                "type_freshman_gift_dialog_content",
                JsonUtil.toJsonSafe(content)
            )
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * One listener is shared by the container, the button and the cancel icon, so all three close
     * the dialog the same way.
     */
    private val closeListener = View.OnClickListener {
        onDismissClick(it)
    }

    lateinit var binding: DialogDetailSubsidyBannerBinding

    /**
     * Both animations are loaded in onCreate and stay null until then.
     */
    private var exitAnimation: Animation? = null
    private var enterAnimation: Animation? = null
    private var data: SubsidyPopWindowVO? = null

    fun onDismissClick(view: View) {
        dismissWithAnimation()
    }

    /**
     * Repeated taps are ignored once the exit animation has started, so the listener is not set
     * again and dismiss is not queued twice.
     */
    fun dismissWithAnimation() {
        if (exitAnimation?.hasStarted() == true) {
            return
        }
        exitAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        binding.root.startAnimation(exitAnimation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        data = JsonUtil.parseObject(
            arguments?.getString("type_freshman_gift_dialog_content"),
            SubsidyPopWindowVO::class.java
        )
        this.exitAnimation = AnimationUtils.loadAnimation(activity, R.anim.popwindow_push_bottom_out)
        this.enterAnimation = AnimationUtils.loadAnimation(activity, R.anim.popwindow_push_bottom_in)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogDetailSubsidyBannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both fields must be non-null; empty strings still count as visible.
        val visible = data?.title != null && data?.content != null
        binding.root.visibility = if (visible) View.VISIBLE else View.GONE

        if (binding.root.visibility == View.VISIBLE) {
            binding.container.setOnClickListener(closeListener)
            binding.button.setOnClickListener(closeListener)
            binding.ivCancel.setOnClickListener(closeListener)
            // data is a mutable property, so Kotlin cannot smart-cast it here; the visible check
            // above has already required it to be non-null.
            binding.tvTitle.text = data!!.title
            binding.content.text = data!!.content
            // The enter animation plays on the inner entrance view, while the exit animation plays
            // on the whole root.
            binding.lvActivityEntrance.startAnimation(enterAnimation)
        }
    }

    override fun setStatusBar() {
        // Throws if no dialog exists yet; it needs the dialog's window to make the status bar
        // transparent.
        StatusBarUtil.setTransparentStatusBar(dialog!!.window)
    }
}
