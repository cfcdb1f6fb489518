/*
 * Declares twenty distinct integer codes, numbered 1 to 20, plus two distinct string keys; as
 * interface fields they are implicitly public, static and final.
 */
package com.netease.yanxuan.module.comment.viewholder;

public interface CommentViewItemType {
    int COMMENT = 1;
    int DIVIDER_MARGIN_LEFT = 2;
    int IMG = 3;
    int TAG = 4;
    int DIVIDER_NO_MARGIN = 5;
    int APPEND_COMMENT = 6;
    int DEFAULT_GOOD_COMMENT_DESC = 7;
    int OLD_SPU_COMMENT = 8;
    int HORIZON_SCROLL_HOLDER = 9;
    int HORIZON_COMMENT_WITH_PIC = 10;
    int HORIZON_COMMENT_NO_PIC = 11;
    int HORIZON_COMMENT_WITH_PIC_WHOLE_WIDTH = 12;
    int HORIZON_COMMENT_NO_PIC_WHOLE_WIDTH = 13;
    int HORIZON_REPORT_SMALL = 14;
    int HORIZON_REPORT_BIG = 15;
    int VERTICAL_15_SPACE = 16;
    int VERTICAL_10_SPACE = 17;
    int REPORTS_HEADER = 18;
    int SPACE_10_DP = 19;
    /**
     * Codes rise by one with no gaps, so a new code needs 21 to stay unique.
     */
    int RIGHT_SIDE_TIP = 20;
    String FIRST_COMMENT_CLICK = "first_comment_click";
    String APPEND_COMMENT_CLICK = "append_comment_click";
}
