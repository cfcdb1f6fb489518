/*
 * Shows a full-screen loading dialog with an optional background, icon and text, and animates
 * three dots while it is open. onCreateView inflates the layout and applies whichever constructor
 * values are non-null. It then starts a repeating animator whose updates drive onAnimationUpdate,
 * and onDismiss cancels that animator, so the dots keep cycling until the dialog is dismissed.
 */
package com.netease.yanxuan.module.pay.dialog

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import app.imagepipeline.ImageLoader2
import app.util.ResourceUtil
import com.netease.yanxuan.R
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenDialogWithoutDowngrade
import com.netease.yanxuan.databinding.DialogBigLoadingWithPicAndAnimDotBinding

class BigLoadingDialog(
    @DrawableRes private var bgResId: Int?,
    @DrawableRes private var iconResId: Int?,
    private var text: String?
) : FullScreenDialogWithoutDowngrade() {
    /**
     * Set in onCreateView; onAnimationUpdate writes to it on every frame, so nothing may read it
     * before the view has been created.
     */
    lateinit var binding: DialogBigLoadingWithPicAndAnimDotBinding

    /**
     * Created and started in onCreateView and cancelled in onDismiss, which is the only place its
     * endless repeat is stopped.
     */
    private lateinit var loadingAnim: ValueAnimator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_big_loading_with_pic_and_anim_dot, container, false)
        binding = DialogBigLoadingWithPicAndAnimDotBinding.bind(view)
        // Each constructor value is optional; a null one leaves that view as the layout defines
        // it.
        bgResId?.let {
            binding.loadingBg.setBackgroundResource(it)
        }
        iconResId?.let {
            // The icon is loaded from a resource URI through the image loader, with a fixed
            // placeholder drawable shown until it is loaded.
            ImageLoader2.with(context)
                .load(ResourceUtil.toResUri(it))
                .placeholder(R.mipmap.order_pay_safe_ic)
                .into(binding.loadingIcon)
        }
        text?.let {
            binding.loadingTxt.setText(it)
        }

        // The value runs 0 to 3 over 1000 ms and repeats forever, so it only stops when
        // cancelled.
        loadingAnim = ValueAnimator.ofInt(0, 3).setDuration(1000).apply {
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                onAnimationUpdate(it)
            }
        }
        loadingAnim.start()

        return view
    }

    private fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator yields 0, 1, 2 and 3, and modulo 3 folds 3 back onto 0, giving a three-step
        // cycle: 0 fills the first dot, 1 fills two, 2 fills all three, and the others stay at the
        // half-white drawable.
        val index = (animation.animatedValue as Int) % 3
        when (index) {
            0 -> {
                binding.loading1.background = ResourceUtil.getDrawable2(R.drawable.shape_circular_white)
                binding.loading2.background = ResourceUtil.getDrawable2(R.drawable.shape_circular_white_50)
                binding.loading3.background = ResourceUtil.getDrawable2(R.drawable.shape_circular_white_50)
            }
            1 -> {
                binding.loading1.background = ResourceUtil.getDrawable2(R.drawable.shape_circular_white)
                binding.loading2.background = ResourceUtil.getDrawable2(R.drawable.shape_circular_white)
                binding.loading3.background = ResourceUtil.getDrawable2(R.drawable.shape_circular_white_50)
            }
            2 -> {
                binding.loading1.background = ResourceUtil.getDrawable2(R.drawable.shape_circular_white)
                binding.loading2.background = ResourceUtil.getDrawable2(R.drawable.shape_circular_white)
                binding.loading3.background = ResourceUtil.getDrawable2(R.drawable.shape_circular_white)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The animator is cancelled only while it is running, so a second dismiss or an already
        // cancelled animator is left alone.
        if (loadingAnim.isRunning) {
            loadingAnim.cancel()
        }
    }
}
