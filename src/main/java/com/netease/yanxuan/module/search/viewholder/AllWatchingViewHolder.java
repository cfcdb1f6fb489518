/*
 * Binds a list of hot-search rank cards into a nested RecyclerView, with one inner
 * HotSearchListViewHolder per card. bind replaces the backing list with the non-null cards and
 * refreshes the whole inner adapter. The adapter and the item decoration both read that same list,
 * so its size decides both the item count and which child gets the trailing gap. Each inner holder
 * receives the SearchHistory and CommandExecutor given to this holder.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.alveren.inject.viewholder.Inflate;
import com.github.alveren.inject.viewholder.ViewHolderInject;
import com.github.alveren.registry.BinderViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.search.HotSearchRankCardVO;

import app.search.di.CommandExecutor;
import search.SearchHistory;
import app.search.track.SearchTracker;
import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class AllWatchingViewHolder extends BinderViewHolder<List<HotSearchRankCardVO>> {
    /**
     * Shared by the adapter and the item decoration; its contents are replaced on each bind, but
     * the field is never reassigned.
     */
    private final List<HotSearchRankCardVO> hotSearchLists = new ArrayList<>();
    /**
     * Read once per holder instance from yx_margin.
     */
    private final int GAP = ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin);
    private final RecyclerView.Adapter<HotSearchListViewHolder> adapter;

    @ViewHolderInject
    public AllWatchingViewHolder(
            @Inflate(R.layout.item_all_watching) View view,
            SearchHistory searchHistoryManager,
            CommandExecutor commandExecutor
    ) {
        super(view);
        RecyclerView rv = view.findViewById(R.id.list);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Without an adapter no offsets are added.
                if (parent.getAdapter() == null) {
                    return;
                }
                // Only the last card gets a right gap: with three cards, position 2 gets GAP and
                // positions 0 and 1 get none.
                if (parent.getChildAdapterPosition(view) == hotSearchLists.size() - 1) {
                    outRect.right = GAP;
                }
            }
        });
        LayoutInflater layoutInflater = LayoutInflater.from(rv.getContext());
        adapter = new RecyclerView.Adapter<HotSearchListViewHolder>() {
            @Override
            public void onBindViewHolder(@NonNull HotSearchListViewHolder holder, int position) {
                // A position past the list returns without binding.
                if (position >= hotSearchLists.size()) {
                    return;
                }
                HotSearchRankCardVO hotSearchRankCardVO = hotSearchLists.get(position);
                if (hotSearchRankCardVO == null) {
                    return;
                }
                // A null title or description shows as an empty string.
                holder.setTitleAndDes(
                    hotSearchRankCardVO.getTitle() == null ? "" : hotSearchRankCardVO.getTitle(),
                    hotSearchRankCardVO.getDesc() != null ? hotSearchRankCardVO.getDesc() : ""
                );
                // The type is applied only when present. The rank list is shown and reported to
                // SearchTracker only when present, and the report fires on every bind of that
                // position.
                if (hotSearchRankCardVO.getType() != null) {
                    holder.setType(hotSearchRankCardVO.getType());
                }
                if (hotSearchRankCardVO.getRankList() != null) {
                    holder.updateList(hotSearchRankCardVO.getRankList());
                    SearchTracker.showRankList(hotSearchRankCardVO.getRankList(), hotSearchRankCardVO.getType());
                }
            }

            @Override
            public int getItemCount() {
                return hotSearchLists.size();
            }

            @Override
            public HotSearchListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Every inner holder shares the outer holder's SearchHistory and CommandExecutor.
                return new HotSearchListViewHolder(layoutInflater, parent, searchHistoryManager, commandExecutor);
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    public void bind(List<HotSearchRankCardVO> data) {
        hotSearchLists.clear();
        // Null cards are dropped before storing, then notifyDataSetChanged rebinds all inner rows.
        hotSearchLists.addAll(CollectionsKt.filterNotNull(data));
        adapter.notifyDataSetChanged();
    }
}
