/*
 * Switches an order button between a gift look and a gray look. Both styles set the same four
 * properties (background, width, text color, padding), so each one fully overwrites the other on a
 * reused button.
 */
package app.order

import android.widget.Button
import app.util.ResourceUtil
import app.view.ext.dpToPx
import com.netease.yanxuan.R

class ButtonStyles {

    companion object ButtonStyler {

        fun applyGiftStyle(btn: Button) {
            btn.background = ResourceUtil.getDrawable(R.mipmap.user_expert_comment_with_gift_bg)
            btn.layoutParams.width = 105.dpToPx()
            btn.setTextColor(ResourceUtil.getColor(com.chinaums.pppay.R.color.white))
            btn.setPadding(20.dpToPx(), 0, 0, 0)
            // The width is changed in place on the existing layout params, which the view does not
            // notice by itself; requestLayout makes it take effect.
            btn.requestLayout()
        }

        fun applyGrayStyle(btn: Button) {
            btn.background = ResourceUtil.getDrawable(com.qiyukf.unicorn.R.drawable.selector_bg_grayborder_gray_gray)
            btn.layoutParams.width = 67.dpToPx()
            btn.setTextColor(ResourceUtil.getColor(R.color.selector_common_txt_color_gray33_white_gray_cc))
            btn.setPadding(0, 0, 0, 0)
            btn.requestLayout()
        }
    }
}
