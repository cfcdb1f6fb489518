/*
 * Adapter that shows up to maxCount dynamic card items as image-and-title cells, each a quarter of
 * the screen width after padding. Each bind stores the item on the cell view, loads its picture
 * with rounded corners and a gray placeholder, and reports a show event. A tap reads the stored
 * item back, opens its scheme link when one is present and reports a click; both events carry
 * sourceTag.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import ui.image.ImageLoadHelper;

import java.util.List;

import app.feed.GuessLikeTracker;

import router.SchemeRouter;

public class DynamicCardAdapter extends RecyclerView.Adapter {
    public static final int itemSpacing = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
    // Width of one of four columns after the horizontal padding on both sides
    public static final int itemWidth = (ScreenUtils2.getScreenWidth() - itemSpacing * 2) / 4;
    /**
     * Label passed with every show and click event; it stays null until setSourceTag is called, so
     * set it before cells bind.
     */
    public String sourceTag;
    public final Context context;
    public List<IndexDynamicCardItemVO> items;
    /**
     * Cap on visible cells: with 7 items and maxCount 4, only the first 4 are shown.
     */
    public final int maxCount;

    public DynamicCardAdapter(Context context, List<IndexDynamicCardItemVO> items, int maxCount) {
        this.context = context;
        this.items = items;
        this.maxCount = maxCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Skips binding when the list is null or has no entry at this position, leaving the cell
        // as it was.
        if (items != null && position < items.size() && holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? Math.min(items.size(), maxCount) : 0;
    }

    public void setSourceTag(String tag) {
        sourceTag = tag;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_guesslike_dynamic_card_item, parent, false));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final float cornerRadius = ResourceUtil.getDimension2(R.dimen.size_4dp);
        public SimpleDraweeView imageView;
        public TextView titleView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.sdv_good_img);
            this.titleView = itemView.findViewById(R.id.tv_good_title);
            itemView.setOnClickListener(this);
        }

        public void bind(IndexDynamicCardItemVO item) {
            // The item is kept on the view so that onClick reads the data now bound to this
            // recycled cell.
            itemView.setTag(item);
            titleView.setText(item.text);
            // Requests a square image of itemWidth on each side, with the same radius on all four
            // corners.
            ImageLoadHelper.loadWithPlaceholder(
                    imageView,
                    item.picUrl,
                    itemWidth,
                    itemWidth,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    ResourceUtil.getDrawable2(R.drawable.bg_gray_f4_img));
            // Fires on every bind, so it counts each time a cell is rebound, not once per item.
            GuessLikeTracker.trackShow(sourceTag, item.schemeUrl, item.text);
        }

        @Override
        public void onClick(View v) {
            if (itemView.getTag() instanceof IndexDynamicCardItemVO) {
                IndexDynamicCardItemVO vo = (IndexDynamicCardItemVO) itemView.getTag();
                // An empty link only skips navigation; the click is still tracked below.
                if (!TextUtils.isEmpty(vo.schemeUrl)) {
                    SchemeRouter.open(v.getContext(), vo.schemeUrl);
                }
                GuessLikeTracker.trackClick(sourceTag, vo.schemeUrl, vo.text);
            }
        }
    }
}
