/*
 * Shows a one-line network error message in the chat list. inflate binds the single TextView, and
 * refresh puts the item's data model into it.
 */
package com.netease.libs.aicustomer.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.libs.aicustomer.R;

@ViewHolderLayout(params = NetworkErrorViewHolder.Params.class)
public class NetworkErrorViewHolder extends TRecycleViewHolder {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.ai_item_network_error;
        }
    }

    private TextView mTvError;
    
    /**
     * 初始化ViewHolder
     */
    public NetworkErrorViewHolder(View view, Context context, RecyclerView listView) {
        super(view, context, listView);
    }

    @Override
    public void inflate() {
        // Must run before refresh, which writes to this view.
        mTvError = view.findViewById(R.id.tv_error_text);
    }

    @Override
    public void refresh(ItemModel data) {
        // The data model must be a String or null; any other type fails the cast, and null leaves
        // the view empty.
        String content = (String) data.getDataModel();
        mTvError.setText(content);
    }
}
