/*
 * Shows a grid of dynamic recommendation entries inside a guess-like cell. onAsyncViewCreated
 * binds the layout and sets up a two-column RecyclerView with spacing. onBindModelData swaps the
 * adapter whenever a different model instance arrives, tagging it with the model's goodId, and
 * clears the adapter when the model is null. The reserved minimum height equals the cell width.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.expandableheightgridview.GridLayoutItemDecoration;
import com.netease.yanxuan.databinding.ItemTangramHomeGuesslikeSquareBinding;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.dynamic.DynamicCardAdapter;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.TangramLocalDynamicModel;

import util.ScreenUtils2;

@TangramCellParam("CardDynamicRcmdCell")
public class TangramHomeGuessLikeDynamicCardHolder extends TangramGuessLikeCellOptionBaseHolder<TangramLocalDynamicModel> {
    public ItemTangramHomeGuesslikeSquareBinding binding;

    public TangramLocalDynamicModel dynamicModel;

    public static final int horizontalSpacing = ScreenUtils2.dpToPx(5.5f);
    public static final int verticalSpacing = ScreenUtils2.dpToPx(8f);

    public TangramHomeGuessLikeDynamicCardHolder(@NonNull Context context) {
        super(context);
    }

    @Override
    public int layoutId() {
        return R.layout.item_tangram_home_guesslike_square;
    }

    // 绑定模型
    @Override
    public void onBindModelData(@Nullable TangramLocalDynamicModel model) {
        // 已经绑定过相同的 model 则直接返回
        if (this.dynamicModel == model) {
            return;
        }
        this.dynamicModel = model;
        // A null model clears the list. Because dynamicModel is now null, a repeated null bind
        // returns early at the identity check.
        if (model == null) {
            binding.rvSquareList.setAdapter(null);
            return;
        }
        // Builds the adapter from the model's dynamicCardVOS with 4 as its third argument; binding
        // must already exist because it is used without a check.
        DynamicCardAdapter adapter = new DynamicCardAdapter(getContext(), dynamicModel.getYxData().dynamicCardVOS, 4);
        adapter.setSourceTag(model.goodId);
        binding.rvSquareList.setAdapter(adapter);
    }

    @Override
    public void onAsyncViewCreated(View view) {
        binding = ItemTangramHomeGuesslikeSquareBinding.bind(view);
        // The layout manager and spacing decoration are set once per created view, so rebinding
        // only replaces the adapter and does not stack decorations.
        binding.rvSquareList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        GridLayoutItemDecoration itemDecoration = new GridLayoutItemDecoration(2, horizontalSpacing, verticalSpacing);
        binding.rvSquareList.addItemDecoration(itemDecoration);
    }

    @Override
    public int getMinHeightPx() {
        // Reserves a square height of cellWidth for the grid.
        return GuessLikeDimens.cellWidth;
    }
}
