/*
 * Shows the message list's empty state. Inflate puts a hint text and a top icon into the blank
 * layout and hides it. After layout it resizes the view to cover the whole RecyclerView and then
 * reveals it. Binding does nothing, so this content is set once per holder.
 */
package com.netease.yanxuan.module.messages.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

import app.util.ResourceUtil;

@ViewHolderParams(params = MessageEmptyViewHolder.Params.class)
public class MessageEmptyViewHolder extends TRecycleViewHolder {
    public MessageEmptyViewHolder(View view, Context context, RecyclerView recycleView) {
        super(view, context, recycleView);
    }

    @Override
    public void inflate() {
        // INVISIBLE keeps the view in the layout but hides it, so the hint is not seen at its
        // layout-file size before the posted resize runs.
        view.setVisibility(View.INVISIBLE);
        TextView tvHint = (TextView) view.findViewById(R.id.tv_blank_view);
        tvHint.setText(ResourceUtil.getString2(R.string.mca_no_message_hint));
        tvHint.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtil.getDrawable2(R.mipmap.all_empty_comment_ic), null, null);
        // Fill the whole list once it has been measured, then show the blank view
        view.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // This copies the list's measured size; a list that has not been measured yet
                // reports zero here.
                layoutParams.height = getRecycleView().getMeasuredHeight();
                layoutParams.width = getRecycleView().getMeasuredWidth();
                view.setLayoutParams(layoutParams);
                view.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void refresh(ItemModel itemModel) {

    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.view_common_blank;
        }
    }
}
