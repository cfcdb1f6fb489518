/*
 * Exposes the view-tag id under which a view's SkinConfig is stored and later read back.
 */
package skin.item;

import com.netease.yanxuan.yxskin.R;

public class SkinIds {
    public static final int skinEnableId = R.id.talnolor_skin_enable;

}
