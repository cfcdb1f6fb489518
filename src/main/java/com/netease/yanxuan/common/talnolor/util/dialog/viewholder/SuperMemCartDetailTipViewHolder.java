/*
 * Renders a plain String as a tip line with a leading asterisk colored yx_red, while the rest of
 * the text keeps the TextView's own color. Only one view is used, declared through @BindView, and
 * inflate does nothing.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder;

import common.adapter.BindView;
import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

import app.util.ResourceUtil;

/**
 * 超级卡会员权益提示项viewHolder
 */
@ViewHolderParams(params = SuperMemCartDetailTipViewHolder.Params.class)
public class SuperMemCartDetailTipViewHolder extends TRecycleViewHolder<String> {
    @BindView(id = R.id.item_name)
    private TextView rights;

    @Override
    public void inflate() {
    }


    @Override
    public void refresh(ItemModel<String> item) {
        String dataModel = item.getDataModel();
        // Prefixing "*" puts the marker at index 0, so the span range from 0 to 1 covers exactly
        // that character. "Free shipping" becomes "*Free shipping" with only the asterisk red. A
        // null model yields "*null" through string concatenation.
        SpannableString spannableString = new SpannableString("*" + dataModel);
        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted before the asterisk would take the color,
        // and text inserted after it would not.
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor2(R.color.yx_red)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        rights.setText(spannableString);
    }

    public SuperMemCartDetailTipViewHolder(View itemView, Context context, RecyclerView bindingAdapter) {
        super(itemView, context, bindingAdapter);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_super_mem_cart_tips;
        }
    }
}
