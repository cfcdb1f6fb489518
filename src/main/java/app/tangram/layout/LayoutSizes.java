/*
 * Computes item width, height and horizontal step in pixels once, from the screen width and
 * dimension resources.
 */
package app.tangram.layout;

import app.util3.ResourceUtil;
import app.util3.ScreenUtil;

public class LayoutSizes {
    /**
     * For a 1080px screen and a 20px dimension: (1080 - 60) / 2 = 510.
     */
    public static final int ITEM_WIDTH = (ScreenUtil.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(2131166911) * 3) / 2;
    public static final int ITEM_HEIGHT = (int) (ITEM_WIDTH * 1.7246376f);
    public static final int ITEM_STEP = ITEM_WIDTH + ResourceUtil.getDimensionPixelSize2(2131166854);
}
