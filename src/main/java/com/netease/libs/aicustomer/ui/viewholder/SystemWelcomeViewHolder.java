/*
 * Binds a welcome message row. Params supplies the layout, inflate finds the text view, and
 * refresh copies the item's String model into it.
 */
package com.netease.libs.aicustomer.ui.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.libs.aicustomer.R;

/**
 * 系统欢迎语Holder，内容为空时不更新文本
 */
@ViewHolderLayout(params = SystemWelcomeViewHolder.Params.class)
public class SystemWelcomeViewHolder extends TRecycleViewHolder {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.ai_item_fennovik_welcome;
        }
    }

    private TextView mWelcomeText;

    public SystemWelcomeViewHolder(View view, Context context, RecyclerView listView) {
        super(view, context, listView);
    }

    @Override
    public void inflate() {
        // Must run before refresh, which writes only to this view.
        mWelcomeText = itemView.findViewById(R.id.tv_welcome_text);
    }

    @Override
    public void refresh(ItemModel data) {
        String welcome = (String) data.getDataModel();
        // Because empty or null strings are skipped, a recycled row shows the previous item's text
        // or the layout's default text.
        if (!TextUtils.isEmpty(welcome)) {
            mWelcomeText.setText(welcome);
        }
    }
}
