/*
 * Shows a user's lottery win records in a dialog driven through LotteryCallback. onActivityCreated
 * starts in the loading state, which hides the arc and title. hideLoading restores them,
 * onDataLoaded shows either the losing layout or a list of records, and onLoadStart shows the
 * error layout with a retry button. Retry hides the error layout and replays a click on the anchor
 * view passed to the constructor, tagged "reload", so that view's click handler runs again. The
 * nested adapter and holder render each AppWinnerRecord, with extra handling for the first and
 * last rows.
 */
package com.netease.yanxuan.module.live.widget.lottery;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;
import app.util3.CollectionUtils;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.DialogLiveLotteryRecordBinding;
import com.netease.yanxuan.databinding.ItemLotteryRecordBinding;
import com.netease.yanxuan.module.live.common.BaseLiveDialog;
import com.netease.talnolor.module.live.model.AppWinnerRecord;
import com.netease.talnolor.module.live.model.LiveLotteryWinnerVO;

import java.util.List;

import lottery.LotteryCallback;
import ui.image.ImageLoadHelper;

public class LotteryRecordDialog extends BaseLiveDialog implements LotteryCallback{
    public DialogLiveLotteryRecordBinding binding4;
    /**
     * The view whose click is replayed on retry; when it is null, retry only hides the error
     * layout.
     */
    public final View anchorView;

    public LotteryRecordDialog(View view) {
        this.anchorView = view;
    }

