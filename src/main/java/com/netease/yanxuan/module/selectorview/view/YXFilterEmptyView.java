/*
 * Blank view preset for an empty filter result: each constructor runs setupBlankView after the
 * parent's setup to set the hint text and the empty-goods icon.
 */
package com.netease.yanxuan.module.selectorview.view;

import android.content.Context;
import android.util.AttributeSet;

import app.util.ResourceUtil;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.view.YXBlankView;

public class YXFilterEmptyView extends YXBlankView {

    public YXFilterEmptyView(Context context) {
        super(context);
        setupBlankView();
    }

    public YXFilterEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupBlankView();
    }

    public YXFilterEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupBlankView();
    }

    /**
     * Calling this again only sets the same hint and icon, so repeated calls leave the view
     * unchanged.
     */
    public final void setupBlankView() {
        setBlankHint(ResourceUtil.getString2(R.string.rga_selector_result_none_hint));
        setBlankIconDrawable(ResourceUtil.getDrawable2(R.mipmap.refund_empty_goods_ic));
    }
}
