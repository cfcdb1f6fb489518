/*
 * Shows the group letter row of a sorted list and also renders that row as a bitmap for a sticky
 * header. refresh puts the group text of the bound ManuTagGroupVO into the single TextView found
 * in inflate. drawSticky briefly borrows the same TextView to draw another item's group, then puts
 * the old text back.
 */
package com.netease.yanxuan.module.home.recommend.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TStickyRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.recommend.ManuTagGroupVO;

@ViewHolderParams(params = ManuSortLetterViewHolder.Params.class)
public class ManuSortLetterViewHolder extends TStickyRecycleViewHolder<ManuTagGroupVO> {
    /**
     * 首字母
     */
    private TextView mTvLetter;

    /**
     * 生成分组首字母顶部的悬浮View
     *
     * @param item     recycleView上item项item的view部分
     * @return Bitmap
     */
    @Override
    public Bitmap drawSticky(ItemModel<ManuTagGroupVO> item) {
        // The current text is saved first so the row this holder is bound to looks the same after
        // the sticky bitmap is drawn.
        String tmpContent = mTvLetter.getText().toString();
        if (item != null && item.getDataModel() != null) {
            mTvLetter.setText(item.getDataModel().group);
        }
        // The whole holder view is rendered with the given item's group text, so the sticky header
        // matches that group's row.
        Bitmap bitmap = drawViewToBitmap(view, 1);
        mTvLetter.setText(tmpContent);
        return bitmap;
    }

    @Override
    public void inflate() {
        mTvLetter = view.findViewById(R.id.tv_manu_sort_letter);
    }

    public ManuSortLetterViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void refresh(ItemModel<ManuTagGroupVO> model) {
        // A null item or data model leaves the earlier letter in place.
        if (model != null && model.getDataModel() != null) {
            mTvLetter.setText(model.getDataModel().group);
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_manu_sort_letter;
        }
    }
}
