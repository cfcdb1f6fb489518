/*
 * Holds a rounded background layout whose container and left part switch between enabled and
 * disabled drawables through setEnabledState.
 */
package com.netease.yanxuan.module.pay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.Type101RfBgBinding
import app.util.ResourceUtil

class Type101RdBg: FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflated with no parent and then added, so the root takes FrameLayout's default
        // match-parent layout params.
        binding = Type101RfBgBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    /**
     * Assigned in the three-argument constructor, which both shorter constructors call.
     */
    val binding: Type101RfBgBinding

    fun setEnabledState(enabled: Boolean) {
        binding.container.background = ResourceUtil.getDrawable(if (enabled) R.drawable.shape_round_6dp_re_bg_enabel else R.drawable.shape_round_6dp_re_bg_disable)
        binding.left.background = ResourceUtil.getDrawable(if (enabled) R.mipmap.discount_card_rp_enabled_bg else R.mipmap.discount_card_rp_disabled_bg)
    }
}
