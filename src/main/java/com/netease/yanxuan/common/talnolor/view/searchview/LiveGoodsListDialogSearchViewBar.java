/*
 * Live goods list dialog search bar whose layout comes from
 * view_search_bar_live_goods_list_dialog. The shorter constructors fill in a null attribute set
 * and a zero style attribute, then delegate to the three-argument one.
 */
package com.netease.yanxuan.common.talnolor.view.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.netease.yanxuan.R;

/**
 * 直播购物清单搜索bar
 */
public class LiveGoodsListDialogSearchViewBar extends YXAbstractSearchViewBar {
    public LiveGoodsListDialogSearchViewBar(Context context) {
        this(context, null);
    }

    public LiveGoodsListDialogSearchViewBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveGoodsListDialogSearchViewBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View inflateView() {
        // With attachToRoot true, the inflated views become children of this bar, and this bar is
        // returned.
        return LayoutInflater.from(getContext()).inflate(R.layout.view_search_bar_live_goods_list_dialog, this, true);
    }
}
