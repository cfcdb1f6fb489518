/*
 * Shows a horizontally sized card with a title, a description and a ranked list of hot search
 * entries in a nested RecyclerView. The holder owns the backing list and the inner adapter.
 * updateList replaces the list contents and redraws every row. Rows show a 1-based rank, coloured
 * specially for the first three, plus the word, the hot value, and optional tag and up icons.
 * Tapping a row tracks the click with the current type, then either routes to the entry's scheme
 * URL or runs a search command and records the word in the search history.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.search.HotSearchRankVO;

import app.imagepipeline.ImageLoader2;
import app.search.di.CommandExecutor;
import app.search.track.SearchTracker;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import router.SchemeRouter;

import java.util.ArrayList;
import java.util.List;

import search.SearchHistory;

public class HotSearchListViewHolder extends RecyclerView.ViewHolder {
    private final TextView title;
    private final TextView description;
    /**
     * Owned by this holder and read by the inner adapter and row clicks. updateList copies entries
     * into it instead of keeping the caller's list.
     */
    private final List<HotSearchRankVO> hotSearchList = new ArrayList<>();
    private final RecyclerView.Adapter<HotListItemViewHolder> adapter;
    /**
     * Rank colors for positions 0, 1 and 2, resolved once per holder.
     */
    private final int[] rankColorList; //排名前三的颜色

    /**
     * Stays 0 until setType is called, and is sent with each rank click event.
     */
    private int type;
    private final CommandExecutor commandReceiver;
    private final SearchHistory searchHistoryManager;

    public HotSearchListViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
                                   SearchHistory searchHistoryManager, CommandExecutor commandReceiver) {
        super(inflater.inflate(R.layout.item_all_watching_hot_list, parent, false));
        this.searchHistoryManager = searchHistoryManager;
        this.commandReceiver = commandReceiver;
        title = itemView.findViewById(R.id.hot_list_title);
        description = itemView.findViewById(R.id.hot_list_description);

        rankColorList = new int[]{
                ResourceUtil.getColor2(R.color.sa_rank1_color),
                ResourceUtil.getColor2(R.color.sa_rank2_color),
                ResourceUtil.getColor2(R.color.sa_rank3_color),
        };
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // The card takes 70% of the screen width, e.g. 1080 px gives 756 px.
        layoutParams.width = (int) (ScreenUtils2.getScreenWidth() * 0.7);
        itemView.setLayoutParams(layoutParams);
        RecyclerView list = itemView.findViewById(R.id.list);

        adapter = new RecyclerView.Adapter<HotListItemViewHolder>() {
            @Override
            public void onBindViewHolder(@NonNull HotListItemViewHolder holder, int position) {
                // Skips rows beyond the current data and null entries.
                if (position >= hotSearchList.size()) {
                    return;
                }
                HotSearchRankVO rankItem = hotSearchList.get(position);
                if (rankItem == null) {
                    return;
                }
                holder.titleView.setText(rankItem.getWord() == null ? "" : rankItem.getWord());
                holder.rankView.setText(Integer.toString(position + 1));
                // Rows are recycled, so positions from 3 on must restore the row's original text
                // colors. Otherwise a reused row could keep a top-three color.
                if (position >= 0 && position < 3) {
                    holder.rankView.setTextColor(rankColorList[position]);
                } else {
                    holder.rankView.setTextColor(holder.defaultRankColors);
                }
                holder.numberView.setText(rankItem.getHotValue() == null ? "" : rankItem.getHotValue());
                // INVISIBLE rather than GONE keeps the icon's space, so rows stay aligned whether
                // or not they have a tag.
                if (rankItem.getTag() != null) {
                    holder.tagView.setVisibility(View.VISIBLE);
                    ImageLoader2.create(holder.tagView.getContext()).setUriFromString(rankItem.getTag()).into(holder.tagView);
                } else {
                    holder.tagView.setVisibility(View.INVISIBLE);
                }
                // getUpTag is a Boolean, and null is treated like false.
                if (rankItem.getUpTag() != null && rankItem.getUpTag()) {
                    holder.upIconView.setVisibility(View.VISIBLE);
                } else {
                    holder.upIconView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public int getItemCount() {
                return hotSearchList.size();
            }

            @NonNull
            @Override
            public HotListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new HotListItemViewHolder(inflater, parent);
            }
        };
        list.setAdapter(adapter);
    }

    public void setTitleAndDes(String titleText, String desText) {
        title.setText(titleText);
        description.setText(desText);
    }

    public void updateList(List<HotSearchRankVO> rankList) {
        hotSearchList.clear();
        hotSearchList.addAll(rankList);
        // Redraws all rows, since the whole list may have changed.
        adapter.notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
    }

    public class HotListItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView rankView; //排名
        public final TextView titleView; //标题
        public final SimpleDraweeView tagView; //tag icon
        public final TextView numberView; // 搜索数
        public final SimpleDraweeView upIconView;
        /**
         * Captured at creation, before any rank color is applied, so it holds the layout's default
         * colors.
         */
        private final ColorStateList defaultRankColors;

        public HotListItemViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            super(inflater.inflate(R.layout.item_all_watching_hot_list_item, parent, false));
            rankView = itemView.findViewById(R.id.item_hot_list_rank);
            defaultRankColors = rankView.getTextColors();
            titleView = itemView.findViewById(R.id.item_hot_list_title);
            tagView = itemView.findViewById(R.id.item_hot_list_tag_ic);
            numberView = itemView.findViewById(R.id.item_hot_list_number);
            upIconView = itemView.findViewById(R.id.item_hot_list_up_ic);
            itemView.setOnClickListener((view -> onItemClick(view)));
        }

        private void onItemClick(View view) {
            // NO_POSITION means the row is not currently bound, so the tap is ignored.
            int adapterPosition = getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            HotSearchRankVO hotSearchRankVO = hotSearchList.get(adapterPosition);
            SearchTracker.clickRankItem(hotSearchRankVO, adapterPosition + 1, type);
            // A non-empty scheme URL takes priority. Otherwise command 20 runs with the word, and
            // the word is saved to the history.
            if (!TextUtils.isEmpty(hotSearchRankVO.getSchemeUrl())) {
                SchemeRouter.route(itemView.getContext(), hotSearchRankVO.getSchemeUrl());
            } else {
                commandReceiver.executeCommand(20, hotSearchRankVO.getWord());
                searchHistoryManager.addKeyword(hotSearchRankVO.getWord());
            }
        }
    }
}
