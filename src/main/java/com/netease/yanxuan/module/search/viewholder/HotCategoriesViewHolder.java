/*
 * Shows hot categories as a nested horizontal list inside one row. bind copies the incoming list,
 * minus null entries, into the holder's own categories list and refreshes the inner adapter, which
 * reads that list for its count and cell content. Each CategoryViewHolder click looks up the same
 * list by adapter position and logs the click. It then either opens the category's scheme URL or,
 * when that is empty, runs a search command and records the category name in history.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.alveren.inject.viewholder.Inflate;
import com.github.alveren.inject.viewholder.ViewHolderInject;
import com.github.alveren.registry.BinderViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.search.CateSimpleVO;

import router.SchemeRouter;

import app.search.di.CommandExecutor;

import app.search.track.SearchTracker;

import search.SearchHistory;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class HotCategoriesViewHolder extends BinderViewHolder<List<CateSimpleVO>> {

    /**
     * Owned by this holder and read by both the adapter and the cell click handler. It is replaced
     * in place in bind, so the adapter's reference stays valid.
     */
    private final List<CateSimpleVO> categories = new ArrayList<>();
    private final SearchHistory searchHistoryManager;
    private final CommandExecutor commandReceiver;

    private final RecyclerView.Adapter<CategoryViewHolder> adapter;

    @ViewHolderInject
    public HotCategoriesViewHolder(
            @Inflate(R.layout.item_hot_categories) View itemView,
            SearchHistory searchHistoryManager,
            CommandExecutor commandReceiver,
            int from) {
        super(itemView);
        this.searchHistoryManager = searchHistoryManager;
        this.commandReceiver = commandReceiver;
        RecyclerView list = itemView.findViewById(R.id.list);
        final LayoutInflater inflater = LayoutInflater.from(list.getContext());
        adapter = new RecyclerView.Adapter<CategoryViewHolder>() {
            // Cells can be recycled between binds. Setting both the image URI and the name on
            // every bind keeps a reused cell from showing an old category.
            @Override
            public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
                CateSimpleVO category = categories.get(position);
                holder.picView.setImageURI(category.picUrl);
                holder.nameView.setText(category.name);
            }

            @Override
            public int getItemCount() {
                return categories.size();
            }

            @NonNull
            @Override
            public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new CategoryViewHolder(inflater, parent, from);
            }
        };
        list.setAdapter(adapter);
    }

    /**
     * filterNotNull copies into a new list, so later changes to the caller's list do not reach the
     * adapter. notifyDataSetChanged redraws every cell because no diffing is done.
     */
    @Override
    public void bind(List<CateSimpleVO> categories) {
        this.categories.clear();
        this.categories.addAll(CollectionsKt.filterNotNull(categories));
        adapter.notifyDataSetChanged();
    }

    /**
     * Non-static, so each cell can read the outer holder's categories, command executor and
     * history store.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        /**
         * Java runs field initializers after super() returns, so itemView is already set when
         * these lookups run.
         */
        public final SimpleDraweeView picView = itemView.findViewById(R.id.pic);
        public final TextView nameView = itemView.findViewById(R.id.name);

        public CategoryViewHolder(LayoutInflater inflater, ViewGroup parent, int from) {
            super(inflater.inflate(R.layout.item_hot_categories_cell, parent, false));
            itemView.setOnClickListener(v -> onItemClick(from, v));
        }

        private void onItemClick(int from, View v) {
            // NO_POSITION is returned for a cell that is no longer bound to an adapter item, for
            // example after removal before the next layout pass, and such clicks are ignored.
            int index = getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            CateSimpleVO category = categories.get(index);

            SearchTracker.clickCateListItem(category, index + 1, from);

            // A null or empty schemeUrl sends the click down the command path. That path also adds
            // the name to history, while the URL path leaves history untouched.
            if (!TextUtils.isEmpty(category.schemeUrl)) {
                SchemeRouter.open(itemView.getContext(), category.schemeUrl);
            } else {
                commandReceiver.executeCommand(19, category.name, category.topItemId);
                searchHistoryManager.addKeyword(category.name);
            }
        }
    }
}
