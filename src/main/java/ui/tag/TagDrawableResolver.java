/*
 * Picks the background or icon drawable for an item tag from its type. A null tag and any unlisted
 * type both get the red tag shape.
 */
package ui.tag;

import com.netease.yanxuan.R;
import com.netease.libs.neimodel.ItemTagVO;

public class TagDrawableResolver {

    public static int drawableForTag(ItemTagVO vo) {
        if (vo == null) {
            // A null tag returns the same result as the default case, so callers need no null
            // check of their own.
            return R.drawable.shape_tag_bg_style_red;
        }

        int type = vo.getType();
        switch (type) {
            case 1:
                return R.drawable.shape_tag_bg_style_gray;
            case 2:
                return R.drawable.shape_tag_bg_style_yellow;
            case 4:
                return R.drawable.huabei_list_ic;
            case 10:
            // Types 10 and 12 share the discount icon.
            case 12:
                return R.drawable.discount_pro_ic;
            case 11:
                return R.drawable.common_list_wechatpay_label;
            case 15:
                return R.drawable.redpacket_ic;
            // Type 101 is listed apart from the small range above. Any value not listed here, such
            // as 3, falls to the red default.
            case 101:
                return R.drawable.bg_detail_label;
            default:
                return R.drawable.shape_tag_bg_style_red;
        }
    }
}
