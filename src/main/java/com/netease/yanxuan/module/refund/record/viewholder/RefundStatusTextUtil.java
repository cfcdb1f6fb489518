/*
 * Static lookups that map an after-sale apply type and status to a status color and to a type tag
 * string.
 */
package com.netease.yanxuan.module.refund.record.viewholder;

import androidx.annotation.ColorInt;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

public class RefundStatusTextUtil {


    /**
     * 获取描述文字颜色
     */
    @ColorInt
    public static int getStatusColor(int applyType, int status) {
        int red = ResourceUtil.getColor2(R.color.yx_red);
        int green = ResourceUtil.getColor2(R.color.yx_green);

        // Only applyType 1 with status 12, applyType 4 with status 13, and applyType 2 or 5 with
        // status 4 give green. Every other pair, including unknown types, gives red.
        switch (applyType) {
            case 1:
            case 4:
                if (applyType == 1) {
                    return status == 12 ? green : red;
                } else {
                    return status == 13 ? green : red;
                }
            case 2:
                return status == 4 ? green : red;
            case 5:
                return status == 4 ? green : red;

            default:
                return red;
        }
    }

    public static String getTypeTag(int applyType, int status) {
        switch (applyType) {
            case 1:
                return ResourceUtil.getString2(R.string.rra_tag_exchange);
            case 2:
                return ResourceUtil.getString2(R.string.rra_tag_refund);
            case 4:
                return ResourceUtil.getString2(R.string.rra_tag_repair);
            case 5:
                return ResourceUtil.getString2(R.string.rra_tag_rejected);

        }

        // Types other than 1, 2, 4 and 5 have no tag, and RefundRecordHolder then hides the tag
        // view.
        return null;
    }
}
