/*
 * Supplies fixed-width tabs for a view pager indicator, one for each IndexGussLikeTabItemVO in
 * items, each showing the item's title. A tab's text color and size run between an unselected end
 * at 14dp and a selected end at 18dp. setActive and bindItem snap to one end, while updateProgress
 * blends the two by paging progress. Tapping a tab moves the attached pager to that tab's
 * position.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike.domain;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.ColorUtils;
import app.util.ResourceUtil;
import app.util.ScreenUtils2;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.ViewPagerIndicator;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.IndexGussLikeTabItemVO;

import java.util.ArrayList;
import java.util.List;

public class GuessLikeIndicatorAdapter extends ViewPagerIndicator.IndicatorAdapter<GuessLikeIndicatorAdapter.GuessLiseIndicatorVH> {
    public Context context;

    /**
     * Starts empty, so getItemCount is 0 before setItems; setItems keeps the caller's list
     * reference rather than copying it.
     */
    public List<IndexGussLikeTabItemVO> items = new ArrayList<>();

    public GuessLikeIndicatorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public GuessLiseIndicatorVH createHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View inflate = layoutInflater.inflate(R.layout.item_rcmd_vp_tab_item, parent, false);
        return new GuessLiseIndicatorVH(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull GuessLiseIndicatorVH holder, int position) {
        super.onBindViewHolder(holder, position);
        IndexGussLikeTabItemVO item = items.get(position);
        holder.bindItem(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<IndexGussLikeTabItemVO> items) {
        this.items = items;
    }

    public class GuessLiseIndicatorVH extends ViewPagerIndicator.IndicatorVH {

        /**
         * Screen width divided by 3.75, truncated: a 1080 px screen gives 288 px tabs, so about
         * three and three-quarter tabs fit across.
         */
        public final int itemWidth = (int) (ScreenUtils2.getScreenWidth() / 3.75F);

        public TextView titleView;
        /**
         * Resource defaults that bindItem overwrites for each item.
         */
        public int colorUnselected = ResourceUtil.getColor2(R.color.gray_7f);
        public int colorSelected = ResourceUtil.getColor2(R.color.guess_u_like_title_selected);
        public final int colorDescUnselected = ResourceUtil.getColor2(R.color.gray_7f);
        public final int colorDescSelected = ResourceUtil.getColor2(R.color.guess_u_like_title_desc_selected);

        public ArgbEvaluator colorEvaluator = new ArgbEvaluator();

        public IndexGussLikeTabItemVO tabItem;

        public GuessLiseIndicatorVH(@NonNull View itemView) {
            super(itemView);

            itemView.getLayoutParams().width = itemWidth;

            titleView = itemView.findViewById(R.id.tv_title);
        }

        public void bindItem(IndexGussLikeTabItemVO item) {
            tabItem = item;
            titleView.setText(item.title);
            // The item's titleColor overrides both colors, and each color has its own resource
            // fallback.
            colorUnselected = ColorUtils.parseColor(item.titleColor, ResourceUtil.getColor2(R.color.gray_7f));
            colorSelected = ColorUtils.parseColor(item.titleColor, ResourceUtil.getColor2(R.color.guess_u_like_title_selected));
            // The style is recomputed from the adapter's selected position, so a recycled holder
            // drops the look of the tab it showed before.
            setSelectedStyle(GuessLikeIndicatorAdapter.this.getSelectedPosition() == getAdapterPosition());
        }

        @Override
        public void setActive(boolean isSelected) {
            // Scroll-driven changes come through updateProgress instead.
            setSelectedStyle(isSelected);
        }

        @Override
        public void updateProgress(boolean positiveMove, float progress) {
            applyStyle(positiveMove, progress);
        }

        public final void setSelectedStyle(boolean isSelected) {
            // Progress 0 picks an end: true gives the selected color at 18dp, and false gives the
            // unselected color at 14dp.
            applyStyle(isSelected, 0);
        }

        /**
         * With positiveMove, progress 0 is the selected end and 1 is the unselected end; otherwise
         * the direction flips. For example, progress 0.5 moving positively gives 18dp minus 2dp, a
         * 16dp-equivalent pixel size, with a color halfway between the two.
         */
        public final void applyStyle(boolean positiveMove, float progress) {
            final int colorValue;
            final float textSize;
            if (positiveMove) {
                colorValue = (int) (colorEvaluator.evaluate(progress, colorSelected, colorUnselected));
                textSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_18dp) - ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp) * progress;
            } else {
                colorValue = (int) (colorEvaluator.evaluate(progress, colorUnselected, colorSelected));
                textSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_14dp) + ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp) * progress;
            }

            titleView.setTextColor(colorValue);
            // The sizes are already pixels from dimension resources, so COMPLEX_UNIT_PX keeps them
            // from being scaled a second time.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        @Override
        public void onClick(View v) {
            // The tap is ignored while no pager is set on the base adapter.
            if (GuessLikeIndicatorAdapter.this.viewPager != null) {
                GuessLikeIndicatorAdapter.this.viewPager.setCurrentItem(getAdapterPosition());
            }
        }
    }
}
