/*
 * Shows a single string in a row of a text-only dialog list. inflate finds tv_content, and refresh
 * sets it from the item.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

/**
 * @describe:只有文字内容的弹层
 */
@ViewHolderParams(params = OnlyStringContentDialogItemViewHolder.Params.class)
public class OnlyStringContentDialogItemViewHolder extends TRecycleViewHolder<String> {

    private TextView mTvContent;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_only_string_content_dialog_window_item;
        }
    }

    @Override
    public void refresh(ItemModel<String> model) {
        String content = model.getDataModel();
        // A null or empty string leaves the text view unchanged, so a reused row keeps the text it
        // showed before.
        if (!TextUtils.isEmpty(content)) {
            mTvContent.setText(content);
        }
    }

    public OnlyStringContentDialogItemViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    /**
     * Must run before refresh, which writes to the view found here.
     */
    @Override
    public void inflate() {
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
    }
}
