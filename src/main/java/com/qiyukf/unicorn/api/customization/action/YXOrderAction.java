/*
 * Input panel action that, on click, passes the configured quick entry listener a QuickEntry with
 * id 0, the value the inline comment ties to order cards.
 */
package com.qiyukf.unicorn.api.customization.action;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.QuickEntry;
import com.qiyukf.unicorn.api.QuickEntryListener;

/**
 * 输入面板按钮"订单"示例类
 */

public class YXOrderAction extends BaseAction {
    public YXOrderAction(int iconResId, int text) {
        super(iconResId, text);
    }

    @Override
    public void onClick() {
        QuickEntryListener quickEntryListener = UnicornImpl.getOptions().quickEntryListener;

        // Without a listener, the click ends here, before any string lookup.
        if (quickEntryListener == null) {
            return;
        }
        // The title stays empty when no activity is attached, so the entry is still sent but has
        // no localized label.
        String title = "";
        if (getActivity() != null) {
            title = getActivity().getString(R.string.ysf_order_select);
        }
        // 订单
        quickEntryListener.onClick(getActivity(), getAccount(), new QuickEntry(0, title, null));// 0代表订单卡片
    }
}