    @Override
    public View createContentView() {
        binding4 = DialogLiveLotteryRecordBinding.inflate(getLayoutInflater());
        binding4.getRoot().setLayoutParams(new FrameLayout.LayoutParams(maxContentWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        return binding4.getRoot();
    }

    /**
     * 显示加载条
     */
    public void showLoading() {
        if (binding4 != null) {
            // The arc and title stay hidden while the loading view animates; hideLoading reverses
            // every change made here.
            binding4.arcView.setVisibility(View.GONE);
            binding4.titleLayout.setVisibility(View.GONE);
            binding4.loading.setVisibility(View.VISIBLE);
            binding4.loading.startAnimation();
        }
    }

    @Override
    public void hideLoading() {
        if (binding4 != null) {
            binding4.arcView.setVisibility(View.VISIBLE);
            binding4.titleLayout.setVisibility(View.VISIBLE);
            binding4.loading.setVisibility(View.GONE);
            binding4.loading.stopAnimation();
        }
    }

    @Override
    public void onDataLoaded(Object data) {
        if (data instanceof LiveLotteryWinnerVO) {
            LiveLotteryWinnerVO winnerVO = (LiveLotteryWinnerVO) data;
            // A null or empty winner list counts as losing and shows the losing layout instead of
            // the list.
            if (CollectionUtils.isEmpty(winnerVO.winnerList)) {
                binding4.losingLotteryLayout.setVisibility(View.VISIBLE);
                binding4.winnerRecordRv.setVisibility(View.GONE);
            } else {
                binding4.losingLotteryLayout.setVisibility(View.GONE);
                binding4.winnerRecordRv.setVisibility(View.VISIBLE);
                if (getContext() != null) {
                    // A fresh layout manager and adapter are set on each load, so earlier records
                    // are replaced rather than appended; without a context the list is made
                    // visible but keeps whatever adapter it had.
                    binding4.winnerRecordRv.setLayoutManager(new LinearLayoutManager(getContext()));
                    binding4.winnerRecordRv.setAdapter(new WinnerRecordAdapter(getContext(), winnerVO.winnerList));
                }
            }

            // The visibility changes alter the content height, so the root is laid out again and
            // the arc redrawn; postInvalidate also works when called off the main thread.
            binding4.getRoot().requestLayout();
            binding4.arcView.postInvalidate();
        }
    }

    @Override
    public void onLoadStart() {
        if (binding4 != null && binding4.errorLayout != null) {
            // Shows the error layout with the data error icon and the network_load_fail text; each
            // call replaces the retry listener.
            binding4.errorLayout.getRoot().setVisibility(View.VISIBLE);
            binding4.errorLayout.tvErrorView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtil.getDrawable2(R.mipmap.all_data_error_ic), null, null);
            binding4.errorLayout.tvErrorView.setText(ResourceUtil.getString2(R.string.network_load_fail));
            binding4.errorLayout.btnErrorViewRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding4.errorLayout.getRoot().setVisibility(View.GONE);
                    if (anchorView != null) {
                        // The tag is set before performClick so it is already in place when the
                        // anchor's click handler runs.
                        anchorView.setTag("reload");
                        anchorView.performClick();
                    }
                }
            });
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The loading state shows as soon as the content exists, before any callback arrives.
        showLoading();
    }

    public static class WinnerRecordAdapter extends RecyclerView.Adapter<WinnerRecordViewHolder> {
        public final List<AppWinnerRecord> records;
        public final LayoutInflater inflater;
        /**
         * Resolved once, when the class is loaded, and used as both the width and height of each
         * prize image.
         */
        public static final int itemSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_105dp);

        public WinnerRecordAdapter(Context context, List<AppWinnerRecord> records) {
            this.records = records;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @NonNull
        @Override
        public WinnerRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new WinnerRecordViewHolder(inflater.inflate(R.layout.item_lottery_record, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull WinnerRecordViewHolder holder, int position) {
            AppWinnerRecord record = records.get(position);
            if (record != null) {
                // Holds the count for now; the pre-decrement below turns it into the last index
                // before the comparison.
                int lastIndex = records.size();
                if (position == 0) {
                    // Recycled holders keep the margins of the position they last showed, so the
                    // first row clears them and every other row restores the copy taken when the
                    // holder was created.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.binding.getRoot().getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);
                } else {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.binding.getRoot().getLayoutParams();
                    layoutParams.setMargins(holder.originalMargins.leftMargin, holder.originalMargins.topMargin, holder.originalMargins.rightMargin, holder.originalMargins.bottomMargin);
                }

                // Example: with 3 records lastIndex becomes 2, so only position 2 hides the
                // divider and shows the no-more hint.
                if (--lastIndex == position) {
                    holder.binding.line.setVisibility(View.GONE);
                    holder.binding.noMoreHint.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.line.setVisibility(position == lastIndex ? View.GONE : View.VISIBLE);
                    holder.binding.noMoreHint.setVisibility(View.GONE);
                }

                holder.binding.prizeHint.setText(record.prizeExplainDescription);
                holder.binding.prizeName.setText(record.prizeName);
                // The tag label appears only when typeStr is non-empty.
                if (!TextUtils.isEmpty(record.typeStr)) {
                    holder.binding.tag.setVisibility(View.VISIBLE);
                    holder.binding.tag.setText(record.typeStr);
                } else {
                    holder.binding.tag.setVisibility(View.GONE);
                }

                // All four corners are rounded by the size_2dp dimension, and the watermark
                // drawable stands in until the image loads.
                float prizeImageRadius = ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp);
                ImageLoadHelper.loadRoundedWithPlaceholder(holder.binding.prizeImg, record.prizePic, itemSize, itemSize, prizeImageRadius, prizeImageRadius, prizeImageRadius, prizeImageRadius, ResourceUtil.getDrawable2(R.mipmap.all_water_mark_solid_ic));
            }
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }

    public static class WinnerRecordViewHolder extends RecyclerView.ViewHolder {
        public final ItemLotteryRecordBinding binding;
        private final ViewGroup.MarginLayoutParams originalMargins;

        public WinnerRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemLotteryRecordBinding.bind(itemView);
            // Copies the margins from the params that inflate gave the item, before any bind
            // changes them; the adapter restores these on every row except the first.
            originalMargins = new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) itemView.getLayoutParams());
        }
    }
}
