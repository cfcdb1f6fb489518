/*
 * Dialog listing a user's lottery prize records. It opens in a loading state. A caller then drives
 * it through LotteryRecordCallback: setLotteryData fills the list or empty view, hideLoading
 * reveals the content, and error shows a retry panel. Retry is handed back to the rootView given
 * at construction, which is tagged "reload" and clicked. RecordAdapter draws each record and
 * adjusts the first and last rows.
 */
package com.netease.yanxuan.module.live.recreation.lottery;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.libs.yxcommonbase.collection.CollectionUtils;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils.ImageLoader;
import com.netease.yanxuan.databinding.DialogLiveLotteryRecordBinding;
import com.netease.yanxuan.databinding.ItemLotteryRecordBinding;
import com.netease.talnolor.module.live.model.AppWinnerRecord;
import com.netease.talnolor.module.live.model.LiveLotteryWinnerVO;
import com.netease.yanxuan.module.live.view.BaseLiveDialog;

import java.util.List;

/**
 * 列表数据对话框
 */

public class LotteryRecordDialog extends BaseLiveDialog implements LotteryRecordCallback {
    private DialogLiveLotteryRecordBinding binding;
    /**
     * View whose click handling is triggered for a retry; may be null, in which case retry only
     * hides the error panel.
     */
    private final View mRootView;

    public LotteryRecordDialog(View rootView) {
        this.mRootView = rootView;
    }

    @Override
    protected View createContentView() {
        binding = DialogLiveLotteryRecordBinding.inflate(getLayoutInflater());
        // Height is a fixed fraction of the base dialog width; if WIDTH were 600px the height
        // would be 501px.
        int defaultHeight = Math.round(WIDTH * 0.835f);
        binding.getRoot().setLayoutParams(new FrameLayout.LayoutParams(WIDTH, defaultHeight));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after createContentView has set binding, so the loading state is visible when the
        // dialog first appears.
        showLoading();
    }

    @Override
    public void setLotteryData(Object data) {
        // Any other data type is ignored, and binding is read without a null check, so this must
        // come after createContentView.
        if (data instanceof LiveLotteryWinnerVO) {
            LiveLotteryWinnerVO winnerVO = (LiveLotteryWinnerVO) data;

            //空状态
            if (CollectionUtils.isEmpty(winnerVO.winnerList)) {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            } else {//显示列表
                binding.emptyView.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                if (getContext() != null) {
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    // A new LayoutManager and adapter are installed on every call, replacing any
                    // earlier list.
                    binding.recyclerView.setAdapter(new RecordAdapter(getContext(), winnerVO.winnerList));
                }
            }

            // The visibility swaps above change what is measured, so layout and a redraw are
            // requested.
            binding.getRoot().requestLayout();
            binding.contentView.postInvalidate();
        }
    }

    /**
     * Hides both content areas while the spinner runs; before createContentView it does nothing.
     */
    public void showLoading() {
        if (binding != null) {
            binding.contentView.setVisibility(View.GONE);
            binding.recordPanel.setVisibility(View.GONE);
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.loadingView.startLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (binding != null) {
            binding.contentView.setVisibility(View.VISIBLE);
            binding.recordPanel.setVisibility(View.VISIBLE);
            binding.loadingView.setVisibility(View.GONE);
            binding.loadingView.stopLoading();
        }
    }

    @Override
    public void error() {
        if (binding == null || binding.errorView == null) {
            return;
        }

        binding.errorView.getRoot().setVisibility(View.VISIBLE);
        binding.errorView.tipText.setCompoundDrawablesWithIntrinsicBounds(null,
                ResourceUtil.getDrawable(R.mipmap.all_data_error_ic), null, null);
        binding.errorView.tipText.setText(ResourceUtil.getString(R.string.network_load_fail));
        // Retry hides the panel, then tags rootView with "reload" before firing its click, so that
        // click handling can see the tag.
        binding.errorView.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.errorView.getRoot().setVisibility(View.GONE);
                if (mRootView != null) {
                    mRootView.setTag("reload");
                    mRootView.performClick();
                }
            }
        });
    }

    static class RecordViewHolder extends RecyclerView.ViewHolder {
        final ItemLotteryRecordBinding binding;
        final ViewGroup.MarginLayoutParams defaultMargins;

        public RecordViewHolder(View itemView) {
            super(itemView);
            binding = ItemLotteryRecordBinding.bind(itemView);
            // Copied at creation, before any bind changes the params, so a holder reused from row
            // 0 can restore the layout's own margins.
            defaultMargins = new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) itemView.getLayoutParams());
        }
    }

    static class RecordAdapter extends RecyclerView.Adapter<RecordViewHolder> {
        /**
         * Prize pictures are requested as 105dp squares.
         */
        private static final int IMG_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.size_105dp);
        private final List<AppWinnerRecord> mRecordList;
        private final LayoutInflater inflater;

        public RecordAdapter(Context context, List<AppWinnerRecord> list) {
            this.mRecordList = list;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecordViewHolder(inflater.inflate(R.layout.item_lottery_record, parent, false));
        }

        @Override
        public void onBindViewHolder(RecordViewHolder holder, int position) {
            AppWinnerRecord record = mRecordList.get(position);
            // A null record returns before any view is touched, so a recycled row keeps its
            // previous content.
            if (record == null) {
                return;
            }

            // Index of the last row; with 3 records max is 2.
            int max = mRecordList.size() - 1;
            // The first row has its margins cleared to zero. Other rows keep the layout's margins.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.binding.getRoot().getLayoutParams();
            if (position == 0) {
                params.setMargins(0, 0, 0, 0);
            } else {
                params.setMargins(holder.defaultMargins.leftMargin, holder.defaultMargins.topMargin,
                        holder.defaultMargins.rightMargin, holder.defaultMargins.bottomMargin);
            }

            //分隔符
            if (max == position) {
                holder.binding.divider.setVisibility(View.GONE);
                holder.binding.bottomSpace.setVisibility(View.VISIBLE);
            } else {
                holder.binding.divider.setVisibility(position == max ? View.GONE : View.VISIBLE);
                holder.binding.bottomSpace.setVisibility(View.GONE);
            }

            holder.binding.prizeExplain.setText(record.prizeExplainDescription);
            holder.binding.prizeName.setText(record.prizeName);
            // The type label is removed from layout when typeStr is null or empty.
            if (!TextUtils.isEmpty(record.typeStr)) {
                holder.binding.prizeType.setVisibility(View.VISIBLE);
                holder.binding.prizeType.setText(record.typeStr);
            } else {
                holder.binding.prizeType.setVisibility(View.GONE);
            }
            // A 2dp radius is applied to all four corners of the picture, with the watermark
            // drawable as placeholder.
            float imgRadius = ResourceUtil.getDimensionPixelSize(R.dimen.size_2dp);
            ImageLoader.loadImage(holder.binding.prizePic, record.prizePic,
                    IMG_SIZE, IMG_SIZE, imgRadius, imgRadius, imgRadius,
                    imgRadius, ResourceUtil.getDrawable(R.mipmap.all_water_mark_solid_ic));
        }

        @Override
        public int getItemCount() {
            return mRecordList.size();
        }
    }
}
