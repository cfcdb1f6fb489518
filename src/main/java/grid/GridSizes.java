/*
 * Computes once, at interface initialization, the pixel width of an item laid four to a row; later
 * screen-width changes are not reflected.
 */
package grid;

import com.qiyukf.unicorn.R;

import app.util.ResourceUtil;
import app.util.ScreenUtils2;

public interface GridSizes {

    // 屏幕宽度去掉两侧边距和三个间距后四等分，得到单个条目的宽度
    int itemWidth = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin) * 2
            - ResourceUtil.getDimensionPixelSize2(R.dimen.size_16dp) * 3) / 4;
}
