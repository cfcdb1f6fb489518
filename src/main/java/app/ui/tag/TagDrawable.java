/*
 * Chooses a drawable resource id for a tag's background by switching on the type of the given
 * ItemTagVO.
 */
package app.ui.tag;

import com.netease.libs.neimodel.ItemTagVO;
import com.netease.yanxuan.R;

public class TagDrawable {

    /**
     * 获取标签背景样式
     */
    public static int getTagBackground(ItemTagVO tagVO) {
        int background;
        // A null tag gets the red style, as do type 3 and unlisted types, so a drawable id is
        // always returned.
        if (tagVO == null) {
            background = R.drawable.shape_tag_bg_style_red;
        } else {
            // For example type 2 gives the yellow shape and type 10 the discount drawable.
            switch (tagVO.getType()) {
                case 1:
                    background = R.drawable.shape_tag_bg_style_gray;
                    break;
                case 3:
                    background = R.drawable.shape_tag_bg_style_red;
                    break;
                case 2:
                    background = R.drawable.shape_tag_bg_style_yellow;
                    break;
                case 4:
                    background = R.drawable.gradient_common_sale_tag;
                    break;
                case 10:
                    background = R.drawable.discount_pro_ic;
                    break;
                default:
                    background = R.drawable.shape_tag_bg_style_red;
                    break;
            }
        }
        return background;
    }

}
