/*
 * Rounds a view's corners by installing an outline provider and clipping the view to that outline;
 * the enum chooses whether all corners, the top pair or the bottom pair are rounded.
 */
package com.netease.yanxuan.module.userpage.personal.util;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RoundCornerUtil {
    /**
     * 给 View 添加圆角
     */
    public static void applyRoundCorner(View v, final int cornerRadius, final RoundType roundType) {
        v.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outLine) {
                switch (roundType) {
                    // Putting default together with ALL_CORNER makes any unmatched value round all
                    // four corners; a null roundType throws when getOutline runs.
                    default:
                    case ALL_CORNER:
                        outLine.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
                        break;
                    case TOP_CORNER:
                        // The rectangle reaches cornerRadius below the view, so its bottom corners
                        // fall outside and only the top ones show. For example, a 100x50 view with
                        // radius 10 gets the rect 0,0,100,60.
                        outLine.setRoundRect(0, 0, view.getWidth(), view.getHeight() + cornerRadius, cornerRadius);
                        break;
                    case BOTTOM_CORNER:
                        // Here the top edge moves up by the radius instead, which hides the top
                        // corners.
                        outLine.setRoundRect(0, -cornerRadius, view.getWidth(), view.getHeight(), cornerRadius);
                        break;
                }
            }
        });
        // Without clipping, the outline would only shape shadows; this makes drawing follow the
        // rounded shape as well.
        v.setClipToOutline(true);
    }

    public enum RoundType {
        TOP_CORNER, BOTTOM_CORNER, ALL_CORNER;
    }
}
