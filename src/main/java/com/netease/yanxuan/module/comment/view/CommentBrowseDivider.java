/*
 * Supplies bottom dividers for the comment browsing list, chosen by view type, and never a top
 * divider.
 */
package com.netease.yanxuan.module.comment.view;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.QuickDividerItemDecoration;

/**
 * 评论浏览列表对应的分隔线
 */

public class CommentBrowseDivider extends QuickDividerItemDecoration {
    public CommentBrowseDivider(RecyclerView.Adapter adapter) {
        super(adapter);
        setDividerProvider(new DividerProvider() {
            @Override
            public int getBottomDividerRes(DividerParams params) {
                // A type 1 row gets a full-width grey line before a type 4 row or at the list end,
                // -1 as the first row, and otherwise a line inset 15dp on the left. A type 4 row
                // followed by type 9 gets a 10dp grey band. Every other case returns 0.
                if (params.viewType == 1) {
                    if (params.nextViewType == 4 || params.pos == params.count - 1) {
                        return R.drawable.divider_grey_1px;
                    } else if (params.pos == 0) {
                        return -1;
                    }
                    return R.drawable.divider_marginleft_15dp_grey_1px;
                } else if (params.viewType == 4) {
                    if (params.nextViewType == 9) {
                        return R.drawable.divider_grey_10dp;
                    }
                }
                return 0;
            }

            @Override
            public int getTopDividerRes(DividerParams params) {
                return 0;
            }
        });
    }
}
