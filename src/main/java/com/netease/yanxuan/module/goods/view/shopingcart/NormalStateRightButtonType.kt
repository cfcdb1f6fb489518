/*
 * Lists the kinds of right-side button shown in the normal state. The chosen kind is stored on a
 * RightButton as a view tag under one fixed tag id, so other code can read it back from the view
 * itself.
 */
package com.netease.yanxuan.module.goods.view.shopingcart

import com.netease.yanxuan.R

/**
 * <p>
 *     正常状态下"购物车"右侧按钮的类型
 * </p>
 */
enum class NormalStateRightButtonType {
    /**
     * 立即购买
     */
    BUY_NOW,
    /**
     * 全款
     */
    FULL_REFUND,
    /**
     * 定金
     */
    DEPOSIT,
    /**
     * 定金(不支持)
     */
    DEPOSIT_NOT_SUPPORTED,
    ;

    companion object {
        /**
         * 获取类型
         */
        @JvmStatic
        fun getType(rightButton: RightButton): NormalStateRightButtonType? {
            // The safe cast returns null when no kind was set or the tag holds some other type.
            return rightButton.getTag(R.id.tag_normal_state_right_button_type) as? NormalStateRightButtonType
        }

        /**
         * 设置类型
         *
         * @param type 类型
         */
        @JvmStatic
        fun setType(rightButton: RightButton, type: NormalStateRightButtonType) {
            // This replaces any kind stored earlier on the same button.
            rightButton.setTag(R.id.tag_normal_state_right_button_type, type)
        }
    }
}
