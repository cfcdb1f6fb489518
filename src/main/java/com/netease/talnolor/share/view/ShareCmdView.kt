/*
 * Command-code share dialog whose layout is inflated into the base frame. Its icon row and close
 * button feed the base class click forwarding.
 */
package com.netease.talnolor.share.view

import android.content.Context
import android.util.AttributeSet
import com.netease.yxabstract.R
import com.netease.yxabstract.databinding.ViewShareCmdBinding

/**
 * 口令分享弹框
 */
class ShareCmdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseShareAgainView(context, attrs, defStyleAttr) {
    private var binding: ViewShareCmdBinding? = null

    public override fun inflateViews() {
        val inflatedRoot = inflate(context, R.layout.view_share_cmd, this)
        binding = ViewShareCmdBinding.bind(inflatedRoot.findViewById(R.id.share_cmd_ll))
        mIconsLayout = binding?.horizontalShareIcons
        if (binding != null) {
            // The close button goes through the base onClick, so it reaches
            // shareIconsClickListener just like the icons.
            binding!!.cmdTipClose.setOnClickListener(this)
            // An empty listener marks the tip clickable, so taps on it are consumed here.
            binding!!.groupTxtTip.setOnClickListener {
                //do nothing
            }
        }
    }

    override fun bindIconsLayout() {
        mIconsLayout = binding?.horizontalShareIcons
    }
}
