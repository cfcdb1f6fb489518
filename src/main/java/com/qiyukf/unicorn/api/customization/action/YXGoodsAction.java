/*
 * Input panel action whose click does nothing unless the options hold a quick entry listener, then
 * passes it the activity, account and a QuickEntry with id 1 and title 添加商品.
 */
package com.qiyukf.unicorn.api.customization.action;

import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.QuickEntry;
import com.qiyukf.unicorn.api.QuickEntryListener;

/**
 * 输入面板按钮"添加商品"示例类
 */

public final class YXGoodsAction extends BaseAction {

    public YXGoodsAction(int iconResId, int text) {
        super(iconResId, text);
    }

    @Override
    public void onClick() {
        // 添加商品
        QuickEntryListener quickEntryListener = UnicornImpl.getOptions().quickEntryListener;
        if (quickEntryListener != null) {
            quickEntryListener.onClick(getActivity(), getAccount(), new QuickEntry(1L, "添加商品", null));
        }
    }
}
