/*
 * Live goods list dialog search view that supplies its content by inflating
 * live_goods_list_dialog_view_search into itself. The one- and two-argument constructors pass a
 * null attribute set and a zero style attribute on to the three-argument one.
 */
package com.netease.yanxuan.common.talnolor.view.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

public class LiveGoodsListDialogSearchView extends YXAbstractSearchView {

    public LiveGoodsListDialogSearchView(@NonNull Context context) {
        this(context, null);
    }

    public LiveGoodsListDialogSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveGoodsListDialogSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createContentView() {
        // With attachToRoot true, the layout is added as children of this view, and inflate
        // returns this view itself.
        return LayoutInflater.from(getContext()).inflate(R.layout.live_goods_list_dialog_view_search, this, true);
    }
}
