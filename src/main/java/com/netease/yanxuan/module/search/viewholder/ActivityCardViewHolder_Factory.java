/*
 * Builds ActivityCardViewHolder instances by inflating item_search_activity_card into the parent
 * and pairing each with a SearchTracker.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.github.alveren.inject.viewholder.Inflation;
import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;

import javax.inject.Provider;
import app.search.track.SearchTracker;

public final class ActivityCardViewHolder_Factory implements ViewHolderFactory<ActivityCardViewHolder> {
    private final Provider<SearchTracker> statistics;

    public ActivityCardViewHolder_Factory(Provider<SearchTracker> statistics) {
        this.statistics = statistics;
    }

    @Override
    @NonNull
    public ActivityCardViewHolder create(@NonNull ViewGroup parent) {
        // The provider is queried on every create, so each holder gets whatever SearchTracker it
        // yields at that moment.
        return new ActivityCardViewHolder(Inflation.inflate(parent, R.layout.item_search_activity_card), statistics.get());
    }
}
