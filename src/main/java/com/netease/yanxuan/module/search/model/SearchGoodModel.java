/*
 * Pairs a category item with the search result type it was returned under. Both fields are final
 * and set only in the constructor, so the derived flags below stay fixed for the life of the
 * object.
 */
package com.netease.yanxuan.module.search.model;

import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.search.view.SearchResultGoodType;

import org.jetbrains.annotations.NotNull;

public final class SearchGoodModel {

    @NotNull
    public final CategoryItemVO good;

    @NotNull
    public final SearchResultGoodType type;

    public SearchGoodModel(@NotNull CategoryItemVO good, @NotNull SearchResultGoodType type) {
        this.good = good;
        this.type = type;
    }

    @NotNull
    public final CategoryItemVO getGood() {
        return this.good;
    }

    @NotNull
    public final SearchResultGoodType getType() {
        return type;
    }

    /**
     * 是否使用后台返回的跳转链接
     * {@link SearchResultGoodType#DIRECT}和{@link SearchResultGoodType#SIMILAR}使用后台返回的跳转链接
     * {@link SearchResultGoodType#RECOMMEND}不使用
     */
    public final boolean getUseSchemeUrl() {
        // The check compares only against RECOMMEND, so every other type, including ones besides
        // DIRECT and SIMILAR, counts as using the backend link.
        return getType() != SearchResultGoodType.RECOMMEND;
    }

    /**
     * 是否精确商品
     * {@link SearchResultGoodType#DIRECT}为精确商品
     */
    public final boolean isDirect() {
        return getType() == SearchResultGoodType.DIRECT;
    }
}
