/*
 * Pairs a recommended topic card with the search result type it was returned under. Unlike the
 * goods model, it derives no flags from the type.
 */
package com.netease.yanxuan.module.search.model;

import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdTopicCardVO;
import com.netease.yanxuan.module.search.view.SearchResultGoodType;

import org.jetbrains.annotations.NotNull;

public final class SearchTopicModel {

    @NotNull
    public final IndexRcmdTopicCardVO topic;

    @NotNull
    public final SearchResultGoodType type;

    /**
     * Nothing here checks for null beyond the annotations.
     */
    public SearchTopicModel(@NotNull IndexRcmdTopicCardVO topic, @NotNull SearchResultGoodType type) {
        this.topic = topic;
        this.type = type;
    }

    @NotNull
    public final IndexRcmdTopicCardVO getTopic() {
        return this.topic;
    }

    @NotNull
    public final SearchResultGoodType getType() {
        return type;
    }

}
